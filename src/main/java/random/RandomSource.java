package random;

import kotlin.random.Random;

/**
 * A source of random numbers over kotlin.random.Random: DEFAULT draws from the shared generator;
 * platform hands out the platform's default generator.
 */
public class RandomSource {
    public static final Random generator = Random.Default;
    public static final RandomSource DEFAULT = new RandomSource(generator);
    public static final Platform platform = new Platform();

    public final Random random;

    public RandomSource(Random random) {
        this.random = random;
    }

    /** The platform's generators. */
    public static final class Platform {
        public Random impl() {
            return Random.Default;
        }
    }
}
