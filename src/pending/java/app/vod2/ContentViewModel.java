package app.vod2;

import app.network.ErrorMapper;
import app.ui.BaseViewModel;
import app.usecase.RelatedProgramSource;

public final class ContentViewModel extends BaseViewModel {

  public final RelatedProgramSource repository;
  public final T4.F_2 eventFlow;
  // Read-only view of eventFlow.
  public final T4.z_2 eventStateFlow;


  public ContentViewModel(RelatedProgramSource repository, ErrorMapper errorMapper) {

    super(errorMapper);
    this.repository = repository;
    // eventStateFlow wraps this flow, so the flow must be created first.
    this.eventFlow = T4.G_2.a(0, null, 7);
    this.eventStateFlow = new T4.z_2(eventFlow);
  }


}
