/*
 * Runs as a coroutine body that reads the saved aspect-ratio preference through the view model's
 * playback repository and passes the matching ScaleMode to the callback exactly once. create makes
 * a fresh instance bound to the same view model and callback, and invoke builds one and runs it
 * straight away with Unit.
 */
package app.vod;

import callback.AdCallback;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.player4.ScaleMode;
import app.util.CommonUtils;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class AspectRatioApplier extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VodViewModel viewModel;
    public final AdCallback callback;

    public AspectRatioApplier(VodViewModel vodViewModel, AdCallback callback, Continuation continuation) {
        super(2, continuation);
        this.viewModel = vodViewModel;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AspectRatioApplier(this.viewModel, this.callback, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AspectRatioApplier) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value resumed into the coroutine carries a failure, before any
        // preference is read.
        CommonUtils.throwIfFailure(obj);
        int i = this.viewModel.getPlaybackRepository().storage.preferences.getInt("com.normedex.tyt.pref.aspect_ratio_define", 0);
        ScaleMode scaleMode = ScaleMode.ORIGINAL_RATIO;
        // Stored 1 gives STRETCH and 3 gives FIT_SCREEN; 0, an absent key (read as 0) or any other
        // value such as 2 falls back to ORIGINAL_RATIO.
        if (i != 0) {
            if (i != 3) {
                if (i == 1) {
                    this.callback.invoke(ScaleMode.STRETCH);
                } else {
                    this.callback.invoke(scaleMode);
                }
            } else {
                this.callback.invoke(ScaleMode.FIT_SCREEN);
            }
            return Unit.INSTANCE;
        }
        this.callback.invoke(scaleMode);
        return Unit.INSTANCE;
    }
}
