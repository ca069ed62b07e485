package app.acs;

/**
 * The channel lineup API as ApiFactory hands it out (a ServiceApiImpl).
 */
public interface ServiceApi {
}
