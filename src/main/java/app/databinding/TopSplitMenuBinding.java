package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

import com.normedex.tyt.mobile.ui.widget.WidgetPlayerMenuItem;

/**
 * Views of the player's top split menu: the EPG, subtitles and audio entries, and the resolution
 * and aspect-ratio rows.
 */
public abstract class TopSplitMenuBinding extends MappedBinding {
    @NonNull
    public final View epg;

    @NonNull
    public final View subtitles;

    @NonNull
    public final View audio;

    @NonNull
    public final WidgetPlayerMenuItem resolution;

    @NonNull
    public final WidgetPlayerMenuItem aspectRatio;

    protected TopSplitMenuBinding(Object _bindingComponent, View _root, View epg, View subtitles, View audio,
            WidgetPlayerMenuItem resolution, WidgetPlayerMenuItem aspectRatio) {
        super(_bindingComponent, _root, 0);
        this.epg = epg;
        this.subtitles = subtitles;
        this.audio = audio;
        this.resolution = resolution;
        this.aspectRatio = aspectRatio;
    }
}
