/*
 * Adds no members; any ModuleProvider is a PackageProvider and a ChannelScheduleAdapter.
 */
package app.types;

public interface ModuleProvider extends PackageProvider {}
