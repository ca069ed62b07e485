package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowChoreographer;

import ads.ima.ImaAdController;
import ads.ima.ImageAd;
import ads.instream.AdRollPending;
import ads.instream.IdleState;
import app.layout.filter.LayoutVodPlayer;
import app.layout.filter.LoadState;
import androidx.fragment.app.Fragment;

import app.channel.ChannelFragment;
import app.vod.VodFragment;
import app.welcome.WelcomeFragment;
import com.normedex.lib.liads.LiAdsLogoView;
import com.normedex.tyt.mobile.R;
import com.normedex.tyt.mobile.ui.MainActivity;
import com.normedex.lib.liads.LiAdsPauseAdView;
import com.normedex.lib.liads.LiAdsPlayerView;
import com.normedex.tyt.player.LiTVPlayer;

/** The ad jobs, each from the start: roll ads before the content, the ad log, banners. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h840dp")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class AdJobsTest {
    private AppRun run;

    /**
     * Frames come as the clock moves, as a display's do. Left to ask for each frame at once, Robolectric moves its clock a
     * frame on for every one a running animation (the page's loading spinner) asks for while the stand-in answers, so
     * seconds pass in one step of idle, and a roll ad timed by that clock plays out before the test looks at it.
     */
    @Before
    public void frames() {
        ShadowChoreographer.setPaused(true);
    }

    @After
    public void stop() {
        if (run != null) run.stop();
    }

    /** The VOD page's player, after checking that the page's texts lie apart and touching its play icon as a finger does. */
    private LayoutVodPlayer play() throws InterruptedException {
        LayoutVodPlayer player = run.vod().getPlayerView();
        run.texts(run.top());
        run.tap(player.binding.playIcon);
        return player;
    }

    /** The play icon runs the preroll of the stand-in's ad spec (its house video), then the content starts. */
    @Test
    @Config(instrumentedPackages = "start.AdJobsTest.prerollRunsThenTheContent")
    public void prerollRunsThenTheContent() throws Exception {
        run = AppRun.start("streamapp://streamapp.example/vod/1001/1001-S01/E01").idle(5000);
        LayoutVodPlayer player = play();
        run.idle(3000);
        assertTrue(player.binding.playerView.isPlayingAd());
        // no centre panel (play button) over the ad
        assertFalse(run.vod().centerPanel.binding.f.isShown());
        assertTrue(run.texts(run.top()).toString(), run.texts(run.top()).contains("廣告"));
        assertFalse(String.valueOf(player.binding.player.multiPlayer.getVideoPath()).contains("hls/vod/"));
        // the 15-second preroll ends, the episode plays
        run.idle(18000);
        assertFalse(player.binding.playerView.isPlayingAd());
        assertEquals(run.server.baseUrl() + "hls/vod/1001-S01-E01/800k/index.m3u8", player.binding.player.multiPlayer.getVideoPath());
    }

    /** The preroll's error path: the ad's URLs can't be had, so the episode plays at once, without the preroll. */
    @Test
    @Config(instrumentedPackages = "start.AdJobsTest.adErrorSkipsToTheContent")
    public void adErrorSkipsToTheContent() throws Exception {
        run = AppRun.server();
        run.server.setOutOfService("ad_urls", true);
        run.launch("streamapp://streamapp.example/vod/1001/1001-S01/E01").idle(5000);
        LayoutVodPlayer player = play();
        run.idle(5000);
        assertFalse(player.binding.playerView.isPlayingAd());
        assertEquals(run.server.baseUrl() + "hls/vod/1001-S01-E01/800k/index.m3u8", player.binding.player.multiPlayer.getVideoPath());
    }

    /** The VAST tags of a channel's and an episode's third-party prerolls reach the stand-in with their macros filled in (no advertising id here: [AID] takes the puid). */
    @Test
    @Config(instrumentedPackages = "start.AdJobsTest.vastTagMacrosAreReplaced")
    public void vastTagMacrosAreReplaced() throws Exception {
        run = AppRun.server();
        run.server.setAdPosition("AD401", "");
        run.server.setAdPosition("AD407", "prerolls");
        run.launch(null).untilWelcomeClosed(10000);
        run.tap(run.activity.findViewById(R.id.item1)).idle(4000);
        run.controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("streamapp://streamapp.example/vod/1001/1001-S01/E01")));
        run.idle(5000);
        LayoutVodPlayer player = play();
        run.idle(3000);
        List<String> requests = run.server.vastRequests();
        assertEquals(requests.toString(), 2, requests.size());
        String puid = run.server.puids().get(0);
        String expected = Pattern.quote("/vast/AD407?ifa=" + puid + "&lmt=0&puid=" + puid + "&ts=") + "\\d{13}" + Pattern.quote("&app=" + run.activity.getPackageName());
        for (String r : requests) assertTrue(r, r.matches(expected));
        assertTrue(player.binding.playerView.isPlayingAd());
    }

    /** The welcome ad's request, impression and complete reach the stand-in's ad log. */
    @Test
    @Config(instrumentedPackages = "start.AdJobsTest.adLogEntriesReachTheStandIn")
    public void adLogEntriesReachTheStandIn() throws Exception {
        // launched as AppRun does, with the welcome page's ad looked at while it shows (on the boot-up platform a picture
        // shows no ad sign or countdown)
        run = AppRun.server();
        LiAdsPlayerView ads = welcomePlayer();
        for (int i = 0; i < 40 && !(ads.inStreamAd instanceof ImageAd && ((ImageAd) ads.inStreamAd).imageView.getDrawable() != null); i++) run.idle(250);
        assertTrue(run.fragments().toString(), run.fragments().contains("WelcomeFragment") && ((ImageAd) ads.inStreamAd).imageView.isShown());
        run.idle(16000);
        List<String> welcome = new ArrayList<>();
        for (Map<String, String> e : run.server.adLogEntries()) {
            // the welcome page's ad, whichever of its clips the app picked
            if ("welcome_page".equals(e.get("asset_id"))) welcome.add(e.get("cdata"));
        }
        assertTrue(run.server.adLogEntries().toString(), welcome.containsAll(List.of("request", "imgImpression", "complete")));
    }

    /** The banner under the VOD player shows the stand-in's large mobile banner and logs its impression. */
    @Test
    @Config(instrumentedPackages = "start.AdJobsTest.bannerUnderThePlayerShowsAndLogsItsImpression")
    public void bannerUnderThePlayerShowsAndLogsItsImpression() throws Exception {
        run = AppRun.start("streamapp://streamapp.example/vod/1001/1001-S01/E01").idle(5000);
        run.texts(run.top());
        assertTrue(run.vod().getBinding().adBanner.isShown());
        assertEquals("SAD311", run.vod().getBinding().adBanner.getAdObj().getSpaceId());
        assertTrue(run.server.adLogEntries().toString(), run.logged("SAD311").contains("impression"));
    }

    /** The episode's preroll logs its request, impression and complete under its ad unit (the catalogue's roll ads carry one) at the stand-in. */
    @Test
    @Config(instrumentedPackages = "start.AdJobsTest.prerollEntriesReachTheAdLog")
    public void prerollEntriesReachTheAdLog() throws Exception {
        run = AppRun.start("streamapp://streamapp.example/vod/1001/1001-S01/E01").idle(5000);
        play();
        run.idle(21000);
        assertTrue(run.server.adLogEntries().toString(), run.logged("SAD401").containsAll(List.of("request", "videoImpression", "complete")));
        assertTrue(run.server.adLogEntries().stream().filter(e -> "SAD401".equals(e.get("ad_clip"))).allMatch(e -> "U9201".equals(e.get("ad_id"))));
    }

    /** At the programme's break time code (the stand-in's breaks every 20 s) the midroll plays, then the episode goes on from the break. */
    @Test
    @Config(instrumentedPackages = "start.AdJobsTest.midrollPlaysAtTheBreakThenTheEpisodeGoesOn")
    public void midrollPlaysAtTheBreakThenTheEpisodeGoesOn() throws Exception {
        run = AppRun.server();
        run.server.setMidrollBreaks(20, 10);
        run.launch("streamapp://streamapp.example/vod/1001/1001-S01/E01").idle(5000);
        LayoutVodPlayer player = play();
        // the preroll (15 s), then 20 s of the episode
        for (int i = 0; i < 100 && (player.binding.playerView.currentRoll != AdRollPending.INSTANCE || player.playbackState != LoadState.MIDROLL_PLAYING); i++) run.idle(500);
        assertEquals(AdRollPending.INSTANCE, player.binding.playerView.currentRoll);
        assertEquals(LoadState.MIDROLL_PLAYING, player.playbackState);
        assertTrue(String.valueOf(player.midrollPosition), player.midrollPosition >= 20000 && player.midrollPosition < 23000);
        // the 10-second midroll ends, the episode plays on from the break
        for (int i = 0; i < 40 && (player.isPlayingAd() || !player.isPlaying()); i++) run.idle(500);
        assertTrue(player.binding.playerView.currentRoll + " " + player.getCurrentPosition(), player.isPlaying() && player.getCurrentPosition() >= 20000);
        assertTrue(run.server.adLogEntries().toString(), run.logged("SAD402").containsAll(List.of("videoImpression", "complete")));
    }

    /** Played (here: sought) to its end, the episode is followed by the postroll. */
    @Test
    @Config(instrumentedPackages = "start.AdJobsTest.postrollPlaysAtTheEndOfTheEpisode")
    public void postrollPlaysAtTheEndOfTheEpisode() throws Exception {
        run = AppRun.start("streamapp://streamapp.example/vod/1001/1001-S01/E01").idle(5000);
        LayoutVodPlayer player = play();
        // the preroll (15 s), then the episode
        for (int i = 0; i < 60 && !player.isPlaying(); i++) run.idle(500);
        assertTrue(player.isPlaying());
        player.seekTo(player.getDuration() - 3000);
        for (int i = 0; i < 30 && player.binding.playerView.currentRoll != IdleState.INSTANCE; i++) run.idle(500);
        assertEquals(IdleState.INSTANCE, player.binding.playerView.currentRoll);
        // the 6-second postroll plays out
        for (int i = 0; i < 30 && player.isPlayingAd(); i++) run.idle(500);
        run.idle(1000);
        assertTrue(run.server.adLogEntries().toString(), run.logged("SAD404").containsAll(List.of("videoImpression", "complete")));
    }

    /** Pausing the episode after its preroll shows the stand-in's pause ad over the player and logs its impression. */
    @Test
    @Config(instrumentedPackages = "start.AdJobsTest.pausingTheContentShowsThePauseAd")
    public void pausingTheContentShowsThePauseAd() throws Exception {
        run = AppRun.start("streamapp://streamapp.example/vod/1001/1001-S01/E01").idle(5000);
        LayoutVodPlayer player = play();
        run.idle(21000);
        assertFalse(player.isPlayingAd());
        // the bottom bar's play/pause button: when the bars are hidden, a person taps the player first to show them
        View pause = run.vod().getBottomBarHandler().binding.iconCenter;
        run.tap(run.control(run.vod().getBinding(), pause)).idle(2000);
        LiAdsPauseAdView pauseAd = (LiAdsPauseAdView) player.playerBinding.getPauseAdContainer();
        assertTrue(pauseAd.isShown());
        run.texts(run.top());
        assertEquals("SAD406", pauseAd.getAdObj().getSpaceId());
        assertTrue(run.server.adLogEntries().toString(), run.logged("SAD406").contains("imgImpression"));
    }

    /** A channel's corner logo (the stand-in's top-right logo ad) shows over the player once the channel plays, and logs its impression; its tap plays the channel it links to. */
    @Test
    @Config(instrumentedPackages = "start.AdJobsTest.channelShowsItsCornerLogoAndLogsIt")
    public void channelShowsItsCornerLogoAndLogsIt() throws Exception {
        run = AppRun.start("streamapp://streamapp.example/channel/watch/1");
        // the channel's preroll plays out, then the channel starts
        for (int i = 0; i < 40 && run.texts().contains("廣告"); i++) run.idle(1000);
        run.idle(3000);
        ChannelFragment page = null;
        for (Fragment f : run.activity.getSupportFragmentManager().getFragments()) if (f instanceof ChannelFragment) page = (ChannelFragment) f;
        LiAdsLogoView logos = null;
        ViewGroup player = page.getChannelPlayer().getAdsPlayerView();
        for (int i = 0; i < player.getChildCount(); i++) if (player.getChildAt(i) instanceof LiAdsLogoView) logos = (LiAdsLogoView) player.getChildAt(i);
        assertNotNull("no logo layer over the player", logos);
        ImageView topRight = logos.findViewById(R.id.logoTopRight);
        for (int i = 0; i < 30 && topRight.getVisibility() != View.VISIBLE; i++) run.idle(1000); // the logo comes with the channel's content
        assertNotNull(topRight.getDrawable());
        assertTrue(topRight.isShown() && topRight.getWidth() > 0 && topRight.getHeight() > 0);
        run.texts(run.top());
        assertEquals("SAD405", logos.logoHolders.get(0).ad.getSpaceId());
        // the logo and the top bar's cast icon beside it each take a finger's tap; the logo's link plays channel 2
        run.tap(topRight).tap(page.getView().findViewById(R.id.playerToolbarRouteButton));
        assertTrue(run.server.adLogEntries().toString(), run.logged("SAD405").containsAll(List.of("imgImpression", "imgClick")));
        for (int i = 0; i < 40 && !page.getChannelPlayer().playerView.multiPlayer.videoPath.contains("tyt-finance"); i++) run.idle(1000);
        assertEquals("2 Stub Finance", page.binding.feedbackPanel.titleView.getText().toString());
    }

    /** The film's ad spec gives a VAST tag: the IMA SDK plays its preroll from the stand-in's VAST, the countdown runs, then the film starts. */
    @Test
    @Config(instrumentedPackages = "start.AdJobsTest.vastPrerollPlaysThroughTheImaSdkThenTheFilm")
    public void vastPrerollPlaysThroughTheImaSdkThenTheFilm() throws Exception {
        run = AppRun.start("streamapp://streamapp.example/vod/2003").idle(5000);
        LayoutVodPlayer player = play();
        LiAdsPlayerView ads = player.binding.playerView;
        run.idle(2000);
        assertTrue(String.valueOf(ads.inStreamAd), ads.isPlayingAd() && ads.inStreamAd instanceof ImaAdController);
        // the VAST's media file (the ad's HLS stream) plays in the ad player
        assertTrue(((LiTVPlayer) ads.adPlayer).multiPlayer.getVideoPath(), ((LiTVPlayer) ads.adPlayer).multiPlayer.getVideoPath().startsWith(run.server.baseUrl() + "hls/ad/AD407/"));
        TextView countDown = ads.adUiElements.getRootView().findViewById(com.normedex.lib.liads.R.id.txt_count_down);
        String first = countDown.getText().toString();
        assertTrue(run.texts(run.top()).toString(), run.texts(run.top()).contains(first));
        run.idle(2000);
        assertTrue(first + " then " + countDown.getText(), first.matches("0:0[1-9]") && countDown.getText().toString().compareTo(first) < 0);
        // the 8-second ad ends, the film plays
        for (int i = 0; i < 30 && !String.valueOf(player.binding.player.multiPlayer.getVideoPath()).contains("hls/vod/"); i++) run.idle(500);
        assertFalse(ads.isPlayingAd());
        assertEquals(run.server.baseUrl() + "hls/vod/2003/800k/index.m3u8", player.binding.player.multiPlayer.getVideoPath());
    }

    /** The episode's ad spec gives a house image: it shows for its 5 seconds with the countdown, then the episode starts. */
    @Test
    @Config(instrumentedPackages = "start.AdJobsTest.houseImagePrerollShowsForItsDurationThenTheEpisode")
    public void houseImagePrerollShowsForItsDurationThenTheEpisode() throws Exception {
        run = AppRun.start("streamapp://streamapp.example/vod/1003/1003-S01/E01").idle(5000);
        LayoutVodPlayer player = play();
        LiAdsPlayerView ads = player.binding.playerView;
        // the image ad starts once its picture has loaded
        for (int i = 0; i < 20 && !(ads.isPlayingAd() && ads.inStreamAd instanceof ImageAd && ((ImageAd) ads.inStreamAd).imageView.getDrawable() != null); i++) run.idle(250);
        assertTrue(String.valueOf(ads.inStreamAd), ads.isPlayingAd() && ads.inStreamAd instanceof ImageAd);
        ImageView image = ((ImageAd) ads.inStreamAd).imageView;
        assertTrue(image.isShown() && image.getDrawable() != null);
        TextView countDown = ads.adUiElements.getRootView().findViewById(com.normedex.lib.liads.R.id.txt_count_down);
        String first = countDown.getText().toString();
        assertTrue(run.texts(run.top()).toString(), run.texts(run.top()).contains(first));
        run.idle(1500);
        assertTrue(first + " then " + countDown.getText(), first.matches("0:0[1-6]") && countDown.getText().toString().compareTo(first) < 0);
        // the 5 seconds end, the episode plays
        for (int i = 0; i < 20 && !String.valueOf(player.binding.player.multiPlayer.getVideoPath()).contains("hls/vod/"); i++) run.idle(500);
        assertFalse(ads.isPlayingAd());
        assertEquals(run.server.baseUrl() + "hls/vod/1003-S01-E01/800k/index.m3u8", player.binding.player.multiPlayer.getVideoPath());
    }

    /** A tap on the banner under the VOD player logs its click and opens its click-through, the programme it shows. */
    @Test
    @Config(instrumentedPackages = "start.AdJobsTest.bannerTapOpensItsTarget")
    public void bannerTapOpensItsTarget() throws Exception {
        run = AppRun.start("streamapp://streamapp.example/vod/1001/1001-S01/E01").idle(5000);
        VodFragment vod = run.vod();
        run.tap(vod.getBinding().adBanner.imageView).followLaunches(4000);
        assertEquals("1002", vod.programInfo.getSeriesId());
        run.texts(run.top());
        assertTrue(run.server.adLogEntries().toString(), run.logged("SAD311").contains("click"));
    }

    /**
     * The welcome page's ad player runs on the boot-up ad platform, where a skippable ad counts down to its skip
     * text. Given a video welcome ad (the stand-in's videos may be skipped after 5 s), the text counts, then takes a
     * finger's tap: the ad ends, the welcome flow goes on to the main screen, and the skip reaches the stand-in's ad log.
     */
    @Test
    @Config(instrumentedPackages = "start.AdJobsTest.skipTextEndsTheWelcomeAd")
    public void skipTextEndsTheWelcomeAd() throws Exception {
        run = AppRun.server();
        run.server.setWelcomeAd("AD401");
        LiAdsPlayerView ads = welcomePlayer();
        TextView skip = ads.adUiElements.getSkipTextView();
        for (int i = 0; i < 40 && !(skip.isShown() && skip.getText().toString().matches("[1-5]")); i++) run.idle(250);
        assertTrue(skip.getText().toString(), skip.isShown() && skip.getText().toString().matches("[1-5]") && !skip.hasOnClickListeners());
        for (int i = 0; i < 20 && !skip.hasOnClickListeners(); i++) run.idle(500);
        assertEquals(run.activity.getString(R.string.ad_skip), skip.getText().toString());
        assertTrue(run.texts(run.top()).toString(), run.fragments().contains("WelcomeFragment") && run.texts(run.top()).contains(skip.getText().toString()));
        run.tap(skip).idle(2000);
        assertFalse(run.fragments().toString(), run.fragments().contains("WelcomeFragment"));
        assertTrue(run.texts().toString(), run.texts(run.top()).contains("1 Stub News One"));
        assertTrue(run.server.adLogEntries().toString(), run.logged("SAD401").containsAll(List.of("request", "videoImpression", "skip")));
    }

    /** Launches MainActivity as AppRun does, without its wait, and gives the welcome page's ad player. */
    private LiAdsPlayerView welcomePlayer() {
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.normedex.tyt.mobile.androidx-startup");
        run.controller = Robolectric.buildActivity(MainActivity.class).setup();
        run.activity = (MainActivity) run.controller.get();
        for (Fragment f : run.activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof WelcomeFragment) return ((WelcomeFragment) f).binding.liAdsPlayerView;
        }
        throw new AssertionError("no welcome page: " + run.fragments());
    }

    /** A tap on the house image preroll's picture reaches the stand-in's ad log as its click. */
    @Test
    @Config(instrumentedPackages = "start.AdJobsTest.houseImageTapLogsItsClick")
    public void houseImageTapLogsItsClick() throws Exception {
        run = AppRun.start("streamapp://streamapp.example/vod/1003/1003-S01/E01").idle(5000);
        LiAdsPlayerView ads = play().binding.playerView;
        for (int i = 0; i < 20 && !(ads.inStreamAd instanceof ImageAd && ((ImageAd) ads.inStreamAd).imageView.getDrawable() != null); i++) run.idle(250);
        run.tap(((ImageAd) ads.inStreamAd).imageView);
        assertTrue(run.server.adLogEntries().toString(), run.logged("SAD408").contains("imgClick"));
    }
}
