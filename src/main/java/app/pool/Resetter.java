/*
 * Called by FactoryPool on each released object before it goes back into the pool.
 */
package app.pool;

public interface Resetter
{

    public abstract void reset(Object obj);
}
