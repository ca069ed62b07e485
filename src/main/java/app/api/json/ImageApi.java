package app.api.json;

/**
 * The image API as an api object of this package (a JsonParserHolder): only its parser.
 */
public interface ImageApi {
}
