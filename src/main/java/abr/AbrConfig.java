package abr;

/**
 * Shared ABR settings: the path MultiPlayer plays in ABR mode when its custom path is on.
 */
public final class AbrConfig {
    public static String videoPath;

    private AbrConfig() {
    }
}
