/*
 * Runs as a two-argument suspend lambda: invoke makes a fresh copy through create and runs its
 * body straight away, which writes the chosen option's value into the view model's app state as
 * the aspect ratio.
 */
package app.legal;

import app.player4.LabeledOption;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine that stores the scale mode picked in the display settings as the aspect-ratio code
 * AspectRatioLoader reads back. It never suspends.
 */
public final class AdPendingChangeEvent extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingViewModel settingViewModel;
    public final LabeledOption option;

    public AdPendingChangeEvent(SettingViewModel settingViewModel, LabeledOption option, Continuation completion) {
        super(2, completion);
        this.settingViewModel = settingViewModel;
        this.option = option;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new AdPendingChangeEvent(settingViewModel, option, completion);
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        // The first argument must be a CoroutineScope and the second a Continuation, or the casts
        // throw ClassCastException.
        return ((AdPendingChangeEvent) create((CoroutineScope) obj1, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows the failure if the resume result carries one, before any setting is written.
        ResultKt.throwOnFailure(result);
        settingViewModel.appState.setAspectRatio(option.value);
        return Unit.INSTANCE;
    }
}
