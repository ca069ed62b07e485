/*
 * A suspend lambda that writes the enabled flag into the app's shared preferences file: invoke
 * makes a fresh copy through create and runs invokeSuspend at once, reaching the storage context
 * through the view model's app state.
 */
package app.legal;

import android.content.SharedPreferences;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine that stores the skip-theme switch of the display settings (the flag SkipThemeLoader
 * reads back). It never suspends.
 */
public final class MidrollRollType extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final SettingViewModel settingViewModel;

    public MidrollRollType(boolean enabled, SettingViewModel settingViewModel, Continuation completion) {
        super(2, completion);
        this.enabled = enabled;
        this.settingViewModel = settingViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new MidrollRollType(enabled, settingViewModel, completion);
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        return ((MidrollRollType) create((CoroutineScope) obj1, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        ResultKt.throwOnFailure(result);
        // Mode 0 opens the named preferences file as private to the app.
        SharedPreferences prefs = settingViewModel.appState.storage.context.getSharedPreferences("com.normedex.tyt.pref", 0);
        // When no preferences object comes back, the flag is not written and the coroutine still
        // ends with Unit.
        if (prefs != null) {
            // apply queues the write to disk without waiting for it.
            prefs.edit().putBoolean("pref_key_skip_theme", enabled).apply();
        }
        return Unit.INSTANCE;
    }
}
