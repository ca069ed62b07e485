package app.provider;

import javax.inject.Provider;

/**
 * A provider of one graph value: the app's name for javax.inject.Provider.
 */
public interface ValueProvider extends Provider<Object> {
}
