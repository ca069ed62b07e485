package ads;

/**
 * The value Annotatable looks annotations up by and ClassFactoryEntry pairs with a class as its
 * registered factory. Its callers only hand it on, so it declares no members.
 */
public class AdErrorResult {
}
