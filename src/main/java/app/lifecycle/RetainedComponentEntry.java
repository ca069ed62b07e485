package app.lifecycle;

/**
 * Marks the activity-retained component (AppComponent).
 */
public interface RetainedComponentEntry {
}
