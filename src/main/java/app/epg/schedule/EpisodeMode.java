package app.epg.schedule;

/**
 * How an episode list lays out its items; SpanStyle holds the shared instances.
 */
public abstract class EpisodeMode {
}
