package app.player4;

/**
 * Where a VOD player gets a program's play URLs, bookmarks and resolutions from
 * (ProgramRepository).
 */
public interface ProgramSource {
}
