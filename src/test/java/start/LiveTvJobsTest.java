package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import java.util.List;

import app.channel.ChannelFragment;
import app.databinding.AbstractDetailBinding;

/** Live TV jobs (5-11), each from the start: the channel tab of the bottom bar or the channel deep link, on the screen size the screens are judged at. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h840dp")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class LiveTvJobsTest {
    private AppRun run;

    @After
    public void stop() {
        if (run != null) {
            run.stop();
        }
    }

    /** The start, the channel tab of the bottom bar (it has an icon, no label), then the channel page. */
    private ChannelFragment channelTab() throws Exception {
        run = AppRun.start(null);
        return channelPage();
    }

    private ChannelFragment channelPage() throws Exception {
        run.untilWelcomeClosed(10000).tap(run.activity.findViewById(com.normedex.tyt.mobile.R.id.item1)).idle(4000);
        passAds();
        for (Fragment f : run.activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChannelFragment && f.isVisible()) {
                return (ChannelFragment) f;
            }
        }
        throw new AssertionError("no channel page: " + run.fragments());
    }

    @Test
    @Config(instrumentedPackages = "start.LiveTvJobsTest.channelTabPlaysTheDefaultChannel")
    public void channelTabPlaysTheDefaultChannel() throws Exception {
        ChannelFragment page = channelTab();
        // the player was given the stream URL the server handed out for the first channel
        String url = page.getChannelPlayer().playerView.multiPlayer.videoPath;
        assertTrue(url, url.startsWith(run.server.baseUrl() + "hls/live/tyt-news1/"));
        // the info bar: number and name, and the programme now on (one of the channel's, as on the screen)
        AbstractDetailBinding info = page.binding.feedbackPanel;
        assertEquals("1 Stub News One", info.titleView.getText().toString());
        String now = info.subtitleView.getText().toString();
        assertTrue(now, List.of("Morning News Headlines", "Market Watch Opening bell", "World Report", "Talk of the Town Live").contains(now));
        List<String> texts = run.texts(run.top());
        assertTrue(texts.toString(), texts.containsAll(List.of("1 Stub News One", now)));
        // the page's large mobile banner shows under it (a new one each display time) and its impression is in the ad log
        for (int i = 0; i < 10 && !page.binding.adBanner.isShown(); i++) run.idle(500);
        assertTrue(page.binding.adBanner.isShown() && "SAD311".equals(page.binding.adBanner.getAdObj().getSpaceId()));
        assertTrue(run.server.adLogEntries().toString(), run.logged("SAD311").contains("impression"));
    }

    @Test
    @Config(instrumentedPackages = "start.LiveTvJobsTest.channelListShowsCategoriesAndPlaysARow")
    public void channelListShowsCategoriesAndPlaysARow() throws Exception {
        ChannelFragment page = channelTab();
        // the categories of the downloaded EPG database, all channels first, each row with the programme now on
        List<String> texts = run.texts(run.top());
        assertTrue(texts.toString(), texts.containsAll(List.of("全部頻道", "新聞‧財經", "熱門頻道", "2 Stub Finance")));
        String now = texts.get(texts.indexOf("3 Stub Drama Live") + 1);
        assertTrue(now, List.of("Harbor Lights Rerun", "Star Cadets", "Mountain Kitchen Special").contains(now));
        // a category click reloads the rows: the popular channels, without the finance channel
        run.tap("熱門頻道");
        texts = run.texts(run.top());
        assertTrue(texts.toString(), texts.contains("5 Stub Kids Playout") && !texts.contains("2 Stub Finance"));
        // a row click plays that channel
        run.tap("3 Stub Drama Live").idle(2000);
        String url = page.getChannelPlayer().playerView.multiPlayer.videoPath;
        assertTrue(url, url.startsWith(run.server.baseUrl() + "hls/live/tyt-drama/"));
        assertEquals("3 Stub Drama Live", page.binding.feedbackPanel.titleView.getText().toString());
    }

    @Test
    @Config(instrumentedPackages = "start.LiveTvJobsTest.introTabShowsTheProgrammeDescription")
    public void introTabShowsTheProgrammeDescription() throws Exception {
        ChannelFragment page = channelTab();
        run.tap("簡介");
        // the description (from the EPG database) of the programme now on the first channel
        String now = page.binding.feedbackPanel.subtitleView.getText().toString();
        String description = java.util.Map.of(
                "Morning News Headlines", "The day's first headlines, weather and traffic.",
                "Market Watch Opening bell", "Stocks, currencies and commodities at the open.",
                "World Report", "Reports from correspondents around the world.",
                "Talk of the Town Live", "Guests discuss the stories of the day.").get(now);
        assertTrue(now + ": " + run.texts(run.top()), run.texts(run.top()).contains(description));
    }

    @Test
    @Config(instrumentedPackages = "start.LiveTvJobsTest.scheduleTabGroupsByDateAndPlaysAnEntry")
    public void scheduleTabGroupsByDateAndPlaysAnEntry() throws Exception {
        ChannelFragment page = channelTab();
        run.tap("節目表");
        // the live channel's schedule under today's date tab
        java.time.LocalDate today = java.time.LocalDate.now();
        String tab = today.getDayOfMonth() + "\n" + today.getDayOfWeek().getDisplayName(java.time.format.TextStyle.SHORT, java.util.Locale.ENGLISH);
        assertTrue(run.texts(run.top()).toString(), run.texts(run.top()).contains(tab));
        // the film channel (its row in the lineup): its entries each have a play icon; a click plays that film
        // the banner under the page takes the room of the lineup's foot: a person swipes the list up (the info bar scrolls away)
        run.tap("頻道列表").swipe(page.binding.viewPager, 0.5f, 0.7f, 0.5f, 0.1f).tap("4 Stub Movie Loop").tap("節目表");
        // the channel's name shows for 4 s in a notice over the list's foot: a person reads the list when it has gone
        run.idle(3000).texts(run.top());
        android.view.View schedule = null;
        for (Fragment f : page.getChildFragmentManager().getFragments()) if (f instanceof app.epg.ui.ChannelScheduleFragment) schedule = f.getView();
        android.view.View title = findText(schedule, "Night Train");
        while (!(title.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) title = (android.view.View) title.getParent();
        run.tap(((app.databinding.CardBaseBinding) androidx.databinding.DataBindingUtil.getBinding(title)).cardThumbnail).idle(2000);
        String url = page.getChannelPlayer().playerView.multiPlayer.videoPath;
        assertTrue(url, url.startsWith(run.server.baseUrl() + "hls/vod/2002/"));
    }

    @Test
    @Config(instrumentedPackages = "start.LiveTvJobsTest.favouritesToggleListAndPlay")
    public void favouritesToggleListAndPlay() throws Exception {
        // a viewer with 99 favourites (the limit is 100), none of them on the lineup now
        run = AppRun.server();
        StringBuilder list = new StringBuilder();
        for (int i = 1; i <= 99; i++) list.append(i > 1 ? "," : "").append("{\"headend_id\":\"TW00106\",\"channel_cdn_code\":\"gone-").append(i).append("\"}");
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("com.normedex.tyt.pref", 0).edit()
                .putString("com.normedex.tyt.pref.user.favorite_channel", "{\"data_list\":[" + list + "]}").commit();
        run.launch(null);
        ChannelFragment page = channelPage();
        run.tap("最愛頻道");
        assertTrue(run.texts(favourites(page)).toString(), run.texts(favourites(page)).contains("您尚未收藏任何影片"));
        // the player's favourite icon adds the channel playing; the favourites page lists it at once
        run.tap(controls(page).iconRight).idle(1000);
        assertTrue(run.texts(run.top()).toString(), run.texts(run.top()).contains("已加入最愛頻道\n可至頻道列表查看最愛頻道"));
        assertTrue(run.texts(favourites(page)).toString(), run.texts(favourites(page)).contains("1 Stub News One"));
        // the list is full now: the next one is refused with the limit message
        run.tap("頻道列表").tap("2 Stub Finance").idle(1000);
        run.tap(controls(page).iconRight).idle(1000);
        assertTrue(run.texts(run.top()).toString(), run.texts(run.top()).contains("最愛頻道已達上限"));
        // a click on the favourites page's row plays it
        run.tap("最愛頻道").tap(favourites(page), "1 Stub News One").idle(2000);
        String url = page.getChannelPlayer().playerView.multiPlayer.videoPath;
        assertTrue(url, url.startsWith(run.server.baseUrl() + "hls/live/tyt-news1/"));
        // the icon removes it again; the favourites page is empty at once
        run.tap(controls(page).iconRight).idle(1000);
        assertTrue(run.texts(favourites(page)).toString(), run.texts(favourites(page)).contains("您尚未收藏任何影片"));
    }

    /** The channel page's 最愛頻道 page, as it stands in the page's pager. */
    private static android.view.View favourites(ChannelFragment page) {
        for (Fragment f : page.getChildFragmentManager().getFragments()) {
            if (f instanceof app.epg.ui.ChannelFavoriteFragment) {
                return f.requireView();
            }
        }
        throw new AssertionError("no favourites page");
    }

    @Test
    @Config(instrumentedPackages = "start.LiveTvJobsTest.channelByNumberAndBack")
    public void channelByNumberAndBack() throws Exception {
        ChannelFragment page = channelTab();
        // a channel link by number while the channel page is open: channel 3 plays
        openLink("streamapp://streamapp.example/channel/watch/3");
        assertEquals("3 Stub Drama Live", page.binding.feedbackPanel.titleView.getText().toString());
        assertTrue(page.getChannelPlayer().playerView.multiPlayer.videoPath.startsWith(run.server.baseUrl() + "hls/live/tyt-drama/"));
        // the info bar shows channel 3's programme, and the 即將播放 pill has gone once the change is done
        String now = page.binding.feedbackPanel.subtitleView.getText().toString();
        assertTrue(now, List.of("Harbor Lights Rerun", "Star Cadets", "Mountain Kitchen Special").contains(now));
        assertTrue(run.texts().toString(), run.texts().stream().noneMatch(t -> t.startsWith("即將播放")));
        // the bottom bar's time row: the programme's elapsed time and length (or Live)
        String time = controls(page).volumeLabel.getText().toString();
        assertTrue(time, time.equals("Live") || time.matches("[0-9:]+ / [0-9:]+"));
        assertTrue(run.texts(run.top()).contains(time));
        // the info bar's previous-channel button goes back to channel 1
        run.tap(page.binding.feedbackPanel.leadingIcon).idle(2000);
        assertEquals("1 Stub News One", page.binding.feedbackPanel.titleView.getText().toString());
        assertTrue(page.getChannelPlayer().playerView.multiPlayer.videoPath.startsWith(run.server.baseUrl() + "hls/live/tyt-news1/"));
        // an unknown number: the notice says so and channel 1 plays on
        openLink("streamapp://streamapp.example/channel/watch/99");
        assertTrue(run.texts(run.top()).toString(), run.texts(run.top()).contains("查無此台"));
        assertEquals("1 Stub News One", page.binding.feedbackPanel.titleView.getText().toString());
        run.idle(2000); // the notice goes after 4 s
        // the player's top bar: a finger on its channel-list icon (the pill lies under the bar) opens the lineup
        controls(page);
        run.tap(app.channel.ChannelFragmentViewsKt.getToolbar(page.binding).secondIcon);
        assertTrue(page.layoutChannel != null && page.layoutChannel.isShown());
        // full screen (the phone turns)
        app.channel.ChannelFragmentViewsKt.setFullScreenMode(page, true);
        run.idle(1000);
        controls(page);
        // the top bar's more icon opens the more menu, each row titled; its previous-channel row goes back to channel 3
        run.tap(app.channel.ChannelFragmentViewsKt.getToolbar(page.binding).fifthIcon);
        assertTrue(run.texts(run.top()).toString(), run.texts(run.top()).containsAll(List.of("頻道列表", "畫面比例", "上一個頻道", "節目表", "最愛頻道", "畫質")));
        run.tap(page.getMenuItemBinding().audio).idle(2000);
        assertEquals("3 Stub Drama Live", page.binding.feedbackPanel.titleView.getText().toString());
        // the change closed the menu
        assertTrue(!page.getMenuItemBinding().audio.isShown());
        // the more menu again, 畫質 (its last row: a finger scrolls the menu up to it): the stream's variants; a pick plays that variant
        run.tap(run.control(page.binding, app.channel.ChannelFragmentViewsKt.getToolbar(page.binding).fifthIcon));
        run.swipe(page.getMenuItemBinding().getRoot(), 0.5f, 0.9f, 0.5f, 0.1f);
        run.tap(page.getMenuItemBinding().definitionItem);
        assertTrue(run.texts(run.top()).toString(), run.texts(run.top()).containsAll(List.of("列表", "自動", "720p", "480p")));
        run.tap(run.top(), "480p").idle(2000);
        assertEquals(run.server.baseUrl() + "hls/live/tyt-drama/800k/index.m3u8", page.getChannelPlayer().playerView.multiPlayer.videoPath);
    }

    @Test
    @Config(instrumentedPackages = "start.LiveTvJobsTest.sleepReminderAndFinishInTheBackground")
    public void sleepReminderAndFinishInTheBackground() throws Exception {
        channelTab();
        // an hour of watching without a touch: the reminder to take a break
        passMinutes(61);
        run.idle(1000);
        assertTrue(run.texts(run.top()).toString(), run.texts(run.top()).containsAll(List.of("貼心叮嚀", "您已觀看好一陣子了！\n起來動一動、休息片刻吧！")));
        // the app in the background: onStop schedules the finish worker, 15 minutes on (Robolectric's
        // WorkManager runs no delayed work, so the broadcast the worker sends is sent here as it would)
        run.controller.pause().stop();
        List<androidx.work.WorkInfo> work = androidx.work.WorkManager.getInstance(run.activity)
                .getWorkInfosByTag("com.normedex.lib.tv.utils.FinishBroadcastWorker").get();
        assertEquals(androidx.work.WorkInfo.State.ENQUEUED, work.get(0).getState());
        assertEquals(15 * 60 * 1000L, work.get(0).getInitialDelayMillis());
        run.activity.getApplicationContext().sendBroadcast(new android.content.Intent("com.normedex.tyt.broadcast.finish"));
        run.idle(1000);
        assertTrue(run.activity.isFinishing());
    }

    /** The player's bottom bar, after a tap on the player that shows it when it has hidden, as a person does. */
    private app.databinding.PlayerControlsBinding controls(ChannelFragment page) throws InterruptedException {
        run.control(page.binding, app.player.PlayerFragmentViewsKt.getBottomBar(page.binding).getRoot());
        return app.player.PlayerFragmentViewsKt.getBottomBar(page.binding);
    }

    /** Lets minutes of clock time pass on the main looper (timers and posted work run). */
    private static void passMinutes(int minutes) {
        for (int i = 0; i < minutes; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMinutes(1));
        }
    }

    private void openLink(String uri) throws InterruptedException {
        run.controller.newIntent(new android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(uri)));
        run.idle(3000);
        passAds();
    }

    /** Lets a channel's preroll (the stand-in's ad spec) play out before the channel itself. */
    private void passAds() throws InterruptedException {
        for (int i = 0; i < 40 && run.texts().contains("廣告"); i++) {
            run.idle(1000);
        }
    }

    /** The shown TextView that reads text (a row whose own click is on its play icon). */
    private static android.view.View findText(android.view.View view, String text) {
        if (view instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) view).getText())) return view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View found = findText(((android.view.ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
