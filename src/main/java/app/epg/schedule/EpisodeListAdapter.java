/*
 * Feeds an episode list to a RecyclerView whose items are an optional SortState header at index 0
 * followed by Episode objects. episodeMode (list, thumbnail or card) picks both the row layout and
 * the grid geometry. createLayoutManager sets span counts and the shared episodeDecoration's
 * spacing from mode, device type and isInPlayer. getItemViewType, onCreateViewHolder and bindItem
 * then turn each item into a sort header, an episode button or a thumbnail row. setData diffs in a
 * new list, toggleSortOrder reverses it in place, and setNowEpisode2 locates the current episode
 * by index, so it has to run again whenever the order changes.
 */
package app.epg.schedule;

import android.util.TypedValue;
import android.view.View;
import app.databinding.DetailCardBinding;
import app.databinding.PriceCardBaseBinding;
import app.databinding.TwoTextBaseBinding;
import app.image.IllegalStateError;
import app.reflect.JavaTypeUtils;
import app.util.CommonUtils;
import decoration.EpisodeSpacingDecoration;
import image.ImageLoader;
import image.ImageRequest;
import sortstate.SortOrderNone;
import sortstate.SortOrderNormal;
import sortstate.SortOrderReversed;
import sortstate.SortState;
import tyt.mobile.model.Episode;
import tyt.mobile.model.Season;
import holder.SearchViewHolder;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normedex.lib.utils.Log;

import java.util.ArrayList;

import kotlin.collections.CollectionsKt;

public final class EpisodeListAdapter extends RvBaseAdapter {

  private static final String TAG = "RVVodEpisodeItemAdapter";
  /**
   * One loader serves every thumbnail bind; it clears the image view when a URL is empty instead
   * of loading.
   */
  public final ImageLoader imageLoader = new ImageLoader();
  /**
   * Selects the player-embedded span counts, spacing and grid thumbnail widths. It is read when
   * layout managers and holders are created, so it has to be set before those calls to take
   * effect.
   */
  public boolean isInPlayer;
  /**
   * A single decoration instance whose spacing fields createLayoutManager overwrites per mode; it
   * is always removed before being added so only one copy is registered.
   */
  public final EpisodeSpacingDecoration episodeDecoration = new EpisodeSpacingDecoration();
  /**
   * Defaults to list mode; every mode check in this class throws IllegalStateError for a value
   * other than LIST, THUMBNAIL or CARD.
   */
  public EpisodeMode episodeMode = SpanStyle.LIST;
  /**
   * Holds a SortState header at index 0 when sorting is offered, followed by Episode objects;
   * setData replaces it and toggleSortOrder reorders it.
   */
  public ArrayList items = new ArrayList();
  /**
   * The last episode given to setNowEpisode2, kept so the selection can be recomputed after the
   * list is reordered.
   */
  public Episode nowEpisode;
  /**
   * toggleSortOrder sets this to the header it puts at index 0; setData leaves it unchanged.
   */
  public SortState sortState = SortOrderNone.INSTANCE;
  public final int itemWidth = -1;
  /**
   * Shown as the sort header's subtitle; it stays empty until setSeason supplies a title.
   */
  public String seasonTitle = "";
  public ArrayList pendingItems = new ArrayList();

