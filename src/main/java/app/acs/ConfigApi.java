package app.acs;

/**
 * The program-detail API as ApiFactory hands it out (a ConfigApiImpl); its calls are functions taking it.
 */
public interface ConfigApi {
}
