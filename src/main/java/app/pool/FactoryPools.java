/*
 * Builds FactoryPools backed by a thread-safe SynchronizedPool holding up to i objects, all
 * sharing one AdFactory as the resetter.
 */
package app.pool;

import app.usecase.AdFactory;

import androidx.core.util.Pools;

public abstract class FactoryPools
{

    public static final AdFactory resetter = new AdFactory();

    public static FactoryPool create(int i, ObjectFactory objectfactory)
    {
        Pools.SynchronizedPool pool = new Pools.SynchronizedPool(i);
        AdFactory resetter1 = resetter;
        return new FactoryPool(pool, objectfactory, resetter1);
    }

}