  /**
   * Chooses column counts and decoration spacing from episodeMode, tablet detection and
   * isInPlayer. Without a measured width it builds a fixed 10000-span grid and gives
   * SpanSizeLookupCompact the column count. With a width it makes one span per pixel of usable
   * width and gives SpanSizeLookupFull the pixel width each item should claim.
   */
  public final GridLayoutManager createLayoutManager(RecyclerView rv) {
    Context context = rv.getContext();
    Resources resources = context.getResources();
    int width = rv.getWidth();
    // A width of zero or less means the view has not been laid out yet, so only column counts can
    // be chosen, not pixel widths.
    if (width <= 0) {
      Log.d(TAG, "createAutoLayoutManagerWithNoWidth()");
      Context context2 = rv.getContext();
      Resources resources2 = context2.getResources();
      int spanCount = 5;
      int spacing = 0;
      // List mode puts the gap after each item and none before it. Phones use 3 columns in the
      // player, tablets 4, and both use 5 outside it.
      if (JavaTypeUtils.equalsNullSafe(this.episodeMode, SpanStyle.LIST)) {
        if (this.isInPlayer) {
          spacing = resources2.getDimensionPixelSize(R.dimen.item_interval);
        } else {
          spacing = resources2.getDimensionPixelSize(R.dimen.item_interval_tablet);
        }
        if (this.isInPlayer) {
          this.episodeDecoration.startSpacing = 0;
          this.episodeDecoration.endSpacing = spacing;
        } else {
          this.episodeDecoration.startSpacing = 0;
          this.episodeDecoration.endSpacing = spacing;
        }
        if (CommonUtils.isTablet(context2)) {
          spanCount = this.isInPlayer ? 4 : 5;
        } else {
          spanCount = this.isInPlayer ? 3 : 5;
        }
      } else if (JavaTypeUtils.equalsNullSafe(this.episodeMode, SpanStyle.THUMBNAIL)) {
        // Thumbnail mode splits the interval evenly across both edges: a 16px interval gives 8px
        // at start and 8px at end. It uses two columns outside the player, and 4 (phone) or 5
        // (tablet) inside.
        spacing = resources2.getDimensionPixelSize(R.dimen.episode_item_interval);
        EpisodeSpacingDecoration decoration = this.episodeDecoration;
        int edgeSpacing = spacing / 2;
        decoration.startSpacing = edgeSpacing;
        decoration.endSpacing = edgeSpacing;
        decoration.itemSpacing = spacing;
        if (CommonUtils.isTablet(context2)) {
          spanCount = this.isInPlayer ? 5 : 2;
        } else {
          spanCount = this.isInPlayer ? 4 : 2;
        }
      } else if (JavaTypeUtils.equalsNullSafe(this.episodeMode, SpanStyle.CARD)) {
        // Card mode is a single column with no edge spacing, only the vertical gap between items.
        this.episodeDecoration.startSpacing = 0;
        this.episodeDecoration.endSpacing = 0;
        this.episodeDecoration.itemSpacing = resources2.getDimensionPixelSize(R.dimen.item_spacing);
        spanCount = 1;
      } else {
        throw new IllegalStateError(0);
      }

      // This branch never registers episodeDecoration on rv; only onAttachedToRecyclerView and the
      // measured branch below do.
      GridLayoutManager gridLayoutManager = new GridLayoutManager(context2, 10000);
      gridLayoutManager.setSpanSizeLookup(new SpanSizeLookupCompact(this, gridLayoutManager, spanCount));

      return gridLayoutManager;
    }
    Log.d(TAG, "createAutoLayout,  recyclerViewWidth = " + width + " ");
    int itemWidth;
    int spanCount = 5;
    // Usable width excludes horizontal padding and serves both as the base for item widths and as
    // the grid's span count.
    int emptyWidth = width - rv.getPaddingStart() - rv.getPaddingEnd();
    if (JavaTypeUtils.equalsNullSafe(this.episodeMode, SpanStyle.LIST)) {
      if (CommonUtils.isTablet(context)) {
        spanCount = this.isInPlayer ? 4 : 5;
      } else {
        spanCount = this.isInPlayer ? 3 : 5;
      }
      int itemInterval = this.isInPlayer ? resources.getDimensionPixelSize(R.dimen.item_interval) : resources.getDimensionPixelSize(R.dimen.item_interval_tablet);
      // One interval per column is subtracted before dividing and then added back, so each item
      // claims its own width plus its gap. Example: 1000px usable, 10px interval and 5 columns
      // give (1000 - 50) / 5 = 190, plus 10 = 200 per item, and five items fill exactly 1000
      // spans.
      int remainingSpace = (int) ((float) emptyWidth - itemInterval * spanCount);
      itemWidth = remainingSpace / spanCount;
      Log.d(TAG, "createAutoLayoutManager isInPlayer = " + this.isInPlayer + ", " + "itemWidth = " + itemWidth + ", recyclerViewWidth = " + width + ", remainingSpace = " + remainingSpace + ", itemInterval = " + itemInterval + ", itemWidth + itemInterval = " + (itemWidth + itemInterval));
      if (this.isInPlayer) {
        this.episodeDecoration.startSpacing = 0;
        this.episodeDecoration.endSpacing = itemInterval;
      } else {
        this.episodeDecoration.startSpacing = 0;
        this.episodeDecoration.endSpacing = itemInterval;
      }
      this.episodeDecoration.itemSpacing = itemInterval;
      itemWidth += itemInterval;
    } else if (JavaTypeUtils.equalsNullSafe(this.episodeMode, SpanStyle.THUMBNAIL)) {
      int itemInterval = resources.getDimensionPixelSize(R.dimen.episode_item_interval);
      if (CommonUtils.isTablet(context)) {
        spanCount = this.isInPlayer ? 5 : 2;
      } else {
        spanCount = this.isInPlayer ? 4 : 2;
      }
      // Uses the same arithmetic as list mode. Example: 720px usable, a 16px interval and 2
      // columns give (720 - 32) / 2 = 344, plus 16 = 360 each.
      int remainingSpace = (int) ((float) emptyWidth - itemInterval * spanCount);
      itemWidth = remainingSpace / spanCount;
      this.episodeDecoration.startSpacing = itemInterval / 2;
      this.episodeDecoration.endSpacing = itemInterval / 2;
      this.episodeDecoration.itemSpacing = itemInterval;
      itemWidth += itemInterval;
    } else if (JavaTypeUtils.equalsNullSafe(this.episodeMode, SpanStyle.CARD)) {
      // Card items use the full view width, padding included, rather than emptyWidth as the other
      // modes do.
      itemWidth = width;
      this.episodeDecoration.startSpacing = 0;
      this.episodeDecoration.endSpacing = 0;
      this.episodeDecoration.itemSpacing = resources.getDimensionPixelSize(R.dimen.item_spacing);
    } else {
      throw new IllegalStateError(0);
    }

    Log.d(TAG, "createAutoLayoutManager itemWidth = " + itemWidth + ", recyclerViewWidth = " + width);

    // Removing before adding keeps exactly one copy of the shared decoration registered, even when
    // this method runs repeatedly on the same view.
    rv.removeItemDecoration(this.episodeDecoration);
    rv.addItemDecoration(this.episodeDecoration);

    // With the span count equal to usable pixels, the width handed to the lookup is a count of
    // spans.
    GridLayoutManager layoutManager = new GridLayoutManager(context, emptyWidth);
    layoutManager.setSpanSizeLookup(new SpanSizeLookupFull(this, layoutManager, itemWidth));

    return layoutManager;
  }

