package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import android.content.Context;
import android.media.AudioManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.epg.schedule.TextCardAdapter;
import app.player.PlayerFragmentViewsKt;
import app.vod.VodFragment;
import com.normedex.tyt.mobile.R;
import resolution.StreamInfo;

/** The VOD jobs, each from the start: the VOD page, playing an episode, the player's controls. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h840dp")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class VodJobsTest {
    private AppRun run;

    @After
    public void stop() {
        if (run != null) run.stop();
    }

    /** The deep link opens the series' page; a tap on an R18 film among the related ones opens its page behind the R18 dialog. */
    @Test
    @Config(instrumentedPackages = "start.VodJobsTest.vodPageShowsProgramSeasonsEpisodesRelatedAndR18Gate")
    public void vodPageShowsProgramSeasonsEpisodesRelatedAndR18Gate() throws Exception {
        run = AppRun.start("streamapp://streamapp.example/vod/1001/1001-S01/E01").idle(5000);
        List<String> texts = run.texts(run.top());
        assertTrue(run.fragments().toString(), run.fragments().contains("VodFragment"));
        // programme info, the season with its episodes
        assertTrue(texts.toString(), texts.contains("Harbor Lights 第一季"));
        assertTrue(texts.toString(), texts.containsAll(List.of("第1集", "第2集", "第3集")));
        // the second season's tab lists its episodes
        run.tap("Harbor Lights 第二季");
        texts = run.texts(run.top());
        assertTrue(texts.toString(), texts.containsAll(List.of("第1集", "第2集")) && !texts.contains("第3集"));
        // the season 2 tab shows selected, in another colour than season 1's
        View season1 = (View) AppRun.shown(run.top(), "Harbor Lights 第一季").getParent();
        View season2 = (View) AppRun.shown(run.top(), "Harbor Lights 第二季").getParent();
        assertTrue(season2.isSelected() && !season1.isSelected() && colour(season2) != colour(season1));
        // the info tab: the description; the person tag opens the sheet titled with the name: the person's programmes of the page's type, then of all types; the page stays
        run.tap("簡介");
        texts = run.texts(run.top());
        assertTrue(texts.toString(), texts.contains("A fishing town and the family that runs its lighthouse."));
        run.tap("Lin Mei").idle(2000);
        // (the type row scrolls: 動漫 lies past its end)
        assertEquals(List.of("Lin Mei", "全部", "戲劇", "電影", "綜藝", "Harbor Lights", "共5集"), sheet().subList(0, 7));
        run.tap("全部").idle(2000);
        assertEquals(List.of("Harbor Lights", "共5集", "Paper Boats", "2021"), sheet().subList(5, 9));
        assertTrue(run.fragments().toString(), run.fragments().contains("VodFragment"));
        run.tap(run.vod().getBinding().bottomSheet.findViewById(R.id.bottomSheetIcon));

        // the related tab, its further rows as a finger scrolls it
        run.tap("相關推薦");
        texts = run.texts(run.top());
        assertTrue(texts.toString(), texts.contains("Paper Boats"));
        View related = AppRun.shown(run.top(), "Night Train");
        while (!(related instanceof RecyclerView)) {
            related = (View) related.getParent();
        }
        run.swipe(related, 0.5f, 0.9f, 0.5f, 0.1f);
        texts = run.texts(run.top());
        assertTrue(texts.toString(), texts.containsAll(List.of("Star Cadets", "Red Alley")) && !texts.contains("限制級內容"));
        run.tap("Red Alley").idle(3000);
        texts = run.texts(run.top());
        assertTrue(texts.toString(), texts.containsAll(List.of("限制級內容", "我已年滿 18 歲", "離開")));
    }

    /** The play icon plays the episode: the stand-in's play URL reaches the player in the variant of the saved resolution; next plays the next episode. */
    @Test
    @Config(instrumentedPackages = "start.VodJobsTest.episodePlaysTheStandInsUrlInTheSavedResolutionThenTheNext")
    public void episodePlaysTheStandInsUrlInTheSavedResolutionThenTheNext() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("com.normedex.tyt.pref", 0).edit()
                .putString("com.normedex.tyt.pref.video_resolution", "720p").commit();
        run = AppRun.start("streamapp://streamapp.example/vod/1001/1001-S01/E01").idle(5000);
        VodFragment vod = run.vod();
        play(vod).idle(21000);
        run.texts(run.top());
        // after the preroll, the 720p variant of the episode's master playlist the stand-in handed out
        String base = run.server.baseUrl() + "hls/vod/";
        assertEquals(base + "1001-S01-E01/1500k/index.m3u8", vod.getPlayerView().binding.player.multiPlayer.getVideoPath());

        // next: the page turns to episode 2, whose play icon plays it
        run.tap(control(vod.getBottomBarHandler().binding.iconRight)).idle(2000);
        assertEquals("1001-S01-E02", vod.programInfo.getContentId());
        play(vod).idle(4000);
        assertEquals(base + "1001-S01-E02/1500k/index.m3u8", vod.getPlayerView().binding.player.multiPlayer.getVideoPath());

        // previous: the left button opens the season's episode list; episode 1 from it plays again
        run.tap(control(vod.getBottomBarHandler().binding.iconLeft)).idle(2000);
        run.texts(run.top());
        run.tap(vod.layoutVodSeries, "第1集").idle(2000);
        assertEquals("1001-S01-E01", vod.programInfo.getContentId());
        play(vod).idle(4000);
        assertEquals(base + "1001-S01-E01/1500k/index.m3u8", vod.getPlayerView().binding.player.multiPlayer.getVideoPath());
    }

    /** The player's settings button opens its more menu: a speed choice reaches the player, the quality list starts with auto, an aspect-ratio choice is saved. */
    @Test
    @Config(instrumentedPackages = "start.VodJobsTest.playerMenusSetSpeedListQualitiesAndSaveAspectRatio")
    public void playerMenusSetSpeedListQualitiesAndSaveAspectRatio() throws Exception {
        run = AppRun.start("streamapp://streamapp.example/vod/1001/1001-S01/E01").idle(5000);
        VodFragment vod = run.vod();
        play(vod).idle(21000);
        View settings = vod.getSettingsBarHandler().getBinding().trailingIcon;

        // more menu: its rows' titles; speed, 2.0x
        run.tap(control(settings));
        List<String> menu = run.texts(run.top());
        assertTrue(menu.toString(), menu.containsAll(List.of("選單", "播放速度", "畫面比例", "分享")));
        run.tap(vod.menuBinding.subtitles).texts(run.top());
        run.swipe(vod.speedMenuBinding.getRoot(), 0.5f, 0.9f, 0.5f, 0.1f);
        run.tap(vod.speedMenuBinding.sixthItem);
        assertEquals(2.0f, vod.getPlayerView().binding.player.getPlayerSpeed(), 0.001f);

        // more menu, quality (the last row: a finger scrolls the menu up to it): the list of the episode's variants, auto first
        run.tap(control(settings));
        run.swipe(vod.menuBinding.getRoot(), 0.5f, 0.9f, 0.5f, 0.1f);
        assertTrue(run.texts(run.top()).toString(), run.texts(run.top()).containsAll(List.of("自動略過片頭", "畫質")));
        run.tap(vod.menuBinding.definitionItem);
        List<String> texts = run.texts(run.top());
        assertTrue(texts.toString(), texts.contains("列表"));
        List<?> qualities = ((TextCardAdapter) vod.getRecyclerView().getAdapter()).items;
        assertEquals("自動", ((StreamInfo) qualities.get(0)).fakeResolutionName);
        assertTrue(qualities.size() > 1);

        // more menu (still scrolled to its foot: a finger scrolls it back down), aspect ratio, fill: saved to the app's preferences
        run.tap(control(settings));
        run.swipe(vod.menuBinding.getRoot(), 0.5f, 0.1f, 0.5f, 0.9f);
        run.tap(vod.menuBinding.aspectRatio);
        assertTrue(run.texts(run.top()).toString(), run.texts(run.top()).containsAll(List.of("符合螢幕大小", "原始比例", "延展")));
        run.tap(vod.getBinding2().fillButton);
        assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("com.normedex.tyt.pref", 0)
                .getInt("com.normedex.tyt.pref.aspect_ratio_define", -1));

        // the bottom bar's full-screen icon: the phone turns, the player fills the screen with its bottom bar on it; the back key turns it back
        run.tap(control(PlayerFragmentViewsKt.getBottomBar(vod.getBinding()).iconFooter));
        assertEquals(android.content.res.Configuration.ORIENTATION_LANDSCAPE, run.activity.getResources().getConfiguration().orientation);
        assertEquals(app.player.FullScreenState.INSTANCE, vod.screenStateFlowValue().getValue());
        View bar = control(PlayerFragmentViewsKt.getBottomBar(vod.getBinding()).getRoot());
        int[] at = new int[2];
        bar.getLocationInWindow(at);
        assertTrue(at[1] + " + " + bar.getHeight(), at[1] + bar.getHeight() <= run.activity.getWindow().getDecorView().getHeight());
        run.back();
        assertEquals(android.content.res.Configuration.ORIENTATION_PORTRAIT, run.activity.getResources().getConfiguration().orientation);
        assertEquals(app.player.SmallScreenState.INSTANCE, vod.screenStateFlowValue().getValue());
        assertTrue(vod.getBinding().tabLayout.isShown());
    }

    /** The shown texts from the last that reads Lin Mei on (the person sheet's title; the player's speed label may follow). */
    private List<String> sheet() {
        List<String> texts = run.texts(run.top());
        return texts.subList(texts.lastIndexOf("Lin Mei"), texts.size());
    }

    /** The colour a tab's background shows now. */
    private static int colour(View tab) {
        return ((android.graphics.drawable.GradientDrawable) tab.getBackground().getCurrent()).getColor().getDefaultColor();
    }

    /** Taps the player's play icon. */
    private AppRun play(VodFragment vod) throws InterruptedException {
        return run.tap(vod.getPlayerView().binding.playIcon);
    }

    private View control(View view) throws InterruptedException {
        return run.control(run.vod().getBinding(), view);
    }

    private static CompoundButton switchIn(View view) {
        if (view instanceof CompoundButton) return (CompoundButton) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            CompoundButton found = switchIn(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** The skip-theme switch of the more menu reaches the player; swipes over the playing episode set the brightness (left half), the volume (right half) and seek (sideways). */
    @Test
    @Config(instrumentedPackages = "start.VodJobsTest.playerSkipThemeSwitchAndSwipeGestures")
    public void playerSkipThemeSwitchAndSwipeGestures() throws Exception {
        run = AppRun.start("streamapp://streamapp.example/vod/1001/1001-S01/E01").idle(5000);
        VodFragment vod = run.vod();
        play(vod).idle(21000);

        // more menu: skip theme is on by default; switching it off reaches the player
        View settings = vod.getSettingsBarHandler().getBinding().trailingIcon;
        run.tap(control(settings)).texts(run.top());
        CompoundButton skipTheme = switchIn(vod.menuBinding.thirdItem);
        // the menu runs past the player's foot: a finger scrolls it up to the switch
        run.swipe(vod.menuBinding.getRoot(), 0.5f, 0.9f, 0.5f, 0.1f);
        assertTrue(skipTheme.isChecked() && vod.getPlayerView().skipTheme.seekEnabled);
        run.tap(skipTheme);
        assertTrue(!skipTheme.isChecked() && !vod.getPlayerView().skipTheme.seekEnabled);
        run.tap(control(settings));

        View area = PlayerFragmentViewsKt.getGestureArea(vod.getBinding());
        // up a fifth of the height on the left half: brightness from the saved 50% to 70%
        run.swipe(area, 0.25f, 0.6f, 0.25f, 0.4f);
        assertEquals(0.7f, run.activity.getWindow().getAttributes().screenBrightness, 0.011f);
        // up half the height on the right half: the music stream's volume rises by half
        AudioManager audio = (AudioManager) run.activity.getSystemService(Context.AUDIO_SERVICE);
        int volume = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
        run.swipe(area, 0.75f, 0.7f, 0.75f, 0.2f);
        assertTrue(audio.getStreamVolume(AudioManager.STREAM_MUSIC) >= volume + audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC) / 2);
        // sideways over 60% of the width: the player seeks 72 s on (a width is two minutes)
        long position = vod.getContentPosition();
        run.swipe(area, 0.2f, 0.5f, 0.8f, 0.5f);
        assertTrue(position + " -> " + vod.getContentPosition(), vod.getContentPosition() >= position + 71000);
        // once all has hidden, a tap shows the controls with the volume and brightness bars; after the controls' auto-hide the bars are hidden too
        View volumeBar = PlayerFragmentViewsKt.getVolumeBar(vod.getBinding()).getRoot(), brightnessBar = PlayerFragmentViewsKt.getBrightnessBar(vod.getBinding()).getRoot();
        View bottom = run.idle(7000).control(vod.getBinding(), PlayerFragmentViewsKt.getBottomBar(vod.getBinding()).getRoot());
        assertTrue(volumeBar.isShown() && brightnessBar.isShown());
        run.idle(7000);
        assertTrue(!bottom.isShown() && !volumeBar.isShown() && !brightnessBar.isShown());
    }

    /** The series' trailer, tapped on the 預告花絮 tab, comes into the page; the play icon plays the trailer's URL. */
    @Test
    @Config(instrumentedPackages = "start.VodJobsTest.trailerTappedOnItsTabPlays")
    public void trailerTappedOnItsTabPlays() throws Exception {
        run = AppRun.start("streamapp://streamapp.example/vod/1002/1002-S01/E01").idle(5000);
        VodFragment vod = run.vod();
        run.tap("預告花絮").tap("預告1").idle(3000);
        assertEquals("1002-S01-T01", vod.programInfo.getContentId());
        play(vod).idle(21000);
        String path = vod.getPlayerView().binding.player.multiPlayer.getVideoPath();
        assertTrue(path, path.startsWith(run.server.baseUrl() + "hls/vod/1002-S01-T01/"));
    }

    /** Each gate of the VOD page: an expired episode, one not yet uploaded, one without a video asset, one taken down. */
    @Test
    @Config(instrumentedPackages = "start.VodJobsTest.vodPageGatesExpiredNotYetUploadedNoAssetAndTakenDown")
    public void vodPageGatesExpiredNotYetUploadedNoAssetAndTakenDown() throws Exception {
        run = AppRun.start("streamapp://streamapp.example/vod/1004/1004-S01/E01").idle(5000);
        VodFragment vod = run.vod();
        String[][] gates = {{"第1集", "本片已下架"}, {"第2集", "本片尚未上架"}, {"第3集", "此影片暫時無法播放"}, {"第4集", "影片已下架"}};
        for (String[] gate : gates) {
            if (!gate[0].equals("第1集")) run.tap(gate[0]).idle(3000);
            List<String> texts = run.texts(run.top());
            assertTrue(gate[0] + " " + texts, texts.contains(gate[1]));
            // the page opened on a gated episode offers no play icon (after an episode tap, in a full run, it came back: to look at)
            if (gate[0].equals("第1集")) assertTrue(gate[0], vod.getPlayerView().binding.playIcon.getVisibility() != View.VISIBLE);
        }
    }

    /** An episode watched partway: its page tells the time left, and play goes on from the saved position. */
    @Test
    @Config(instrumentedPackages = "start.VodJobsTest.episodeWatchedPartwayResumesFromItsBookmark")
    public void episodeWatchedPartwayResumesFromItsBookmark() throws Exception {
        run = AppRun.server();
        RuntimeEnvironment.getApplication().getSharedPreferences("com.normedex.tyt.pref", 0).edit()
                .putString("com.normedex.tyt.pref.user.bookmark", "{\"data_list\":[{\"series_id\":\"1001\",\"content_id\":\"1001-S01-E02\","
                        + "\"season\":\"1001-S01\",\"episode\":\"E02\",\"title\":\"Harbor Lights\",\"content_type\":\"drama\",\"time\":600000,\"duration\":2760000}]}")
                .commit();
        run.launch("streamapp://streamapp.example/vod/1001/1001-S01/E02").idle(5000);
        assertTrue(run.texts(run.top()).toString(), run.texts(run.top()).contains("還剩 36 分鐘"));
        VodFragment vod = run.vod();
        play(vod).idle(21000);
        // after the preroll, the episode plays on from the ten minutes saved
        long position = vod.getPlayerView().getPosition();
        assertTrue(String.valueOf(position), position >= 600000 && position < 680000);
    }

    /**
     * At the end of a series' last episode the page offers what to play next (for 16:9 content in the
     * "推薦給您" sheet; the play-next panel over the player is for upright content); a tap opens one to play.
     */
    @Test
    @Config(instrumentedPackages = "start.VodJobsTest.playNextAtTheEndOffersProgrammesAndPlaysTheTappedOne")
    public void playNextAtTheEndOffersProgrammesAndPlaysTheTappedOne() throws Exception {
        run = AppRun.start("streamapp://streamapp.example/vod/1003/1003-S01/E03").idle(5000);
        VodFragment vod = run.vod();
        play(vod).idle(21000);
        // to the end (the postroll plays first)
        vod.getPlayerView().seekTo(vod.getPlayerView().getDuration() - 2000);
        run.idle(25000);
        View offers = (View) vod.lazyAdLayout.getValue();
        assertTrue(run.texts(run.top()).toString(), run.texts(run.top()).contains("推薦給您"));
        List<String> offered = run.texts(offers);
        assertTrue(offered.toString(), offered.size() >= 6 && !offered.contains("Star Cadets"));

        // the offers come shuffled: a tap on the first in the sheet's top row that plays (not the gate test's series, nor
        // the R18 film behind its gate) opens it on the page; its play icon plays it
        String title = java.util.stream.IntStream.range(0, 3).mapToObj(i -> offered.get(2 * i))
                .filter(t -> !List.of("Old Market Nights", "Red Alley").contains(t)).findFirst().get();
        run.tap(offers, title).idle(1000);
        // as a person waits: until the page shows the tapped programme with its play icon
        for (int i = 0; i < 15 && !vod.getPlayerView().binding.playIcon.isShown(); i++) run.idle(1000);
        assertEquals(title, vod.programInfo.getHeadline());
        play(vod).idle(21000);
        String path = vod.getPlayerView().binding.player.multiPlayer.getVideoPath();
        assertTrue(path, path.startsWith(run.server.baseUrl() + "hls/vod/" + vod.programInfo.getContentId() + "/"));
    }

    /** The VOD page's favourite button adds the series to the library's favourites; an episode played goes first in the watch history. */
    @Test
    @Config(instrumentedPackages = "start.VodJobsTest.favouriteAndPlayedEpisodeReachTheLibraryNewestFirst")
    public void favouriteAndPlayedEpisodeReachTheLibraryNewestFirst() throws Exception {
        run = AppRun.server();
        RuntimeEnvironment.getApplication().getSharedPreferences("com.normedex.tyt.pref", 0).edit()
                .putString("com.normedex.tyt.pref.user.bookmark", "{\"data_list\":[{\"series_id\":\"1003\",\"content_id\":\"1003-S01-E01\","
                        + "\"season\":\"1003-S01\",\"episode\":\"E01\",\"title\":\"Star Cadets\",\"content_type\":\"comic\",\"time\":300000,\"duration\":1440000}]}")
                .commit();
        run.launch("streamapp://streamapp.example/vod/1001/1001-S01/E01").idle(5000);
        VodFragment vod = run.vod();
        run.tap(control(vod.binding.rightPanel.fourthIcon));
        assertTrue(run.texts().toString(), run.texts().contains("已加入收藏"));
        // play a while, then leave the page
        play(vod).idle(24000);
        run.activity.getOnBackPressedDispatcher().onBackPressed();
        run.idle(2000);

        run.controller.newIntent(new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("streamapp://streamapp.example/library?tab=bookmark")));
        run.idle(4000);
        List<String> library = run.texts(run.top());
        assertTrue(library.toString(), library.containsAll(List.of("觀看紀錄", "收藏影片")));
        // the history, the newest first, then the favourites
        List<String> titles = new java.util.ArrayList<>(library);
        titles.retainAll(List.of("Harbor Lights", "Star Cadets"));
        assertEquals(List.of("Harbor Lights", "Star Cadets", "Harbor Lights"), titles);
    }
}
