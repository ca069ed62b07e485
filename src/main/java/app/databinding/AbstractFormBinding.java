/*
 * Holds the debug form's views as final fields, each set once by the constructor. The constructor
 * takes the buttons first, then three hour/minute/second triples of EditTexts, then the toolbar.
 * Each triple is three separate fields, so code that reads a time must read all three fields of
 * its group.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.normedex.tyt.mobile.ui.layout.LayoutToolbar;

/**
 * Views of fragment_config_sleep_time (the debug sleep-time form): hours, minutes and seconds for
 * the channel and VOD sleep times and the detail page refresh time, the save and cancel buttons.
 */
public abstract class AbstractFormBinding extends ViewDataBinding {
    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button saveButton;

    /**
     * Channel group: its three fields come first among the EditText parameters.
     */
    @NonNull
    public final EditText channelHours;

    @NonNull
    public final EditText channelMinutes;

    @NonNull
    public final EditText channelSeconds;

    /**
     * Refresh group: the constructor takes it between the channel and VOD groups.
     */
    @NonNull
    public final EditText refreshHours;

    @NonNull
    public final EditText refreshMinutes;

    @NonNull
    public final EditText refreshSeconds;

    /**
     * VOD group: the last of the three triples.
     */
    @NonNull
    public final EditText vodHours;

    @NonNull
    public final EditText vodMinutes;

    @NonNull
    public final EditText vodSeconds;

    @NonNull
    public final LayoutToolbar toolbar;

    /**
     * All nine EditText parameters share one type, so swapping two groups or two units compiles
     * and silently fills the wrong field.
     */
    public AbstractFormBinding(Object _bindingComponent, View _root, Button cancelButton, Button saveButton,
            EditText channelHours, EditText channelMinutes, EditText channelSeconds, EditText refreshHours,
            EditText refreshMinutes, EditText refreshSeconds, EditText vodHours, EditText vodMinutes,
            EditText vodSeconds, LayoutToolbar toolbar) {
        // Zero local fields: this binding observes no variables and registers no change listeners.
        super(_bindingComponent, _root, 0);
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.channelHours = channelHours;
        this.channelMinutes = channelMinutes;
        this.channelSeconds = channelSeconds;
        this.refreshHours = refreshHours;
        this.refreshMinutes = refreshMinutes;
        this.refreshSeconds = refreshSeconds;
        this.vodHours = vodHours;
        this.vodMinutes = vodMinutes;
        this.vodSeconds = vodSeconds;
        this.toolbar = toolbar;
    }
}
