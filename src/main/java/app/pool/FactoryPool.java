/*
 * Wraps a Pools.Pool and falls back to the factory when the inner pool is empty, logging each new
 * object at verbose level. Poolable objects have their inPool flag cleared on acquire and set on
 * release, and every released object is reset before being offered back.
 */
package app.pool;

import android.util.Log;

import androidx.core.util.Pools;

public final class FactoryPool implements Pools.Pool {
    public final ObjectFactory factory;
    public final Pools.Pool pool;
    public final Resetter resetter;

    public FactoryPool(Pools.SynchronizedPool pool1, ObjectFactory objectfactory, Resetter resetter1) {
        pool = pool1;
        factory = objectfactory;
        resetter = resetter1;
    }

    @Override
    public final Object acquire() {
        Object obj = (Object) pool.acquire();
        if (obj == null) {
            obj = factory.create();
            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", (new StringBuilder()).append("Created new ").append(obj.getClass()).toString());
            }
        }
        if (obj instanceof Poolable) {
            ((Poolable) obj).getState().inPool = false;
        }
        return obj;
    }

    @Override
    public final boolean release(Object obj) {
        if (obj instanceof Poolable) {
            ((Poolable) obj).getState().inPool = true;
        }
        // Reset runs even if the inner pool then refuses the object for being full.
        resetter.reset(obj);
        return pool.release(obj);
    }
}
