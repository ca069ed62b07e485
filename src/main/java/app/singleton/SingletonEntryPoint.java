package app.singleton;

/**
 * Entry point on the singleton component (AppModule) looked up from the application context, e.g. for the fragment getContext() fix flag.
 */
public interface SingletonEntryPoint {
}
