/*
 * Keeps the shared BackStackListener registered for the activity's whole life. It ties the
 * config's service-id listener to the visible period: the listener is set in onResume and cleared
 * again in onStop and onDestroy. On each resume it also queues an EnvironmentLabelTask in mode 1
 * with the current service id, so the environment label is refreshed.
 */
package app.ui;

import android.os.Bundle;

import app.handlers.ActionHandler;

import com.normedex.lib.api.ILiTVConfig;

public abstract class BaseActivity extends InjectableActivity {
    public static final int FLAG_NONE = 0;

    /**
     * One instance per activity, so the object removed in onDestroy is the same one added in
     * onCreate.
     */
    public final BackStackListener backStackListener = new BackStackListener(this);
    /**
     * Filled by InjectableActivity.injectIfNeeded when the context becomes available, which
     * happens before the onCreate body and onResume read it.
     */
    public ILiTVConfig config;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ILiTVConfig cfg = config;
        (((cfg != null) ? cfg : null)).setOnServiceIdChangeListener(null);
        getSupportFragmentManager().removeOnBackStackChangedListener(backStackListener);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        ILiTVConfig cfg = config;
        (((cfg != null) ? cfg : null)).setOnServiceIdChangeListener((kotlin.jvm.functions.Function1) new ActionHandler(this, 10));
        ILiTVConfig cfg2 = config;
        String sid = ((cfg2 != null) ? cfg2 : null).getServiceId();
        // Mode 1 blanks production service ids and then posts a mode 2 task that draws the staging
        // label.
        runOnUiThread(new EnvironmentLabelTask(sid, this, this, 1));
    }

    @Override
    public void onStop() {
        super.onStop();
        ILiTVConfig cfg = config;
        (((cfg != null) ? cfg : null)).setOnServiceIdChangeListener(null);
    }
}
