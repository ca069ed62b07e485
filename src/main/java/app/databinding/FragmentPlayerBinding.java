/*
 * Concrete player-screen binding that turns an inflated view tree into the typed references held
 * by FragmentBinding. Static tables tell mapBindings which included layouts and which id-bearing
 * views go into each of 31 slots. The constructor casts those slots into the base fields, links
 * the twelve included bindings as contained children and marks everything dirty. mDirtyFlags gives
 * each included binding one bit, set from onFieldChange, plus bit 0x1000 for a full invalidation.
 * There are no expressions of its own, so executeBindings only clears the flags and flushes each
 * included binding in turn.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.normedex.lib.liads.AcsBannerView;
import com.normedex.tyt.mobile.R;
import com.normedex.tyt.mobile.ui.layout.LayoutBottomSheet;
import com.normedex.tyt.mobile.ui.layout.LayoutPlayerPlayNextPanel;
import com.normedex.tyt.mobile.ui.widget.CustomViewPager;

public final class FragmentPlayerBinding extends FragmentBinding {
  /**
   * For each parent slot, lists the layout names, target slots and layout resources of its
   * includes; 31 is the total slot count, matching the count passed to mapBindings.
   */
  @Nullable
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  public static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(31);
    // The three arrays are parallel: the k-th name, slot and resource describe one include under
    // slot 0. widget_vertical_progress_bar appears twice, at slots 7 and 8, which the constructor
    // hands to vodSeriesPanelB and vodSeriesPanelA respectively.
    sIncludes.setIncludes(0, 
        new String[] {"layout_player_vod_click_seek_panel", "layout_player_toolbar", "layout_player_bottom_panel", "layout_player_vod_center_panel", "layout_player_feedback", "widget_vertical_progress_bar", "widget_vertical_progress_bar", "widget_ch_up_down_btn", "layout_player_right_panel", "layout_player_full_screen_vod_series", "layout_fake_dialog"},
        new int[] {2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 13},
        new int[] {R.layout.layout_player_vod_click_seek_panel,
            R.layout.layout_player_toolbar,
            R.layout.layout_player_bottom_panel,
            R.layout.layout_player_vod_center_panel,
            R.layout.layout_player_feedback,
            R.layout.widget_vertical_progress_bar,
            R.layout.widget_vertical_progress_bar,
            R.layout.widget_ch_up_down_btn,
            R.layout.layout_player_right_panel,
            R.layout.layout_player_full_screen_vod_series,
            R.layout.layout_fake_dialog});
    // Slot 1 is a ConstraintLayout inside the root that holds a single include at slot 12, which
    // the constructor passes on as feedbackPanel.
    sIncludes.setIncludes(1, 
        new String[] {"widget_player_info_bar"},
        new int[] {12},
        new int[] {R.layout.widget_player_info_bar});
    // Maps view ids to slots 14 through 30 for views that have an id but are not includes;
    // mapBindings stores each view it finds at the slot given here.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.contentLayout, 14);
    sViewsWithIds.put(R.id.playerTitleText, 15);
    sViewsWithIds.put(R.id.playNextPanel, 16);
    sViewsWithIds.put(R.id.playerTitleLabel, 17);
    sViewsWithIds.put(R.id.playerSubtitleLabel, 18);
    sViewsWithIds.put(R.id.playerFooterText, 19);
    sViewsWithIds.put(R.id.playerProgressBar, 20);
    sViewsWithIds.put(R.id.progressLayout, 21);
    sViewsWithIds.put(R.id.playerView22, 22);
    sViewsWithIds.put(R.id.playerViewPager, 23);
    sViewsWithIds.put(R.id.clickSeekPanel, 24);
    sViewsWithIds.put(R.id.collapsingToolbar, 25);
    sViewsWithIds.put(R.id.tabLayout, 26);
    sViewsWithIds.put(R.id.playerCoordinatorLayout, 27);
    sViewsWithIds.put(R.id.bottomSheet, 28);
    sViewsWithIds.put(R.id.playerRecyclerView, 29);
    sViewsWithIds.put(R.id.adBanner, 30);
  }

  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x1000. Bits
   * 0x1 through 0x800 each flag a change in one included binding, and the methods below touch it
   * only inside synchronized(this).
   */
  public long mDirtyFlags = -1;

  /**
   * Public entry point: mapBindings walks root, fills a 31-slot array using sIncludes and
   * sViewsWithIds, and the private constructor then unpacks that array.
   */
  public FragmentPlayerBinding(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
  }
  /**
   * Arguments are cast from slots in the exact parameter order of FragmentBinding, so a slot
   * holding a different type fails at construction. appBarLayout receives null, and slot 0, the
   * root ConstraintLayout, becomes rootLayout.
   */
  private FragmentPlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root
        , (AcsBannerView) bindings[30]
        , (TextView) bindings[15]
        , null
        , (PlayerControlsBinding) bindings[4]
        , (CoordinatorLayout) bindings[27]
        , (ChannelBottomBarBinding) bindings[9]
        , (PlayRestartViewBinding) bindings[2]
        , (CollapsingToolbarLayout) bindings[25]
        , (ConstraintLayout) bindings[14]
        , (AbstractEditRowBinding) bindings[13]
        , (VodSeriesBinding2) bindings[11]
        , (LayoutBottomSheet) bindings[28]
        , (LayoutPlayerPlayNextPanel) bindings[16]
        , (PlayerControlBinding) bindings[10]
        , (ConstraintLayout) bindings[0]
        , (TabLayout) bindings[26]
        , (InfoBarTextBinding) bindings[3]
        , (ProgressOverlayBinding) bindings[8]
        , (ProgressOverlayBinding) bindings[7]
        , (CustomViewPager) bindings[23]
        , (ChannelItemBinding) bindings[6]
        , (ScreenBannerBinding) bindings[5]
        , (TextView) bindings[17]
        , (TextView) bindings[18]
        , (AbstractDetailBinding) bindings[12]
        , (RecyclerView) bindings[29]
        , (ConstraintLayout) bindings[21]
        , (ProgressBar) bindings[20]
        , (TextView) bindings[19]
        );
    // Once mapBindings has located the views, the tags on the two parent views, slots 0 and 1, are
    // cleared to null.
    this.rootLayout.setTag(null);
    ((ConstraintLayout) bindings[1]).setTag(null);
    // Links each included binding to this one as its container, so all twelve children take part
    // in this binding's rebind scheduling.
    setContainedBinding(this.clickSeekPanel);
    setContainedBinding(this.toolbarPanel);
    setContainedBinding(this.toolbarBinding);
    setContainedBinding(this.infoBarBinding);
    setContainedBinding(this.centerPanel);
    setContainedBinding(this.bottomPanel);
    setContainedBinding(this.rightPanel);
    setContainedBinding(this.vodSeriesPanelA);
    setContainedBinding(this.vodSeriesPanelB);
    setContainedBinding(this.chUpDownPanel);
    setContainedBinding(this.fullScreenSeries);
    setContainedBinding(this.feedbackPanel);
    // Stores this binding as the root view's tag, so the binding can later be looked up from the
    // view.
    setRootTag(root);
    // Must come after every field is set, because invalidateAll dereferences each included
    // binding.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x1000L;
    }
    toolbarBinding.invalidateAll();
    rightPanel.invalidateAll();
    clickSeekPanel.invalidateAll();
    fullScreenSeries.invalidateAll();
    chUpDownPanel.invalidateAll();
    vodSeriesPanelB.invalidateAll();
    vodSeriesPanelA.invalidateAll();
    toolbarPanel.invalidateAll();
    bottomPanel.invalidateAll();
    centerPanel.invalidateAll();
    feedbackPanel.invalidateAll();
    infoBarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    if (rightPanel.hasPendingBindings()) {
        return true;
    }
    if (clickSeekPanel.hasPendingBindings()) {
        return true;
    }
    if (fullScreenSeries.hasPendingBindings()) {
        return true;
    }
    if (chUpDownPanel.hasPendingBindings()) {
        return true;
    }
    if (vodSeriesPanelB.hasPendingBindings()) {
        return true;
    }
    if (vodSeriesPanelA.hasPendingBindings()) {
        return true;
    }
    if (toolbarPanel.hasPendingBindings()) {
        return true;
    }
    if (bottomPanel.hasPendingBindings()) {
        return true;
    }
    if (centerPanel.hasPendingBindings()) {
        return true;
    }
    if (feedbackPanel.hasPendingBindings()) {
        return true;
    }
    if (infoBarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    super.setLifecycleOwner(lifecycleOwner);
    toolbarBinding.setLifecycleOwner(lifecycleOwner);
    rightPanel.setLifecycleOwner(lifecycleOwner);
    clickSeekPanel.setLifecycleOwner(lifecycleOwner);
    fullScreenSeries.setLifecycleOwner(lifecycleOwner);
    chUpDownPanel.setLifecycleOwner(lifecycleOwner);
    vodSeriesPanelB.setLifecycleOwner(lifecycleOwner);
    vodSeriesPanelA.setLifecycleOwner(lifecycleOwner);
    toolbarPanel.setLifecycleOwner(lifecycleOwner);
    bottomPanel.setLifecycleOwner(lifecycleOwner);
    centerPanel.setLifecycleOwner(lifecycleOwner);
    feedbackPanel.setLifecycleOwner(lifecycleOwner);
    infoBarBinding.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeFullScreenSeries((ScreenBannerBinding) object, fieldId);
      case 1 :
        return onChangeInfoBarBinding((AbstractEditRowBinding) object, fieldId);
      case 2 :
        return onChangeFeedbackPanel((AbstractDetailBinding) object, fieldId);
      case 3 :
        return onChangeToolbarBinding((PlayRestartViewBinding) object, fieldId);
      case 4 :
        return onChangeBottomPanel((PlayerControlBinding) object, fieldId);
      case 5 :
        return onChangeCenterPanel((VodSeriesBinding2) object, fieldId);
      case 6 :
        return onChangeRightPanel((InfoBarTextBinding) object, fieldId);
      case 7 :
        return onChangeVodSeriesPanelA((ProgressOverlayBinding) object, fieldId);
      case 8 :
        return onChangeClickSeekPanel((PlayerControlsBinding) object, fieldId);
      case 9 :
        return onChangeChUpDownPanel((ChannelItemBinding) object, fieldId);
      case 10 :
        return onChangeVodSeriesPanelB((ProgressOverlayBinding) object, fieldId);
      case 11 :
        return onChangeToolbarPanel((ChannelBottomBarBinding) object, fieldId);
    }
    return false;
  }
  /**
   * Each handler reacts only to fieldId 0, data binding's id for a change of the whole object, and
   * sets bit 1 << localFieldId; returning true asks for a rebind.
   */
  private boolean onChangeFullScreenSeries(ScreenBannerBinding FullScreenSeries, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeInfoBarBinding(AbstractEditRowBinding InfoBarBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeFeedbackPanel(AbstractDetailBinding FeedbackPanel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeToolbarBinding(PlayRestartViewBinding ToolbarBinding, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x8L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeBottomPanel(PlayerControlBinding BottomPanel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x10L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeCenterPanel(VodSeriesBinding2 CenterPanel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x20L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeRightPanel(InfoBarTextBinding RightPanel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x40L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVodSeriesPanelA(ProgressOverlayBinding VodSeriesPanelA, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x80L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeClickSeekPanel(PlayerControlsBinding ClickSeekPanel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x100L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeChUpDownPanel(ChannelItemBinding ChUpDownPanel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x200L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeVodSeriesPanelB(ProgressOverlayBinding VodSeriesPanelB, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x400L;
      }
      return true;
    }
    return false;
  }
  /**
   * Local field 11 sets 0x800, the highest per-include bit; 0x1000, one place above it, is
   * reserved for invalidateAll.
   */
  private boolean onChangeToolbarPanel(ChannelBottomBarBinding ToolbarPanel, int fieldId) {
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x800L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
    executeBindingsOn(toolbarBinding);
    executeBindingsOn(rightPanel);
    executeBindingsOn(clickSeekPanel);
    executeBindingsOn(fullScreenSeries);
    executeBindingsOn(chUpDownPanel);
    executeBindingsOn(vodSeriesPanelB);
    executeBindingsOn(vodSeriesPanelA);
    executeBindingsOn(toolbarPanel);
    executeBindingsOn(bottomPanel);
    executeBindingsOn(centerPanel);
    executeBindingsOn(feedbackPanel);
    executeBindingsOn(infoBarBinding);
  }
}
