/*
 * Adds no members; it only gives ChannelScheduleAdapter a further type name.
 */
package app.types;

public interface ClassProvider extends ChannelScheduleAdapter {}
