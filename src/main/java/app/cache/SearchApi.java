package app.cache;

/**
 * The search API as ApiFactory hands it out: a holder of the JSON parser its calls use.
 */
public interface SearchApi {
}
