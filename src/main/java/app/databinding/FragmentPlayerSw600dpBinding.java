/*
 * Binds the views of a player screen layout that includes twelve other layouts. A static table
 * tells the library's view mapper which slot of a 31-entry array each included layout and each
 * view id fills. The constructor casts those slots into the base binding's fields and adopts the
 * included bindings as children. Its own state is a dirty bit mask guarded by synchronizing on the
 * instance: onFieldChange sets one bit per field, invalidateAll sets a higher bit, and
 * executeBindings clears the mask and then runs each child, while hasPendingBindings and
 * setLifecycleOwner also fan out to every child.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.normedex.lib.liads.AcsBannerView;
import com.normedex.tyt.mobile.R;
import com.normedex.tyt.mobile.ui.layout.LayoutBottomSheet;
import com.normedex.tyt.mobile.ui.layout.LayoutPlayerPlayNextPanel;
import com.normedex.tyt.mobile.ui.widget.CustomViewPager;

public final class FragmentPlayerSw600dpBinding extends FragmentBinding {
  /**
   * Sized for the 31 slots, 0 to 30, that mapBindings fills. The constructor reads each slot by a
   * fixed index, so this count, the count given to mapBindings and the casts have to change
   * together.
   */
  public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(31);
  public static final SparseIntArray sViewsWithIds;
  
  static {
    // Layouts included directly under the view in slot 0 go to slots 2 to 11 and 13, paired by
    // position; for example the third name, layout_player_bottom_panel, is bound into slot 4. The
    // vertical progress bar layout is included twice, in slots 7 and 8, which gives two separate
    // bindings.
    sIncludes.setIncludes(0, new String[] { "layout_player_vod_click_seek_panel", "layout_player_toolbar", "layout_player_bottom_panel", "layout_player_vod_center_panel", "layout_player_feedback", "widget_vertical_progress_bar", "widget_vertical_progress_bar", "widget_ch_up_down_btn", "layout_player_right_panel", "layout_player_full_screen_vod_series", "layout_fake_dialog" }, new int[] { 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 13 }, new int[] { R.layout.layout_player_vod_click_seek_panel, R.layout.layout_player_toolbar, R.layout.layout_player_bottom_panel, R.layout.layout_player_vod_center_panel, R.layout.layout_player_feedback, R.layout.widget_vertical_progress_bar, R.layout.widget_vertical_progress_bar, R.layout.widget_ch_up_down_btn, R.layout.layout_player_right_panel, R.layout.layout_player_full_screen_vod_series, R.layout.layout_fake_dialog });
    // The single include under the view in slot 1 takes slot 12, the one slot left between the
    // first group's 11 and 13.
    sIncludes.setIncludes(1, new String[] { "widget_player_info_bar" }, new int[] { 12 }, new int[] { R.layout.widget_player_info_bar });
    // The ids below fill slots 14 to 30, after every include slot, so no slot is claimed twice;
    // slot 30, for instance, receives the view found by R.id.adBanner.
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
    sViewsWithIds.put(R.id.clickSeekPanel, 23);
    sViewsWithIds.put(R.id.collapsingToolbar, 24);
    sViewsWithIds.put(R.id.tabLayout, 25);
    sViewsWithIds.put(R.id.playerViewPager, 26);
    sViewsWithIds.put(R.id.playerCoordinatorLayout, 27);
    sViewsWithIds.put(R.id.bottomSheet, 28);
    sViewsWithIds.put(R.id.playerRecyclerView, 29);
    sViewsWithIds.put(R.id.adBanner, 30);
  }
  
  /**
   * Bit mask of pending work: bits 0x1 to 0x800 are set by onFieldChange for local fields 0 to 11,
   * and 0x1000 is set by invalidateAll. Outside the constructor it is read and written only inside
   * synchronized (this).
   */
  public long dirtyFlags;
  
  /**
   * Lets mapBindings walk the inflated view tree once into a 31-slot array, then chains to the
   * private constructor that consumes that array.
   */
  public FragmentPlayerSw600dpBinding(View paramView, DataBindingComponent paramDataBindingComponent) {
    this(paramView, paramDataBindingComponent, mapBindings(paramDataBindingComponent, paramView, 31, sIncludes, sViewsWithIds));
  }
  
  // The layout's views are mapped once and then handed to the base binding.
  private FragmentPlayerSw600dpBinding(View paramView, DataBindingComponent paramDataBindingComponent, Object[] paramArrayOfObject) {
    // Each argument is one fixed slot cast to its type, and the order must match the base
    // constructor's parameters; for example slot 30 from R.id.adBanner comes first and slot 19
    // from R.id.playerFooterText comes last.
    super(paramDataBindingComponent, paramView, (AcsBannerView)paramArrayOfObject[30], (TextView)paramArrayOfObject[15], (AppBarLayout)paramArrayOfObject[23], (PlayerControlsBinding)paramArrayOfObject[4], (CoordinatorLayout)paramArrayOfObject[27], (ChannelBottomBarBinding)paramArrayOfObject[9], (PlayRestartViewBinding)paramArrayOfObject[2], (CollapsingToolbarLayout)paramArrayOfObject[24], (ConstraintLayout)paramArrayOfObject[14], (AbstractEditRowBinding)paramArrayOfObject[13], (VodSeriesBinding2)paramArrayOfObject[11], (LayoutBottomSheet)paramArrayOfObject[28], (LayoutPlayerPlayNextPanel)paramArrayOfObject[16], (PlayerControlBinding)paramArrayOfObject[10], (ConstraintLayout)paramArrayOfObject[0], (TabLayout)paramArrayOfObject[25], (InfoBarTextBinding)paramArrayOfObject[3], (ProgressOverlayBinding)paramArrayOfObject[8], (ProgressOverlayBinding)paramArrayOfObject[7], (CustomViewPager)paramArrayOfObject[26], (ChannelItemBinding)paramArrayOfObject[6], (ScreenBannerBinding)paramArrayOfObject[5], (TextView)paramArrayOfObject[17], (TextView)paramArrayOfObject[18], (AbstractDetailBinding)paramArrayOfObject[12], (RecyclerView)paramArrayOfObject[29], (ConstraintLayout)paramArrayOfObject[21], (ProgressBar)paramArrayOfObject[20], (TextView)paramArrayOfObject[19]);
    // Starts with every bit set; the invalidateAll call at the end narrows the mask to 0x1000.
    this.dirtyFlags = -1L;
    // Adopting each included binding as a child routes that child's rebind requests through this
    // binding, which is why executeBindings, hasPendingBindings, invalidateAll and
    // setLifecycleOwner each touch all twelve.
    setContainedBinding(this.clickSeekPanel);
    setContainedBinding(this.toolbarPanel);
    setContainedBinding(this.toolbarBinding);
    setContainedBinding(this.infoBarBinding);
    setContainedBinding(this.centerPanel);
    setContainedBinding(this.bottomPanel);
    // Clears the tag the layout used to mark this view for mapping.
    this.rootLayout.setTag(null);
    setContainedBinding(this.rightPanel);
    setContainedBinding(this.vodSeriesPanelA);
    setContainedBinding(this.vodSeriesPanelB);
    setContainedBinding(this.chUpDownPanel);
    setContainedBinding(this.fullScreenSeries);
    ((ConstraintLayout)paramArrayOfObject[1]).setTag(null);
    setContainedBinding(this.feedbackPanel);
    // Attaches this binding to the root view so the library can find it from that view later.
    setRootTag(paramView);
    // Comes last, after every child is adopted, so that this mask and every child start out
    // invalid and one bind pass is queued.
    invalidateAll();
  }
  
  /**
   * The mask is cleared under the lock before any child runs, so a field change that arrives
   * during the pass sets a fresh bit and shows up as pending afterwards. The children then run in
   * a fixed order, from toolbarBinding to infoBarBinding.
   */
  public final void executeBindings() {
    synchronized (this) {
      this.dirtyFlags = 0L;
    } 
    executeBindingsOn(this.toolbarBinding);
    executeBindingsOn(this.rightPanel);
    executeBindingsOn(this.clickSeekPanel);
    executeBindingsOn(this.fullScreenSeries);
    executeBindingsOn(this.chUpDownPanel);
    executeBindingsOn(this.vodSeriesPanelB);
    executeBindingsOn(this.vodSeriesPanelA);
    executeBindingsOn(this.toolbarPanel);
    executeBindingsOn(this.bottomPanel);
    executeBindingsOn(this.centerPanel);
    executeBindingsOn(this.feedbackPanel);
    executeBindingsOn((ViewDataBinding)this.infoBarBinding);
  }
  
  /**
   * Returns true as soon as the mask is non-zero or any child reports work. The checks stop at the
   * first hit, so a dirty toolbarBinding returns true without asking the other eleven, and the
   * lock is held only while the mask is read.
   */
  public final boolean hasPendingBindings() {
    synchronized (this) {
      if (this.dirtyFlags != 0L)
        return true; 
    } 
    if (this.toolbarBinding.hasPendingBindings())
      return true; 
    if (this.rightPanel.hasPendingBindings())
      return true; 
    if (this.clickSeekPanel.hasPendingBindings())
      return true; 
    if (this.fullScreenSeries.hasPendingBindings())
      return true; 
    if (this.chUpDownPanel.hasPendingBindings())
      return true; 
    if (this.vodSeriesPanelB.hasPendingBindings())
      return true; 
    if (this.vodSeriesPanelA.hasPendingBindings())
      return true; 
    if (this.toolbarPanel.hasPendingBindings())
      return true; 
    if (this.bottomPanel.hasPendingBindings())
      return true; 
    if (this.centerPanel.hasPendingBindings())
      return true; 
    if (this.feedbackPanel.hasPendingBindings())
      return true; 
    if (this.infoBarBinding.hasPendingBindings())
      return true; 
    return false;
  }
  
  /**
   * 0x1000 sits just above the twelve per-field bits, so it never matches a field change. Every
   * child is invalidated as well, and requestRebind then queues one pass for the whole tree.
   */
  public final void invalidateAll() {
    synchronized (this) {
      this.dirtyFlags = 4096L;
    } 
    this.toolbarBinding.invalidateAll();
    this.rightPanel.invalidateAll();
    this.clickSeekPanel.invalidateAll();
    this.fullScreenSeries.invalidateAll();
    this.chUpDownPanel.invalidateAll();
    this.vodSeriesPanelB.invalidateAll();
    this.vodSeriesPanelA.invalidateAll();
    this.toolbarPanel.invalidateAll();
    this.bottomPanel.invalidateAll();
    this.centerPanel.invalidateAll();
    this.feedbackPanel.invalidateAll();
    this.infoBarBinding.invalidateAll();
    requestRebind();
  }
  
  /**
   * Only local field ids 0 to 11 with a second id of 0 count. Field n sets bit 1 << n and the
   * method returns true; for example field 3 sets 0x8. Any other field id, or a non-zero second
   * id, leaves the mask unchanged and returns false.
   */
  public final boolean onFieldChange(int paramInt1, Object paramObject, int paramInt2) {
    switch (paramInt1) {
      default:
        return false;
      case 11:
        if (paramInt2 != 0)
          return false; 
        synchronized (this) {
          this.dirtyFlags |= 0x800L;
        } 
        return true;
      case 10:
        if (paramInt2 != 0)
          return false; 
        synchronized (this) {
          this.dirtyFlags |= 0x400L;
        } 
        return true;
      case 9:
        if (paramInt2 != 0)
          return false; 
        synchronized (this) {
          this.dirtyFlags |= 0x200L;
        } 
        return true;
      case 8:
        if (paramInt2 != 0)
          return false; 
        synchronized (this) {
          this.dirtyFlags |= 0x100L;
        } 
        return true;
      case 7:
        if (paramInt2 != 0)
          return false; 
        synchronized (this) {
          this.dirtyFlags |= 0x80L;
        } 
        return true;
      case 6:
        if (paramInt2 != 0)
          return false; 
        synchronized (this) {
          this.dirtyFlags |= 0x40L;
        } 
        return true;
      case 5:
        if (paramInt2 != 0)
          return false; 
        synchronized (this) {
          this.dirtyFlags |= 0x20L;
        } 
        return true;
      case 4:
        if (paramInt2 != 0)
          return false; 
        synchronized (this) {
          this.dirtyFlags |= 0x10L;
        } 
        return true;
      case 3:
        if (paramInt2 != 0)
          return false; 
        synchronized (this) {
          this.dirtyFlags |= 0x8L;
        } 
        return true;
      case 2:
        if (paramInt2 != 0)
          return false; 
        synchronized (this) {
          this.dirtyFlags |= 0x4L;
        } 
        return true;
      case 1:
        if (paramInt2 != 0)
          return false; 
        synchronized (this) {
          this.dirtyFlags |= 0x2L;
        } 
        return true;
      case 0:
        if (paramInt2 != 0)
          return false; 
        synchronized (this) {
          this.dirtyFlags |= 0x1L;
        } 
        return true;
    } 
  }
  
  /**
   * Gives the owner to the base first and then to each of the twelve children, so every child uses
   * the same lifecycle owner as this binding.
   */
  public final void setLifecycleOwner(LifecycleOwner paramLifecycleOwner) {
    super.setLifecycleOwner(paramLifecycleOwner);
    this.toolbarBinding.setLifecycleOwner(paramLifecycleOwner);
    this.rightPanel.setLifecycleOwner(paramLifecycleOwner);
    this.clickSeekPanel.setLifecycleOwner(paramLifecycleOwner);
    this.fullScreenSeries.setLifecycleOwner(paramLifecycleOwner);
    this.chUpDownPanel.setLifecycleOwner(paramLifecycleOwner);
    this.vodSeriesPanelB.setLifecycleOwner(paramLifecycleOwner);
    this.vodSeriesPanelA.setLifecycleOwner(paramLifecycleOwner);
    this.toolbarPanel.setLifecycleOwner(paramLifecycleOwner);
    this.bottomPanel.setLifecycleOwner(paramLifecycleOwner);
    this.centerPanel.setLifecycleOwner(paramLifecycleOwner);
    this.feedbackPanel.setLifecycleOwner(paramLifecycleOwner);
    this.infoBarBinding.setLifecycleOwner(paramLifecycleOwner);
  }
  
  /**
   * Stores nothing and returns true for any variable id and value.
   */
  public final boolean setVariable(int paramInt, Object paramObject) {
    return true;
  }
}
