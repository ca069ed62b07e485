/*
 * Coroutine body that reads the stored aspect ratio number from preferences and passes the
 * matching ScaleMode to a callback. create copies the captured view model and callback for each
 * start, and invoke runs invokeSuspend once. That body has no suspension point, so the callback
 * fires within that single run.
 */
package app.legal;

import app.player4.ScaleMode;
import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AspectRatioLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingViewModel settingViewModel;
    public final Function1 callback;

    public AspectRatioLoader(
        SettingViewModel settingViewModel,
        Function1 callback,
        Continuation completion
    ) {
        super(2, completion);
        this.settingViewModel = settingViewModel;
        this.callback = callback;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The scope argument is ignored; the copy keeps the same view model and callback.
        return new AspectRatioLoader(settingViewModel, callback, completion);
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        return ((AspectRatioLoader) create((CoroutineScope) obj1, (Continuation) obj2))
            .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspensionResult = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure the coroutine was resumed with before preferences are touched.
        ResultKt.throwOnFailure(result);
        // Worked cases: 3 gives FIT_SCREEN and 1 gives STRETCH. A stored 0, a missing key (read as
        // 0) or 2 all give ORIGINAL_RATIO.
        int ratio = settingViewModel
            .appState.storage.preferences
            .getInt("com.normedex.tyt.pref.aspect_ratio_define", 0);
        // Unknown stored values fall back to the original ratio
        if (ratio == 0) {
            callback.invoke(ScaleMode.ORIGINAL_RATIO);
        } else if (ratio == 3) {
            callback.invoke(ScaleMode.FIT_SCREEN);
        } else if (ratio == 1) {
            callback.invoke(ScaleMode.STRETCH);
        } else {
            callback.invoke(ScaleMode.ORIGINAL_RATIO);
        }
        return Unit.INSTANCE;
    }
}
