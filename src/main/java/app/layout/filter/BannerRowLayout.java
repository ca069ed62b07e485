/*
 * Shows a section's items as a banner row: a page pager, a horizontal thumbnail strip, an
 * "n/total" indicator and title and subtitle panels. setSection copies the section's metas. On
 * phones it wraps them with a clone of the last item in front and a clone of the first item
 * behind, so the pager can roll on without end. It then diffs the list into the pager adapter and
 * calls updateIndicator, which fills the text, syncs the thumbnail selection, tells the page
 * listener and reposts the auto-run runnable on the main-looper handler. updateIndicator,
 * onWindowVisibilityChanged and setAutoRunEnable each remove any pending post before posting
 * again, so these paths keep at most one post queued.
 */
package app.layout.filter;

import app.R;
import app.databinding.LayoutRowMainBannerBinding;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import callback.AdCallback;
import kotlin.jvm.functions.Function2;
import app.epg.schedule.MetaBannerAdapter;
import app.epg.schedule.MetaListDiffCallback;
import app.epg.schedule.SectionMetaAdapter;
import app.reflect.JavaTypeUtils;
import text.StringBuilders;
import app.util.CommonUtils;

import com.bumptech.glide.s_2;
import com.normedex.lib.utils.Log;
import com.pritedor.lib.api.sections.obj.Meta;
import com.pritedor.lib.api.sections.obj.Section;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class BannerRowLayout extends ConstraintLayout {
    public final LayoutRowMainBannerBinding binding;
    /**
     * Thumbnail strip. setSection hands it the whole section, and updateIndicator moves its
     * selected position.
     */
    public final SectionMetaAdapter thumbnailAdapter = new SectionMetaAdapter();
    /**
     * Pager adapter. When looping, its metas list holds one extra clone at each end, so its size
     * is the section's count plus two.
     */
    public final MetaBannerAdapter pageAdapter = new MetaBannerAdapter();
    public final RightMarginDecoration spacingDecoration = new RightMarginDecoration();

    /**
     * Bound to the main looper, so the auto-run runnable is posted and run on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Default wait before the auto-run runnable fires. setSection replaces it with the section
     * duration in seconds times 1000.
     */
    public long autoRunDelayMs = 5000L;
    public final s_2 autoRunRunnable = new s_2(this, 12);
    public boolean autoRunEnabled = true;

    public AdCallback onItemClickListener;
    public Section section;
    /**
     * setSection sets this on phones. It is cleared only when cloning an end item returns null,
     * and the index arithmetic in updateIndicator depends on it.
     */
    public boolean isLooping;

    public Function2 onPageSelectedListener;
    public Function2 onPageItemClickListener;

    public BannerRowLayout(Context context, int action) {
        super(context, null, 0);
        binding = (LayoutRowMainBannerBinding) DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.layout_row_main_banner_pager, this, true);

        // On tablets, both panels get a fixed height of 68% of the screen height. For a 2000 px
        // tall screen that is 1360 px. rightPanel is the pager itself.
        if (CommonUtils.isTablet(context)) {
            try {
                View bannerPager = binding.bannerPager;
                View leftPanel = binding.leftPanel;
                View rightPanel = bannerPager;

                ConstraintLayout parent = (ConstraintLayout) rightPanel.getParent();
                float screenHeight = context.getResources().getDisplayMetrics().heightPixels;

                ConstraintSet set = new ConstraintSet();
                set.clone(parent);
                // Drop the dimension ratios of both panels so neither is sized from a ratio once
                // the explicit height below is set.
                set.setDimensionRatio(rightPanel.getId(), null);
                set.setDimensionRatio(leftPanel.getId(), null);
                set.applyTo(parent);

                int height = (int) (screenHeight * 0.68);
                ViewGroup.LayoutParams params = rightPanel.getLayoutParams();
                ConstraintLayout.LayoutParams constraintParams = (ConstraintLayout.LayoutParams) params;
                constraintParams.height = height;
                rightPanel.setLayoutParams(constraintParams);
                params = leftPanel.getLayoutParams();
                constraintParams = (ConstraintLayout.LayoutParams) params;
                constraintParams.height = height;
                leftPanel.setLayoutParams(constraintParams);
            } catch (Exception ignored) {
            }
        }

        // Orientation 0 is horizontal, with no reversed layout.
        LinearLayoutManager lm = new LinearLayoutManager(context, 0, false);
        binding.thumbnailList.setLayoutManager(lm);
        binding.thumbnailList.setAdapter(thumbnailAdapter);
        // Removing the decoration before adding it keeps the spacing from being applied twice to
        // the same list.
        binding.thumbnailList.removeItemDecoration(spacingDecoration);
        binding.thumbnailList.addItemDecoration(spacingDecoration);

        binding.bannerPager.setAdapter(pageAdapter);
        binding.bannerPager.registerOnPageChangeCallback(new BannerPageChangeListener(this));

        // Both adapters share one callback class, told apart by the second argument: 0 for pager
        // pages, 1 for thumbnails.
        pageAdapter.itemCallback = new BannerClickCallback(this, 0);
        thumbnailAdapter.itemCallback = new BannerClickCallback(this, 1);
    }

    /**
     * Renders the state for pager position pos. It builds the coloured indicator, fills the title
     * and subtitle panels from that meta, moves the thumbnail selection, calls
     * onPageSelectedListener and restarts the auto-run delay.
     */
    public final void updateIndicator(int pos) {
        // Cancelling first means every call restarts the full delay. The early returns below leave
        // auto-run cancelled.
        handler.removeCallbacks(autoRunRunnable);

        MetaBannerAdapter adapter = pageAdapter;
        List<Meta> metas = adapter.metas;

        if (metas == null || metas.isEmpty())
            return;

        if (pos >= metas.size())
            return;

        Log.d("LayoutRowMainBannerPager", "updateIndicator, pos = " + pos + ", size = " + metas.size());

        SpannableStringBuilder text = new SpannableStringBuilder();
        String s;

        // Positions 0 and size-1 are the clones, so they show the last and first real numbers.
        // With items A, B, C the list is [C', A, B, C, A'] of size 5: position 0 shows "3", 4
        // shows "1", 2 shows "2", and the total is "/3".
        if (isLooping) {
            if (pos == 0)
                s = String.valueOf(metas.size() - 2);
            else if (pos == metas.size() - 1)
                s = "1";
            else
                s = String.valueOf(pos);
        } else {
            // Without looping, positions are shown 1-based against the full size: position 0 of 4
            // reads "1/4".
            s = String.valueOf(pos + 1);
        }

        int start = text.length();
        text.append(s);
        text.setSpan(new ForegroundColorSpan(Color.WHITE), start, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        String total = isLooping
                ? StringBuilders.concat("/", metas.size() - 2)
                : StringBuilders.concat("/", metas.size());

        start = text.length();
        text.append(total);
        text.setSpan(new ForegroundColorSpan(Color.GRAY), start, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.indicatorText.setText(text);

        // Update banner text
        View layoutTitle = binding.titleLayout;
        // Both panels are hidden first, so a page with no title or sub text does not keep the
        // previous page's panels visible.
        layoutTitle.setVisibility(View.GONE);
        View layoutSubTitle = binding.subTitleLayout;
        layoutSubTitle.setVisibility(View.GONE);

        Meta meta = (Meta) adapter.metas.get(pos);

        if (meta != null) {
            Log.c("LayoutRowMainBannerPager", "meta.is_show_title = " + meta.is_show_title());

            if (meta.is_show_title()) {
                binding.titleText.setText(meta.getTitle());
                layoutTitle.setVisibility(View.VISIBLE);
            } else {
                binding.titleText.setText("");
                layoutTitle.setVisibility(View.GONE);
            }

            binding.descriptionText.setText(meta.getDescription());

            String subTitle = meta.getSub_title();
            // The subtitle panel is shown if either the sub title or the sub description is
            // non-empty. Only the description text is written here.
            if (subTitle != null && subTitle.length() != 0) {
                layoutSubTitle.setVisibility(VISIBLE);
            }
            binding.subDescriptionText.setText(meta.getSub_description());
            String subDescription = meta.getSub_description();
            if (subDescription != null && subDescription.length() != 0) {
                layoutSubTitle.setVisibility(VISIBLE);
            }
        }

        // Tablets always show the subtitle panel and the thumbnail strip, and hide the numeric
        // indicator, whatever the meta held.
        if (CommonUtils.isTablet(getContext())) {
            layoutSubTitle.setVisibility(VISIBLE);
            binding.thumbnailList.setVisibility(VISIBLE);
            binding.indicatorText.setVisibility(GONE);
        }

        // Converts the pager position to an index in the section's own list. Pager position 2 in
        // the example above becomes thumbnail 1, which is B.
        if (isLooping) {
            pos--;
        }

        thumbnailAdapter.setSelectedPosition(pos);
        binding.thumbnailList.scrollToPosition(pos);

        Function2 listener = onPageSelectedListener;
        if (listener != null) {
            listener.invoke(pos, meta);
        }

        if (!autoRunEnabled)
            return;

        // The next auto-run post is queued only while auto-run is enabled. Each call replaces the
        // previous post.
        handler.postDelayed(autoRunRunnable, autoRunDelayMs);
    }

    @Override
    public final void dispatchWindowFocusChanged(boolean hasFocus) {
        super.dispatchWindowFocusChanged(hasFocus);
        Log.d("LayoutRowMainBannerPager", "dispatchWindowFocusChanged (" + hasFocus + ")");
    }

    @Override
    public final void dispatchWindowVisibilityChanged(int visibility) {
        super.dispatchWindowVisibilityChanged(visibility);
        Log.d("LayoutRowMainBannerPager", "dispatchWindowVisibilityChanged (" + visibility + ")");
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.d("LayoutRowMainBannerPager", "onAttachedToWindow ");
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.d("LayoutRowMainBannerPager", "onDetachedFromWindow ");
    }

    @Override
    public final void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        Log.d("LayoutRowMainBannerPager", "onWindowFocusChanged (" + hasWindowFocus + ")");
    }

    @Override
    public final void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        Log.d("LayoutRowMainBannerPager", "onWindowVisibilityChanged (" + visibility + ") ");

        // Auto-run stops whenever the window is not visible, and restarts with the full delay when
        // it becomes visible and auto-run is enabled.
        handler.removeCallbacks(autoRunRunnable);

        if (!autoRunEnabled)
            return;
        if (visibility == View.VISIBLE)
            handler.postDelayed(autoRunRunnable, autoRunDelayMs);
    }

    /**
     * Stores the flag and drops any pending post. Enabling reposts with the current delay, so the
     * wait restarts from zero.
     */
    public final void setAutoRunEnable(boolean enabled) {
        autoRunEnabled = enabled;
        Log.d("LayoutRowMainBannerPager", "setAutoRunEnable(" + enabled + ")");

        handler.removeCallbacks(autoRunRunnable);

        if (enabled)
            handler.postDelayed(autoRunRunnable, autoRunDelayMs);
    }

    public final void setOnItemClickListener(AdCallback listener) {
        onItemClickListener = listener;
    }

    public final void setOnPageItemClickListener(Function2 listener) {
        onPageItemClickListener = listener;
    }

    public final void setOnPageSelectedListener(Function2 listener) {
        onPageSelectedListener = listener;
    }

    public final void setSection(Section section) {
        // A section equal to the current one, including both null, changes nothing and leaves the
        // pager position alone.
        if (JavaTypeUtils.equalsNullSafe(section, this.section))
            return;

        // Copy current meta array
        List<Meta> sectionMetas = section.getMetas();
        if (sectionMetas == null) {
            sectionMetas = CollectionsKt.emptyList();
        }
        // The section's list is copied, so the clones added below never touch it.
        ArrayList<Meta> metas = new ArrayList<>(sectionMetas);

        boolean isPhone = !CommonUtils.isTablet(getContext());
        // Only phones switch looping on. On tablets isLooping keeps its earlier value, which is
        // false unless set elsewhere.
        if (isPhone) {
            isLooping = true;
        }

        // Clone the first and last meta if we need to support continuously rolling
        if (isLooping && !metas.isEmpty()) {
            Meta head = metas.get(0).clone();
            Meta tail = metas.get(metas.size() - 1).clone();
            if (head == null || tail == null) {
                isLooping = false;
            } else {
                metas.add(0, tail);
                metas.add(head);
            }
        }

        // Calculate diff
        MetaBannerAdapter pageAdapter = this.pageAdapter;
        // An empty list skips the diff entirely, so the adapter keeps whatever pages it held
        // before.
        if (!metas.isEmpty()) {
            MetaListDiffCallback callback = new MetaListDiffCallback(pageAdapter, metas);
            DiffUtil.DiffResult diff = DiffUtil.calculateDiff(callback);
            diff.dispatchUpdatesTo(pageAdapter);
            // The adapter's list is replaced only after dispatching, so the diff callback, which
            // was given the adapter, still sees the previous list while it computes.
            pageAdapter.metas = new ArrayList<>(metas);
        }

        thumbnailAdapter.section = section;
        this.section = section;
        // A duration of 8 gives 8000 ms. updateIndicator below already posts with this new value.
        autoRunDelayMs = section.getDuration() * 1000L;

        if (isLooping) {
            // Jump without animation to position 1, the first real item, so the leading clone is
            // not shown first.
            binding.bannerPager.setCurrentItem(1, false);
        }

        updateIndicator(isLooping ? 1 : 0);
        ViewParent parent = binding.getRoot().getParent();
        if (parent == null)
            return;
        // The parent is asked to lay out again, since the row's content or size may have changed
        // with the new section.
        parent.requestLayout();
    }
}
