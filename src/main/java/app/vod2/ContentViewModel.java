/*
 * View model holding a related-program source and a shared event stream: eventFlow is the writable
 * MutableSharedFlow, and eventStateFlow gives observers its read-only view.
 */
package app.vod2;

import app.network.ErrorMapper;
import app.ui.BaseViewModel;
import app.usecase.RelatedProgramSource;

public final class ContentViewModel extends BaseViewModel {

  public final RelatedProgramSource repository;
  public final kotlinx.coroutines.flow.MutableSharedFlow eventFlow;
  // Read-only view of eventFlow.
  public final kotlinx.coroutines.flow.SharedFlow eventStateFlow;


  public ContentViewModel(RelatedProgramSource repository, ErrorMapper errorMapper) {

    super(errorMapper);
    this.repository = repository;
    // No replay and no extra buffer, so late subscribers see no past events and emit suspends
    // until current subscribers take each value.
    this.eventFlow = kotlinx.coroutines.flow.SharedFlowKt.MutableSharedFlow(0, 0, kotlinx.coroutines.channels.BufferOverflow.SUSPEND);
    this.eventStateFlow = kotlinx.coroutines.flow.FlowKt.asSharedFlow(eventFlow);
  }


}
