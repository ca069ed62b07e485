package app.retained;

import dagger.hilt.android.components.ViewModelComponent;

/**
 * Entry point on the activity-retained component (AppComponent): builds the components that
 * hang below it, one per activity and one per view model.
 */
public interface RetainedEntryPoint {
    Object activityComponent();

    ViewModelComponent viewModelComponent();
}
