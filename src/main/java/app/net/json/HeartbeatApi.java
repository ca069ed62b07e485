package app.net.json;

/**
 * The heartbeat API as an api object of this package (a JsonParserWrapper): only its parser.
 */
public interface HeartbeatApi {
}
