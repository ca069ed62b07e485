package app.welcome;

/**
 * A state of the welcome page, held in WelcomeViewModel's state flow: WelcomeStatus for the
 * states without data, the other subclasses for those that carry it.
 */
public abstract class WelcomeState {
}
