/*
 * Fixed set of page identifiers, each a PlayerError built from a short lowercase name. When one
 * serves as a chain type, UriChain.matchUri splits its message on "/" and looks for every piece in
 * the URI path.
 */
package uri.chain;

import app.layout.filter.PlayerError;

public final class AppPage extends PlayerError {
    public static final AppPage BROWSER = new AppPage("browser");
    public static final AppPage CHANNEL_WATCH = new AppPage("channel/watch");
    /**
     * UnknownUriChain returns this as its chain type.
     */
    public static final AppPage UNKNOWN = new AppPage("unknown");
    public static final AppPage SETTING = new AppPage("setting");
    public static final AppPage PERSON = new AppPage("person");
    public static final AppPage ABOUT = new AppPage("about");
    public static final AppPage PRIVACY = new AppPage("privacy");
    public static final AppPage COPYRIGHT = new AppPage("copyright");
    public static final AppPage TERM_OF_SERVICE = new AppPage("term_of_service");

    public AppPage(String str) {
        super(str);
    }
}
