/*
 * Shows a list of Meta entries as banner image pages. Each page inflates widget_main_banner_image
 * and loads the Meta's banner picture into its icon, using the tablet banner on tablets. The Meta
 * is stored as the page root's tag. MetaListDiffCallback reads metas as the old list when diffing.
 */
package app.epg.schedule;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageBaseBinding;
import image.ImageLoader;
import image.ImageRequest;
import holder.SearchViewHolder;
import app.util.CommonUtils;

import com.pritedor.lib.api.sections.obj.Meta;
import com.pritedor.lib.api.sections.obj.Pics;

import java.util.ArrayList;

public final class MetaBannerAdapter extends RvBaseAdapter {
    public ArrayList<Meta> metas = new ArrayList<>();
    public final ImageLoader impressionTracker = new ImageLoader();

    @Override
    public final void bindItem(SearchViewHolder searchViewHolder, int i) {
        Pics pics;
        // Only AdViewHolder pages are bound; any other holder is left untouched.
        if (!(searchViewHolder instanceof AdViewHolder)) {
            return;
        }
        Meta meta = (Meta) this.metas.get(i);
        // A null Meta or a Meta without pictures leaves the page as it was.
        if (meta == null || (pics = meta.getPics()) == null) {
            return;
        }
        String banner = pics.getBanner();
        if (banner == null) {
            banner = "";
        }
        // On tablets the tablet banner replaces the phone banner even when it is missing, so a
        // null tablet banner loads an empty path rather than falling back.
        if (CommonUtils.isTablet(searchViewHolder.itemView.getContext())) {
            String tabletBanner = pics.getTabletBanner();
            if (tabletBanner == null) {
                tabletBanner = "";
            }
            banner = tabletBanner;
        }
        AdViewHolder adViewHolder = (AdViewHolder) searchViewHolder;
        ImageBaseBinding imageBaseBinding = adViewHolder.binding;
        imageBaseBinding.getRoot().setTag(meta);
        ImageRequest imageRequest2 = new ImageRequest(imageBaseBinding.icon, banner);
        // The request is marked not to use the cache and is wrapped in a new ImageRequest built
        // from it before loading.
        imageRequest2.useCache = false;
        this.impressionTracker.load(new ImageRequest(imageRequest2));
    }

    @Override
    public final int getItemCount() {
        return this.metas.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater from = LayoutInflater.from(viewGroup.getContext());
        ImageBaseBinding databindUtils_options = (ImageBaseBinding) DataBindingUtil.inflate(from, R.layout.widget_main_banner_image, viewGroup, false, DataBindingUtil.getDefaultComponent());
        databindUtils_options.getRoot().setOnClickListener(new androidx.mediarouter.app.a(this, 18));
        return new AdViewHolder(databindUtils_options);
    }
}
