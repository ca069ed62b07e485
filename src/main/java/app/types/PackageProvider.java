/*
 * Adds no members to ChannelScheduleAdapter; ModuleProvider builds on it.
 */
package app.types;

public interface PackageProvider extends ChannelScheduleAdapter {}
