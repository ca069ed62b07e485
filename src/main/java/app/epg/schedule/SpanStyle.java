package app.epg.schedule;

public final class SpanStyle extends EpisodeMode {
    /**
     * Three shared instances, each created once when the class loads.
     */
    public static final SpanStyle first = new SpanStyle();
    public static final SpanStyle second = new SpanStyle();
    public static final SpanStyle third = new SpanStyle();
}
