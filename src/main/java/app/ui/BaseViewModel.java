/*
 * Base for the app's ViewModels. It holds an ErrorMapper and a one-way event stream, where
 * eventFlow is the writable side and events the read-only view handed to observers. reportError
 * starts an EmitErrorCoroutine in viewModelScope, so pending work is cancelled when the ViewModel
 * is cleared.
 */
package app.ui;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;
import app.network.ErrorMapper;
import launcher.CoroutineLauncher;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.normedex.lib.error.LiTVError;

public abstract class BaseViewModel extends ViewModel {

    public final ErrorMapper repository;
    public final SharedFlow events;
    public final MutableSharedFlow eventFlow;
    public final String tag;
    public final app.player5.ErrorMapper scope;

    public BaseViewModel(ErrorMapper mapper) {
        this.repository = mapper;
        // No replay and no buffer: an emit waits until every collector has taken the value, and
        // when nobody is collecting it returns at once and the event is lost.
        MutableSharedFlow flow = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.eventFlow = flow;
        this.events = FlowKt.asSharedFlow(flow);
        this.tag = "BaseVM";
        this.scope = new app.player5.ErrorMapper(this);
    }

    public void reportError(LiTVError error) {
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new EmitErrorCoroutine(this, error, null), 3);
    }
}
