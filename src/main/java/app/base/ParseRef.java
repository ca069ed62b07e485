package app.base;

/** A parser or generator that a parse scope names as the source of its errors. */
public interface ParseRef {
}
