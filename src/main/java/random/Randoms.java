package random;

/**
 * The random sources the app shares; DEFAULT is RandomSource.DEFAULT.
 */
public final class Randoms {
    public static final RandomSource DEFAULT = RandomSource.DEFAULT;

    private Randoms() {
    }
}
