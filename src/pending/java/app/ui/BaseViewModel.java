package app.ui;

import app.flow.ChannelFlow;
import app.flow.ChannelFlowFactory;
import app.flow.ChannelFlowWrapper;
import app.network.ErrorMapper;
import launcher.CoroutineLauncher;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import com.normedex.lib.error.LiTVError;

/**
 * reportError launches in viewModelScope, so a pending emit is cancelled when the view model is
 * cleared.
 */
public abstract class BaseViewModel extends ViewModel {

    public final ErrorMapper repository;
    public final ChannelFlowWrapper events;
    public final ChannelFlow eventFlow;
    public final String tag;
    public final app.player5.ErrorMapper scope;

    public BaseViewModel(ErrorMapper mapper) {
        this.repository = mapper;
        ChannelFlow flow = ChannelFlowFactory.create(0, null, 7);
        this.eventFlow = flow;
        // events wraps the same flow held in eventFlow.
        this.events = new ChannelFlowWrapper(flow);
        this.tag = "BaseVM";
        this.scope = new app.player5.ErrorMapper(this);
    }

    public void reportError(LiTVError error) {
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new EmitErrorCoroutine(this, error, null), 3);
    }
}
