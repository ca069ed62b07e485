package app.acs;

/**
 * The ACS ad-unit API as ApiFactory hands it out (a ContentApiImpl); its calls are extension functions on it.
 */
public interface AcsUnitApiRepository {
}
