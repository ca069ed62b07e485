package app.acs;

/**
 * The ACS ad-banner API as ApiFactory hands it out (a RemoteApiImpl); the banner calls are extension functions on it.
 */
public interface AcsRequestContext {
}
