/*
 * Drives the main sections list, whose entries are AdObjectDTO ads, the marker string
 * "ott_logo_data" or Section objects. getItemViewType maps each entry to a type.
 * onCreateViewHolder turns that type into an ad banner, a logo row, a showcase BannerRowLayout or
 * a LayoutRow, and bindItem hands the entry to that view. Row title and more-button clicks come
 * back through onRowTitleOrMoreClick. It finds the section's position and forwards it to one of
 * two TriCallback fields. setSectionList3 replaces the list through a DiffUtil pass that reads the
 * old list first.
 */
package app.epg.schedule;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.adlog.AdLogRouter;
import app.databinding.LayoutOttLogoBinding;
import app.databinding.RowBinding;
import callback.AdCallback;
import callback.BiCallback;
import functions.QuadArgAction;
import app.function.TriCallback;
import app.handlers.ActionHandler;
import factory.ViewHolderFactory;
import app.layout.filter.BannerRowLayout;
import app.layout.filter.MultiActionCallback;
import app.layout.filter.RowBindingCallback;
import app.reflect.JavaTypeUtils;
import holder.SearchViewHolder;
import text.StringBuilders;

import com.normedex.lib.api.ad.obj.AdObjectDTO;
import com.normedex.lib.liads.AcsBannerView;
import com.normedex.lib.utils.Log;
import com.normedex.tyt.mobile.ui.layout.LayoutRow;
import com.pritedor.lib.api.sections.obj.Action;
import com.pritedor.lib.api.sections.obj.Meta;
import com.pritedor.lib.api.sections.obj.Section;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class SectionsAdapter extends RvBaseAdapter {
    public AdCallback adClickProvider;
    /**
     * Maps an ad's data to its image URL. bindItem resets the banner when this is null or returns
     * null or an empty string.
     */
    public AdCallback adImageUrlProvider;
    public AdCallback adTitleProvider;
    /**
     * Last showcase pager created by onCreateViewHolder. setAutoRunEnable acts only on it and does
     * nothing while it is null.
     */
    public BannerRowLayout mainBannerPager;
    public QuadArgAction bannerScheduleListener;
    public QuadArgAction scheduleListener;
    /**
     * Called by onRowTitleOrMoreClick for more-button clicks with the section title, the Action
     * and the row index.
     */
    public TriCallback primaryRowClickListener;
    /**
     * Called by onRowTitleOrMoreClick for title clicks, with the same three arguments as
     * primaryRowClickListener.
     */
    public TriCallback secondaryRowClickListener;
    public BiCallback rowItemClickListener;
    public BiCallback rowMoreClickListener;
    public BiCallback rowTitleClickListener;
    /**
     * Handed to every LayoutRow this adapter creates, so all rows use one view pool.
     */
    public RecyclerView.RecycledViewPool recycledViewPool;
    /**
     * Holds mixed entries: AdObjectDTO, the marker string "ott_logo_data" and Section. Positions
     * in it are adapter positions.
     */
    public ArrayList sections;

    @Override
    public final void bindItem(SearchViewHolder searchViewHolder, int i) {
        String str;
        Object obj = this.sections.get(i);
        // Ad entries bind only into an AdBannerViewHolder. An ad whose holder is another class
        // falls through to the Section check and is skipped.
        if ((obj instanceof AdObjectDTO) && (searchViewHolder instanceof AdBannerViewHolder)) {
            AdCallback adCallback = this.adImageUrlProvider;
            if (adCallback != null) {
                str = (String) adCallback.invoke(((AdObjectDTO) obj).getData());
            } else {
                str = null;
            }
            // Without an image URL the banner is reset instead of being given the ad.
            if (str == null || str.length() == 0) {
                ((AdBannerViewHolder) searchViewHolder).banner.reset();
            } else {
                AcsBannerView acsBannerView = ((AdBannerViewHolder) searchViewHolder).banner;
                AdObjectDTO adObjectDTO = (AdObjectDTO) obj;
                acsBannerView.setAdObjectDTO(adObjectDTO);
            }
            androidx.concurrent.futures.a.x("onBindViewHolder2, AcsBanner imageURL = ", str, "RVSectionsAdapter");
            AcsBannerView acsBannerView2 = ((AdBannerViewHolder) searchViewHolder).banner;
            // The entry becomes the banner's tag whether or not the banner was reset.
            acsBannerView2.setTag(obj);
            return;
        }
        if (!(obj instanceof Section)) {
            return;
        }
        Section section = (Section) obj;
        List<Meta> metas = section.getMetas();
        View view = searchViewHolder.itemView;
        // A section with metas goes to whichever row view the holder carries, LayoutRow checked
        // first; other view classes receive nothing.
        if (metas != null && !metas.isEmpty()) {
            if (view instanceof LayoutRow) {
                androidx.concurrent.futures.a.y("onBindViewHolder2 ", section.getTemplate(), ", LayoutRow, ",
                        section.getTitle(), "RVSectionsAdapter");
                ((LayoutRow) view).setSection(section);
                return;
            }
            if (view instanceof BannerRowLayout) {
                androidx.concurrent.futures.a.y("onBindViewHolder2 ", section.getTemplate(),
                        ", LayoutRowMainBannerPager, ", section.getTitle(), "RVSectionsAdapter");
                ((BannerRowLayout) view).setSection(section);
            }
            return;
        }
        // Sections without metas are logged. They are bound only when meta_source is progress_mark
        // or favorite and the view is a LayoutRow. Any other empty section leaves the view as it
        // was.
        String template = section.getTemplate();
        String title = section.getTitle();
        String metaSource = section.getMeta_source();
        Log.d("RVSectionsAdapter",
                androidx.concurrent.futures.a.t("onBindViewHolder2 ", template, ", LayoutRow, ", title,
                ", but meta isNullOrEmpty, section.meta_source = ").append(metaSource).toString());
        if (JavaTypeUtils.equalsNullSafe(section.getMeta_source(), "progress_mark") && (view instanceof LayoutRow)) {
            ((LayoutRow) view).setSection(section);
            return;
        }
        if (JavaTypeUtils.equalsNullSafe(section.getMeta_source(), "favorite") && (view instanceof LayoutRow)) {
            ((LayoutRow) view).setSection(section);
        }
    }

    /**
     * Returns the position of the first Section whose title equals str and whose template equals
     * str2, or -1. Ads and other entries are counted too, so the result is an adapter position.
     * For example, [ad, logo, A, B] searched with B's title and template gives 3.
     */
    public final int findSectionIndex(String str, String str2) {
        Iterator it = this.sections.iterator();
        int i = 0;
        while (it.hasNext()) {
            Object next = it.next();
            if ((next instanceof Section) && JavaTypeUtils.equalsNullSafe(((Section) next).getTitle(), str) && JavaTypeUtils.equalsNullSafe(((Section) next).getTemplate(), str2)) {
                return i;
            }
            i++;
        }
        return -1;
    }

    @Override
    public final int getItemCount() {
        return this.sections.size();
    }

    // 100: ad banner, 101: OTT logo row, 2: showcase pager, 3-10: row templates, 0: anything else
    @Override
    public final int getItemViewType(int i) {
        int i2;
        ArrayList sections = this.sections;
        // An empty or null list gives type 0, the empty holder.
        if (sections == null || sections.isEmpty()) {
            return 0;
        }
        Object obj = sections.get(i);
        if (obj instanceof AdObjectDTO) {
            return 100;
        }
        // Only the exact marker string maps to the logo row; any other string gets 0.
        if ((obj instanceof String) && JavaTypeUtils.equalsNullSafe(obj, "ott_logo_data")) {
            return 101;
        }
        if (!(obj instanceof Section)) {
            return 0;
        }
        String template = ((Section) obj).getTemplate();
        // A section with no template matches nothing and is shown with the empty holder.
        if (template == null) {
            return 0;
        }
        // Portrait and landscape showcases share type 2, so both become the BannerRowLayout pager.
        if (JavaTypeUtils.equalsNullSafe(template, Section.Template.Tid00000001ShowcasePort.getTemplate()) || JavaTypeUtils.equalsNullSafe(template, Section.Template.Tid00000002ShowcaseLand.getTemplate())) {
            return 2;
        }
        // Types 3 to 10 all build a LayoutRow in onCreateViewHolder. They differ so that
        // RecyclerView pools holders per template and never rebinds a row built for one template
        // to another.
        if (JavaTypeUtils.equalsNullSafe(template, Section.Template.Tid00000003Port.getTemplate())) {
            i2 = 3;
        } else if (JavaTypeUtils.equalsNullSafe(template, Section.Template.Tid00000004Land.getTemplate())) {
            i2 = 4;
        } else if (JavaTypeUtils.equalsNullSafe(template, Section.Template.Tid00000005PortLong.getTemplate())) {
            i2 = 5;
        } else if (JavaTypeUtils.equalsNullSafe(template, Section.Template.Tid00000006Rank.getTemplate())) {
            i2 = 6;
        } else if (JavaTypeUtils.equalsNullSafe(template, Section.Template.Tid00000007Menu.getTemplate())) {
            i2 = 7;
        } else if (JavaTypeUtils.equalsNullSafe(template, Section.Template.Tid00000008PortScore.getTemplate())) {
            i2 = 8;
        } else if (JavaTypeUtils.equalsNullSafe(template, Section.Template.Tid00000009ChannelBox.getTemplate())) {
            i2 = 9;
        } else if (JavaTypeUtils.equalsNullSafe(template, Section.Template.Tid00000010ChannelBoxLand.getTemplate())) {
            i2 = 10;
        } else {
            // An unknown template falls back to 0 and the empty holder.
            i2 = 0;
        }
        return i2;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        SearchViewHolder holder;
        if (i == 0) {
            holder = ViewHolderFactory.createEmpty(viewGroup);
        } else if (i == 101) {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            ViewDataBinding binding = (LayoutOttLogoBinding) DataBindingUtil.inflate(inflater, R.layout.layout_ott_logo, viewGroup, false,
                    DataBindingUtil.getDefaultComponent());
            holder = new PlainHolder(binding.getRoot());
        } else if (i == 100) {
            AcsBannerView acsBannerView = new AcsBannerView(viewGroup.getContext(), null);
            // Ad banners span the list's full width (-1, MATCH_PARENT) and take their content's
            // height (-2, WRAP_CONTENT).
            acsBannerView.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            // The image's width and height come from section_banner_image_width and
            // epg_lineup_item_width. They are written into the image view's existing layout
            // params.
            int imageWidth = acsBannerView.getResources().getDimensionPixelSize(R.dimen.section_banner_image_width);
            int imageHeight = acsBannerView.getResources().getDimensionPixelSize(R.dimen.epg_lineup_item_width);
            View imageView = acsBannerView.imageView;
            ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = imageWidth;
            }
            if (layoutParams != null) {
                layoutParams.height = imageHeight;
            }
            Log.d("AcsBannerView",
                    StringBuilders.concat("setImageDimension(", imageWidth, ", ", imageHeight, "), params = ")
                    .append(layoutParams).toString());
            imageView.setLayoutParams(layoutParams);
            int horizontalPadding = acsBannerView.getResources().getDimensionPixelSize(R.dimen.lineup_margin_end);
            // Only left and right padding change; top and bottom keep the view's own values.
            acsBannerView.setPadding(horizontalPadding, acsBannerView.getPaddingTop(), horizontalPadding, acsBannerView.getPaddingBottom());
            acsBannerView.setAdLogEventListener(new AdLogRouter(this, 3));
            acsBannerView.setOnClickListener(new androidx.mediarouter.app.a(this, 22));
            acsBannerView.setDisplayTimeCounterListener(new MultiActionCallback(7, this, acsBannerView));
            holder = new AdBannerViewHolder(acsBannerView);
        } else if (i == 2) {
            BannerRowLayout bannerPagerLayout = new BannerRowLayout(viewGroup.getContext(), 0);
            // Kept so setAutoRunEnable can reach the pager; a later showcase holder replaces this
            // reference.
            this.mainBannerPager = bannerPagerLayout;
            bannerPagerLayout.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
            bannerPagerLayout.setOnItemClickListener(new ActionHandler(this, 22));
            bannerPagerLayout.setOnPageSelectedListener(new MetaCallbackAdapter(this, 0));
            bannerPagerLayout.setOnPageItemClickListener(new MetaCallbackAdapter(this, 1));
            holder = new SearchViewHolder(bannerPagerLayout);
        } else {
            LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
            LayoutRow layoutRow = ((RowBinding) DataBindingUtil.inflate(inflater, R.layout.layout_row_obj, viewGroup, false,
                    DataBindingUtil.getDefaultComponent())).row;
            // Every row shares the adapter's view pool, set before the row is bound.
            layoutRow.setRecycledViewPool(this.recycledViewPool);
            // The same listener class fills the title, more-button and item click slots, told
            // apart by kinds 0, 1 and 2.
            layoutRow.setOnRowTitleClickListener(new SectionItemClickListener(this, layoutRow, 0));
            layoutRow.setOnRowMoreBtnClickListener(new SectionItemClickListener(this, layoutRow, 1));
            layoutRow.setOnItemClickListener(new SectionItemClickListener(this, layoutRow, 2));
            layoutRow.setOnBindScheduleListener(new RowBindingCallback(this, 5));
            holder = new SearchViewHolder(layoutRow);
        }
        return holder;
    }

    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder viewHolder) {
        SearchViewHolder searchViewHolder = (SearchViewHolder) viewHolder;
        super.onViewRecycled(searchViewHolder);
        Log.c("RVSectionsAdapter", "onViewRecycled " + searchViewHolder);
        // Ad banners are released when their holder is recycled, and bindItem sets or resets them
        // again on reuse.
        if (searchViewHolder instanceof AdBannerViewHolder) {
            ((AdBannerViewHolder) searchViewHolder).banner.release();
        }
    }

    /**
     * Handles a click on a row's title or more button. The clicked view's tag must be an Action,
     * and the layout's template and section title locate the row in sections.
     */
    public final void onRowTitleOrMoreClick(View clickedView, boolean isMoreButton, LayoutRow layout) {
        Object tag = clickedView.getTag();
        Action action = (Action) (tag == null || !(tag instanceof Action) ? null : tag);
        // Views without an Action tag ignore the click.
        if (action == null) {
            return;
        }
        String template = layout.getTemplate();
        String sectionTitle = layout.getSectionTitle();
        Object obj = clickedView.getTag();
        Log.e("RVSectionsAdapter",
                androidx.concurrent.futures.a.t("onRowTitleOrMoreClick, template = ", template, ", sectionTitle = ",
                sectionTitle, ", clickedView.tag = ").append(obj).toString());
        // Without a template the row cannot be located, so no callback runs.
        if (template == null || template.length() == 0) {
            return;
        }
        // This is -1 when no Section matches both title and template, and the callbacks still
        // receive it.
        int findSectionIndex = findSectionIndex(sectionTitle, template);
        Log.c("RVSectionsAdapter", "onRowTitleOrMoreClick rowIndex = " + findSectionIndex);
        // A true isMoreButton goes to primaryRowClickListener and false goes to
        // secondaryRowClickListener. A null listener drops the click.
        if (isMoreButton) {
            TriCallback triCallback = primaryRowClickListener;
            if (triCallback != null) {
                triCallback.invoke(sectionTitle, action, Integer.valueOf(findSectionIndex));
            }
        } else {
            TriCallback triCallback2 = secondaryRowClickListener;
            if (triCallback2 != null) {
                triCallback2.invoke(sectionTitle, action, Integer.valueOf(findSectionIndex));
            }
        }
    }

    /**
     * Forwards to the showcase pager and does nothing before any pager has been created.
     */
    public final void setAutoRunEnable(boolean autoRunEnable) {
        BannerRowLayout mainBannerPager = this.mainBannerPager;
        if (mainBannerPager != null) {
            mainBannerPager.setAutoRunEnable(autoRunEnable);
        }
    }

    /**
     * Replaces the list through DiffUtil. An empty list is only logged, and the current sections
     * stay.
     */
    public final void setSectionList3(ArrayList arrayList) {
        if (!arrayList.isEmpty()) {
            // The diff runs before sections is reassigned because SectionListDiffCallback reads
            // the old entries from this.sections.
            DiffUtil.calculateDiff(new SectionListDiffCallback(this, arrayList)).dispatchUpdatesTo(this);
            this.sections = arrayList;
            return;
        }
        Log.c("RVSectionsAdapter", "setSectionList(" + arrayList + ") fail, dataList is null or empty");
    }
}
