package app.json;

/**
 * The parental-rating API as ApiFactory hands it out: a holder of the JSON parser its calls use.
 */
public interface ParentalApi {
}
