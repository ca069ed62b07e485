/*
 * Abstract base for a scrolling menu of six WidgetPlayerMenuItem views inside a ScrollView. The
 * constructor takes the items in positional order and stores each one under a named field, then
 * passes the component and root to MappedBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ScrollView;

import androidx.databinding.ViewDataBinding;

import com.normedex.tyt.mobile.ui.widget.WidgetPlayerMenuItem;

public abstract class ScrollMenuBinding extends MappedBinding {
    public static final int DEFAULT_VALUE;
    public final WidgetPlayerMenuItem definitionItem;
    public final WidgetPlayerMenuItem aspectRatio;
    public final WidgetPlayerMenuItem audio;
    public final WidgetPlayerMenuItem subtitles;
    public final ScrollView scrollView;
    public final WidgetPlayerMenuItem epg;
    public final WidgetPlayerMenuItem thirdItem;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * The root comes first and the component last here, and they are reordered for the superclass
     * call.
     */
    public ScrollMenuBinding(View _root, ScrollView scrollView, WidgetPlayerMenuItem firstItem, WidgetPlayerMenuItem secondItem, WidgetPlayerMenuItem thirdItem, WidgetPlayerMenuItem fourthItem, WidgetPlayerMenuItem fifthItem, WidgetPlayerMenuItem sixthItem, Object _bindingComponent) {
        super(_bindingComponent, _root, 0);
        // Positions map to fields as follows: first to aspectRatio, second to subtitles, third to
        // thirdItem, fourth to audio, fifth to definitionItem and sixth to epg.
        this.aspectRatio = firstItem;
        this.subtitles = secondItem;
        this.thirdItem = thirdItem;
        this.audio = fourthItem;
        this.definitionItem = fifthItem;
        this.epg = sixthItem;
        this.scrollView = scrollView;
    }
}
