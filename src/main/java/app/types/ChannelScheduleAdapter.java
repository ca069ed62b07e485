package app.types;

/**
 * Member-less base of the provider marker interfaces (ClassProvider, PackageProvider).
 */
public interface ChannelScheduleAdapter {}
