package ads.ima;

/**
 * State of an ImaAdController: one of the PlayState constants or an AdErrorState.
 */
public abstract class ImaState {
}
