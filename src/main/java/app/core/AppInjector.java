package app.core;

/**
 * Injector of the application class: the singleton component (AppModule) implements it.
 */
public interface AppInjector {
}
