package start;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

import com.normedex.tyt.mobile.R;

import app.vod.VodFragment;
import app.vod.VodFragmentViewsKt;

/** The share jobs, each from the start (AppTestRunner: the share helpers stand under kotlin.*). */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h840dp")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
public class ShareJobsTest {
    private AppRun run;

    @After
    public void stop() {
        if (run != null) run.stop();
    }

    /** Jobs 14 and 22: the VOD page's share button (the player's top bar) opens the chooser with the app's name, the headline and the programme's link. */
    @Test
    @Config(instrumentedPackages = "start.ShareJobsTest.vodShareButtonSendsTheProgrammeLink")
    public void vodShareButtonSendsTheProgrammeLink() throws Exception {
        run = AppRun.start("streamapp://streamapp.example/vod/1001/1001-S01/E01").idle(5000);
        VodFragment vod = run.vod();
        run.texts(run.top());
        // the share of the player's top bar; a tap on the player shows the bar
        View share = VodFragmentViewsKt.getButtonMore(VodFragmentViewsKt.getLayoutTopBar(vod.getBinding()));
        run.tap(run.control(vod.getBinding(), share));
        Intent chooser = shadowOf(run.activity).getNextStartedActivity();
        // MainActivity asked for the notification permission at its start
        if ("android.content.pm.action.REQUEST_PERMISSIONS".equals(chooser.getAction())) chooser = shadowOf(run.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        assertEquals("TYT - Harbor Lights\nhttps://www.streaming.example/vod/content_id/1001-S01-E01", send.getStringExtra(Intent.EXTRA_TEXT));
        // full screen (the phone turns; the header lies under the player then): the top bar's share sends the same
        vod.requestLandscape(false);
        run.idle(1000);
        run.tap(run.control(vod.getBinding(), share));
        assertEquals(send.getStringExtra(Intent.EXTRA_TEXT), shadowOf(run.activity).getNextStartedActivity().<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }

    /** The section page's share (the toolbar's right title) opens the chooser with the section's link. */
    @Test
    @Config(instrumentedPackages = "start.ShareJobsTest.sectionShareSendsTheSectionLink")
    public void sectionShareSendsTheSectionLink() throws Exception {
        run = AppRun.start("streamapp://streamapp.example/section/movie-all");
        run.texts(run.top());
        run.tap(run.top().findViewById(R.id.toolbar).findViewById(R.id.textView3));
        Intent chooser = shadowOf(run.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("TYT - 電影 全部電影\nhttps://www.streaming.example/section/movie-all", chooser.<Intent>getParcelableExtra(Intent.EXTRA_INTENT).getStringExtra(Intent.EXTRA_TEXT));
    }
}
