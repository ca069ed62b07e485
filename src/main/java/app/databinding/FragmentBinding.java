/*
 * Abstract data-binding base for the player screen that holds final references to its views and to
 * the bindings of its included layouts, all received once through the constructor. A concrete
 * subclass maps the inflated view tree and passes each reference by position, so argument order
 * must match the parameter list, which differs from the field declaration order. Fields are never
 * reassigned, so a binding instance stays tied to the view tree it was built from.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.normedex.lib.liads.AcsBannerView;
import com.normedex.tyt.mobile.ui.layout.LayoutBottomSheet;
import com.normedex.tyt.mobile.ui.layout.LayoutPlayerPlayNextPanel;
import com.normedex.tyt.mobile.ui.widget.CustomViewPager;

/**
 * Extends ViewDataBinding directly and adds no rebinding behaviour of its own; that logic lives in
 * subclasses such as FragmentPlayerBinding.
 */
public abstract class FragmentBinding extends ViewDataBinding {
  @NonNull
  public final PlayerControlsBinding clickSeekPanel;

  @NonNull
  public final ChannelBottomBarBinding toolbarPanel;

  @NonNull
  public final PlayRestartViewBinding toolbarBinding;

  /**
   * Only the sw600dp layout has an app bar; the default variant passes null.
   */
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Filled from the constructor's contentLayout argument, the only parameter whose name differs
   * from its field.
   */
  @NonNull
  public final ConstraintLayout playerContainer;

  @NonNull
  public final AbstractEditRowBinding infoBarBinding;

  @NonNull
  public final VodSeriesBinding2 centerPanel;

  @NonNull
  public final LayoutBottomSheet bottomSheet;

  @NonNull
  public final AcsBannerView adBanner;

  @NonNull
  public final LayoutPlayerPlayNextPanel playNextPanel;

  @NonNull
  public final PlayerControlBinding bottomPanel;

  @NonNull
  public final TextView titleText;

  /**
   * In FragmentPlayerBinding this is the layout's top-level ConstraintLayout, taken from binding
   * slot 0.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final InfoBarTextBinding rightPanel;

  /**
   * Shares its type with vodSeriesPanelB, so swapping the two constructor arguments would still
   * compile and would silently exchange the panels.
   */
  @NonNull
  public final ProgressOverlayBinding vodSeriesPanelA;

  @NonNull
  public final ProgressOverlayBinding vodSeriesPanelB;

  @NonNull
  public final CustomViewPager viewPager;

  @NonNull
  public final ChannelItemBinding chUpDownPanel;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final ScreenBannerBinding fullScreenSeries;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout progressLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AbstractDetailBinding feedbackPanel;

  public FragmentBinding(Object _bindingComponent, View _root,
      AcsBannerView adBanner, TextView titleText, AppBarLayout appBarLayout, PlayerControlsBinding clickSeekPanel,
      CoordinatorLayout coordinatorLayout, ChannelBottomBarBinding toolbarPanel,
      PlayRestartViewBinding toolbarBinding, CollapsingToolbarLayout collapsingToolbar,
      ConstraintLayout contentLayout, AbstractEditRowBinding infoBarBinding,
      VodSeriesBinding2 centerPanel, LayoutBottomSheet bottomSheet,
      LayoutPlayerPlayNextPanel playNextPanel, PlayerControlBinding bottomPanel,
      ConstraintLayout rootLayout, TabLayout tabLayout, InfoBarTextBinding rightPanel,
      ProgressOverlayBinding vodSeriesPanelA, ProgressOverlayBinding vodSeriesPanelB,
      CustomViewPager viewPager, ChannelItemBinding chUpDownPanel, ScreenBannerBinding fullScreenSeries,
      TextView titleLabel, TextView subtitleLabel, AbstractDetailBinding feedbackPanel,
      RecyclerView recyclerView, ConstraintLayout progressLayout, ProgressBar progressBar,
      TextView footerText) {
    // the twelve included layouts are observed as local fields
    super(_bindingComponent, _root, 12);
    // Assignment order here carries no meaning, but each field is final and so must be set exactly
    // once before the constructor returns.
    this.clickSeekPanel = clickSeekPanel;
    this.toolbarPanel = toolbarPanel;
    this.toolbarBinding = toolbarBinding;
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.playerContainer = contentLayout;
    this.infoBarBinding = infoBarBinding;
    this.centerPanel = centerPanel;
    this.bottomSheet = bottomSheet;
    this.adBanner = adBanner;
    this.playNextPanel = playNextPanel;
    this.bottomPanel = bottomPanel;
    this.rootLayout = rootLayout;
    this.tabLayout = tabLayout;
    this.rightPanel = rightPanel;
    this.vodSeriesPanelA = vodSeriesPanelA;
    this.vodSeriesPanelB = vodSeriesPanelB;
    this.viewPager = viewPager;
    this.chUpDownPanel = chUpDownPanel;
    this.fullScreenSeries = fullScreenSeries;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.feedbackPanel = feedbackPanel;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.coordinatorLayout = coordinatorLayout;
    this.progressLayout = progressLayout;
    this.progressBar = progressBar;
    this.footerText = footerText;
  }

  public static final int DEFAULT_ID = 0;
}
