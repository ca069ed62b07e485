/*
 * Turns a view inflated from one of the app's data-binding layouts into the binding object built
 * for that layout, and answers the reverse lookups that the androidx data-binding runtime asks of
 * a mapper. A layout resource id is first turned into a local number from 1 to 95 through
 * layoutIdMap. getDataBinder then checks the root view's tag, which names the layout file and its
 * resource folder, and builds the matching binding. Numbers 1 to 50 go to
 * getDataBinderForLowerIds, and 51 to 95 are handled inline. Ids this mapper does not own yield
 * null or 0, so the runtime can try the library mappers that collectDependencies lists.
 */
package com.normedex.tyt.mobile;

import app.core.FilterTypeConstants;
import app.core.LayoutIdRegistry;

import app.databinding.ActivityPlayerMenuBinding;
import app.databinding.BottomNavBindingImpl;
import app.databinding.CardBinding;
import app.databinding.CardInfoBindingImpl;
import app.databinding.CategoryListBindingImpl;
import app.databinding.ChannelLineupAltBindingImpl;
import app.databinding.ChannelLineupBindingImpl;
import app.databinding.CheckListBinding;
import app.databinding.DateCategoryScheduleBindingImpl;
import app.databinding.DetailBinding;
import app.databinding.DetailCardBinding;
import app.databinding.DetailCardBindingImpl;
import app.databinding.EditRowBinding;
import app.databinding.EmptyListBinding;
import app.databinding.EmptyStateBinding;
import app.databinding.EmptyViewBinding;
import app.databinding.EpisodeListBindingImpl;
import app.databinding.FilterFloatingBinding;
import app.databinding.FormBinding;
import app.databinding.FragmentDetailBinding;
import app.databinding.FragmentLibraryChildGridBinding;
import app.databinding.FragmentMain2Binding;
import app.databinding.FragmentPlayerBinding;
import app.databinding.FragmentPlayerSw600dpBinding;
import app.databinding.FragmentPrivacyOrCopyrightBinding;
import app.databinding.FragmentSearchBinding;
import app.databinding.IconTextBinding2;
import app.databinding.IconTextBindingImpl;
import app.databinding.ImageLayoutBinding;
import app.databinding.ImageTextBindingImpl;
import app.databinding.ImageTextItemAltBindingImpl;
import app.databinding.ImageTextItemBindingImpl;
import app.databinding.ImageTripleBindingImpl;
import app.databinding.ItemHeaderBinding2;
import app.databinding.ItemSettingsBinding;
import app.databinding.ItemSettingsCompactBinding;
import app.databinding.LabelRowBinding;
import app.databinding.LayoutMainMenuBinding;
import app.databinding.LayoutOttLogoBinding2;
import app.databinding.LayoutPillMenusBinding;
import app.databinding.LayoutPlayerFeedbackBinding;
import app.databinding.LayoutPlayerFullScreenVodSeriesBinding;
import app.databinding.LayoutPlayerPlayNextPanelBinding;
import app.databinding.LayoutWithEmptyViewBinding;
import app.databinding.LinearBinding;
import app.databinding.LinearTextBinding;
import app.databinding.LinearTextBindingImpl;
import app.databinding.ListFragmentBinding;
import app.databinding.ListScreenBindingImpl;
import app.databinding.ListWithEmptyViewBindingImpl;
import app.databinding.LoadingItemBinding;
import app.databinding.MainBottomBinding;
import app.databinding.MainTabsBindingImpl;
import app.databinding.MainTabsLayoutBindingImpl;
import app.databinding.MappedBinding;
import app.databinding.MediaItemBinding;
import app.databinding.MenuScrollBindingImpl;
import app.databinding.PageListBinding;
import app.databinding.PageWithEmptyViewBindingImpl;
import app.databinding.PlayerAdsBinding;
import app.databinding.PlayerControlBinding2;
import app.databinding.PlayerControlBindingImpl;
import app.databinding.PlayerControlsBinding2;
import app.databinding.PlayerControlsLandscapeBinding;
import app.databinding.PlayerMenuBinding2;
import app.databinding.PlayerMenuBindingImpl;
import app.databinding.PlayerMenuPanelBinding;
import app.databinding.PlayerViewBindingImpl;
import app.databinding.ProgressBinding;
import app.databinding.ProgressListBinding2;
import app.databinding.RecyclerContainerBindingImpl;
import app.databinding.RowBindingImpl;
import app.databinding.ScrollFormBinding;
import app.databinding.ScrollFragmentBinding;
import app.databinding.ScrollMenuBindingImpl;
import app.databinding.ScrollPanelBinding;
import app.databinding.SearchBarBinding;
import app.databinding.SectionHeaderBinding;
import app.databinding.SettingsItemBinding;
import app.databinding.SettingsItemBindingImpl;
import app.databinding.SettingsPanelBinding;
import app.databinding.SingleTextBindingImpl;
import app.databinding.SubtitleBindingImpl2;
import app.databinding.TextOnlyBinding;
import app.databinding.ThreeColumnBinding;
import app.databinding.TitleBindingImpl;
import app.databinding.TitleBindingImpl2;
import app.databinding.TitleRowBinding;
import app.databinding.TvAlertDialogBinding;
import app.databinding.TvFragmentWelcomeBinding;
import app.databinding.TwoTextBinding2;
import app.databinding.TwoTextBindingImpl;
import app.databinding.ViewHolderEmptyBinding;
import app.databinding.VodSeriesBinding;
import app.databinding.WidgetCardViewStupidBottomLineBinding;
import app.databinding.WidgetChUpDownBtnBinding;
import app.databinding.WidgetChannelBoxLandViewBinding;
import app.databinding.WidgetSearchHistoryBinding;
import app.databinding.WidgetSearchResultItemBinding;
import app.databinding.WidgetTwoColumnTextBinding;
import app.databinding.WidgetVerticalProgressBarBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.ViewStubProxy;
import androidx.mediarouter.app.MediaRouteButton;
import androidx.recyclerview.widget.RecyclerView;

