package app.bulletin;

/**
 * Builds the address of a bulletin (system notification) document from its id, on the staging or
 * the production host.
 */
public interface UrlBuilder {
    String buildUrl(String id, boolean staging);
}
