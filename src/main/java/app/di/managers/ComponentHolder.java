package app.di.managers;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Kept by the activity-retained view model across configuration changes: the creation extras of
 * the activity instance currently using it, or null between its onDestroy and the next onCreate.
 */
public final class ComponentHolder {
    public CreationExtras creationExtras;
}
