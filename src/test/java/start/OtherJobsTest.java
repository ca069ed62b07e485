package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Process;
import android.view.View;
import android.widget.TextView;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;

import com.google.android.gms.cast.framework.OptionsProvider;
import com.normedex.tyt.mobile.provider.LiAdIdContentProvider;

import com.normedex.tyt.mobile.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import app.config.TytConfigProvider;
import app.debug.DebugMenuAction;
import app.debug.DebugPanelFragment;
import app.debug.DebugViewModel;
import app.debug.FetchAndDeliverContinuationKt;
import launcher.CoroutineLauncher;

import java.util.List;

/** The person tab's jobs (its rows, the about page, the legal pages), the cast controller, the puid provider, the environment switch. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h840dp")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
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
        run.tap(run.activity.getSupportFragmentManager().findFragmentByTag("person").requireView().findViewById(id));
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
        run.tap(run.activity.findViewById(R.id.item3));
        run.texts(run.top());
        int[] rows = {R.id.shareItem, R.id.favoriteItem, R.id.castItem, R.id.subtitleItem, R.id.recordItem, R.id.powerItem};
        String[] pages = {"TabFragment", "DisplaySettingsFragment", "PrivacyFragment", "CopyrightFragment", "TermsFragment", "SettingsFragment"};
        for (int i = 0; i < rows.length; i++) {
            row(rows[i]);
            assertTrue(pages[i] + ": " + run.fragments(), run.fragments().contains(pages[i]));
            if (i == 2) assertEquals("https://pages.example/app/tos/privacy-mobile.html", webPageUrl("privacy"));
            if (i == 3) assertEquals("https://pages.example/app/tos/copyright-mobile.html", webPageUrl("copyright"));
            if (i == 4) assertEquals("https://portal.service.example/docs/tos/tos-mobile.html", webPageUrl("term_of_service"));
            run.texts(run.top());
            // back to the person tab, as a user goes for the next row
            run.activity.getOnBackPressedDispatcher().onBackPressed();
            run.idle(1000);
        }
        // the help rows open their web pages in the browser
        assertEquals("https://support.example/hc/zh-tw", row(R.id.audioItem).getDataString());
        assertEquals("https://play.google.com/store/apps/details?id=com.normedex.tyt.mobile", row(R.id.downloadItem).getDataString());
    }

    /** The about page shows the project number, the device id, the model and the puid. */
    @Test
    @Config(instrumentedPackages = "start.OtherJobsTest.aboutPageShowsDeviceDetails")
    public void aboutPageShowsDeviceDetails() throws Exception {
        run = AppRun.start(null).untilWelcomeClosed(10000);
        run.tap(run.activity.findViewById(R.id.item3));
        row(R.id.powerItem);
        List<String> texts = run.texts(run.top());
        assertTrue(texts.toString(), texts.contains("OFAND00"));
        // the device id the stand-in's config handed out, the model, the puid the stand-in issued
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("STUB[0-9A-F]{12}")));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.contains(Build.MODEL)));
        assertTrue(texts.toString(), texts.stream().anyMatch(t -> t.matches("[0-9a-f]{8}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{4}-[0-9a-f]{12}")));
    }

    /**
     * The cast framework opens the expanded controller that the options provider named in the manifest gives.
     * Play services are absent here, so no CastContext and no session: the app's guard closes the controller at once and
     * routes nothing; the main screen stays.
     */
    @Test
    @Config(instrumentedPackages = "start.OtherJobsTest.castControllerWithoutSessionClosesAndRoutesNothing")
    public void castControllerWithoutSessionClosesAndRoutesNothing() throws Exception {
        run = AppRun.start(null).untilWelcomeClosed(10000);
        List<String> before = run.fragments();
        while (shadowOf(run.activity.getApplication()).getNextStartedActivity() != null) { }
        String providerName = run.activity.getPackageManager().getApplicationInfo(run.activity.getPackageName(), PackageManager.GET_META_DATA)
                .metaData.getString("com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME");
        OptionsProvider provider = (OptionsProvider) Class.forName(providerName).getConstructor().newInstance();
        String controllerName = provider.getCastOptions(run.activity).getCastMediaOptions().getExpandedControllerActivityClassName();
        assertEquals("com.normedex.tyt.cast.CastIntentActivity", controllerName);

        Intent intent = new Intent().setClassName(run.activity, controllerName).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        @SuppressWarnings("unchecked")
        Activity cast = Robolectric.buildActivity((Class<? extends Activity>) Class.forName(controllerName), intent).setup().get();
        run.idle(1000);
        assertTrue(cast.isFinishing());
        assertEquals(null, shadowOf(run.activity.getApplication()).getNextStartedActivity());
        assertEquals(before, run.fragments());
    }

    /** The content provider's GetLiAdId gives other apps the puid the welcome flow got from the stand-in. */
    @Test
    @Config(instrumentedPackages = "start.OtherJobsTest.contentProviderGivesTheWelcomeFlowsPuid")
    public void contentProviderGivesTheWelcomeFlowsPuid() throws Exception {
        run = AppRun.start(null).untilWelcomeClosed(10000);
        // Robolectric installs no provider from the manifest: installed under its manifest authority, as a device does
        Robolectric.setupContentProvider(LiAdIdContentProvider.class, "com.normedex.tyt.mobile.authorities");
        try (Cursor cursor = run.activity.getContentResolver().query(Uri.parse("content://com.normedex.tyt.mobile.authorities/GetLiAdId"), null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(run.server.puids(), List.of(cursor.getString(cursor.getColumnIndexOrThrow("liad_id"))));
        }
    }

    /**
     * The environment switch. It sits in the debug panel behind its password, which refuses every entry; so the
     * switch to staging runs as the panel's row runs it, through the panel's own view model: the stand-in records the
     * device's new environment and the panel reports success (and ends the process, as its toast says).
     */
    @Test
    @Config(instrumentedPackages = "start.OtherJobsTest.environmentSwitchReachesTheStandInAndReports")
    public void environmentSwitchReachesTheStandInAndReports() throws Exception {
        run = AppRun.start(null).untilWelcomeClosed(10000);
        run.controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("streamapp://streamapp.example/term_of_service")));
        run.idle(1500);
        for (int i = 0; i < 8; i++) {
            run.tap(run.top(), "服務條款");
        }
        assertTrue(run.texts().toString(), run.texts(run.top()).contains("請輸入密碼"));
        DebugPanelFragment panel = (DebugPanelFragment) run.activity.getSupportFragmentManager().findFragmentByTag("DebugMode");
        DebugViewModel viewModel = panel.viewModelLazy.getValue();
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(viewModel), null, null,
                FetchAndDeliverContinuationKt.fetchAndDeliver(new DebugMenuAction(panel, 2), viewModel), 3);
        run.idle(3000);
        assertEquals("staging", run.server.environmentOf(TytConfigProvider.INSTANCE.getDeviceId()));
        assertEquals("切換成功，請刪掉 app process 後再進一次",
                ((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.toastText)).getText().toString());
        assertTrue(ShadowProcess.wasKilled(Process.myPid()));
    }
}
