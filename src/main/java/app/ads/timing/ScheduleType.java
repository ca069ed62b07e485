package app.ads.timing;

/**
 * Kind of a slot in a channel's ad schedule; NONE is a content slot.
 */
public enum ScheduleType {
    PREROLL,
    MIDROLL,
    POSTROLL,
    NONE
}
