package app.zip;

/** Marks the app.zip streams that count what they write. */
public interface AdRollState {
}