  /**
   * Binds according to the holder's class rather than the view type. Sort header holders get the
   * season title, sort label and icon. Button holders get the episode text and upload date. Both
   * thumbnail holders get headline, duration text and image. Data of an unexpected class for its
   * holder is left unbound, and each bound episode view is tagged with its Episode.
   */
  @Override
  public final void bindItem(SearchViewHolder holder, int position) {
    Object data = items.get(position);
    if (holder instanceof PillViewHolder) {
      DetailCardBinding binding = ((PillViewHolder) holder).binding;
      Log.e(TAG, "onBindViewHolder2 sortState = " + data + ", position = " + position);
      // SortOrderNone matches neither branch, so its header keeps whatever text and icon the view
      // already had.
      if (data instanceof SortOrderNormal) {
        binding.subtitleView.setText(this.seasonTitle);
        SortOrderNormal item = (SortOrderNormal) data;
        binding.footerText.setText(item.label);
        binding.badgeImage.setImageResource(item.iconRes);
      }
      if (data instanceof SortOrderReversed) {
        binding.subtitleView.setText(this.seasonTitle);
        SortOrderReversed item = (SortOrderReversed) data;
        binding.footerText.setText(item.label);
        binding.badgeImage.setImageResource(item.iconRes);
      }
      Resources resources = binding.getRoot().getResources();
      // List and thumbnail modes share the same side padding; card mode uses the tablet
      // episode-list padding.
      if (JavaTypeUtils.equalsNullSafe(this.episodeMode, SpanStyle.LIST)) {
        int sidePadding = resources.getDimensionPixelSize(R.dimen.side_padding);
        binding.container.setPadding(sidePadding, binding.container.getPaddingTop(), sidePadding, binding.container.getPaddingBottom());
      } else if (JavaTypeUtils.equalsNullSafe(this.episodeMode, SpanStyle.THUMBNAIL)) {
        int sidePadding = resources.getDimensionPixelSize(R.dimen.side_padding);
        binding.container.setPadding(sidePadding, binding.container.getPaddingTop(), sidePadding, binding.container.getPaddingBottom());
      } else if (JavaTypeUtils.equalsNullSafe(this.episodeMode, SpanStyle.CARD)) {
        int sidePadding = resources.getDimensionPixelSize(R.dimen.episode_list_side_padding_tablet);
        binding.container.setPadding(sidePadding, binding.container.getPaddingTop(), sidePadding, binding.container.getPaddingBottom());
      } else {
        throw new IllegalStateError(0);
      }
    } else {
      String str2 = "";
      if (holder instanceof PlayNextViewHolder) {
        if (data instanceof Episode) {
          try {
            EpisodeSpacingDecoration episodeItemDecoration = this.episodeDecoration;
            boolean isUploaded = ((Episode) data).isUploaded();
            String uploadedDate = ((Episode) data).getUploadedDate();
            Log.e(TAG, "onBindViewHolder2 data = " + data + ", position = " + position + ", epNumberItemDecoration = " + episodeItemDecoration + ", isUploaded = " + isUploaded + ", uploadedDate = " + uploadedDate);
            // The parsed value is discarded and only tests whether the text is numeric. Text like
            // "12" or "3.5" is shown at 16sp. Anything else, including null, makes parseFloat
            // throw, so the catch shows it at 13sp, with null shown as an empty string.
            Float.parseFloat(((Episode) data).getEpisodeText());
            TextView textView = ((PlayNextViewHolder) holder).binding.secondText;
            String episodeText = ((Episode) data).getEpisodeText();
            textView.setText(episodeText == null ? "" : episodeText);
            ((PlayNextViewHolder) holder).binding.secondText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16.0f);
          } catch (Exception e) {
            String episodeText = ((Episode) data).getEpisodeText();
            ((PlayNextViewHolder) holder).binding.secondText.setText(episodeText == null ? "" : episodeText);
            ((PlayNextViewHolder) holder).binding.secondText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.0f);
          }
          // Uploaded episodes show no date text; other episodes show their short upload date.
          if (((Episode) data).isUploaded()) {
            ((PlayNextViewHolder) holder).binding.firstText.setText("");
          } else {
            ((PlayNextViewHolder) holder).binding.firstText.setText(((Episode) data).getShortUploadedDate());
          }
          ((PlayNextViewHolder) holder).binding.secondText.setTag(data);
        }
      } else if (holder instanceof RowViewHolderR) {
        PriceCardBaseBinding binding2 = ((RowViewHolderR) holder).binding;
        Log.e(TAG, "onCreateViewHolder VIEW_TYPE_EPISODE_THUMBNAIL_GRID_ITEM image width = " + binding2.iconView.getLayoutParams().width + ", " + binding2.rootLayout.getLayoutParams().width);
        if (data instanceof Episode) {
          binding2.subtitleView.setText(((Episode) data).getAlternativeHeadline());
          // A null or non-numeric duration stays 0, which produces empty duration text.
          int durationInt = 0;
          try {
            String str3 = ((Episode) data).getDuration();
            if (str3 != null) {
              durationInt = Integer.parseInt(str3);
            }
          } catch (Exception e) {
            // a duration that is not a number counts as 0
          }
          TextView textView2 = binding2.titleView;
          Integer num = durationInt;
          String time;
          // Treats the duration as whole minutes. Example: 135 gives 2 hours and 15 minutes, 45
          // gives 0 hours and falls back to the minutes-only form, and 0 or less gives an empty
          // string.
          if (num != null && num.intValue() > 0) {
            Integer num2 = num.intValue() / 60;
            time = num2.intValue() > 0 ? num2 + "小時" + (num.intValue() % 60) + "分鐘" : num + " 分鐘";
          } else {
            time = "";
          }
          textView2.setText(time);
          binding2.titleView.setVisibility(View.VISIBLE);
          if (this.itemWidth > 0) {
            ViewGroup.LayoutParams layoutParams = binding2.iconView.getLayoutParams();
            if (layoutParams != null) {
              layoutParams.width = this.itemWidth;
            }
          }
          String thumbnailUrl = ((Episode) data).getThumbnailUrl();
          if (thumbnailUrl == null) {
            thumbnailUrl = str2;
          }
          // A missing thumbnail URL counts as empty. That clears any image left on a recycled view
          // instead of starting a load.
          if (thumbnailUrl.length() == 0) {
            this.imageLoader.clear(binding2.iconView);
          } else {
            ImageRequest loadRequest = new ImageRequest(binding2.iconView, thumbnailUrl);
            // The request size comes from the placeholder-size dimension, not from the view's
            // measured width.
            loadRequest.size = binding2.iconView.getResources().getDimensionPixelSize(R.dimen.episode_thumbnail_placeholder_size);
            this.imageLoader.load(loadRequest.build());
          }
          binding2.getRoot().setTag(data);
        }
      } else if (holder instanceof RowViewHolderS) {
        // Card rows put the headline in ratingView and the duration in priceView, which
        // onCreateViewHolder makes visible for view type 3. Unlike the grid holder, this path
        // never touches the icon width.
        PriceCardBaseBinding binding3 = ((RowViewHolderS) holder).binding;
        if (data instanceof Episode) {
          binding3.ratingView.setText(((Episode) data).getAlternativeHeadline());
          int durationInt = 0;
          try {
            String str3 = ((Episode) data).getDuration();
            if (str3 != null) {
              durationInt = Integer.parseInt(str3);
            }
          } catch (Exception e) {
            // a duration that is not a number counts as 0
          }
          TextView textView3 = binding3.priceView;
          Integer num = durationInt;
          String time;
          if (num != null && num.intValue() > 0) {
            Integer num3 = num.intValue() / 60;
            time = num3.intValue() > 0 ? num3 + "小時" + (num.intValue() % 60) + "分鐘" : num + " 分鐘";
          } else {
            time = "";
          }
          textView3.setText(time);
          binding3.priceView.setVisibility(View.VISIBLE);
          String thumbnailUrl = ((Episode) data).getThumbnailUrl();
          if (thumbnailUrl == null) {
            thumbnailUrl = str2;
          }
          if (thumbnailUrl.length() == 0) {
            this.imageLoader.clear(binding3.iconView);
          } else {
            ImageRequest loadRequest = new ImageRequest(binding3.iconView, thumbnailUrl);
            loadRequest.size = binding3.iconView.getResources().getDimensionPixelSize(R.dimen.episode_thumbnail_placeholder_size);
            this.imageLoader.load(loadRequest.build());
          }
          binding3.getRoot().setTag(data);
        }
      }
    }
  }

  @Override
  public final int getItemCount() {
    return this.items.size();
  }

  /**
   * A SortState item is type 0 in every mode. Every other item maps to 1 for list, 1003 for
   * thumbnail or 3 for card, so all non-header rows share one type at a time.
   */
  @Override
  public final int getItemViewType(int position) {
    Object data = this.items.get(position);
    if (data instanceof SortState) {
      return 0;
    }
    if (JavaTypeUtils.equalsNullSafe(this.episodeMode, SpanStyle.LIST)) {
      return 1;
    }
    if (JavaTypeUtils.equalsNullSafe(this.episodeMode, SpanStyle.THUMBNAIL)) {
      return 1003;
    }
    if (JavaTypeUtils.equalsNullSafe(this.episodeMode, SpanStyle.CARD)) {
      return 3;
    }
    throw new IllegalStateError(0);
  }

  /**
   * Registers the shared decoration on attach, so spacing is also applied when createLayoutManager
   * took the unmeasured branch. Removing first avoids a second copy.
   */
  @Override
  public final void onAttachedToRecyclerView(RecyclerView rv) {
    rv.removeItemDecoration(this.episodeDecoration);
    rv.addItemDecoration(this.episodeDecoration);
    Log.d(TAG, "onAttachedToRecyclerView, epNumberItemDecoration = " + this.episodeDecoration);
    super.onAttachedToRecyclerView(rv);
  }

  /**
   * Type 0 inflates the sort header and wires its icon and label to ClickHandler kinds 0 and 1.
   * Type 1 inflates the episode button with ItemClickListener kind 0, and any unrecognised type
   * inflates the same button with kind 1. Types 3 and 1003 share the thumbnail layout but differ
   * in which text views are visible, in holder class and in ClickHandler kind (2 versus 3).
   */
  @Override
  public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
    if (i == 0) {
      DetailCardBinding binding = (DetailCardBinding) DataBindingUtil.inflate(
          LayoutInflater.from(parent.getContext()), R.layout.layout_episode_sort_header, parent, false, DataBindingUtil.getDefaultComponent());
      ClickHandler clickListener = new ClickHandler(this, 0);
      binding.badgeImage.setOnClickListener(clickListener);
      ClickHandler footerClickListener = new ClickHandler(this, 1);
      binding.footerText.setOnClickListener(footerClickListener);
      return new PillViewHolder(binding);
    }
    if (i == 1) {
      TwoTextBaseBinding binding = (TwoTextBaseBinding) DataBindingUtil.inflate(
          LayoutInflater.from(parent.getContext()), R.layout.widget_episode_btn, parent, false, DataBindingUtil.getDefaultComponent());
      ItemClickListener clickListener = new ItemClickListener(this, binding, 0);
      binding.secondText.setOnClickListener(clickListener);
      return new PlayNextViewHolder(binding);
    }
    if (i == 3) {
      Log.d(TAG, "onCreateViewHolder VIEW_TYPE_EPISODE_THUMBNAIL_ROW_ITEM, isInPlayer = " + this.isInPlayer);
      PriceCardBaseBinding binding2 = (PriceCardBaseBinding) DataBindingUtil.inflate(
          LayoutInflater.from(parent.getContext()), R.layout.widget_episode_thumbnail_view, parent, false, DataBindingUtil.getDefaultComponent());
      binding2.ratingView.setVisibility(View.VISIBLE);
      binding2.priceView.setVisibility(View.VISIBLE);
      binding2.subtitleView.setVisibility(View.GONE);
      ClickHandler clickListener2 = new ClickHandler(this, 2);
      binding2.getRoot().setOnClickListener(clickListener2);
      return new RowViewHolderS(binding2);
    }
    if (i == 1003) {
      Log.d(TAG, "onCreateViewHolder VIEW_TYPE_EPISODE_THUMBNAIL_GRID_ITEM, isInPlayer = " + this.isInPlayer);
      PriceCardBaseBinding binding3 = (PriceCardBaseBinding) DataBindingUtil.inflate(
          LayoutInflater.from(parent.getContext()), R.layout.widget_episode_thumbnail_view, parent, false, DataBindingUtil.getDefaultComponent());
      Context context = binding3.getRoot().getContext();
      Resources resources = context.getResources();
      binding3.ratingView.setVisibility(View.GONE);
      binding3.priceView.setVisibility(View.GONE);
      binding3.subtitleView.setVisibility(View.VISIBLE);
      ViewGroup.LayoutParams layoutParams = binding3.iconView.getLayoutParams();
      if (layoutParams != null) {
        // Grid thumbnails get a fixed icon width, chosen from four dimensions by tablet and
        // isInPlayer. It is read once at creation, so later changes to isInPlayer do not resize
        // existing holders.
        layoutParams.width = CommonUtils.isTablet(context) ? (isInPlayer ? resources.getDimensionPixelSize(R.dimen.episode_item_width_in_player_tablet) : resources.getDimensionPixelSize( R.dimen.episode_item_width_tablet)) : (isInPlayer ? resources.getDimensionPixelSize( R.dimen.episode_item_width_in_player) : resources.getDimensionPixelSize(R.dimen.episode_item_width));
      }
      ClickHandler clickListener3 = new ClickHandler(this, 3);
      binding3.getRoot().setOnClickListener(clickListener3);
      return new RowViewHolderR(binding3);
    }
    TwoTextBaseBinding binding4 = (TwoTextBaseBinding) DataBindingUtil.inflate(
        LayoutInflater.from(parent.getContext()), R.layout.widget_episode_btn, parent, false, DataBindingUtil.getDefaultComponent());
    ItemClickListener clickListener4 = new ItemClickListener(this, binding4, 1);
    binding4.secondText.setOnClickListener(clickListener4);
    return new PlayNextViewHolder(binding4);
  }

  /**
   * Only stores the mode. Nothing is recomputed here; the new mode takes effect the next time
   * createLayoutManager, getItemViewType, bindItem or onCreateViewHolder reads it.
   */
  public final void setEpisodeMode2(EpisodeMode episodeMode) {
    this.episodeMode = episodeMode;
    Log.d(TAG, "setEpisodeMode(" + episodeMode + "), epNumberItemDecoration = " + this.episodeDecoration);
  }

  /**
   * Does nothing unless index 0 holds a SortState. Otherwise it removes that header, reverses the
   * episodes and puts the opposite order in front: [Normal, e1, e2, e3] becomes [Reversed, e3, e2,
   * e1]. A Reversed or None header becomes Normal.
   */
  public final void toggleSortOrder() {
    if (this.items == null || this.items.isEmpty()) {
      return;
    }
    Object data = this.items.get(0);
    if (!(data instanceof SortState)) {
      return;
    }
    // remove(Object) drops the first equal element, which is the header just read from index 0.
    if (this.items.remove(data)) {
      CollectionsKt.reverse(this.items);
      this.items.add(0,
          data instanceof SortOrderNormal ?
              SortOrderReversed.INSTANCE :
              SortOrderNormal.INSTANCE);
      this.sortState = ((SortState) this.items.get(0));
      notifyDataSetChanged();
      // Every position has moved, so the current episode is located again against the new order.
      setNowEpisode2(this.nowEpisode);
    }
  }

  /**
   * The diff callback receives this adapter and the new list, and the updates are dispatched,
   * before items is replaced. items then holds a copy, so later changes to the caller's list do
   * not reach the adapter. Scrolls to the top when a RecyclerView is set.
   */
  public final void setData(ArrayList data) {
    Log.d(TAG, "setData , epNumberItemDecoration = " + this.episodeDecoration);
    DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(
        new EpisodeListDiffCallback(this, data));
    diffResult.dispatchUpdatesTo(this);
    this.items = new ArrayList(data);
    if (this.recyclerView != null) {
      this.recyclerView.scrollToPosition(0);
    }
  }

  /**
   * Selects the index of the first Episode whose content id matches the given episode's. A null
   * episode or no match passes -1. Indices include the header, so when one is present the first
   * episode is at position 1.
   */
  public final void setNowEpisode2(Episode episode) {
    Log.d(TAG, "setNowEpisode(" + episode + "), epNumberItemDecoration = " + this.episodeDecoration);
    this.nowEpisode = episode;
    if (episode == null) {
      this.setSelectedPosition(-1);
      return;
    }
    int position = -1;
    int index = 0;
    for (Object item : this.items) {
      if (item instanceof Episode &&
          JavaTypeUtils.equalsNullSafe(((Episode) item).getContentId(), episode.getContentId())) {
        position = index;
        break;
      }
      index++;
    }
    this.setSelectedPosition(position);
  }

  /**
   * A null season is logged and ignored, keeping the previous title. A season without last-episode
   * text sets the title to empty. The new title appears the next time the header is bound.
   */
  public final void setSeason(Season season) {
    if (season == null) {
      Log.c(TAG, "setSeason ignore, cause by season == null");
      return;
    }
    String lastEpisodeText = season.getLastEpisodeText();
    this.seasonTitle = lastEpisodeText == null ? "" : lastEpisodeText;
  }
}
