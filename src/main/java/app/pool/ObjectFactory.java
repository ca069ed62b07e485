package app.pool;

/**
 * Builds a new object when a FactoryPool has none to hand out.
 */
public interface ObjectFactory
{

    public abstract Object create();
}
