package p3;

/**
 * A provider of a dependency under the name the generated factories use: javax.inject's Provider.
 */
public interface a<T> extends javax.inject.Provider<T> {
}
