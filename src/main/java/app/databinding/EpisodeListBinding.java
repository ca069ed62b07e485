/*
 * Gathers the series page's views: two lists, their container, and two nested bindings for the
 * header and the empty state, each of which exposes its own views in turn.
 */
package app.databinding;

import android.view.View;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of layout_vod_series: the episode and category lists, with the sort header and the
 * empty view as included bindings.
 */
public abstract class EpisodeListBinding extends MappedBinding {
    @NonNull
    public final LinearTextBinding layoutEmpty;

    @NonNull
    public final RecyclerView rvEpisode;

    @NonNull
    public final RecyclerView rvCategory;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final DetailCardBinding layoutHeader;

    public EpisodeListBinding(Object _bindingComponent, View _root, LinearTextBinding layoutEmpty, RecyclerView rvEpisode, RecyclerView rvCategory, ConstraintLayout container, DetailCardBinding layoutHeader) {
        // Reserves two local field slots, as many as the included bindings this class holds. The
        // constructor only stores what the subclass found.
        super(_bindingComponent, _root, 2);
        this.layoutEmpty = layoutEmpty;
        this.rvEpisode = rvEpisode;
        this.rvCategory = rvCategory;
        this.container = container;
        this.layoutHeader = layoutHeader;
    }
}
