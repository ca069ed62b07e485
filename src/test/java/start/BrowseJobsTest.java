package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import app.databinding.SearchBarBaseBinding;
import app.epg.schedule.ViewHolderW;
import app.filter3.FilterContentFragment;
import app.filter3.FilterContentViewModel;
import app.search3.SearchFragment;

/** The browse jobs through MainActivity against the stand-in: topics, sections, search, filters, subjects, library. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h840dp")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class BrowseJobsTest {
    private AppRun run;

    @After
    public void stop() {
        if (run != null) run.stop();
    }

    @Test
    @Config(instrumentedPackages = "start.BrowseJobsTest.topicTabsShowTheirSections")
    public void topicTabsShowTheirSections() throws Exception {
        run = AppRun.start(null);
        // the menu's tabs; the drama topic's sections only once its tab is picked
        assertTrue(run.texts().toString(), run.texts().containsAll(List.of("首頁", "頻道", "戲劇", "電影", "綜藝", "動漫")));
        assertFalse(run.texts().toString(), run.texts().contains("全部戲劇"));
        run.texts(run.top());
        run.tap("戲劇").idle(3000);
        assertTrue(run.texts(run.top()).toString(), run.texts(run.top()).containsAll(List.of("全部戲劇", "Harbor Lights")));
        // the section's title is its "show more": the section page opens with the section's grid
        run.tap("全部戲劇");
        run.followLaunches(4000);
        assertTrue(run.fragments().toString(), run.fragments().contains("SectionFragment"));
        assertTrue(run.texts().toString(), after("最受歡迎").containsAll(List.of("Harbor Lights", "全部戲劇")));
        run.texts(run.top());
    }

    @Test
    @Config(instrumentedPackages = "start.BrowseJobsTest.sectionPageSortsItsGrid")
    public void sectionPageSortsItsGrid() throws Exception {
        run = AppRun.start("streamapp://streamapp.example/section/movie-all");
        assertTrue(run.fragments().toString(), run.fragments().contains("SectionFragment"));
        // the grid under its sort row, the most popular first (the section page lies over the topic tab)
        run.texts(run.top());
        List<String> grid = after("最受歡迎");
        assertTrue(grid.toString(), grid.contains("全部電影"));
        assertInOrder(grid, "The Quiet Field", "Paper Boats", "Night Train");
        // the sort row opens the two options; the other one orders the grid anew
        run.tap("最受歡迎");
        assertTrue(run.texts().toString(), run.texts(run.top()).containsAll(List.of("最新上架", "取消")));
        run.tap("最新上架");
        assertInOrder(after("最新上架"), "Night Train", "Paper Boats", "The Quiet Field");
        // a tap outside the sheet, on its coordinator, closes it
        run.tap("最新上架");
        assertTrue(run.texts().toString(), run.texts().contains("取消"));
        run.tap(firstShown(run.top(), CoordinatorLayout.class));
        assertFalse(run.texts().toString(), run.texts().contains("取消"));
    }

    @Test
    @Config(instrumentedPackages = "start.BrowseJobsTest.searchShowsResultsNotFoundAndHistory")
    public void searchShowsResultsNotFoundAndHistory() throws Exception {
        run = AppRun.start("streamapp://streamapp.example/search/Harbor");
        assertTrue(run.texts().toString(), run.texts(run.top()).containsAll(List.of("共1筆搜尋結果", "Harbor Lights")));
        // a keyword with no match: the count of none and the not-found row
        EditText input = firstShown(run.activity.getWindow().getDecorView(), EditText.class);
        input.setText("zzz");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        run.idle(3000);
        assertTrue(run.texts().toString(), run.texts(run.top()).containsAll(List.of("共0筆搜尋結果", "找不到「zzz」相關結果\n試試其他的關鍵字！")));
        // back in the search bar: the recent searches, the latest first
        input.requestFocus();
        run.idle(1000);
        assertInOrder(after("最近搜尋"), "zzz", "Harbor");
        run.texts(run.top());
    }

    /** The search bar's clear button empties it; a recent search's delete icon takes it off the list. */
    @Test
    @Config(instrumentedPackages = "start.BrowseJobsTest.clearButtonAndRecentSearchDeleteIcon")
    public void clearButtonAndRecentSearchDeleteIcon() throws Exception {
        run = AppRun.start("streamapp://streamapp.example/search/Harbor");
        SearchFragment search = (SearchFragment) run.activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof SearchFragment).findFirst().get();
        SearchBarBaseBinding bar = search.binding.searchView.binding;
        assertEquals("Harbor", bar.searchInput.getText().toString());
        run.tap(bar.clearButton);
        assertEquals("", bar.searchInput.getText().toString());
        assertFalse(bar.clearButton.isShown());
        bar.searchInput.requestFocus();
        run.idle(1000);
        assertTrue(run.texts().toString(), after("最近搜尋").contains("Harbor"));
        RecyclerView list = search.binding.listView;
        run.texts(run.top());
        run.tap(((ViewHolderW) list.findViewHolderForAdapterPosition(search.resultAdapter.items.indexOf("Harbor"))).binding.deleteView);
        assertFalse(run.texts().toString(), after("最近搜尋").contains("Harbor"));
    }

    @Test
    @Config(instrumentedPackages = "start.BrowseJobsTest.recentSearchRunsAgain")
    public void recentSearchRunsAgain() throws Exception {
        run = AppRun.start("streamapp://streamapp.example/search/zzz");
        EditText input = firstShown(run.activity.getWindow().getDecorView(), EditText.class);
        input.setText("Harbor");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        run.idle(3000);
        // back in the search bar, a tap on the older recent search searches it again
        input.requestFocus();
        run.idle(1000);
        run.tap("zzz").idle(2000);
        assertEquals("zzz", input.getText().toString());
        assertTrue(run.texts().toString(), run.texts().contains("共0筆搜尋結果"));
    }

    @Test
    @Config(instrumentedPackages = "start.BrowseJobsTest.libraryTabsListAndRemoveInEditMode")
    public void libraryTabsListAndRemoveInEditMode() throws Exception {
        run = AppRun.server();
        // the device's own lists, in the preferences the app keeps them in
        android.content.SharedPreferences prefs = org.robolectric.RuntimeEnvironment.getApplication()
                .getSharedPreferences("com.normedex.tyt.pref", android.content.Context.MODE_PRIVATE);
        prefs.edit()
                .putString("com.normedex.tyt.pref.user.bookmark", "{\"data_list\":["
                        + "{\"series_id\":\"1001\",\"content_id\":\"1001-S01-E02\",\"season\":\"1001-S01\",\"episode\":\"E02\",\"title\":\"Harbor Lights\",\"content_type\":\"drama\",\"time\":600000,\"duration\":2760000},"
                        + "{\"series_id\":\"1003\",\"content_id\":\"1003-S01-E01\",\"season\":\"1003-S01\",\"episode\":\"E01\",\"title\":\"Star Cadets\",\"content_type\":\"comic\",\"time\":300000,\"duration\":1440000}]}")
                .putString("com.normedex.tyt.pref.user.favorite_vod", "{\"data_list\":["
                        + "{\"series_id\":\"1002\",\"content_id\":\"1002-S01-E01\",\"title\":\"Mountain Kitchen\",\"content_type\":\"variety\"},"
                        + "{\"series_id\":\"1003\",\"content_id\":\"1003-S01-E01\",\"title\":\"Star Cadets\",\"content_type\":\"comic\"}]}")
                .putString("com.normedex.tyt.pref.user.favorite_channel", "{\"data_list\":["
                        + "{\"headend_id\":\"TW00106\",\"channel_cdn_code\":\"tyt-news1\"},"
                        + "{\"headend_id\":\"TW00106\",\"channel_cdn_code\":\"tyt-finance\"}]}")
                .commit();
        run.launch("streamapp://streamapp.example/library?tab=bookmark");
        View library = run.top();
        assertTrue(run.texts(library).toString(), run.texts(library).containsAll(List.of("觀看紀錄", "收藏影片", "最愛頻道")));
        assertEquals(List.of("Harbor Lights", "Star Cadets", "Mountain Kitchen", "Star Cadets", "Stub News One", "Stub Finance"), titles(library));
        // edit mode (the toolbar's edit icon): a tap takes an item off its tab, saving removes it for good
        run.tap(library.findViewById(com.normedex.tyt.mobile.R.id.toolbarImageView));
        run.tap(library, "Harbor Lights");
        run.tap(library, "收藏影片").tap(library, "Mountain Kitchen");
        run.tap(library, "最愛頻道").tap(library, "Stub Finance");
        run.tap(library, "儲存").idle(2000);
        assertEquals(List.of("Star Cadets", "Star Cadets", "Stub News One"), titles(library));
        assertFalse(prefs.getString("com.normedex.tyt.pref.user.bookmark", ""), prefs.getString("com.normedex.tyt.pref.user.bookmark", "").contains("1001"));
        assertFalse(prefs.getString("com.normedex.tyt.pref.user.favorite_vod", ""), prefs.getString("com.normedex.tyt.pref.user.favorite_vod", "").contains("1002"));
        assertFalse(prefs.getString("com.normedex.tyt.pref.user.favorite_channel", ""), prefs.getString("com.normedex.tyt.pref.user.favorite_channel", "").contains("tyt-finance"));
        // the channel left opens its page (its preroll first); its favourite icon removes it; back on the library, 最愛頻道 no longer lists it
        run.tap(library, "Stub News One").followLaunches(3000);
        for (int i = 0; i < 40 && run.texts().contains("廣告"); i++) run.idle(1000);
        app.channel.ChannelFragment page = (app.channel.ChannelFragment) run.activity.getSupportFragmentManager().findFragmentByTag("channel/watch_isSinglePage");
        // on top of the pages it plays in full screen: the phone turns to landscape
        assertEquals(android.content.res.Configuration.ORIENTATION_LANDSCAPE, run.activity.getResources().getConfiguration().orientation);
        assertEquals(app.player.FullScreenState.INSTANCE, page.screenStateFlowValue().getValue());
        run.tap(run.control(page.binding, app.player.PlayerFragmentViewsKt.getBottomBar(page.binding).iconRight)).idle(1000);
        // the back key turns it back to portrait with its tabs, a second one closes it
        run.back();
        assertEquals(app.player.SmallScreenState.INSTANCE, page.screenStateFlowValue().getValue());
        assertTrue(page.binding.tabLayout.isShown());
        run.back().idle(1000);
        assertEquals(List.of("Star Cadets", "Star Cadets"), titles(library));
    }

    @Test
    @Config(instrumentedPackages = "start.BrowseJobsTest.filterTabsNarrowTheGrid", qualifiers = "w320dp-h470dp")
    public void filterTabsNarrowTheGrid() throws Exception {
        // on Robolectric's default screen (320x470 dp), smaller than the other jobs'
        run = AppRun.start("streamapp://streamapp.example/filter?topic=movie");
        View filter = run.top();
        List<String> texts = run.texts(filter);
        // a tab per video topic; the movie tab's rows, each with its options, over its grid
        assertTrue(texts.toString(), texts.containsAll(List.of("戲劇", "電影", "綜藝", "動漫")));
        assertInOrder(texts, "類型", "劇情", "冒險", "動作", "地區", "台灣", "韓國", "美國", "語言", "國語", "英語", "排序", "熱門", "最新");
        assertTrue(texts.toString(), texts.containsAll(List.of("Night Train", "Paper Boats", "The Quiet Field")));
        // an option of the first row (below the tab bar, as the finger finds it) narrows the grid
        run.tap(filter, "動作").idle(2000);
        texts = run.texts(filter);
        assertTrue(texts.toString(), texts.contains("Night Train"));
        assertFalse(texts.toString(), texts.contains("Paper Boats") || texts.contains("The Quiet Field"));
        // swiped to the grid's foot: the rows scroll off, the choice's summary floats in the tabs' place, and no page
        // past the stand-in's last is asked for
        View tabs = filter.findViewById(app.R.id.tabs);
        FilterContentViewModel model = FragmentManager.<FilterContentFragment>findFragment(AppRun.shown(filter, "Night Train")).getViewModel();
        run.swipe(filter, 0.5f, 0.8f, 0.5f, 0.2f).swipe(filter, 0.5f, 0.8f, 0.5f, 0.2f);
        assertFalse(tabs.isShown());
        assertTrue(model.pageNumber + " of " + model.selectedFilter, model.pageNumber <= model.selectedFilter.getTotalPages());
        // a finger on the summary brings the rows and the tabs back
        run.tap(filter, "動作・熱門");
        texts = run.texts(filter);
        assertTrue(texts.toString(), tabs.isShown() && texts.containsAll(List.of("類型", "韓國", "美國")));
        // another tab loads its own grid, its first row again below the tab bar
        run.tap(filter, "綜藝").idle(3000);
        texts = run.texts(filter);
        assertTrue(texts.toString(), texts.contains("Mountain Kitchen"));
        assertInOrder(texts, "類型", "全部", "料理", "喜劇");
        int[] bar = new int[2], row = new int[2];
        tabs.getLocationInWindow(bar);
        AppRun.shown(filter, "料理").getLocationInWindow(row);
        assertTrue("first row at " + row[1] + ", the tab bar's foot at " + (bar[1] + tabs.getHeight()), row[1] >= bar[1] + tabs.getHeight());
        // a programme's card, scrolled up into view, opens its page
        run.swipe(filter, 0.5f, 0.8f, 0.5f, 0.4f);
        run.tap(filter, "Mountain Kitchen").followLaunches(5000);
        assertTrue(run.fragments().toString(), run.fragments().contains("VodFragment"));
        assertTrue(run.texts().toString(), run.texts(run.top()).contains("Cooking with what the mountain gives."));
    }

    @Test
    @Config(instrumentedPackages = "start.BrowseJobsTest.subjectFilterByPersonWithContentTypes")
    public void subjectFilterByPersonWithContentTypes() throws Exception {
        run = AppRun.start("streamapp://streamapp.example/subject/credit_content_id/p01");
        View subject = run.top();
        // the person's name over the content-type pills and all of the person's programmes
        assertInOrder(run.texts(subject), "Lin Mei", "全部", "戲劇", "電影", "Harbor Lights", "Paper Boats");
        // a pill keeps that content type's programmes only
        run.tap(subject, "電影").idle(2000);
        assertTrue(run.texts(subject).toString(), run.texts(subject).contains("Paper Boats"));
        assertFalse(run.texts(subject).toString(), run.texts(subject).contains("Harbor Lights"));
    }

    /** On a tablet (only tablets show the banner's cards), a card of the home's 焦點推薦 banner that is not the current page turns the pager to it; the current page's card opens its programme. */
    @Test
    @Config(instrumentedPackages = "start.BrowseJobsTest.bannerCardTurnsThePagerThenOpensItsProgramme", qualifiers = "sw600dp-w800dp-h1280dp")
    public void bannerCardTurnsThePagerThenOpensItsProgramme() throws Exception {
        run = AppRun.start(null);
        app.layout.filter.BannerRowLayout banner = firstShown(run.activity.getWindow().getDecorView(), app.layout.filter.BannerRowLayout.class);
        // the banner's four programmes, Harbor Lights second and Star Cadets third; the pager, which turns on by itself,
        // is held still so that only the taps turn it
        banner.setAutoRunEnable(false);
        int page = banner.binding.titleText.getText().toString().equals("Harbor Lights") ? 3 : 2;
        View card = banner.binding.thumbnailList.findViewHolderForAdapterPosition(page - 1).itemView;
        run.texts(run.top());
        run.tap(card);
        assertEquals(page == 2 ? "Harbor Lights" : "Star Cadets", banner.binding.titleText.getText().toString());
        run.tap(card).followLaunches(4000);
        assertTrue(run.fragments().toString(), run.fragments().contains("VodFragment"));
        assertTrue(run.texts(run.top()).toString(), run.texts(run.top()).contains(page == 2
                ? "A fishing town and the family that runs its lighthouse." : "Young pilots train for their first mission."));
    }

    /** Jobs 19 and 21: a finger on the home banner ad's picture: its click is in the stand-in's ad log, and its click-through, a programme's link, opens the programme's page. */
    @Test
    @Config(instrumentedPackages = "start.BrowseJobsTest.homeBannerAdTapLogsItsClick")
    public void homeBannerAdTapLogsItsClick() throws Exception {
        run = AppRun.start(null);
        com.normedex.lib.liads.AcsBannerView banner = firstShown(run.activity.getWindow().getDecorView(), com.normedex.lib.liads.AcsBannerView.class);
        run.tap(banner.imageView).followLaunches(3000);
        assertTrue(run.server.adLogEntries().toString(), run.logged(banner.adObj.getSpaceId()).contains("click"));
        assertTrue(run.fragments().toString(), run.fragments().contains("VodFragment"));
        assertTrue(banner.adObj.getClickThrough(), banner.adObj.getClickThrough().startsWith("/vod/" + run.vod().programInfo.getSeriesId() + "/"));
    }

    /** The library's item titles under root, the three tabs' in turn. */
    private List<String> titles(View root) {
        List<String> out = new java.util.ArrayList<>();
        for (String t : run.texts(root)) {
            if (List.of("Harbor Lights", "Star Cadets", "Mountain Kitchen", "Stub News One", "Stub Finance").contains(t)) out.add(t);
        }
        return out;
    }

    /** The shown texts from the first that reads text on. */
    private List<String> after(String text) {
        List<String> texts = run.texts();
        assertTrue(texts.toString(), texts.contains(text));
        return texts.subList(texts.indexOf(text), texts.size());
    }

    private static void assertInOrder(List<String> texts, String... items) {
        for (int i = 1; i < items.length; i++) {
            assertTrue(texts.toString(), texts.contains(items[i - 1]) && texts.indexOf(items[i - 1]) < texts.indexOf(items[i]));
        }
    }

    /** The first shown view of type under root, in view order. */
    private static <T extends View> T firstShown(View root, Class<T> type) {
        if (!root.isShown()) return null;
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = firstShown(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
