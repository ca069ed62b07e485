package app.pool;

/**
 * An object whose state FactoryPool marks as in the pool on release and out of it on acquire.
 */
public interface Poolable
{

    public abstract State getState();

    public static final class State
    {
        public boolean inPool;
    }
}
