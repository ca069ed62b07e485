package o3;

/**
 * A Dagger factory under the name the generated factories of the account and favourite classes
 * use: dagger's Factory.
 */
public interface c_2<T> extends dagger.internal.Factory<T> {
}
