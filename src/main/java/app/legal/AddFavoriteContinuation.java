/*
 * Launches the save for a picked resolution: invoke makes a fresh copy through create and runs
 * invokeSuspend, which starts SettingsSaver once and hands its suspension marker back to the
 * caller when the save must wait.
 */
package app.legal;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import resolution.StreamInfo;

/**
 * Coroutine that saves the resolution picked in the display settings through SettingsSaver. A null
 * pick saves nothing.
 */
public final class AddFavoriteContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingViewModel settingViewModel;
    public final StreamInfo option;
    /**
     * 0 before the save starts, 1 once SettingsSaver has been started; a resume with label 1 skips
     * straight to the Unit result.
     */
    public int label;

    public AddFavoriteContinuation(SettingViewModel settingViewModel, StreamInfo option, Continuation completion) {
        super(2, completion);
        this.settingViewModel = settingViewModel;
        this.option = option;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AddFavoriteContinuation(settingViewModel, option, completion);
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        return ((AddFavoriteContinuation) create((CoroutineScope) obj1, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // A null option or a resumed run (label 1) writes nothing and just finishes.
        if (label == 0 && option != null) {
            label = 1;
            Object saved = new SettingsSaver(settingViewModel, option).run(this);
            // Returning the marker suspends the coroutine; when the save completes, invokeSuspend
            // runs again, throwOnFailure rethrows any save failure, and label 1 ends it.
            if (saved == CoroutineSingletons.COROUTINE_SUSPENDED) {
                return saved;
            }
        }
        return Unit.INSTANCE;
    }
}