import com.normedex.lib.liads.AcsBannerView;
import com.normedex.lib.liads.LiAdsPlayerView;
import com.normedex.tyt.mobile.ui.layout.LayoutBsCheckItemList;
import com.normedex.tyt.mobile.ui.layout.LayoutDateCategorySchedule;
import com.normedex.tyt.mobile.ui.layout.LayoutRow;
import com.normedex.tyt.mobile.ui.layout.LayoutToolbar;
import com.normedex.tyt.mobile.ui.layout.LayoutVodSeries;
import com.normedex.tyt.mobile.ui.widget.WidgetMainBottomItem;
import com.normedex.tyt.mobile.ui.widget.WidgetPlayerMenuItem;
import com.normedex.tyt.player.LiTVPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * The androidx runtime reaches this class only through DataBinderMapper's abstract methods, so
 * each public method here overrides one and keeps its contract. It returns null or 0 for anything
 * it does not recognise instead of throwing. The exception is a recognised layout whose root
 * carries a missing or unexpected tag.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local numbers start at 1 and run without gaps to 95. None of them is 0, because
   * SparseIntArray.get returns 0 for a missing key and getDataBinder relies on that to tell a
   * known layout from an unknown one. A layout given the number 0 would look exactly like an
   * unmapped id and would never be bound.
   */
  private static final int LAYOUT_ACTIVITYMAIN = 1;

  private static final int LAYOUT_FRAGMENTABOUT = 2;

  private static final int LAYOUT_FRAGMENTCHANNELDESC = 3;

  private static final int LAYOUT_FRAGMENTCHANNELFAVORITE = 4;

  private static final int LAYOUT_FRAGMENTCHANNELLINEUP = 5;

  private static final int LAYOUT_FRAGMENTCHANNELSCHEDULE = 6;

  private static final int LAYOUT_FRAGMENTCONFIGSLEEPTIME = 7;

  private static final int LAYOUT_FRAGMENTDEBUGMODE = 8;

  private static final int LAYOUT_FRAGMENTDEVICEINFO = 9;

  private static final int LAYOUT_FRAGMENTFILTERCONTENT = 10;

  private static final int LAYOUT_FRAGMENTFILTERTABPAGER = 11;

  private static final int LAYOUT_FRAGMENTLIBRARY = 12;

  private static final int LAYOUT_FRAGMENTLIBRARYCHILDGRID = 13;

  private static final int LAYOUT_FRAGMENTMAIN = 14;

  private static final int LAYOUT_FRAGMENTMAIN2 = 15;

  private static final int LAYOUT_FRAGMENTPERSON = 16;

  private static final int LAYOUT_FRAGMENTPLAYER = 17;

  private static final int LAYOUT_FRAGMENTPRIVACYORCOPYRIGHT = 18;

  private static final int LAYOUT_FRAGMENTSEARCH = 19;

  private static final int LAYOUT_FRAGMENTSECTION = 20;

  private static final int LAYOUT_FRAGMENTSETTING = 21;

  private static final int LAYOUT_FRAGMENTSUBJECTFILTER = 22;

  private static final int LAYOUT_FRAGMENTTOPICSECTIONS = 23;

  private static final int LAYOUT_FRAGMENTVODINFO = 24;

  private static final int LAYOUT_FRAGMENTVODRELATEDPROGRAM = 25;

  private static final int LAYOUT_FRAGMENTVODSERIES = 26;

  private static final int LAYOUT_FRAGMENTVODTRAILER = 27;

  private static final int LAYOUT_LAYOUTBOTTOMSHEET = 28;

  private static final int LAYOUT_LAYOUTBSCHECKITEMLIST = 29;

  private static final int LAYOUT_LAYOUTCHANNELLINEUP = 30;

  private static final int LAYOUT_LAYOUTDATECATEGORYSCHEDULE = 31;

  private static final int LAYOUT_LAYOUTEPISODESORTHEADER = 32;

  private static final int LAYOUT_LAYOUTFAKEDIALOG = 33;

  private static final int LAYOUT_LAYOUTFAKEDIALOGEVALUATION = 34;

  private static final int LAYOUT_LAYOUTFILTERFLOATINGVIEW = 35;

  private static final int LAYOUT_LAYOUTFILTERROW = 36;

  private static final int LAYOUT_LAYOUTMAINBOTTOMVIEW = 37;

  private static final int LAYOUT_LAYOUTMAINMENU = 38;

  private static final int LAYOUT_LAYOUTOTTLOGO = 39;

  private static final int LAYOUT_LAYOUTPILLMENUS = 40;

  private static final int LAYOUT_LAYOUTPLAYERBOTTOMPANEL = 41;

  private static final int LAYOUT_LAYOUTPLAYERFEEDBACK = 42;

  private static final int LAYOUT_LAYOUTPLAYERFULLSCREENVODSERIES = 43;

  private static final int LAYOUT_LAYOUTPLAYERPLAYNEXTPANEL = 44;

  private static final int LAYOUT_LAYOUTPLAYERRIGHTPANEL = 45;

  private static final int LAYOUT_LAYOUTPLAYERRIGHTPANELASPECTRATIO = 46;

  private static final int LAYOUT_LAYOUTPLAYERRIGHTPANELINFO = 47;

  private static final int LAYOUT_LAYOUTPLAYERRIGHTPANELMOREVIEW = 48;

  private static final int LAYOUT_LAYOUTPLAYERRIGHTPANELSPEED = 49;

  /**
   * 50 is the last number of the first block: (50 - 1) / 50 is 0, so getDataBinderForLowerIds
   * builds this layout. If a new constant were inserted before it, this value would become 51 and
   * getDataBinder would compute block 1. Its case would then sit in the wrong switch, and the call
   * would fall through to return null.
   */
  private static final int LAYOUT_LAYOUTPLAYERTOOLBAR = 50;

  /**
   * 51 opens the second block, since (51 - 1) / 50 is 1. The static block pairs this number with
   * layout_player_vod_center_panel, and case 51 answers that layout's tag with a MediaItemBinding.
   */
  private static final int LAYOUT_MEDIAITEM = 51;

  /**
   * The static block pairs 52 with layout_player_vod_click_seek_panel, and its case in the inline
   * switch builds a SettingsItemBinding for that layout's tag.
   */
  private static final int LAYOUT_SETTINGSITEM = 52;

  private static final int LAYOUT_LAYOUTREMOTECONTROL = 53;

  private static final int LAYOUT_LAYOUTROW = 54;

  private static final int LAYOUT_LAYOUTROWMAINBANNERPAGER = 55;

  private static final int LAYOUT_LAYOUTROWOBJ = 56;

  private static final int LAYOUT_LAYOUTROWSECTIONDESCRIPTION = 57;

  private static final int LAYOUT_LAYOUTROWSECTIONSORT = 58;

  private static final int LAYOUT_LAYOUTRVLAZYLOADITEMEMPTY = 59;

  private static final int LAYOUT_LAYOUTRVLAZYLOADITEMLOADING = 60;

  private static final int LAYOUT_LAYOUTTOOLBAR = 61;

  private static final int LAYOUT_LAYOUTVODPLAYER = 62;

  private static final int LAYOUT_LAYOUTVODSERIES = 63;

  private static final int LAYOUT_TVALERTDIALOG = 64;

  private static final int LAYOUT_TVFRAGMENTWELCOME = 65;

  private static final int LAYOUT_VIEWHOLDEREMPTY = 66;

  private static final int LAYOUT_WIDGETACSADBANNER = 67;

  private static final int LAYOUT_WIDGETCARDVIEW = 68;

  private static final int LAYOUT_WIDGETCARDVIEWSTUPIDBOTTOMLINE = 69;

  private static final int LAYOUT_WIDGETCHUPDOWNBTN = 70;

  private static final int LAYOUT_WIDGETCHANNELBOXLANDVIEW = 71;

  private static final int LAYOUT_WIDGETCHANNELBOXVIEW = 72;

  private static final int LAYOUT_WIDGETCHECKITEM = 73;

  private static final int LAYOUT_WIDGETEMPTYVIEW = 74;

  private static final int LAYOUT_WIDGETEPGLINEUPITEM = 75;

  private static final int LAYOUT_WIDGETEPGSCHEDULEITEM = 76;

  private static final int LAYOUT_WIDGETEPGSCHEDULETAB = 77;

  private static final int LAYOUT_WIDGETEPISODEBTN = 78;

  private static final int LAYOUT_WIDGETEPISODETHUMBNAILVIEW = 79;

  private static final int LAYOUT_WIDGETFILTERBUTTON = 80;

  private static final int LAYOUT_WIDGETMAINBANNERIMAGE = 81;

  private static final int LAYOUT_WIDGETMAINBOTTOMITEM = 82;

  private static final int LAYOUT_WIDGETMENUGROUPTEXT = 83;

  private static final int LAYOUT_WIDGETMENUITEM = 84;

  private static final int LAYOUT_WIDGETPILLBUTTON = 85;

  private static final int LAYOUT_WIDGETPLAYERINFOBAR = 86;

  private static final int LAYOUT_WIDGETPLAYERMENUITEM = 87;

  private static final int LAYOUT_WIDGETROWTITLE = 88;

  private static final int LAYOUT_WIDGETSAVEONLYLOCALTEXT = 89;

  private static final int LAYOUT_WIDGETSEARCHHISTORY = 90;

  private static final int LAYOUT_WIDGETSEARCHRESULTITEM = 91;

  private static final int LAYOUT_WIDGETSEARCHVIEW = 92;

  private static final int LAYOUT_WIDGETSECTIONMENUBUTTON = 93;

  private static final int LAYOUT_WIDGETTWOCOLUMNTEXT = 94;

  /**
   * 95 is the highest local number and equals the initial capacity given to layoutIdMap. Since (95
   * - 1) / 50 is 1, the second block ends here. A number of 101 or more would compute block 2, for
   * which getDataBinder has no branch, and would end in return null.
   */
  private static final int LAYOUT_WIDGETVERTICALPROGRESSBAR = 95;

  // Maps R.layout ids to the local layout numbers used in the switches below.
  public static final SparseIntArray layoutIdMap = new SparseIntArray(95);

  static {
    // Each put keys the map by the R.layout resource id, the value the runtime passes to
    // getDataBinder as layoutId, and stores the local number the switches test. There are 95 puts,
    // matching the capacity of 95 set at construction, so the array does not grow while the class
    // initialises. SparseIntArray.put replaces the value of a key already present, so a layout
    // listed twice would keep only its last number.
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.fragment_about, LAYOUT_FRAGMENTABOUT);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.fragment_channel_desc, LAYOUT_FRAGMENTCHANNELDESC);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.fragment_channel_favorite, LAYOUT_FRAGMENTCHANNELFAVORITE);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.fragment_channel_lineup, LAYOUT_FRAGMENTCHANNELLINEUP);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.fragment_channel_schedule, LAYOUT_FRAGMENTCHANNELSCHEDULE);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.fragment_config_sleep_time, LAYOUT_FRAGMENTCONFIGSLEEPTIME);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.fragment_debug_mode, LAYOUT_FRAGMENTDEBUGMODE);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.fragment_device_info, LAYOUT_FRAGMENTDEVICEINFO);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.fragment_filter_content, LAYOUT_FRAGMENTFILTERCONTENT);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.fragment_filter_tab_pager, LAYOUT_FRAGMENTFILTERTABPAGER);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.fragment_library, LAYOUT_FRAGMENTLIBRARY);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.fragment_library_child_grid, LAYOUT_FRAGMENTLIBRARYCHILDGRID);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.fragment_main, LAYOUT_FRAGMENTMAIN);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.fragment_main2, LAYOUT_FRAGMENTMAIN2);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.fragment_person, LAYOUT_FRAGMENTPERSON);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.fragment_player, LAYOUT_FRAGMENTPLAYER);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.fragment_privacy_or_copyright, LAYOUT_FRAGMENTPRIVACYORCOPYRIGHT);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.fragment_search, LAYOUT_FRAGMENTSEARCH);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.fragment_section, LAYOUT_FRAGMENTSECTION);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.fragment_subject_filter, LAYOUT_FRAGMENTSUBJECTFILTER);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.fragment_topic_sections, LAYOUT_FRAGMENTTOPICSECTIONS);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.fragment_vod_info, LAYOUT_FRAGMENTVODINFO);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.fragment_vod_related_program, LAYOUT_FRAGMENTVODRELATEDPROGRAM);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.fragment_vod_series, LAYOUT_FRAGMENTVODSERIES);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.fragment_vod_trailer, LAYOUT_FRAGMENTVODTRAILER);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.layout_bottom_sheet, LAYOUT_LAYOUTBOTTOMSHEET);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.layout_bs_check_item_list, LAYOUT_LAYOUTBSCHECKITEMLIST);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.layout_channel_lineup, LAYOUT_LAYOUTCHANNELLINEUP);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.layout_date_category_schedule, LAYOUT_LAYOUTDATECATEGORYSCHEDULE);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.layout_episode_sort_header, LAYOUT_LAYOUTEPISODESORTHEADER);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.layout_fake_dialog, LAYOUT_LAYOUTFAKEDIALOG);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.layout_fake_dialog_evaluation, LAYOUT_LAYOUTFAKEDIALOGEVALUATION);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.layout_filter_floating_view, LAYOUT_LAYOUTFILTERFLOATINGVIEW);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.layout_filter_row, LAYOUT_LAYOUTFILTERROW);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.layout_main_bottom_view, LAYOUT_LAYOUTMAINBOTTOMVIEW);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.layout_main_menu, LAYOUT_LAYOUTMAINMENU);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.layout_ott_logo, LAYOUT_LAYOUTOTTLOGO);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.layout_pill_menus, LAYOUT_LAYOUTPILLMENUS);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.layout_player_bottom_panel, LAYOUT_LAYOUTPLAYERBOTTOMPANEL);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.layout_player_feedback, LAYOUT_LAYOUTPLAYERFEEDBACK);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.layout_player_full_screen_vod_series, LAYOUT_LAYOUTPLAYERFULLSCREENVODSERIES);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.layout_player_play_next_panel, LAYOUT_LAYOUTPLAYERPLAYNEXTPANEL);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.layout_player_right_panel, LAYOUT_LAYOUTPLAYERRIGHTPANEL);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.layout_player_right_panel_aspect_ratio, LAYOUT_LAYOUTPLAYERRIGHTPANELASPECTRATIO);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.layout_player_right_panel_info, LAYOUT_LAYOUTPLAYERRIGHTPANELINFO);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.layout_player_right_panel_more_view, LAYOUT_LAYOUTPLAYERRIGHTPANELMOREVIEW);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.layout_player_right_panel_speed, LAYOUT_LAYOUTPLAYERRIGHTPANELSPEED);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.layout_player_toolbar, LAYOUT_LAYOUTPLAYERTOOLBAR);
    // This entry and the next pair the player's center panel and click-seek panel with
    // LAYOUT_MEDIAITEM (51) and LAYOUT_SETTINGSITEM (52). The switch in getDataBinder follows
    // these constants, not the layout file names, so each constant must stay paired with the same
    // layout here and in its case's tag string.
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.layout_player_vod_center_panel, LAYOUT_MEDIAITEM);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.layout_player_vod_click_seek_panel, LAYOUT_SETTINGSITEM);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.layout_remote_control, LAYOUT_LAYOUTREMOTECONTROL);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.layout_row, LAYOUT_LAYOUTROW);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.layout_row_main_banner_pager, LAYOUT_LAYOUTROWMAINBANNERPAGER);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.layout_row_obj, LAYOUT_LAYOUTROWOBJ);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.layout_row_section_description, LAYOUT_LAYOUTROWSECTIONDESCRIPTION);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.layout_row_section_sort, LAYOUT_LAYOUTROWSECTIONSORT);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.layout_rv_lazy_load_item_empty, LAYOUT_LAYOUTRVLAZYLOADITEMEMPTY);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.layout_rv_lazy_load_item_loading, LAYOUT_LAYOUTRVLAZYLOADITEMLOADING);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.layout_toolbar, LAYOUT_LAYOUTTOOLBAR);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.layout_vod_player, LAYOUT_LAYOUTVODPLAYER);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.layout_vod_series, LAYOUT_LAYOUTVODSERIES);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.tv_alert_dialog, LAYOUT_TVALERTDIALOG);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.tv_fragment_welcome, LAYOUT_TVFRAGMENTWELCOME);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.view_holder_empty, LAYOUT_VIEWHOLDEREMPTY);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.widget_acs_ad_banner, LAYOUT_WIDGETACSADBANNER);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.widget_card_view, LAYOUT_WIDGETCARDVIEW);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.widget_card_view_stupid_bottom_line, LAYOUT_WIDGETCARDVIEWSTUPIDBOTTOMLINE);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.widget_ch_up_down_btn, LAYOUT_WIDGETCHUPDOWNBTN);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.widget_channel_box_land_view, LAYOUT_WIDGETCHANNELBOXLANDVIEW);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.widget_channel_box_view, LAYOUT_WIDGETCHANNELBOXVIEW);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.widget_check_item, LAYOUT_WIDGETCHECKITEM);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.widget_empty_view, LAYOUT_WIDGETEMPTYVIEW);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.widget_epg_lineup_item, LAYOUT_WIDGETEPGLINEUPITEM);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.widget_epg_schedule_item, LAYOUT_WIDGETEPGSCHEDULEITEM);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.widget_epg_schedule_tab, LAYOUT_WIDGETEPGSCHEDULETAB);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.widget_episode_btn, LAYOUT_WIDGETEPISODEBTN);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.widget_episode_thumbnail_view, LAYOUT_WIDGETEPISODETHUMBNAILVIEW);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.widget_filter_button, LAYOUT_WIDGETFILTERBUTTON);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.widget_main_banner_image, LAYOUT_WIDGETMAINBANNERIMAGE);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.widget_main_bottom_item, LAYOUT_WIDGETMAINBOTTOMITEM);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.widget_menu_group_text, LAYOUT_WIDGETMENUGROUPTEXT);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.widget_menu_item, LAYOUT_WIDGETMENUITEM);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.widget_pill_button, LAYOUT_WIDGETPILLBUTTON);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.widget_player_info_bar, LAYOUT_WIDGETPLAYERINFOBAR);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.widget_player_menu_item, LAYOUT_WIDGETPLAYERMENUITEM);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.widget_row_title, LAYOUT_WIDGETROWTITLE);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.widget_save_only_local_text, LAYOUT_WIDGETSAVEONLYLOCALTEXT);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.widget_search_history, LAYOUT_WIDGETSEARCHHISTORY);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.widget_search_result_item, LAYOUT_WIDGETSEARCHRESULTITEM);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.widget_search_view, LAYOUT_WIDGETSEARCHVIEW);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.widget_section_menu_button, LAYOUT_WIDGETSECTIONMENUBUTTON);
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.widget_two_column_text, LAYOUT_WIDGETTWOCOLUMNTEXT);
    // This last entry is number 95. Within this class the map is filled once, in this static
    // initializer, and is only read afterwards, through get, by both getDataBinder overloads.
    layoutIdMap.put(com.normedex.tyt.mobile.R.layout.widget_vertical_progress_bar, LAYOUT_WIDGETVERTICALPROGRESSBAR);
  }

  /**
   * Builds the binding for a single root view. Traced for R.layout.widget_menu_item: the map
   * yields 84 and (84 - 1) / 50 is 1, so the inline switch reaches case 84. The tag must equal
   * layout/widget_menu_item_0, and a TextOnlyBinding is returned. An id not in the map returns
   * null without the tag being read. A mapped id whose root has no tag, or the wrong one, throws.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 when the key is absent. This is how ids of layouts owned by
    // other modules, or of plain layouts with no data binding, come out of this lookup.
    int localizedLayoutId = layoutIdMap.get(layoutId);
    // Only a positive number is treated as one of this module's layouts. Any other value skips
    // straight to the final return null, which lets the androidx merged mapper ask the next mapper
    // in its list.
    if(localizedLayoutId > 0) {
      Object tag = view.getTag();
      if(tag == null) {
        // A missing tag on a mapped layout is reported as an unchecked RuntimeException before any
        // case runs. A tag that is present but unexpected reaches a case instead, which raises
        // IllegalArgumentException naming the value it received.
        throw new RuntimeException("view must have a tag");
      }
      // Layouts are handled in blocks of 50; the first block lives in its own method.
      int block = (localizedLayoutId - 1) / 50;
      // The tag already read is passed down, so view.getTag is called once per call, whichever
      // block handles the number.
      if (block == 0) {
        return getDataBinderForLowerIds(component, view, localizedLayoutId, tag);
      }
      // Block 1 covers 51 to 95, and each of those numbers has a case below. So for any number the
      // static map can produce, either this branch or the one above is taken.
      if (block == 1) {
        switch(localizedLayoutId) {
          // Cases that build the binding in one line pass the root view and the component to the
          // binding's own constructor, view first. The longer cases below map the views here and
          // pass them to constructors whose argument order differs from class to class.
          case  LAYOUT_MEDIAITEM: {
            // equals is called on the string literal, not on tag. A tag of another type therefore
            // fails the comparison with no cast and no NullPointerException, and falls through to
            // the IllegalArgumentException below.
            if ("layout/layout_player_vod_center_panel_0".equals(tag)) {
              return new MediaItemBinding(view, component);
            }
            // The message names the expected layout and repeats the tag received. A root inflated
            // from a different layout but bound with this id shows both in the failure.
            throw new IllegalArgumentException("The tag for layout_player_vod_center_panel is invalid. Received: " + tag);
          }
          case  LAYOUT_SETTINGSITEM: {
            if ("layout/layout_player_vod_click_seek_panel_0".equals(tag)) {
              return new SettingsItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for layout_player_vod_click_seek_panel is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTREMOTECONTROL: {
            if ("layout/layout_remote_control_0".equals(tag)) {
              return new FragmentDetailBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for layout_remote_control is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTROW: {
            if ("layout/layout_row_0".equals(tag)) {
              return new ListFragmentBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for layout_row is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTROWMAINBANNERPAGER: {
            if ("layout/layout_row_main_banner_pager_0".equals(tag)) {
              return new PlayerAdsBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for layout_row_main_banner_pager is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTROWOBJ: {
            if ("layout/layout_row_obj_0".equals(tag)) {
              // With no include table and no id table, mapBindings is asked for a single slot, and
              // slot 0 is cast to the custom LayoutRow view class. If the object in that slot is
              // of another type, the cast throws ClassCastException before any binding exists.
              LayoutRow row0 = (LayoutRow) MappedBinding.mapBindings(component, view, 1, null, null)[0];
              RowBindingImpl rowBinding = new RowBindingImpl(component, view, row0);
              // -1L has all 64 bits set, so every flag in the binding's dirty mask is raised
              // before invalidateAll runs. Every multi-step case makes the same assignment, under
              // the field name mDirtyFlags or dirtyFlags depending on the binding class.
              rowBinding.mDirtyFlags = -1L;
              // Clearing row's plain tag after mapping leaves that tag free for other code.
              // Because row comes from the slot the root view fills, a second getDataBinder call
              // on the same view fails the null-tag check instead of building a second binding.
              rowBinding.row.setTag(null);
              // ViewDataBinding.setRootTag stores the binding on the view under a keyed tag,
              // separate from the plain tag cleared just above. The two therefore do not overwrite
              // each other, and DataBindingUtil.getBinding can later find this binding from the
              // view.
              rowBinding.setRootTag(view);
              // invalidateAll comes last, after the flags, the cleared tag and the root link are
              // in place, so the rebind it requests runs against a fully wired binding. Moving it
              // earlier would let a rebind start before those steps finish.
              rowBinding.invalidateAll();
              return rowBinding;
            }
            throw new IllegalArgumentException("The tag for layout_row_obj is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTROWSECTIONDESCRIPTION: {
            if ("layout/layout_row_section_description_0".equals(tag)) {
              return new CardInfoBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for layout_row_section_description is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTROWSECTIONSORT: {
            if ("layout/layout_row_section_sort_0".equals(tag)) {
              return new IconTextBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for layout_row_section_sort is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTRVLAZYLOADITEMEMPTY: {
            if ("layout/layout_rv_lazy_load_item_empty_0".equals(tag)) {
              return new IconTextBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for layout_rv_lazy_load_item_empty is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTRVLAZYLOADITEMLOADING: {
            if ("layout/layout_rv_lazy_load_item_loading_0".equals(tag)) {
              return new ProgressBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for layout_rv_lazy_load_item_loading is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTTOOLBAR: {
            if ("layout/layout_toolbar_0".equals(tag)) {
              // Ten slots cover bound[0] to bound[9], so the count passed is one more than the
              // highest index read. The id table from PlayerControlsBinding2 lets mapBindings
              // place views found by their view id into fixed slots, and the same class is then
              // built from them.
              Object[] bound = MappedBinding.mapBindings(component, view, 10, null, PlayerControlsBinding2.sViewIds);
              MediaRouteButton routeButton9 = (MediaRouteButton) bound[9];
              TextView text5 = (TextView) bound[5];
              ImageView image8 = (ImageView) bound[8];
              ImageView image7 = (ImageView) bound[7];
              ImageView image4 = (ImageView) bound[4];
              ImageView image1 = (ImageView) bound[1];
              TextView text2 = (TextView) bound[2];
              TextView text3 = (TextView) bound[3];
              ConstraintLayout layout0 = (ConstraintLayout) bound[0];
              ImageView image6 = (ImageView) bound[6];
              // The constructor's parameter order is not slot order: slot 9 comes first and slot 0
              // ninth. A view added to this layout must be given a slot that matches the parameter
              // list, not just the next free index.
              PlayerControlsBinding2 toolbarBinding = new PlayerControlsBinding2(component, view, routeButton9, text5,
                  image8, image7, image4, image1, text2, text3, layout0, image6);
              toolbarBinding.mDirtyFlags = -1L;
              toolbarBinding.touchArea.setTag(null);
              toolbarBinding.setRootTag(view);
              toolbarBinding.invalidateAll();
              return toolbarBinding;
            }
            throw new IllegalArgumentException("The tag for layout_toolbar is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTVODPLAYER: {
            if ("layout/layout_vod_player_0".equals(tag)) {
              // Eleven slots, 0 to 10. Slots 1 and 2 are cast straight to the player view classes
              // LiTVPlayer and LiAdsPlayerView, so those custom views reach the binding as views
              // and not as included bindings.
              Object[] bound = MappedBinding.mapBindings(component, view, 11, null, PlayerViewBindingImpl.sViewIds);
              ImageView image4 = (ImageView) bound[4];
              View child6 = (View) bound[6];
              TextView text9 = (TextView) bound[9];
              ConstraintLayout layout3 = (ConstraintLayout) bound[3];
              ConstraintLayout layout0 = (ConstraintLayout) bound[0];
              LiAdsPlayerView adsPlayer2 = (LiAdsPlayerView) bound[2];
              LiTVPlayer player1 = (LiTVPlayer) bound[1];
              ImageView image8 = (ImageView) bound[8];
              ImageView image5 = (ImageView) bound[5];
              ImageView image7 = (ImageView) bound[7];
              ProgressBar progress10 = (ProgressBar) bound[10];
              // Slot 0's ConstraintLayout is passed fifth, after slot 3, and slot 10's ProgressBar
              // is passed last. The order is fixed by PlayerViewBindingImpl's constructor, not by
              // the slot numbers.
              PlayerViewBindingImpl playerBinding = new PlayerViewBindingImpl(component, view, image4, child6, text9,
                  layout3, layout0, adsPlayer2, player1, image8, image5, image7, progress10);
              playerBinding.mDirtyFlags = -1L;
              playerBinding.rootLayout.setTag(null);
              playerBinding.setRootTag(view);
              playerBinding.invalidateAll();
              return playerBinding;
            }
            throw new IllegalArgumentException("The tag for layout_vod_player is invalid. Received: " + tag);
          }
          case  LAYOUT_LAYOUTVODSERIES: {
            if ("layout/layout_vod_series_0".equals(tag)) {
              // Passing EpisodeListBindingImpl.sIncludes makes mapBindings return slots 1 and 2 as
              // bindings of included layouts. That is why they are cast to DetailCardBinding and
              // LinearTextBinding rather than to view types.
              Object[] bound = MappedBinding.mapBindings(component, view, 5, EpisodeListBindingImpl.sIncludes,
                  EpisodeListBindingImpl.sViewIds);
              LinearTextBinding linearText2 = (LinearTextBinding) bound[2];
              RecyclerView recycler3 = (RecyclerView) bound[3];
              RecyclerView recycler4 = (RecyclerView) bound[4];
              ConstraintLayout layout0 = (ConstraintLayout) bound[0];
              DetailCardBinding detailCard1 = (DetailCardBinding) bound[1];
              EpisodeListBindingImpl seriesBinding = new EpisodeListBindingImpl(component, view, linearText2, recycler3,
                  recycler4, layout0, detailCard1);
              seriesBinding.mDirtyFlags = -1L;
              // setContainedBinding, from ViewDataBinding, makes this binding the parent of an
              // included binding, so the child's rebind requests are forwarded to the parent. It
              // is done for both included bindings: layoutEmpty here and layoutHeader two steps
              // later.
              seriesBinding.setContainedBinding(seriesBinding.layoutEmpty);
              seriesBinding.container.setTag(null);
              seriesBinding.setContainedBinding(seriesBinding.layoutHeader);
              seriesBinding.setRootTag(view);
              seriesBinding.invalidateAll();
              return seriesBinding;
            }
            throw new IllegalArgumentException("The tag for layout_vod_series is invalid. Received: " + tag);
          }
          case  LAYOUT_TVALERTDIALOG: {
            if ("layout/tv_alert_dialog_0".equals(tag)) {
              // Seven slots, 0 to 6, mapped with the id table that TvAlertDialogBinding exposes as
              // viewsWithIds. The binding class takes all seven views, with the root LinearLayout
              // at slot 0 passed sixth.
              Object[] bound = MappedBinding.mapBindings(component, view, 7, null, TvAlertDialogBinding.viewsWithIds);
              LinearLayout layout4 = (LinearLayout) bound[4];
              TextView text3 = (TextView) bound[3];
              TextView text2 = (TextView) bound[2];
              TextView text6 = (TextView) bound[6];
              TextView text5 = (TextView) bound[5];
              LinearLayout layout0 = (LinearLayout) bound[0];
              TextView text1 = (TextView) bound[1];
              TvAlertDialogBinding dialogBinding = new TvAlertDialogBinding(component, view, layout4, text3, text2,
                  text6, text5, layout0, text1);
              dialogBinding.dirtyFlags = -1L;
              dialogBinding.tvAlertDialogRoot.setTag(null);
              dialogBinding.setRootTag(view);
              dialogBinding.invalidateAll();
              return dialogBinding;
            }
            throw new IllegalArgumentException("The tag for tv_alert_dialog is invalid. Received: " + tag);
          }
          case  LAYOUT_TVFRAGMENTWELCOME: {
            if ("layout/tv_fragment_welcome_0".equals(tag)) {
              // Four slots, 0 to 3. The welcome binding is built from slot 3's ImageView, slot 2's
              // ad player view and the ConstraintLayout root at slot 0, in that order.
              Object[] bound = MappedBinding.mapBindings(component, view, 4, null, TvFragmentWelcomeBinding.viewsWithIds);
              ImageView image3 = (ImageView) bound[3];
              LiAdsPlayerView adsPlayer2 = (LiAdsPlayerView) bound[2];
              ImageView image1 = (ImageView) bound[1];
              ConstraintLayout layout0 = (ConstraintLayout) bound[0];
              TvFragmentWelcomeBinding welcomeBinding = new TvFragmentWelcomeBinding(component, view, image3,
                  adsPlayer2, layout0);
              welcomeBinding.dirtyFlags = -1L;
              welcomeBinding.constraintLayout.setTag(null);
              welcomeBinding.setRootTag(view);
              welcomeBinding.invalidateAll();
              return welcomeBinding;
            }
            throw new IllegalArgumentException("The tag for tv_fragment_welcome is invalid. Received: " + tag);
          }
          case  LAYOUT_VIEWHOLDEREMPTY: {
            if ("layout/view_holder_empty_0".equals(tag)) {
              return new ViewHolderEmptyBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for view_holder_empty is invalid. Received: " + tag);
          }
          case  LAYOUT_WIDGETACSADBANNER: {
            if ("layout/widget_acs_ad_banner_0".equals(tag)) {
              // Two slots: the ImageView at 1 and the ConstraintLayout root at 0, mapped with the
              // id table that EmptyStateBinding exposes as sparseIds.
              Object[] bound = MappedBinding.mapBindings(component, view, 2, null, EmptyStateBinding.sparseIds);
              ImageView image1 = (ImageView) bound[1];
              ConstraintLayout layout0 = (ConstraintLayout) bound[0];
              EmptyStateBinding bannerBinding = new EmptyStateBinding(component, view, image1, layout0);
              bannerBinding.dirtyFlags = -1L;
              ((ConstraintLayout) bannerBinding.rightView).setTag(null);
              bannerBinding.setRootTag(view);
              bannerBinding.invalidateAll();
              return bannerBinding;
            }
            throw new IllegalArgumentException("The tag for widget_acs_ad_banner is invalid. Received: " + tag);
          }
          case  LAYOUT_WIDGETCARDVIEW: {
            if ("layout/widget_card_view_0".equals(tag)) {
              // Seventeen slots, 0 to 16. Twelve of them, 3 to 13 and 16, hold ViewStub objects.
              // Each is wrapped at once in an androidx ViewStubProxy, which installs its own
              // inflate listener on the stub, so the wrapping must happen before anything inflates
              // a stub.
              Object[] bound = MappedBinding.mapBindings(component, view, 17, null, SettingsPanelBinding.sparseIds);
              ViewStub stub16 = (ViewStub) bound[16];
              ViewStubProxy proxy16 = new ViewStubProxy(stub16);
              ViewStub stub11 = (ViewStub) bound[11];
              ViewStubProxy proxy11 = new ViewStubProxy(stub11);
              ViewStub stub8 = (ViewStub) bound[8];
              ViewStubProxy proxy8 = new ViewStubProxy(stub8);
              TextView text15 = (TextView) bound[15];
              TextView text14 = (TextView) bound[14];
              ViewStub stub3 = (ViewStub) bound[3];
              ViewStubProxy proxy3 = new ViewStubProxy(stub3);
              ViewStub stub5 = (ViewStub) bound[5];
              ViewStubProxy proxy5 = new ViewStubProxy(stub5);
              ImageView image2 = (ImageView) bound[2];
              ViewStub stub7 = (ViewStub) bound[7];
              ViewStubProxy proxy7 = new ViewStubProxy(stub7);
              ViewStub stub4 = (ViewStub) bound[4];
              ViewStubProxy proxy4 = new ViewStubProxy(stub4);
              ViewStub stub13 = (ViewStub) bound[13];
              ViewStubProxy proxy13 = new ViewStubProxy(stub13);
              ViewStub stub6 = (ViewStub) bound[6];
              ViewStubProxy proxy6 = new ViewStubProxy(stub6);
              View child1 = (View) bound[1];
              ConstraintLayout layout0 = (ConstraintLayout) bound[0];
              ViewStub stub12 = (ViewStub) bound[12];
              ViewStubProxy proxy12 = new ViewStubProxy(stub12);
              ViewStub stub9 = (ViewStub) bound[9];
              ViewStubProxy proxy9 = new ViewStubProxy(stub9);
              ViewStub stub10 = (ViewStub) bound[10];
              ViewStubProxy proxy10 = new ViewStubProxy(stub10);
              // The constructor receives the twelve proxies, not the raw stubs. They are
              // interleaved with the TextViews at 15 and 14, the ImageView at 2 and the root at 0,
              // so the argument order has to be checked against the constructor's signature when a
              // stub is added or removed.
              SettingsPanelBinding cardBinding = new SettingsPanelBinding(component, view, proxy16, proxy11, proxy8,
                  text15, text14, proxy3, proxy5, image2, proxy7, proxy4, proxy13, proxy6, layout0, proxy12, proxy9,
                  proxy10);
              cardBinding.dirtyFlags = -1L;
              // When a stub inflates, ViewStubProxy reads its containing binding's component to
              // bind the inflated layout, so each proxy is linked to this binding here. Twelve
              // proxies are built above and twelve setContainingBinding calls follow. A stub added
              // to the layout needs both a proxy and a call.
              cardBinding.firstStub.setContainingBinding(cardBinding);
              cardBinding.secondStub.setContainingBinding(cardBinding);
              cardBinding.thirdStub.setContainingBinding(cardBinding);
              cardBinding.fourthStub.setContainingBinding(cardBinding);
              cardBinding.fifthStub.setContainingBinding(cardBinding);
              cardBinding.sixthStub.setContainingBinding(cardBinding);
              cardBinding.seventhStub.setContainingBinding(cardBinding);
              cardBinding.eighthStub.setContainingBinding(cardBinding);
              cardBinding.ninthStub.setContainingBinding(cardBinding);
              cardBinding.contentLayout.setTag(null);
              cardBinding.tenthStub.setContainingBinding(cardBinding);
              cardBinding.eleventhStub.setContainingBinding(cardBinding);
              cardBinding.twelfthStub.setContainingBinding(cardBinding);
              cardBinding.setRootTag(view);
              cardBinding.invalidateAll();
              return cardBinding;
            }
            throw new IllegalArgumentException("The tag for widget_card_view is invalid. Received: " + tag);
          }
          case  LAYOUT_WIDGETCARDVIEWSTUPIDBOTTOMLINE: {
            if ("layout/widget_card_view_stupid_bottom_line_0".equals(tag)) {
              // A one-slot array again: the root itself is the only mapped view, here an
              // ImageView, which the binding holds as imageView.
              ImageView image0 = (ImageView) MappedBinding.mapBindings(component, view, 1, null, null)[0];
              WidgetCardViewStupidBottomLineBinding lineBinding = new WidgetCardViewStupidBottomLineBinding(component,
                  view, image0);
              lineBinding.mDirtyFlags = -1L;
              lineBinding.imageView.setTag(null);
              lineBinding.setRootTag(view);
              lineBinding.invalidateAll();
              return lineBinding;
            }
            throw new IllegalArgumentException("The tag for widget_card_view_stupid_bottom_line is invalid. Received: " + tag);
          }
          case  LAYOUT_WIDGETCHUPDOWNBTN: {
            if ("layout/widget_ch_up_down_btn_0".equals(tag)) {
              // Five slots, 0 to 4, mapped with WidgetChUpDownBtnBinding's sViewsWithIds table.
              // The constructor takes the TextView at 2, the View at 1 and the root, then the two
              // ImageViews, slot 4 before slot 3.
              Object[] bound = MappedBinding.mapBindings(component, view, 5, null, WidgetChUpDownBtnBinding.sViewsWithIds);
              TextView text2 = (TextView) bound[2];
              View child1 = (View) bound[1];
              ConstraintLayout layout0 = (ConstraintLayout) bound[0];
              ImageView image4 = (ImageView) bound[4];
              ImageView image3 = (ImageView) bound[3];
              WidgetChUpDownBtnBinding buttonBinding = new WidgetChUpDownBtnBinding(component, view, text2, child1,
                  layout0, image4, image3);
              buttonBinding.dirtyFlags = -1L;
              buttonBinding.rootLayout.setTag(null);
              buttonBinding.setRootTag(view);
              buttonBinding.invalidateAll();
              return buttonBinding;
            }
            throw new IllegalArgumentException("The tag for widget_ch_up_down_btn is invalid. Received: " + tag);
          }
          case  LAYOUT_WIDGETCHANNELBOXLANDVIEW: {
            if ("layout/widget_channel_box_land_view_0".equals(tag)) {
              // Eight slots, 0 to 7, mapped with WidgetChannelBoxLandViewBinding's table. The
              // binding is built from the ImageView at 6, the TextViews at 7, 3, 4 and 2, and the
              // root, in that order.
              Object[] bound = MappedBinding.mapBindings(component, view, 8, null,
                  WidgetChannelBoxLandViewBinding.sViewsWithIds);
              View child1 = (View) bound[1];
              ImageView image6 = (ImageView) bound[6];
              TextView text7 = (TextView) bound[7];
              TextView text3 = (TextView) bound[3];
              View child5 = (View) bound[5];
              TextView text4 = (TextView) bound[4];
              TextView text2 = (TextView) bound[2];
              ConstraintLayout layout0 = (ConstraintLayout) bound[0];
              WidgetChannelBoxLandViewBinding boxBinding = new WidgetChannelBoxLandViewBinding(component, view, image6,
                  text7, text3, text4, text2, layout0);
              boxBinding.dirtyFlags = -1L;
              boxBinding.container.setTag(null);
              boxBinding.setRootTag(view);
              boxBinding.invalidateAll();
              return boxBinding;
            }
            throw new IllegalArgumentException("The tag for widget_channel_box_land_view is invalid. Received: " + tag);
          }
          case  LAYOUT_WIDGETCHANNELBOXVIEW: {
            if ("layout/widget_channel_box_view_0".equals(tag)) {
              // Seven slots, 0 to 6. ImageTextBindingImpl's constructor takes slot 6 before slot 2
              // and the TextViews in the descending order 5, 4, 3. Its parameter list, not the
              // slot numbers, decides where a new view goes.
              Object[] bound = MappedBinding.mapBindings(component, view, 7, null, ImageTextBindingImpl.viewIds);
              ImageView image1 = (ImageView) bound[1];
              ImageView image6 = (ImageView) bound[6];
              ImageView image2 = (ImageView) bound[2];
              ConstraintLayout layout0 = (ConstraintLayout) bound[0];
              TextView text5 = (TextView) bound[5];
              TextView text4 = (TextView) bound[4];
              TextView text3 = (TextView) bound[3];
              ImageTextBindingImpl boxBinding = new ImageTextBindingImpl(component, view, image6, image2, layout0,
                  text5, text4, text3);
              boxBinding.mDirtyFlags = -1L;
              boxBinding.container.setTag(null);
              boxBinding.setRootTag(view);
              boxBinding.invalidateAll();
              return boxBinding;
            }
            throw new IllegalArgumentException("The tag for widget_channel_box_view is invalid. Received: " + tag);
          }
          case  LAYOUT_WIDGETCHECKITEM: {
            if ("layout/widget_check_item_0".equals(tag)) {
              return new TitleBindingImpl(view, component);
            }
            throw new IllegalArgumentException("The tag for widget_check_item is invalid. Received: " + tag);
          }
          case  LAYOUT_WIDGETEMPTYVIEW: {
            if ("layout/widget_empty_view_0".equals(tag)) {
              // Three slots. LinearTextBindingImpl takes the view first and the component last,
              // with the LinearLayout root and the TextView at 2 between them. Argument order
              // differs by class, so each constructor call must be matched to its own signature.
              Object[] bound = MappedBinding.mapBindings(component, view, 3, null, LinearTextBindingImpl.viewIds);
              ImageView image1 = (ImageView) bound[1];
              TextView text2 = (TextView) bound[2];
              LinearLayout layout0 = (LinearLayout) bound[0];
              LinearTextBindingImpl emptyBinding = new LinearTextBindingImpl(view, layout0, text2, component);
              emptyBinding.mDirtyFlags = -1L;
              emptyBinding.contentLayout.setTag(null);
              emptyBinding.setRootTag(view);
              emptyBinding.invalidateAll();
              return emptyBinding;
            }
            throw new IllegalArgumentException("The tag for widget_empty_view is invalid. Received: " + tag);
          }
          case  LAYOUT_WIDGETEPGLINEUPITEM: {
            if ("layout/widget_epg_lineup_item_0".equals(tag)) {
              // Nine slots, 0 to 8, mapped with ImageTripleBindingImpl's id table. The constructor
              // takes three ImageViews in the order 7, 3, 8, then the root, then the TextViews at
              // 5 and 4.
              Object[] bound = MappedBinding.mapBindings(component, view, 9, null, ImageTripleBindingImpl.viewIds);
              ImageView image2 = (ImageView) bound[2];
              ImageView image7 = (ImageView) bound[7];
              ImageView image3 = (ImageView) bound[3];
              ImageView image8 = (ImageView) bound[8];
              ConstraintLayout layout0 = (ConstraintLayout) bound[0];
              TextView text5 = (TextView) bound[5];
              TextView text4 = (TextView) bound[4];
              View child1 = (View) bound[1];
              View child6 = (View) bound[6];
              ImageTripleBindingImpl lineupBinding = new ImageTripleBindingImpl(component, view, image7, image3,
                  image8, layout0, text5, text4);
              lineupBinding.mDirtyFlags = -1L;
              lineupBinding.container.setTag(null);
              lineupBinding.setRootTag(view);
              lineupBinding.invalidateAll();
              return lineupBinding;
            }
            throw new IllegalArgumentException("The tag for widget_epg_lineup_item is invalid. Received: " + tag);
          }
          case  LAYOUT_WIDGETEPGSCHEDULEITEM: {
            if ("layout/widget_epg_schedule_item_0".equals(tag)) {
              // Four slots. CardBinding takes the view first and the component last: the view,
              // ImageView 3, TextViews 1 and 2, then the root. This differs from the
              // component-first shape of most cases here.
              Object[] bound = MappedBinding.mapBindings(component, view, 4, null, CardBinding.sViewsWithIds);
              ImageView image3 = (ImageView) bound[3];
              ConstraintLayout layout0 = (ConstraintLayout) bound[0];
              TextView text1 = (TextView) bound[1];
              TextView text2 = (TextView) bound[2];
              CardBinding scheduleBinding = new CardBinding(view, image3, text1, text2, layout0, component);
              scheduleBinding.mDirtyFlags = -1L;
              scheduleBinding.cardLayout.setTag(null);
              scheduleBinding.setRootTag(view);
              scheduleBinding.invalidateAll();
              return scheduleBinding;
            }
            throw new IllegalArgumentException("The tag for widget_epg_schedule_item is invalid. Received: " + tag);
          }
          case  LAYOUT_WIDGETEPGSCHEDULETAB: {
            if ("layout/widget_epg_schedule_tab_0".equals(tag)) {
              // Four slots under a LinearLayout root. LabelRowBinding receives TextView 2, the
              // root and TextView 1, and its frame field is the view whose tag is cleared
              // afterwards.
              Object[] bound = MappedBinding.mapBindings(component, view, 4, null, LabelRowBinding.sViewsWithIds);
              View child3 = (View) bound[3];
              TextView text2 = (TextView) bound[2];
              LinearLayout layout0 = (LinearLayout) bound[0];
              TextView text1 = (TextView) bound[1];
              LabelRowBinding tabBinding = new LabelRowBinding(component, view, text2, layout0, text1);
              tabBinding.mDirtyFlags = -1L;
              tabBinding.frame.setTag(null);
              tabBinding.setRootTag(view);
              tabBinding.invalidateAll();
              return tabBinding;
            }
            throw new IllegalArgumentException("The tag for widget_epg_schedule_tab is invalid. Received: " + tag);
          }
          case  LAYOUT_WIDGETEPISODEBTN: {
            if ("layout/widget_episode_btn_0".equals(tag)) {
              return new TwoTextBinding2(view, component);
            }
            throw new IllegalArgumentException("The tag for widget_episode_btn is invalid. Received: " + tag);
          }
          case  LAYOUT_WIDGETEPISODETHUMBNAILVIEW: {
            if ("layout/widget_episode_thumbnail_view_0".equals(tag)) {
              // widget_episode_thumbnail_view has two variants, told apart only by the tag's
              // folder prefix. This default branch and the layout-sw600dp branch below map the
              // same six slots with the same view types. Each uses its own class's id table and
              // builds its own class: ItemSettingsBinding here and ItemSettingsCompactBinding
              // there.
              Object[] bound = MappedBinding.mapBindings(component, view, 6, null, ItemSettingsBinding.sViewsWithIds);
              TextView text3 = (TextView) bound[3];
              TextView text2 = (TextView) bound[2];
              ImageView image1 = (ImageView) bound[1];
              TextView text5 = (TextView) bound[5];
              TextView text4 = (TextView) bound[4];
              ConstraintLayout layout0 = (ConstraintLayout) bound[0];
              ItemSettingsBinding thumbnailBinding = new ItemSettingsBinding(component, view, text3, text2, image1,
                  text5, text4, layout0);
              thumbnailBinding.mDirtyFlags = -1L;
              thumbnailBinding.rootLayout.setTag(null);
              thumbnailBinding.setRootTag(view);
              thumbnailBinding.invalidateAll();
              return thumbnailBinding;
            }
            // The layout-sw600dp prefix names the resource folder for screens whose smallest width
            // is at least 600dp. A tag with neither prefix falls through to the exception below.
            if ("layout-sw600dp/widget_episode_thumbnail_view_0".equals(tag)) {
              Object[] bound = MappedBinding.mapBindings(component, view, 6, null,
                  ItemSettingsCompactBinding.sViewsWithIds);
              TextView text3 = (TextView) bound[3];
              TextView text2 = (TextView) bound[2];
              ImageView image1 = (ImageView) bound[1];
              TextView text5 = (TextView) bound[5];
              TextView text4 = (TextView) bound[4];
              ConstraintLayout layout0 = (ConstraintLayout) bound[0];
              ItemSettingsCompactBinding thumbnailBinding = new ItemSettingsCompactBinding(component, view, text3,
                  text2, image1, text5, text4, layout0);
              thumbnailBinding.mDirtyFlags = -1L;
              thumbnailBinding.rootLayout.setTag(null);
              thumbnailBinding.setRootTag(view);
              thumbnailBinding.invalidateAll();
              return thumbnailBinding;
            }
            throw new IllegalArgumentException("The tag for widget_episode_thumbnail_view is invalid. Received: " + tag);
          }
          case  LAYOUT_WIDGETFILTERBUTTON: {
            if ("layout/widget_filter_button_0".equals(tag)) {
              // A one-slot array whose root is a TextView, which the binding holds as text.
              TextView text0 = (TextView) MappedBinding.mapBindings(component, view, 1, null, null)[0];
              EmptyViewBinding filterBinding = new EmptyViewBinding(component, view, text0);
              filterBinding.mDirtyFlags = -1L;
              filterBinding.text.setTag(null);
              filterBinding.setRootTag(view);
              filterBinding.invalidateAll();
              return filterBinding;
            }
            throw new IllegalArgumentException("The tag for widget_filter_button is invalid. Received: " + tag);
          }
          case  LAYOUT_WIDGETMAINBANNERIMAGE: {
            if ("layout/widget_main_banner_image_0".equals(tag)) {
              return new ImageLayoutBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for widget_main_banner_image is invalid. Received: " + tag);
          }
          case  LAYOUT_WIDGETMAINBOTTOMITEM: {
            // Here the sw600dp variant is tested first, the reverse of the episode thumbnail case.
            // Because the two tag strings differ, the order of the tests does not change which
            // binding is built.
            if ("layout-sw600dp/widget_main_bottom_item_0".equals(tag)) {
              Object[] bound = MappedBinding.mapBindings(component, view, 3, null,
                  ImageTextItemAltBindingImpl.sViewsWithIds);
              ImageView image1 = (ImageView) bound[1];
              LinearLayout layout0 = (LinearLayout) bound[0];
              TextView text2 = (TextView) bound[2];
              // Both variants map three slots with identical view types, but
              // ImageTextItemAltBindingImpl and ImageTextItemBindingImpl each supply their own id
              // table to mapBindings. A change to one variant's layout therefore does not carry
              // over to the other's.
              ImageTextItemAltBindingImpl itemBinding = new ImageTextItemAltBindingImpl(view, image1, layout0, text2,
                  component);
              itemBinding.mDirtyFlags = -1L;
              itemBinding.iconLayout.setTag(null);
              itemBinding.setRootTag(view);
              itemBinding.invalidateAll();
              return itemBinding;
            }
            if ("layout/widget_main_bottom_item_0".equals(tag)) {
              Object[] bound = MappedBinding.mapBindings(component, view, 3, null,
                  ImageTextItemBindingImpl.sViewsWithIds);
              ImageView image1 = (ImageView) bound[1];
              LinearLayout layout0 = (LinearLayout) bound[0];
              TextView text2 = (TextView) bound[2];
              ImageTextItemBindingImpl itemBinding = new ImageTextItemBindingImpl(view, image1, layout0, text2,
                  component);
              itemBinding.mDirtyFlags = -1L;
              itemBinding.iconLayout.setTag(null);
              itemBinding.setRootTag(view);
              itemBinding.invalidateAll();
              return itemBinding;
            }
            throw new IllegalArgumentException("The tag for widget_main_bottom_item is invalid. Received: " + tag);
          }
          case  LAYOUT_WIDGETMENUGROUPTEXT: {
            if ("layout/widget_menu_group_text_0".equals(tag)) {
              // One slot holding a TextView root, bound by SingleTextBindingImpl. The
              // widget_menu_item and widget_row_title cases that follow use the same
              // single-TextView pattern with TextOnlyBinding and TitleBindingImpl2.
              TextView text0 = (TextView) MappedBinding.mapBindings(component, view, 1, null, null)[0];
              SingleTextBindingImpl groupBinding = new SingleTextBindingImpl(component, view, text0);
              groupBinding.mDirtyFlags = -1L;
              groupBinding.textView.setTag(null);
              groupBinding.setRootTag(view);
              groupBinding.invalidateAll();
              return groupBinding;
            }
            throw new IllegalArgumentException("The tag for widget_menu_group_text is invalid. Received: " + tag);
          }
          case  LAYOUT_WIDGETMENUITEM: {
            if ("layout/widget_menu_item_0".equals(tag)) {
              TextView text0 = (TextView) MappedBinding.mapBindings(component, view, 1, null, null)[0];
              TextOnlyBinding menuBinding = new TextOnlyBinding(component, view, text0);
              menuBinding.mDirtyFlags = -1L;
              menuBinding.textView.setTag(null);
              menuBinding.setRootTag(view);
              menuBinding.invalidateAll();
              return menuBinding;
            }
            throw new IllegalArgumentException("The tag for widget_menu_item is invalid. Received: " + tag);
          }
          case  LAYOUT_WIDGETPILLBUTTON: {
            if ("layout/widget_pill_button_0".equals(tag)) {
              // Eight slots, 0 to 7, including a ProgressBar at 2. LoadingItemBinding takes
              // ImageView 3, the ProgressBar, ImageView 6 and TextView 7, then the LinearLayout
              // root, then TextViews 5 and 4.
              Object[] bound = MappedBinding.mapBindings(component, view, 8, null, LoadingItemBinding.sViewsWithIds);
              ImageView image3 = (ImageView) bound[3];
              ProgressBar progress2 = (ProgressBar) bound[2];
              ImageView image6 = (ImageView) bound[6];
              TextView text7 = (TextView) bound[7];
              View child1 = (View) bound[1];
              LinearLayout layout0 = (LinearLayout) bound[0];
              TextView text5 = (TextView) bound[5];
              TextView text4 = (TextView) bound[4];
              LoadingItemBinding pillBinding = new LoadingItemBinding(component, view, image3, progress2, image6,
                  text7, layout0, text5, text4);
              pillBinding.mDirtyFlags = -1L;
              pillBinding.contentLayout.setTag(null);
              pillBinding.setRootTag(view);
              pillBinding.invalidateAll();
              return pillBinding;
            }
            throw new IllegalArgumentException("The tag for widget_pill_button is invalid. Received: " + tag);
          }
          case  LAYOUT_WIDGETPLAYERINFOBAR: {
            if ("layout/widget_player_info_bar_0".equals(tag)) {
              // Nine slots, 0 to 8. DetailBinding receives the inner LinearLayout at 6 after
              // TextView 3 and before TextViews 2, 1 and 4, and its infoBar field is the view
              // whose tag is cleared below.
              Object[] bound = MappedBinding.mapBindings(component, view, 9, null, DetailBinding.sViewsWithIds);
              TextView text5 = (TextView) bound[5];
              LinearLayout layout6 = (LinearLayout) bound[6];
              ImageView image7 = (ImageView) bound[7];
              ImageView image8 = (ImageView) bound[8];
              TextView text3 = (TextView) bound[3];
              LinearLayout layout0 = (LinearLayout) bound[0];
              TextView text2 = (TextView) bound[2];
              TextView text1 = (TextView) bound[1];
              TextView text4 = (TextView) bound[4];
              DetailBinding infoBinding = new DetailBinding(component, view, text5, image7, image8, text3, layout6,
                  text2, text1, text4);
              infoBinding.mDirtyFlags = -1L;
              infoBinding.infoBar.setTag(null);
              infoBinding.setRootTag(view);
              infoBinding.invalidateAll();
              return infoBinding;
            }
            throw new IllegalArgumentException("The tag for widget_player_info_bar is invalid. Received: " + tag);
          }
          case  LAYOUT_WIDGETPLAYERMENUITEM: {
            if ("layout/widget_player_menu_item_0".equals(tag)) {
              // Seven slots, 0 to 6. Slot 5 is cast to androidx SwitchCompat, so a different
              // switch class in that position of the layout would fail the cast.
              // SettingsItemBindingImpl is given all seven views, with the root third.
              Object[] bound = MappedBinding.mapBindings(component, view, 7, null, SettingsItemBindingImpl.sViewIds);
              TextView text4 = (TextView) bound[4];
              ImageView image6 = (ImageView) bound[6];
              ConstraintLayout layout0 = (ConstraintLayout) bound[0];
              TextView text3 = (TextView) bound[3];
              SwitchCompat switch5 = (SwitchCompat) bound[5];
              TextView text2 = (TextView) bound[2];
              View child1 = (View) bound[1];
              SettingsItemBindingImpl menuItemBinding = new SettingsItemBindingImpl(component, view, text4, image6,
                  layout0, text3, switch5, text2, child1);
              menuItemBinding.mDirtyFlags = -1L;
              menuItemBinding.container.setTag(null);
              menuItemBinding.setRootTag(view);
              menuItemBinding.invalidateAll();
              return menuItemBinding;
            }
            throw new IllegalArgumentException("The tag for widget_player_menu_item is invalid. Received: " + tag);
          }
          case  LAYOUT_WIDGETROWTITLE: {
            if ("layout/widget_row_title_0".equals(tag)) {
              TextView text0 = (TextView) MappedBinding.mapBindings(component, view, 1, null, null)[0];
              TitleBindingImpl2 titleBinding = new TitleBindingImpl2(component, view, text0);
              titleBinding.mDirtyFlags = -1L;
              titleBinding.title.setTag(null);
              titleBinding.setRootTag(view);
              titleBinding.invalidateAll();
              return titleBinding;
            }
            throw new IllegalArgumentException("The tag for widget_row_title is invalid. Received: " + tag);
          }
          case  LAYOUT_WIDGETSAVEONLYLOCALTEXT: {
            if ("layout/widget_save_only_local_text_0".equals(tag)) {
              // A one-slot TextView root. The result is a SubtitleBindingImpl2.
              TextView text0 = (TextView) MappedBinding.mapBindings(component, view, 1, null, null)[0];
              SubtitleBindingImpl2 localTextBinding = new SubtitleBindingImpl2(component, view, text0);
              localTextBinding.mDirtyFlags = -1L;
              localTextBinding.text.setTag(null);
              localTextBinding.setRootTag(view);
              localTextBinding.invalidateAll();
              return localTextBinding;
            }
            throw new IllegalArgumentException("The tag for widget_save_only_local_text is invalid. Received: " + tag);
          }
          case  LAYOUT_WIDGETSEARCHHISTORY: {
            if ("layout/widget_search_history_0".equals(tag)) {
              // Three slots. WidgetSearchHistoryBinding, like CardBinding, takes the view first
              // and the component last. The tag it clears is on its rootView field.
              Object[] bound = MappedBinding.mapBindings(component, view, 3, null,
                  WidgetSearchHistoryBinding.viewsWithIds);
              ImageView image2 = (ImageView) bound[2];
              LinearLayout layout0 = (LinearLayout) bound[0];
              TextView text1 = (TextView) bound[1];
              WidgetSearchHistoryBinding historyBinding = new WidgetSearchHistoryBinding(view, image2, layout0, text1,
                  component);
              historyBinding.dirtyFlags = -1L;
              historyBinding.rootView.setTag(null);
              historyBinding.setRootTag(view);
              historyBinding.invalidateAll();
              return historyBinding;
            }
            throw new IllegalArgumentException("The tag for widget_search_history is invalid. Received: " + tag);
          }
          case  LAYOUT_WIDGETSEARCHRESULTITEM: {
            if ("layout/widget_search_result_item_0".equals(tag)) {
              // This case and the three after it build their binding from the view and the
              // component alone, so their own constructors decide how the views are found.
              return new WidgetSearchResultItemBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for widget_search_result_item is invalid. Received: " + tag);
          }
          case  LAYOUT_WIDGETSEARCHVIEW: {
            if ("layout/widget_search_view_0".equals(tag)) {
              return new SearchBarBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for widget_search_view is invalid. Received: " + tag);
          }
          case  LAYOUT_WIDGETSECTIONMENUBUTTON: {
            if ("layout/widget_section_menu_button_0".equals(tag)) {
              return new SectionHeaderBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for widget_section_menu_button is invalid. Received: " + tag);
          }
          case  LAYOUT_WIDGETTWOCOLUMNTEXT: {
            if ("layout/widget_two_column_text_0".equals(tag)) {
              return new WidgetTwoColumnTextBinding(view, component);
            }
            throw new IllegalArgumentException("The tag for widget_two_column_text is invalid. Received: " + tag);
          }
          case  LAYOUT_WIDGETVERTICALPROGRESSBAR: {
            if ("layout/widget_vertical_progress_bar_0".equals(tag)) {
              // Four slots, 0 to 3, with a ProgressBar at 2. WidgetVerticalProgressBarBinding
              // takes ImageView 3, ImageView 1, the ProgressBar and the root, in that order.
              Object[] bound = MappedBinding.mapBindings(component, view, 4, null,
                  WidgetVerticalProgressBarBinding.sViewsWithIds);
              ImageView image3 = (ImageView) bound[3];
              ImageView image1 = (ImageView) bound[1];
              ProgressBar progress2 = (ProgressBar) bound[2];
              ConstraintLayout layout0 = (ConstraintLayout) bound[0];
              WidgetVerticalProgressBarBinding progressBinding = new WidgetVerticalProgressBarBinding(component, view,
                  image3, image1, progress2, layout0);
              progressBinding.dirtyFlags = -1L;
              progressBinding.container.setTag(null);
              progressBinding.setRootTag(view);
              progressBinding.invalidateAll();
              return progressBinding;
            }
            throw new IllegalArgumentException("The tag for widget_vertical_progress_bar is invalid. Received: " + tag);
          }
        }
      }
    }
    // Reached for an id the static map does not hold, and for a block-1 number with no case.
    // Returning null instead of throwing lets the androidx merged mapper try the dependency
    // mappers next.
    return null;
  }

  /**
   * This overload handles layouts whose root is several views. For a mapped id it only checks that
   * the first view carries a tag, then returns null, as it does for unmapped ids, so no binding is
   * ever built here.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before views[0] is read, which would otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIdMap.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined. A null tag there throws the same RuntimeException
      // as the single-view overload, while the tags of the other views are never read.
      Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  // Creates the bindings for local layout numbers 1 to 50.
  public static ViewDataBinding getDataBinderForLowerIds(DataBindingComponent component, View view,
      int localizedLayoutId, Object tag) {
    // Covers local numbers 1 to 50, each of which has a case. The default branch is reached only
    // by a direct call with another number, because getDataBinder sends only block 0 here. A
    // matching tag builds the binding, and a non-matching one throws IllegalArgumentException.
    switch(localizedLayoutId) {
      case  LAYOUT_ACTIVITYMAIN: {
        if ("layout/activity_main_0".equals(tag)) {
          // activity_main's tag is answered with MainBottomBinding, built by that class's own
          // constructor from the view and the component.
          return new MainBottomBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTABOUT: {
        if ("layout/fragment_about_0".equals(tag)) {
          // fragment_about is answered with ActivityPlayerMenuBinding. Throughout this switch, the
          // tag test alone fixes which binding class a layout receives.
          return new ActivityPlayerMenuBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_about is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANNELDESC: {
        if ("layout/fragment_channel_desc_0".equals(tag)) {
          return new ScrollFragmentBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_desc is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANNELFAVORITE: {
        if ("layout/fragment_channel_favorite_0".equals(tag)) {
          return new ChannelLineupAltBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_favorite is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANNELLINEUP: {
        if ("layout/fragment_channel_lineup_0".equals(tag)) {
          return new ChannelLineupBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_channel_lineup is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCHANNELSCHEDULE: {
        if ("layout/fragment_channel_schedule_0".equals(tag)) {
          // Two slots: the custom LayoutDateCategorySchedule view at 1 and the root at 0, mapped
          // with DateCategoryScheduleBindingImpl's id table.
          Object[] bound = MappedBinding.mapBindings(component, view, 2, null,
              DateCategoryScheduleBindingImpl.sViewsWithIds);
          LayoutDateCategorySchedule schedule1 = (LayoutDateCategorySchedule) bound[1];
          ConstraintLayout layout0 = (ConstraintLayout) bound[0];
          DateCategoryScheduleBindingImpl scheduleBinding = new DateCategoryScheduleBindingImpl(component, view,
              schedule1, layout0);
          scheduleBinding.mDirtyFlags = -1L;
          scheduleBinding.container.setTag(null);
          scheduleBinding.setRootTag(view);
          scheduleBinding.invalidateAll();
          return scheduleBinding;
        }
        throw new IllegalArgumentException("The tag for fragment_channel_schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTCONFIGSLEEPTIME: {
        if ("layout/fragment_config_sleep_time_0".equals(tag)) {
          return new FormBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_config_sleep_time is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEBUGMODE: {
        if ("layout/fragment_debug_mode_0".equals(tag)) {
          return new PageListBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_debug_mode is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTDEVICEINFO: {
        if ("layout/fragment_device_info_0".equals(tag)) {
          return new ScrollFormBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_device_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILTERCONTENT: {
        if ("layout/fragment_filter_content_0".equals(tag)) {
          return new FilterFloatingBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_content is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTFILTERTABPAGER: {
        if ("layout/fragment_filter_tab_pager_0".equals(tag)) {
          return new MainTabsBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_filter_tab_pager is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIBRARY: {
        if ("layout/fragment_library_0".equals(tag)) {
          return new MainTabsLayoutBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_library is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTLIBRARYCHILDGRID: {
        if ("layout/fragment_library_child_grid_0".equals(tag)) {
          return new FragmentLibraryChildGridBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_library_child_grid is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAIN: {
        if ("layout/fragment_main_0".equals(tag)) {
          return new CheckListBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_main is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTMAIN2: {
        if ("layout/fragment_main2_0".equals(tag)) {
          return new FragmentMain2Binding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_main2 is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPERSON: {
        if ("layout/fragment_person_0".equals(tag)) {
          return new PlayerMenuPanelBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_person is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPLAYER: {
        if ("layout/fragment_player_0".equals(tag)) {
          return new FragmentPlayerBinding(view, component);
        }
        // fragment_player has a layout-sw600dp variant with its own binding class. Either tag is
        // accepted, and the class of the returned object depends on which folder the inflated
        // layout came from.
        if ("layout-sw600dp/fragment_player_0".equals(tag)) {
          return new FragmentPlayerSw600dpBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_player is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTPRIVACYORCOPYRIGHT: {
        if ("layout/fragment_privacy_or_copyright_0".equals(tag)) {
          return new FragmentPrivacyOrCopyrightBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_privacy_or_copyright is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSEARCH: {
        if ("layout/fragment_search_0".equals(tag)) {
          return new FragmentSearchBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_search is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSECTION: {
        if ("layout/fragment_section_0".equals(tag)) {
          return new ListScreenBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_section is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSETTING: {
        if ("layout/fragment_setting_0".equals(tag)) {
          // Twelve slots, 0 to 11, several of them custom views: a LayoutBsCheckItemList at 11,
          // four WidgetPlayerMenuItem views, two SeekBars and a LayoutToolbar at 1.
          // PlayerMenuBindingImpl takes the check list first and the toolbar last.
          Object[] bound = MappedBinding.mapBindings(component, view, 12, null, PlayerMenuBindingImpl.viewIds);
          LayoutBsCheckItemList checkList11 = (LayoutBsCheckItemList) bound[11];
          CoordinatorLayout coordinator10 = (CoordinatorLayout) bound[10];
          ConstraintLayout layout0 = (ConstraintLayout) bound[0];
          TextView text8 = (TextView) bound[8];
          TextView text2 = (TextView) bound[2];
          WidgetPlayerMenuItem item5 = (WidgetPlayerMenuItem) bound[5];
          WidgetPlayerMenuItem item6 = (WidgetPlayerMenuItem) bound[6];
          SeekBar seek4 = (SeekBar) bound[4];
          WidgetPlayerMenuItem item9 = (WidgetPlayerMenuItem) bound[9];
          WidgetPlayerMenuItem item7 = (WidgetPlayerMenuItem) bound[7];
          SeekBar seek3 = (SeekBar) bound[3];
          LayoutToolbar toolbar1 = (LayoutToolbar) bound[1];
          PlayerMenuBindingImpl settingBinding = new PlayerMenuBindingImpl(component, view, checkList11,
              coordinator10, layout0, item5, item6, seek4, item9, item7, seek3, toolbar1);
          settingBinding.mDirtyFlags = -1L;
          settingBinding.container.setTag(null);
          settingBinding.setRootTag(view);
          settingBinding.invalidateAll();
          return settingBinding;
        }
        throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTSUBJECTFILTER: {
        if ("layout/fragment_subject_filter_0".equals(tag)) {
          return new CategoryListBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_subject_filter is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTTOPICSECTIONS: {
        if ("layout/fragment_topic_sections_0".equals(tag)) {
          return new ProgressListBinding2(view, component);
        }
        throw new IllegalArgumentException("The tag for fragment_topic_sections is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVODINFO: {
        if ("layout/fragment_vod_info_0".equals(tag)) {
          // Six slots cover bound[0] to bound[5]. The root is a NestedScrollView, which the
          // binding holds as scrollLayout.
          Object[] bound = MappedBinding.mapBindings(component, view, 6, null, ScrollPanelBinding.sViewsWithIds);
          TextView text2 = (TextView) bound[2];
          NestedScrollView scroll0 = (NestedScrollView) bound[0];
          LinearLayout layout1 = (LinearLayout) bound[1];
          LinearLayout layout4 = (LinearLayout) bound[4];
          TextView text5 = (TextView) bound[5];
          LinearLayout layout3 = (LinearLayout) bound[3];
          ScrollPanelBinding infoBinding = new ScrollPanelBinding(component, view, text2, scroll0, layout1, layout3);
          infoBinding.mDirtyFlags = -1L;
          infoBinding.scrollLayout.setTag(null);
          infoBinding.setRootTag(view);
          infoBinding.invalidateAll();
          return infoBinding;
        }
        throw new IllegalArgumentException("The tag for fragment_vod_info is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVODRELATEDPROGRAM: {
        if ("layout/fragment_vod_related_program_0".equals(tag)) {
          // Three slots. EmptyListBinding.sIncludes makes slot 1 come back as an included
          // LinearTextBinding, which setContainedBinding then links to this parent as emptyView.
          Object[] bound = MappedBinding.mapBindings(component, view, 3, EmptyListBinding.sIncludes,
              EmptyListBinding.sViewsWithIds);
          LinearTextBinding linearText1 = (LinearTextBinding) bound[1];
          ConstraintLayout layout0 = (ConstraintLayout) bound[0];
          RecyclerView recycler2 = (RecyclerView) bound[2];
          EmptyListBinding relatedBinding = new EmptyListBinding(component, view, linearText1, layout0, recycler2);
          relatedBinding.mDirtyFlags = -1L;
          // ViewDataBinding.setContainedBinding ignores a null argument. If the include is absent,
          // emptyView is left unlinked and no exception is thrown.
          relatedBinding.setContainedBinding(relatedBinding.emptyView);
          relatedBinding.frame.setTag(null);
          relatedBinding.setRootTag(view);
          relatedBinding.invalidateAll();
          return relatedBinding;
        }
        throw new IllegalArgumentException("The tag for fragment_vod_related_program is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVODSERIES: {
        if ("layout/fragment_vod_series_0".equals(tag)) {
          // Two slots: the root at 0 and a LayoutVodSeries custom view at 1. The same view class
          // fills slot 1 of layout_player_full_screen_vod_series, handled further down.
          Object[] bound = MappedBinding.mapBindings(component, view, 2, null, VodSeriesBinding.sViewsWithIds);
          ConstraintLayout layout0 = (ConstraintLayout) bound[0];
          LayoutVodSeries series1 = (LayoutVodSeries) bound[1];
          VodSeriesBinding seriesBinding = new VodSeriesBinding(component, view, layout0, series1);
          seriesBinding.mDirtyFlags = -1L;
          seriesBinding.rootLayout.setTag(null);
          seriesBinding.setRootTag(view);
          seriesBinding.invalidateAll();
          return seriesBinding;
        }
        throw new IllegalArgumentException("The tag for fragment_vod_series is invalid. Received: " + tag);
      }
      case  LAYOUT_FRAGMENTVODTRAILER: {
        if ("layout/fragment_vod_trailer_0".equals(tag)) {
          // Two slots, the root and a RecyclerView, which ItemHeaderBinding2 takes in slot order.
          Object[] bound = MappedBinding.mapBindings(component, view, 2, null, ItemHeaderBinding2.sViewsWithIds);
          ConstraintLayout layout0 = (ConstraintLayout) bound[0];
          RecyclerView recycler1 = (RecyclerView) bound[1];
          ItemHeaderBinding2 trailerBinding = new ItemHeaderBinding2(component, view, layout0, recycler1);
          trailerBinding.mDirtyFlags = -1L;
          trailerBinding.rootLayout.setTag(null);
          trailerBinding.setRootTag(view);
          trailerBinding.invalidateAll();
          return trailerBinding;
        }
        throw new IllegalArgumentException("The tag for fragment_vod_trailer is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBOTTOMSHEET: {
        if ("layout/layout_bottom_sheet_0".equals(tag)) {
          // Six slots, 0 to 5. LayoutWithEmptyViewBinding's include table makes slot 1 an included
          // LinearTextBinding, and the tag cleared afterwards is on the binding's footer field.
          Object[] bound = MappedBinding.mapBindings(component, view, 6, LayoutWithEmptyViewBinding.sIncludes,
              LayoutWithEmptyViewBinding.sViewsWithIds);
          LinearTextBinding linearText1 = (LinearTextBinding) bound[1];
          ConstraintLayout layout5 = (ConstraintLayout) bound[5];
          ImageView image3 = (ImageView) bound[3];
          LinearLayout layout2 = (LinearLayout) bound[2];
          TextView text4 = (TextView) bound[4];
          ConstraintLayout layout0 = (ConstraintLayout) bound[0];
          LayoutWithEmptyViewBinding sheetBinding = new LayoutWithEmptyViewBinding(component, view, linearText1,
              layout5, image3, text4, layout0);
          sheetBinding.mDirtyFlags = -1L;
          // emptyView is linked as a contained binding before the footer's tag is cleared. Every
          // case here that passes an include table makes the same link for each included binding
          // it receives.
          sheetBinding.setContainedBinding(sheetBinding.emptyView);
          sheetBinding.footer.setTag(null);
          sheetBinding.setRootTag(view);
          sheetBinding.invalidateAll();
          return sheetBinding;
        }
        throw new IllegalArgumentException("The tag for layout_bottom_sheet is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTBSCHECKITEMLIST: {
        if ("layout/layout_bs_check_item_list_0".equals(tag)) {
          // One slot whose root is a LinearLayout, held by LinearBinding as linearLayout.
          LinearLayout layout0 = (LinearLayout) MappedBinding.mapBindings(component, view, 1, null, null)[0];
          LinearBinding checkListBinding = new LinearBinding(component, view, layout0);
          checkListBinding.mDirtyFlags = -1L;
          checkListBinding.linearLayout.setTag(null);
          checkListBinding.setRootTag(view);
          checkListBinding.invalidateAll();
          return checkListBinding;
        }
        throw new IllegalArgumentException("The tag for layout_bs_check_item_list is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTCHANNELLINEUP: {
        if ("layout/layout_channel_lineup_0".equals(tag)) {
          // Five slots with an include table. Slot 1 is an included LinearTextBinding, linked
          // below as emptyView, and slots 2 and 4 hold two RecyclerViews passed in that order.
          Object[] bound = MappedBinding.mapBindings(component, view, 5, PageWithEmptyViewBindingImpl.sIncludes,
              PageWithEmptyViewBindingImpl.sViewsWithIds);
          ImageView image3 = (ImageView) bound[3];
          LinearTextBinding linearText1 = (LinearTextBinding) bound[1];
          RecyclerView recycler2 = (RecyclerView) bound[2];
          RecyclerView recycler4 = (RecyclerView) bound[4];
          ConstraintLayout layout0 = (ConstraintLayout) bound[0];
          PageWithEmptyViewBindingImpl lineupBinding = new PageWithEmptyViewBindingImpl(component, view, image3,
              linearText1, recycler2, recycler4, layout0);
          lineupBinding.mDirtyFlags = -1L;
          lineupBinding.setContainedBinding(lineupBinding.emptyView);
          lineupBinding.container.setTag(null);
          lineupBinding.setRootTag(view);
          lineupBinding.invalidateAll();
          return lineupBinding;
        }
        throw new IllegalArgumentException("The tag for layout_channel_lineup is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTDATECATEGORYSCHEDULE: {
        if ("layout/layout_date_category_schedule_0".equals(tag)) {
          // Four slots. Again slot 1 is an included LinearTextBinding, while slot 2's LinearLayout
          // is passed last, after the root.
          Object[] bound = MappedBinding.mapBindings(component, view, 4, ListWithEmptyViewBindingImpl.sIncludes,
              ListWithEmptyViewBindingImpl.sViewsWithIds);
          LinearTextBinding linearText1 = (LinearTextBinding) bound[1];
          RecyclerView recycler3 = (RecyclerView) bound[3];
          ConstraintLayout layout0 = (ConstraintLayout) bound[0];
          LinearLayout layout2 = (LinearLayout) bound[2];
          ListWithEmptyViewBindingImpl scheduleBinding = new ListWithEmptyViewBindingImpl(component, view,
              linearText1, recycler3, layout0, layout2);
          scheduleBinding.mDirtyFlags = -1L;
          scheduleBinding.setContainedBinding(scheduleBinding.emptyView);
          scheduleBinding.container.setTag(null);
          scheduleBinding.setRootTag(view);
          scheduleBinding.invalidateAll();
          return scheduleBinding;
        }
        throw new IllegalArgumentException("The tag for layout_date_category_schedule is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTEPISODESORTHEADER: {
        if ("layout/layout_episode_sort_header_0".equals(tag)) {
          // Six slots, 0 to 5. DetailCardBindingImpl receives ImageView 3, TextView 2, ImageView
          // 5, TextView 1, the root and TextView 4.
          Object[] bound = MappedBinding.mapBindings(component, view, 6, null, DetailCardBindingImpl.sViewsWithIds);
          ImageView image3 = (ImageView) bound[3];
          TextView text2 = (TextView) bound[2];
          ImageView image5 = (ImageView) bound[5];
          TextView text1 = (TextView) bound[1];
          ConstraintLayout layout0 = (ConstraintLayout) bound[0];
          TextView text4 = (TextView) bound[4];
          DetailCardBindingImpl headerBinding = new DetailCardBindingImpl(component, view, image3, text2, image5,
              text1, layout0, text4);
          headerBinding.mDirtyFlags = -1L;
          headerBinding.container.setTag(null);
          headerBinding.setRootTag(view);
          headerBinding.invalidateAll();
          return headerBinding;
        }
        throw new IllegalArgumentException("The tag for layout_episode_sort_header is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFAKEDIALOG: {
        if ("layout/layout_fake_dialog_0".equals(tag)) {
          // Eight slots, 0 to 7, with an EditText at 4. EditRowBinding takes the EditText first,
          // then TextViews 3, 6, 7 and 2, then the root.
          Object[] bound = MappedBinding.mapBindings(component, view, 8, null, EditRowBinding.sViewsWithIds);
          LinearLayout layout5 = (LinearLayout) bound[5];
          ConstraintLayout layout1 = (ConstraintLayout) bound[1];
          EditText edit4 = (EditText) bound[4];
          TextView text3 = (TextView) bound[3];
          TextView text6 = (TextView) bound[6];
          TextView text7 = (TextView) bound[7];
          TextView text2 = (TextView) bound[2];
          ConstraintLayout layout0 = (ConstraintLayout) bound[0];
          EditRowBinding dialogBinding = new EditRowBinding(component, view, edit4, text3, text6, text7, text2,
              layout0);
          dialogBinding.mDirtyFlags = -1L;
          dialogBinding.container.setTag(null);
          dialogBinding.setRootTag(view);
          dialogBinding.invalidateAll();
          return dialogBinding;
        }
        throw new IllegalArgumentException("The tag for layout_fake_dialog is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFAKEDIALOGEVALUATION: {
        if ("layout/layout_fake_dialog_evaluation_0".equals(tag)) {
          // Nine slots, 0 to 8, with an EditText at 4. TitleRowBinding is constructed from
          // TextViews 8, 7 and 6 and the root.
          Object[] bound = MappedBinding.mapBindings(component, view, 9, null, TitleRowBinding.sViewsWithIds);
          TextView text8 = (TextView) bound[8];
          LinearLayout layout5 = (LinearLayout) bound[5];
          ConstraintLayout layout1 = (ConstraintLayout) bound[1];
          EditText edit4 = (EditText) bound[4];
          TextView text7 = (TextView) bound[7];
          TextView text6 = (TextView) bound[6];
          TextView text3 = (TextView) bound[3];
          TextView text2 = (TextView) bound[2];
          ConstraintLayout layout0 = (ConstraintLayout) bound[0];
          TitleRowBinding evaluationBinding = new TitleRowBinding(component, view, text8, text7, text6, layout0);
          evaluationBinding.mDirtyFlags = -1L;
          evaluationBinding.rootLayout.setTag(null);
          evaluationBinding.setRootTag(view);
          evaluationBinding.invalidateAll();
          return evaluationBinding;
        }
        throw new IllegalArgumentException("The tag for layout_fake_dialog_evaluation is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFILTERFLOATINGVIEW: {
        if ("layout/layout_filter_floating_view_0".equals(tag)) {
          // Four slots under a LinearLayout root. ThreeColumnBinding takes the LinearLayouts at 1,
          // 3 and 0, then TextView 2, and the tag cleared afterwards is on its thirdColumn field.
          Object[] bound = MappedBinding.mapBindings(component, view, 4, null, ThreeColumnBinding.sViewsWithIds);
          LinearLayout layout1 = (LinearLayout) bound[1];
          LinearLayout layout3 = (LinearLayout) bound[3];
          LinearLayout layout0 = (LinearLayout) bound[0];
          TextView text2 = (TextView) bound[2];
          ThreeColumnBinding floatingBinding = new ThreeColumnBinding(component, view, layout1, layout3, layout0,
              text2);
          floatingBinding.mDirtyFlags = -1L;
          floatingBinding.thirdColumn.setTag(null);
          floatingBinding.setRootTag(view);
          floatingBinding.invalidateAll();
          return floatingBinding;
        }
        throw new IllegalArgumentException("The tag for layout_filter_floating_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTFILTERROW: {
        if ("layout/layout_filter_row_0".equals(tag)) {
          // Four slots. RecyclerContainerBindingImpl takes the view first and the component last,
          // with TextView 1, the root and RecyclerView 2 between them.
          Object[] bound = MappedBinding.mapBindings(component, view, 4, null,
              RecyclerContainerBindingImpl.sViewIds);
          RecyclerView recycler2 = (RecyclerView) bound[2];
          ConstraintLayout layout0 = (ConstraintLayout) bound[0];
          TextView text1 = (TextView) bound[1];
          ImageView image3 = (ImageView) bound[3];
          RecyclerContainerBindingImpl filterRowBinding = new RecyclerContainerBindingImpl(view, text1, layout0,
              recycler2, component);
          filterRowBinding.mDirtyFlags = -1L;
          filterRowBinding.container.setTag(null);
          filterRowBinding.setRootTag(view);
          filterRowBinding.invalidateAll();
          return filterRowBinding;
        }
        throw new IllegalArgumentException("The tag for layout_filter_row is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMAINBOTTOMVIEW: {
        if ("layout/layout_main_bottom_view_0".equals(tag)) {
          // Four slots: three WidgetMainBottomItem custom views and the root. The items are passed
          // in the order 2, 1, 3, so the binding's item parameters do not follow slot order.
          Object[] bound = MappedBinding.mapBindings(component, view, 4, null, BottomNavBindingImpl.sViewIds);
          WidgetMainBottomItem bottomItem2 = (WidgetMainBottomItem) bound[2];
          WidgetMainBottomItem bottomItem1 = (WidgetMainBottomItem) bound[1];
          WidgetMainBottomItem bottomItem3 = (WidgetMainBottomItem) bound[3];
          ConstraintLayout layout0 = (ConstraintLayout) bound[0];
          BottomNavBindingImpl bottomBinding = new BottomNavBindingImpl(component, view, bottomItem2, bottomItem1,
              bottomItem3, layout0);
          bottomBinding.mDirtyFlags = -1L;
          bottomBinding.container.setTag(null);
          bottomBinding.setRootTag(view);
          bottomBinding.invalidateAll();
          return bottomBinding;
        }
        throw new IllegalArgumentException("The tag for layout_main_bottom_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTMAINMENU: {
        if ("layout/layout_main_menu_0".equals(tag)) {
          // Six slots, 0 to 5, with an AcsBannerView at 5. LayoutMainMenuBinding takes the banner,
          // ImageView 4, the root and RecyclerView 2.
          Object[] bound = MappedBinding.mapBindings(component, view, 6, null, LayoutMainMenuBinding.viewsWithIds);
          AcsBannerView banner5 = (AcsBannerView) bound[5];
          View child1 = (View) bound[1];
          View child3 = (View) bound[3];
          ImageView image4 = (ImageView) bound[4];
          ConstraintLayout layout0 = (ConstraintLayout) bound[0];
          RecyclerView recycler2 = (RecyclerView) bound[2];
          LayoutMainMenuBinding menuBinding = new LayoutMainMenuBinding(component, view, banner5, image4, layout0,
              recycler2);
          menuBinding.dirtyFlags = -1L;
          menuBinding.container.setTag(null);
          menuBinding.setRootTag(view);
          menuBinding.invalidateAll();
          return menuBinding;
        }
        throw new IllegalArgumentException("The tag for layout_main_menu is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTOTTLOGO: {
        if ("layout/layout_ott_logo_0".equals(tag)) {
          // Four slots, 0 to 3. LayoutOttLogoBinding2 is constructed from the ConstraintLayout
          // root alone.
          Object[] bound = MappedBinding.mapBindings(component, view, 4, null, LayoutOttLogoBinding2.viewsWithIds);
          ConstraintLayout layout0 = (ConstraintLayout) bound[0];
          LinearLayout layout1 = (LinearLayout) bound[1];
          ImageView image3 = (ImageView) bound[3];
          ImageView image2 = (ImageView) bound[2];
          LayoutOttLogoBinding2 logoBinding = new LayoutOttLogoBinding2(component, view, layout0);
          logoBinding.dirtyFlags = -1L;
          logoBinding.rootLayout.setTag(null);
          logoBinding.setRootTag(view);
          logoBinding.invalidateAll();
          return logoBinding;
        }
        throw new IllegalArgumentException("The tag for layout_ott_logo is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPILLMENUS: {
        if ("layout/layout_pill_menus_0".equals(tag)) {
          return new LayoutPillMenusBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_pill_menus is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPLAYERBOTTOMPANEL: {
        if ("layout/layout_player_bottom_panel_0".equals(tag)) {
          // Twenty-four slots, 0 to 23, the most of any layout here. The count is one more than
          // the highest index read, 23, and the id table is
          // PlayerControlsLandscapeBinding.sparseIds.
          Object[] bound = MappedBinding.mapBindings(component, view, 24, null,
              PlayerControlsLandscapeBinding.sparseIds);
          TextView text1 = (TextView) bound[1];
          TextView text5 = (TextView) bound[5];
          LinearLayout layout9 = (LinearLayout) bound[9];
          LinearLayout layout10 = (LinearLayout) bound[10];
          TextView text8 = (TextView) bound[8];
          LinearLayout layout6 = (LinearLayout) bound[6];
          ImageView image7 = (ImageView) bound[7];
          ImageView image17 = (ImageView) bound[17];
          TextView text23 = (TextView) bound[23];
          TextView text21 = (TextView) bound[21];
          TextView text22 = (TextView) bound[22];
          LinearLayout layout11 = (LinearLayout) bound[11];
          ImageView image12 = (ImageView) bound[12];
          TextView text13 = (TextView) bound[13];
          ImageView image2 = (ImageView) bound[2];
          TextView text3 = (TextView) bound[3];
          LinearLayout layout14 = (LinearLayout) bound[14];
          ImageView image15 = (ImageView) bound[15];
          TextView text16 = (TextView) bound[16];
          ConstraintLayout layout0 = (ConstraintLayout) bound[0];
          SeekBar seek20 = (SeekBar) bound[20];
          TextView text4 = (TextView) bound[4];
          TextView text19 = (TextView) bound[19];
          ImageView image18 = (ImageView) bound[18];
          PlayerControlsLandscapeBinding panelBinding = new PlayerControlsLandscapeBinding(component, view, text1,
              text5, layout10, text8, layout6, image17, text23, text21, text22, layout11, image12, text13, image2,
              text3, layout14, image15, text16, layout0, seek20, text4, text19, image18);
          panelBinding.dirtyFlags = -1L;
          panelBinding.controlsLayout.setTag(null);
          panelBinding.setRootTag(view);
          panelBinding.invalidateAll();
          return panelBinding;
        }
        throw new IllegalArgumentException("The tag for layout_player_bottom_panel is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPLAYERFEEDBACK: {
        if ("layout/layout_player_feedback_0".equals(tag)) {
          // Three slots: TextView 1, ImageView 2 and the root. LayoutPlayerFeedbackBinding takes
          // the ImageView first.
          Object[] bound = MappedBinding.mapBindings(component, view, 3, null,
              LayoutPlayerFeedbackBinding.sViewsWithIds);
          ImageView image2 = (ImageView) bound[2];
          ConstraintLayout layout0 = (ConstraintLayout) bound[0];
          TextView text1 = (TextView) bound[1];
          LayoutPlayerFeedbackBinding feedbackBinding = new LayoutPlayerFeedbackBinding(component, view, image2,
              layout0, text1);
          feedbackBinding.mDirtyFlags = -1L;
          feedbackBinding.rootLayout.setTag(null);
          feedbackBinding.setRootTag(view);
          feedbackBinding.invalidateAll();
          return feedbackBinding;
        }
        throw new IllegalArgumentException("The tag for layout_player_feedback is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPLAYERFULLSCREENVODSERIES: {
        if ("layout/layout_player_full_screen_vod_series_0".equals(tag)) {
          // Four slots, 0 to 3, including a LayoutVodSeries at 1.
          // LayoutPlayerFullScreenVodSeriesBinding is built from ImageView 2, the root and that
          // series view.
          Object[] bound = MappedBinding.mapBindings(component, view, 4, null,
              LayoutPlayerFullScreenVodSeriesBinding.sViewsWithIds);
          ImageView image2 = (ImageView) bound[2];
          ConstraintLayout layout0 = (ConstraintLayout) bound[0];
          ImageView image3 = (ImageView) bound[3];
          LayoutVodSeries series1 = (LayoutVodSeries) bound[1];
          LayoutPlayerFullScreenVodSeriesBinding seriesBinding = new LayoutPlayerFullScreenVodSeriesBinding(
              component, view, image2, layout0, series1);
          seriesBinding.dirtyFlags = -1L;
          seriesBinding.rootLayout.setTag(null);
          seriesBinding.setRootTag(view);
          seriesBinding.invalidateAll();
          return seriesBinding;
        }
        throw new IllegalArgumentException("The tag for layout_player_full_screen_vod_series is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPLAYERPLAYNEXTPANEL: {
        if ("layout/layout_player_play_next_panel_0".equals(tag)) {
          return new LayoutPlayerPlayNextPanelBinding(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_player_play_next_panel is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPLAYERRIGHTPANEL: {
        if ("layout/layout_player_right_panel_0".equals(tag)) {
          // Six slots, 0 to 5, three of them ConstraintLayouts (5, 1 and 0).
          // PlayerControlBindingImpl takes these with the View at 4, ImageView 2 and TextView 3
          // placed between the second and third.
          Object[] bound = MappedBinding.mapBindings(component, view, 6, null, PlayerControlBindingImpl.viewIds);
          ConstraintLayout layout5 = (ConstraintLayout) bound[5];
          ConstraintLayout layout1 = (ConstraintLayout) bound[1];
          View child4 = (View) bound[4];
          ImageView image2 = (ImageView) bound[2];
          TextView text3 = (TextView) bound[3];
          ConstraintLayout layout0 = (ConstraintLayout) bound[0];
          PlayerControlBindingImpl rightPanelBinding = new PlayerControlBindingImpl(component, view, layout5,
              layout1, child4, image2, text3, layout0);
          rightPanelBinding.mDirtyFlags = -1L;
          rightPanelBinding.f.setTag(null);
          rightPanelBinding.setRootTag(view);
          rightPanelBinding.invalidateAll();
          return rightPanelBinding;
        }
        throw new IllegalArgumentException("The tag for layout_player_right_panel is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPLAYERRIGHTPANELASPECTRATIO: {
        if ("layout/layout_player_right_panel_aspect_ratio_0".equals(tag)) {
          // Five slots under a ScrollView root, which the binding holds as scrollView.
          Object[] bound = MappedBinding.mapBindings(component, view, 5, null, MenuScrollBindingImpl.viewIds);
          WidgetPlayerMenuItem item4 = (WidgetPlayerMenuItem) bound[4];
          WidgetPlayerMenuItem item2 = (WidgetPlayerMenuItem) bound[2];
          LinearLayout layout1 = (LinearLayout) bound[1];
          WidgetPlayerMenuItem item3 = (WidgetPlayerMenuItem) bound[3];
          ScrollView scroll0 = (ScrollView) bound[0];
          MenuScrollBindingImpl ratioBinding = new MenuScrollBindingImpl(component, view, item4, item2, item3,
              scroll0);
          ratioBinding.mDirtyFlags = -1L;
          ratioBinding.scrollView.setTag(null);
          ratioBinding.setRootTag(view);
          ratioBinding.invalidateAll();
          return ratioBinding;
        }
        throw new IllegalArgumentException("The tag for layout_player_right_panel_aspect_ratio is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPLAYERRIGHTPANELINFO: {
        if ("layout/layout_player_right_panel_info_0".equals(tag)) {
          return new TwoTextBindingImpl(view, component);
        }
        throw new IllegalArgumentException("The tag for layout_player_right_panel_info is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPLAYERRIGHTPANELMOREVIEW: {
        if ("layout/layout_player_right_panel_more_view_0".equals(tag)) {
          // Eight slots under a ScrollView root at 0. ScrollMenuBindingImpl takes the view, then
          // the ScrollView, then six WidgetPlayerMenuItem views in the order 3, 2, 6, 4, 7, 5, and
          // the component last.
          Object[] bound = MappedBinding.mapBindings(component, view, 8, null, ScrollMenuBindingImpl.viewIds);
          WidgetPlayerMenuItem item3 = (WidgetPlayerMenuItem) bound[3];
          WidgetPlayerMenuItem item2 = (WidgetPlayerMenuItem) bound[2];
          WidgetPlayerMenuItem item6 = (WidgetPlayerMenuItem) bound[6];
          WidgetPlayerMenuItem item4 = (WidgetPlayerMenuItem) bound[4];
          WidgetPlayerMenuItem item7 = (WidgetPlayerMenuItem) bound[7];
          WidgetPlayerMenuItem item5 = (WidgetPlayerMenuItem) bound[5];
          LinearLayout layout1 = (LinearLayout) bound[1];
          ScrollView scroll0 = (ScrollView) bound[0];
          ScrollMenuBindingImpl moreBinding = new ScrollMenuBindingImpl(view, scroll0, item3, item2, item6, item4,
              item7, item5, component);
          moreBinding.mDirtyFlags = -1L;
          moreBinding.scrollView.setTag(null);
          moreBinding.setRootTag(view);
          moreBinding.invalidateAll();
          return moreBinding;
        }
        throw new IllegalArgumentException("The tag for layout_player_right_panel_more_view is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPLAYERRIGHTPANELSPEED: {
        if ("layout/layout_player_right_panel_speed_0".equals(tag)) {
          // The same eight-slot shape as the more-view panel, but PlayerMenuBinding2 takes its six
          // menu items in slot order, 2 to 7.
          Object[] bound = MappedBinding.mapBindings(component, view, 8, null, PlayerMenuBinding2.sViewsWithIds);
          LinearLayout layout1 = (LinearLayout) bound[1];
          ScrollView scroll0 = (ScrollView) bound[0];
          WidgetPlayerMenuItem item2 = (WidgetPlayerMenuItem) bound[2];
          WidgetPlayerMenuItem item3 = (WidgetPlayerMenuItem) bound[3];
          WidgetPlayerMenuItem item4 = (WidgetPlayerMenuItem) bound[4];
          WidgetPlayerMenuItem item5 = (WidgetPlayerMenuItem) bound[5];
          WidgetPlayerMenuItem item6 = (WidgetPlayerMenuItem) bound[6];
          WidgetPlayerMenuItem item7 = (WidgetPlayerMenuItem) bound[7];
          PlayerMenuBinding2 speedBinding = new PlayerMenuBinding2(view, scroll0, item2, item3, item4, item5, item6,
              item7, component);
          speedBinding.mDirtyFlags = -1L;
          speedBinding.scrollView.setTag(null);
          speedBinding.setRootTag(view);
          speedBinding.invalidateAll();
          return speedBinding;
        }
        throw new IllegalArgumentException("The tag for layout_player_right_panel_speed is invalid. Received: " + tag);
      }
      case  LAYOUT_LAYOUTPLAYERTOOLBAR: {
        if ("layout/layout_player_toolbar_0".equals(tag)) {
          // Eleven slots, 0 to 10. Slot 10 is cast directly to androidx MediaRouteButton, so the
          // layout must put that button class there, and PlayerControlBinding2 receives it as its
          // first view.
          Object[] bound = MappedBinding.mapBindings(component, view, 11, null, PlayerControlBinding2.sViewsWithIds);
          MediaRouteButton routeButton10 = (MediaRouteButton) bound[10];
          LinearLayout layout7 = (LinearLayout) bound[7];
          ImageView image5 = (ImageView) bound[5];
          ImageView image9 = (ImageView) bound[9];
          ImageView image2 = (ImageView) bound[2];
          ImageView image8 = (ImageView) bound[8];
          ImageView image6 = (ImageView) bound[6];
          View child1 = (View) bound[1];
          ConstraintLayout layout0 = (ConstraintLayout) bound[0];
          TextView text4 = (TextView) bound[4];
          TextView text3 = (TextView) bound[3];
          PlayerControlBinding2 toolbarBinding = new PlayerControlBinding2(component, view, routeButton10, layout7,
              image5, image9, image2, image8, image6, layout0, text4, text3);
          toolbarBinding.mDirtyFlags = -1L;
          toolbarBinding.rootLayout.setTag(null);
          toolbarBinding.setRootTag(view);
          toolbarBinding.invalidateAll();
          return toolbarBinding;
        }
        throw new IllegalArgumentException("The tag for layout_player_toolbar is invalid. Received: " + tag);
      }
      // Any number outside 1 to 50 gets null here instead of an exception.
      default:
        return null;
    }
  }

  /**
   * Reverse lookup from a root tag string to a layout id. A null tag, or one missing from
   * LayoutIdRegistry.layoutIds, returns 0, which the androidx runtime treats as not found, so the
   * merged mapper asks its next mapper.
   */
  @Override
  public final int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The result is held as an Integer and compared with null before unboxing, so a missing entry
    // becomes 0 instead of a NullPointerException.
    Integer tmpVal = LayoutIdRegistry.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a binding-variable id into its name through FilterTypeConstants.filterNames. The value
   * is returned as looked up, with no default substituted as getLayoutId does. When the merged
   * mapper receives null, it moves on to the next mapper.
   */
  @Override
  public final String convertBrIdToString(int localId) {
    String tmpVal = FilterTypeConstants.filterNames.get(localId);
    return tmpVal;
  }

  /**
   * The androidx merged mapper calls this when it adds this mapper, then adds each returned mapper
   * whose class it has not already seen. Layouts of the base adapters library and of
   * com.normedex.lib.tv are answered by those mappers after this one returns null or 0.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // The list is sized for its two entries. Each call builds new mapper instances. The base
    // adapters mapper is added before the com.normedex.lib.tv mapper, and the list keeps that order.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.normedex.lib.tv.DataBinderMapperImpl());
    return result;
  }
}
