package media;

/**
 * The owner of an image view whose load ImageLoadListener (type 2) watches.
 */
public interface ImageLoadOwner {
}
