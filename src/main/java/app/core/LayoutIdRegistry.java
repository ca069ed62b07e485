/*
 * Fills one static map a single time, during class initialization, translating data-binding layout
 * tags into layout resource ids; callers look a tag up with get. Keys are exact, case-sensitive
 * strings, so a tag matches only when its folder prefix, layout name and _0 suffix all equal an
 * entry below.
 */
package app.core;

import java.util.HashMap;

import com.normedex.tyt.mobile.R;

/**
 * Maps data-binding layout tags to their layout resource ids.
 */
public abstract class LayoutIdRegistry {
    /**
     * Keys have the form "<resource folder>/<layout name>_0" and values are R.layout ids. An
     * unknown tag yields null, which throws NullPointerException if unboxed to int. The capacity 98 equals the number
     * of puts below. HashMap rounds it up to 128 buckets, with a resize threshold of 96 at the
     * default 0.75 load factor. Adding a layout means adding its key here.
     */
    public static final HashMap<String, Integer> layoutIds = new HashMap<>(98);

    static {
        // Each put autoboxes the R.layout int into an Integer. For example,
        // get("layout/activity_main_0") returns the boxed R.layout.activity_main, while
        // get("layout-land/activity_main_0") finds nothing because no landscape key is listed.
        layoutIds.put("layout/activity_main_0", R.layout.activity_main);
        // Entries run roughly alphabetically by layout name, but HashMap keeps no insertion order.
        // The order of these lines only aids reading, and iterating layoutIds yields keys in hash
        // order.
        layoutIds.put("layout/fragment_about_0", R.layout.fragment_about);
        layoutIds.put("layout/fragment_channel_desc_0", R.layout.fragment_channel_desc);
        layoutIds.put("layout/fragment_channel_favorite_0", R.layout.fragment_channel_favorite);
        layoutIds.put("layout/fragment_channel_lineup_0", R.layout.fragment_channel_lineup);
        layoutIds.put("layout/fragment_channel_schedule_0", R.layout.fragment_channel_schedule);
        layoutIds.put("layout/fragment_config_sleep_time_0", R.layout.fragment_config_sleep_time);
        layoutIds.put("layout/fragment_debug_mode_0", R.layout.fragment_debug_mode);
        layoutIds.put("layout/fragment_device_info_0", R.layout.fragment_device_info);
        layoutIds.put("layout/fragment_filter_content_0", R.layout.fragment_filter_content);
        layoutIds.put("layout/fragment_filter_tab_pager_0", R.layout.fragment_filter_tab_pager);
        layoutIds.put("layout/fragment_library_0", R.layout.fragment_library);
        layoutIds.put("layout/fragment_library_child_grid_0", R.layout.fragment_library_child_grid);
        layoutIds.put("layout/fragment_main_0", R.layout.fragment_main);
        // fragment_main and fragment_main2 are separate layouts with separate keys. The 2 belongs
        // to the layout name, not to the _0 suffix, so the second tag is layout/fragment_main2_0.
        layoutIds.put("layout/fragment_main2_0", R.layout.fragment_main2);
        layoutIds.put("layout/fragment_person_0", R.layout.fragment_person);
        layoutIds.put("layout/fragment_player_0", R.layout.fragment_player);
        // A layout with an sw600dp variant gets a second key under the layout-sw600dp folder,
        // mapped to the same id. One R.layout id covers every qualified copy of a layout, and the
        // system picks the copy from the device configuration at inflation.
        layoutIds.put("layout-sw600dp/fragment_player_0", R.layout.fragment_player);
        layoutIds.put("layout/fragment_privacy_or_copyright_0", R.layout.fragment_privacy_or_copyright);
        layoutIds.put("layout/fragment_search_0", R.layout.fragment_search);
        layoutIds.put("layout/fragment_section_0", R.layout.fragment_section);
        layoutIds.put("layout/fragment_setting_0", R.layout.fragment_setting);
        layoutIds.put("layout/fragment_subject_filter_0", R.layout.fragment_subject_filter);
        layoutIds.put("layout/fragment_topic_sections_0", R.layout.fragment_topic_sections);
        layoutIds.put("layout/fragment_vod_info_0", R.layout.fragment_vod_info);
        layoutIds.put("layout/fragment_vod_related_program_0", R.layout.fragment_vod_related_program);
        layoutIds.put("layout/fragment_vod_series_0", R.layout.fragment_vod_series);
        layoutIds.put("layout/fragment_vod_trailer_0", R.layout.fragment_vod_trailer);
        // A second put with an existing key would silently replace the earlier value, since
        // HashMap.put keeps only the last value per key, so keys here must stay unique.
        layoutIds.put("layout/layout_bottom_sheet_0", R.layout.layout_bottom_sheet);
        layoutIds.put("layout/layout_bs_check_item_list_0", R.layout.layout_bs_check_item_list);
        layoutIds.put("layout/layout_channel_lineup_0", R.layout.layout_channel_lineup);
        layoutIds.put("layout/layout_date_category_schedule_0", R.layout.layout_date_category_schedule);
        layoutIds.put("layout/layout_episode_sort_header_0", R.layout.layout_episode_sort_header);
        layoutIds.put("layout/layout_fake_dialog_0", R.layout.layout_fake_dialog);
        layoutIds.put("layout/layout_fake_dialog_evaluation_0", R.layout.layout_fake_dialog_evaluation);
        layoutIds.put("layout/layout_filter_floating_view_0", R.layout.layout_filter_floating_view);
        layoutIds.put("layout/layout_filter_row_0", R.layout.layout_filter_row);
        layoutIds.put("layout/layout_main_bottom_view_0", R.layout.layout_main_bottom_view);
        layoutIds.put("layout/layout_main_menu_0", R.layout.layout_main_menu);
        layoutIds.put("layout/layout_ott_logo_0", R.layout.layout_ott_logo);
        layoutIds.put("layout/layout_pill_menus_0", R.layout.layout_pill_menus);
        layoutIds.put("layout/layout_player_bottom_panel_0", R.layout.layout_player_bottom_panel);
        layoutIds.put("layout/layout_player_feedback_0", R.layout.layout_player_feedback);
        layoutIds.put("layout/layout_player_full_screen_vod_series_0", R.layout.layout_player_full_screen_vod_series);
        layoutIds.put("layout/layout_player_play_next_panel_0", R.layout.layout_player_play_next_panel);
        layoutIds.put("layout/layout_player_right_panel_0", R.layout.layout_player_right_panel);
        // Each right-panel sub-layout has its own key and its own id. None of them shares the id
        // of layout_player_right_panel, unlike the sw600dp pairs, which share one id.
        layoutIds.put("layout/layout_player_right_panel_aspect_ratio_0", R.layout.layout_player_right_panel_aspect_ratio);
        layoutIds.put("layout/layout_player_right_panel_info_0", R.layout.layout_player_right_panel_info);
        layoutIds.put("layout/layout_player_right_panel_more_view_0", R.layout.layout_player_right_panel_more_view);
        layoutIds.put("layout/layout_player_right_panel_speed_0", R.layout.layout_player_right_panel_speed);
        layoutIds.put("layout/layout_player_toolbar_0", R.layout.layout_player_toolbar);
        layoutIds.put("layout/layout_player_vod_center_panel_0", R.layout.layout_player_vod_center_panel);
        layoutIds.put("layout/layout_player_vod_click_seek_panel_0", R.layout.layout_player_vod_click_seek_panel);
        layoutIds.put("layout/layout_remote_control_0", R.layout.layout_remote_control);
        layoutIds.put("layout/layout_row_0", R.layout.layout_row);
        layoutIds.put("layout/layout_row_main_banner_pager_0", R.layout.layout_row_main_banner_pager);
        layoutIds.put("layout/layout_row_obj_0", R.layout.layout_row_obj);
        layoutIds.put("layout/layout_row_section_description_0", R.layout.layout_row_section_description);
        layoutIds.put("layout/layout_row_section_sort_0", R.layout.layout_row_section_sort);
        layoutIds.put("layout/layout_rv_lazy_load_item_empty_0", R.layout.layout_rv_lazy_load_item_empty);
        layoutIds.put("layout/layout_rv_lazy_load_item_loading_0", R.layout.layout_rv_lazy_load_item_loading);
        layoutIds.put("layout/layout_toolbar_0", R.layout.layout_toolbar);
        layoutIds.put("layout/layout_vod_player_0", R.layout.layout_vod_player);
        layoutIds.put("layout/layout_vod_series_0", R.layout.layout_vod_series);
        // The tv_ and view_holder_ names follow the same tag form; across all keys only the folder
        // and layout name vary, and every key ends in _0.
        layoutIds.put("layout/tv_alert_dialog_0", R.layout.tv_alert_dialog);
        layoutIds.put("layout/tv_fragment_welcome_0", R.layout.tv_fragment_welcome);
        layoutIds.put("layout/view_holder_empty_0", R.layout.view_holder_empty);
        layoutIds.put("layout/widget_acs_ad_banner_0", R.layout.widget_acs_ad_banner);
        layoutIds.put("layout/widget_card_view_0", R.layout.widget_card_view);
        layoutIds.put("layout/widget_card_view_stupid_bottom_line_0", R.layout.widget_card_view_stupid_bottom_line);
        layoutIds.put("layout/widget_ch_up_down_btn_0", R.layout.widget_ch_up_down_btn);
        layoutIds.put("layout/widget_channel_box_land_view_0", R.layout.widget_channel_box_land_view);
        layoutIds.put("layout/widget_channel_box_view_0", R.layout.widget_channel_box_view);
        layoutIds.put("layout/widget_check_item_0", R.layout.widget_check_item);
        layoutIds.put("layout/widget_empty_view_0", R.layout.widget_empty_view);
        layoutIds.put("layout/widget_epg_lineup_item_0", R.layout.widget_epg_lineup_item);
        layoutIds.put("layout/widget_epg_schedule_item_0", R.layout.widget_epg_schedule_item);
        layoutIds.put("layout/widget_epg_schedule_tab_0", R.layout.widget_epg_schedule_tab);
        layoutIds.put("layout/widget_episode_btn_0", R.layout.widget_episode_btn);
        layoutIds.put("layout/widget_episode_thumbnail_view_0", R.layout.widget_episode_thumbnail_view);
        // This is the second sw600dp pair. As with fragment_player, both keys give one id, so the
        // folder a tag names does not change the value returned.
        layoutIds.put("layout-sw600dp/widget_episode_thumbnail_view_0", R.layout.widget_episode_thumbnail_view);
        layoutIds.put("layout/widget_filter_button_0", R.layout.widget_filter_button);
        layoutIds.put("layout/widget_main_banner_image_0", R.layout.widget_main_banner_image);
        // Here the sw600dp key is put before the default one. With distinct keys, the order of the
        // two puts does not change either mapping.
        layoutIds.put("layout-sw600dp/widget_main_bottom_item_0", R.layout.widget_main_bottom_item);
        layoutIds.put("layout/widget_main_bottom_item_0", R.layout.widget_main_bottom_item);
        layoutIds.put("layout/widget_menu_group_text_0", R.layout.widget_menu_group_text);
        layoutIds.put("layout/widget_menu_item_0", R.layout.widget_menu_item);
        layoutIds.put("layout/widget_pill_button_0", R.layout.widget_pill_button);
        layoutIds.put("layout/widget_player_info_bar_0", R.layout.widget_player_info_bar);
        layoutIds.put("layout/widget_player_menu_item_0", R.layout.widget_player_menu_item);
        layoutIds.put("layout/widget_row_title_0", R.layout.widget_row_title);
        layoutIds.put("layout/widget_save_only_local_text_0", R.layout.widget_save_only_local_text);
        layoutIds.put("layout/widget_search_history_0", R.layout.widget_search_history);
        layoutIds.put("layout/widget_search_result_item_0", R.layout.widget_search_result_item);
        layoutIds.put("layout/widget_search_view_0", R.layout.widget_search_view);
        layoutIds.put("layout/widget_section_menu_button_0", R.layout.widget_section_menu_button);
        layoutIds.put("layout/widget_two_column_text_0", R.layout.widget_two_column_text);
        // This is the last of the 98 puts. They yield 95 distinct ids, because the three sw600dp
        // keys reuse the ids of their default-folder twins.
        layoutIds.put("layout/widget_vertical_progress_bar_0", R.layout.widget_vertical_progress_bar);
    }
}
