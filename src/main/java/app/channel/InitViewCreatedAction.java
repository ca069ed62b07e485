/*
 * Coroutine body run after the channel fragment reports a successful init: it plays the channel
 * named by the fragment's bundle arguments, clears those arguments and starts the banner load in
 * the view model's scope. invoke creates a fresh instance and runs the body directly; the body
 * never suspends. While the fragment is hidden, nothing happens except logging.
 */
package app.channel;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.ViewModelKt;

import launcher.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.player5.ChannelPlayerView;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

import com.normedex.lib.utils.Log;

public final class InitViewCreatedAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChannelFragment fragment;

    public InitViewCreatedAction(ChannelFragment fragment, Continuation completion) {
        super(2, completion);
        this.fragment = fragment;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new InitViewCreatedAction(fragment, completion);
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        return ((InitViewCreatedAction) create((CoroutineScope) value, (Continuation) value1))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        ChannelFragment fragment = this.fragment;
        ViewDataBinding binding = fragment.binding;
        Log.d("ChannelFragmentV2", "initFromViewCreated(), init success bundleChannelCdnOrChNumber = " + fragment.bundleCdnCodeOrChannelNumber + ",  focus = " + binding.getRoot().findFocus());
        // Returning here leaves the bundle values untouched, so a later run can still use them;
        // the banner load is skipped too.
        if (fragment.isHidden()) {
            return Unit.INSTANCE;
        }
        Log.d("ChannelFragmentV2", "initFromViewCreated(), init success bundleEIndex = " + fragment.bundleEIndex + ", bundleEContentId = " + fragment.bundleEContentId);
        ChannelPlayerView playerView = fragment.getChannelPlayer();
        String channelCdnOrChNumber = fragment.bundleCdnCodeOrChannelNumber;
        String contentId = fragment.bundleEContentId;
        int index = fragment.bundleEIndex;
        playerView.switchToChannel(channelCdnOrChNumber);
        // The bundle arguments are consumed only once
        fragment.bundleCdnCodeOrChannelNumber = "";
        fragment.bundleEIndex = 0;
        fragment.bundleEContentId = "";
        ChannelViewModel viewModel = fragment.getViewModel();
        viewModel.getClass();
        // The banner loads only after the channel switch has been requested, and only when the
        // fragment is visible.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                new LoadBannerCoroutine(viewModel, null), 3);
        return Unit.INSTANCE;
    }
}
