/*
 * Glide lifecycle listener that forwards start, stop and destroy to every tracked Target.
 */
package app.requests;

import com.bumptech.glide.manager.LifecycleListener;
import com.bumptech.glide.util.Util;
import com.bumptech.glide.request.target.Target;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public final class LifecycleTargetTracker implements LifecycleListener {
    /**
     * Weak-keyed set, so a Target reachable only from here can be garbage collected and drop out
     * without explicit removal.
     */
    public final Set targets = Collections.newSetFromMap(new WeakHashMap());

    @Override
    public final void onStart() {
        // Glide's getSnapshot copies the set first, so a target that changes the set during its
        // callback does not break the loop.
        for (Target target : (ArrayList<Target>) Util.getSnapshot(this.targets)) {
            target.onStart();
        }
    }

    @Override
    public final void onStop() {
        for (Target target : (ArrayList<Target>) Util.getSnapshot(this.targets)) {
            target.onStop();
        }
    }

    @Override
    public final void onDestroy() {
        for (Target target : (ArrayList<Target>) Util.getSnapshot(this.targets)) {
            target.onDestroy();
        }
    }
}
