/*
 * Coroutine body that reads the saved aspect ratio from the view model settings and passes the
 * matching ScaleMode to the callback. invoke builds a fresh instance through create and runs its
 * body at once with Unit; the body never suspends and always returns Unit.
 */
package app.channel;

import app.player4.ScaleMode;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import callback.AdCallback;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;

public final class AspectRatioSetter extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChannelViewModel viewModel;
    public final AdCallback callback;

    public AspectRatioSetter(ChannelViewModel viewModel, AdCallback callback, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each start gets its own instance carrying the same view model and callback, bound to the
        // new completion.
        return new AspectRatioSetter(viewModel, callback, completion);
    }

    @Override
    public final Object invoke(Object value, Object value1) {
        AspectRatioSetter setter = (AspectRatioSetter) create((CoroutineScope) value, (Continuation) value1);
        Unit unit = Unit.INSTANCE;
        setter.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any setting is read.
        ResultKt.throwOnFailure(result);
        // Mapping: 0 and any unlisted value, such as 2, give ORIGINAL_RATIO; 3 gives FIT_SCREEN
        // and 1 gives STRETCH.
        int aspectRatio = viewModel.getSettings().getAspectRatio();
        if (aspectRatio == 0) {
            callback.invoke(ScaleMode.ORIGINAL_RATIO);
            return Unit.INSTANCE;
        }
        if (aspectRatio == 3) {
            callback.invoke(ScaleMode.FIT_SCREEN);
            return Unit.INSTANCE;
        }
        if (aspectRatio == 1) {
            callback.invoke(ScaleMode.STRETCH);
            return Unit.INSTANCE;
        }
        callback.invoke(ScaleMode.ORIGINAL_RATIO);
        return Unit.INSTANCE;
    }
}
