/*
 * Three shared SpanStyle instances, LIST, THUMBNAIL and CARD, with no state of their own.
 */
package app.epg.schedule;

public final class SpanStyle extends EpisodeMode {
    public static final SpanStyle LIST = new SpanStyle();
    public static final SpanStyle THUMBNAIL = new SpanStyle();
    public static final SpanStyle CARD = new SpanStyle();
}
