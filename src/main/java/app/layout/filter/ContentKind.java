/*
 * Three fixed content kinds, each a shared instance holding a path-like label; the public
 * constructor also allows others.
 */
package app.layout.filter;

public final class ContentKind extends NamedConstant {

    public static final ContentKind CHANNEL_WATCH = new ContentKind("channel/watch");
    public static final ContentKind TOPIC = new ContentKind("topic");
    public static final ContentKind PERSON = new ContentKind("person");

    public ContentKind(String label) {
        super(label);
    }
}
