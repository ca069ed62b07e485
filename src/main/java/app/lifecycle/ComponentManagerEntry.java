package app.lifecycle;

/**
 * Entry point on the activity-retained component (AppComponent).
 */
public interface ComponentManagerEntry {
}
