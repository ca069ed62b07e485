package choice;

/**
 * The answer a confirm panel's YES and NO buttons hand to its callback.
 */
public enum Choice {
    YES,
    NO
}
