package app.bookmark2;

/**
 * The type a player holds its cast sender under; CastSender is the one implementation.
 */
public interface ScheduleCallback {
}
