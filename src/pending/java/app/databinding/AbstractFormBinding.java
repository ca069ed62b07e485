package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.normedex.tyt.mobile.ui.layout.LayoutToolbar;

/**
 * Views of the sleep-time settings form: hours, minutes and seconds for the channel, VOD and
 * refresh timers, the save and cancel buttons and the toolbar.
 */
public abstract class AbstractFormBinding extends MappedBinding {
    @NonNull
    public final Button cancelButton;

    @NonNull
    public final Button saveButton;

    @NonNull
    public final EditText channelHours;

    @NonNull
    public final EditText channelMinutes;

    @NonNull
    public final EditText channelSeconds;

    @NonNull
    public final EditText vodHours;

    @NonNull
    public final EditText vodMinutes;

    @NonNull
    public final EditText vodSeconds;

    @NonNull
    public final EditText refreshHours;

    @NonNull
    public final EditText refreshMinutes;

    @NonNull
    public final EditText refreshSeconds;

    @NonNull
    public final LayoutToolbar toolbar;

    protected AbstractFormBinding(Object _bindingComponent, View _root, Button cancelButton, Button saveButton,
            EditText channelHours, EditText channelMinutes, EditText channelSeconds, EditText vodHours, EditText vodMinutes,
            EditText vodSeconds, EditText refreshHours, EditText refreshMinutes, EditText refreshSeconds, LayoutToolbar toolbar) {
        super(_bindingComponent, _root, 0);
        this.cancelButton = cancelButton;
        this.saveButton = saveButton;
        this.channelHours = channelHours;
        this.channelMinutes = channelMinutes;
        this.channelSeconds = channelSeconds;
        this.vodHours = vodHours;
        this.vodMinutes = vodMinutes;
        this.vodSeconds = vodSeconds;
        this.refreshHours = refreshHours;
        this.refreshMinutes = refreshMinutes;
        this.refreshSeconds = refreshSeconds;
        this.toolbar = toolbar;
    }
}
