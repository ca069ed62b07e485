/*
 * Coroutine body that reads the skip-theme flag from the app's preference file, logs it and hands
 * it to a callback. create copies the captured view model and callback for each start, and invoke
 * runs invokeSuspend once. The body never suspends, so the callback fires within that single run.
 */
package app.legal;

import android.content.SharedPreferences;

import kotlin.ResultKt;

import com.normedex.lib.utils.Log;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SkipThemeLoader extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SettingViewModel settingViewModel;
    public final Function1 callback;

    public SkipThemeLoader(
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
        return new SkipThemeLoader(settingViewModel, callback, completion);
    }

    @Override
    public final Object invoke(Object obj1, Object obj2) {
        return ((SkipThemeLoader) create((CoroutineScope) obj1, (Continuation) obj2))
            .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspensionResult = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Mode 0 opens the file as private to this app.
        SharedPreferences prefs = settingViewModel
            .appState.storage.context.getSharedPreferences("com.normedex.tyt.pref", 0);
        Boolean skip;
        // Both a null preferences object and a key that was never written yield true, so skipping
        // is the default.
        if (prefs == null) {
            skip = true;
        } else {
            skip = prefs.getBoolean("pref_key_skip_theme", true);
        }
        // This is logged at error level whatever the value, so the flag shows in the logs on every
        // load.
        Log.e(
            "FragmentSettingVM",
            "isSkipTheme = " + skip
        );
        callback.invoke(skip);
        return Unit.INSTANCE;
    }
}
