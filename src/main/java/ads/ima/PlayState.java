/*
 * Six shared state instances for the ad controller; code compares the controller's state against
 * these, as with the FINISHED checks.
 */
package ads.ima;


public final class PlayState extends ImaState {
        public static final PlayState IDLE = new PlayState();

        public static final PlayState FINISHED = new PlayState();

        public static final PlayState LOADING = new PlayState();

        public static final PlayState FAILED = new PlayState();

        public static final PlayState READY = new PlayState();

        public static final PlayState PLAYING = new PlayState();
    }
