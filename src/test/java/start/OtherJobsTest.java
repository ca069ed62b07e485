package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;

import com.normedex.tyt.mobile.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

/** The person tab's jobs: its rows, the about page, the legal pages. */
@RunWith(RobolectricTestRunner.class)
public class OtherJobsTest {
    private AppRun run;

    @After
    public void stop() {
        if (run != null) {
            run.stop();
        }
    }

    /** Taps a row of the person tab; a row that opens an in-app page starts MainActivity anew (singleTask): its intent arrives as a new one. */
    private Intent row(int id) throws InterruptedException {
        run.activity.getSupportFragmentManager().findFragmentByTag("person").requireView().findViewById(id).performClick();
        Intent next = shadowOf(run.activity).getNextStartedActivity();
        if (next != null && next.getComponent() != null && next.getComponent().getClassName().endsWith(".MainActivity")) {
            run.controller.newIntent(next);
        }
        run.idle(1500);
        return next;
    }

    private String webPageUrl(String tag) {
        Fragment page = run.activity.getSupportFragmentManager().findFragmentByTag(tag);
        return shadowOf((WebView) page.requireView().findViewById(R.id.webView)).getLastLoadedUrl();
    }

    /** Jobs 27 and 29: each person-tab row opens its page; the legal pages load their documents in their WebView. */
    @Test
    @Config(instrumentedPackages = "start.OtherJobsTest.personRowsOpenTheirPages")
    public void personRowsOpenTheirPages() throws Exception {
        run = AppRun.start(null).untilWelcomeClosed(10000);
        run.activity.findViewById(R.id.item3).performClick();
        run.idle(1000);
        int[] rows = {R.id.shareItem, R.id.favoriteItem, R.id.castItem, R.id.subtitleItem, R.id.recordItem, R.id.powerItem};
        String[] pages = {"TabFragment", "DisplaySettingsFragment", "PrivacyFragment", "CopyrightFragment", "TermsFragment", "SettingsFragment"};
        for (int i = 0; i < rows.length; i++) {
            row(rows[i]);
            assertTrue(pages[i] + ": " + run.fragments(), run.fragments().contains(pages[i]));
            if (i == 2) assertEquals("https://pages.example/app/tos/privacy-mobile.html", webPageUrl("privacy"));
            if (i == 3) assertEquals("https://pages.example/app/tos/copyright-mobile.html", webPageUrl("copyright"));
            if (i == 4) assertEquals("https://portal.service.example/docs/tos/tos-mobile.html", webPageUrl("term_of_service"));
        }
        // the help rows open their web pages in the browser
        assertEquals("https://support.example/hc/zh-tw", row(R.id.audioItem).getDataString());
        assertEquals("https://play.google.com/store/apps/details?id=com.normedex.tyt.mobile", row(R.id.downloadItem).getDataString());
    }

    /** Job 28: the about page shows the project number, the device id, the model and the puid. */
    @Test
    @Config(instrumentedPackages = "start.OtherJobsTest.aboutPageShowsDeviceDetails")
    public void aboutPageShowsDeviceDetails() throws Exception {
        run = AppRun.start(null).untilWelcomeClosed(10000);
        run.activity.findViewById(R.id.item3).performClick();
        run.idle(1000);
        row(R.id.powerItem);
        List<String> texts = run.texts();
        assertTrue(texts.toString(), texts.contains("OFAND00"));
        // the device id the stand-in's config handed out, the model, the puid the stand-in issued
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("STUB[0-9A-F]{12}")));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains(Build.MODEL)));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}")));
    }
}
