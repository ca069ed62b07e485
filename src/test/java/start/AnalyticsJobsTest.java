package start;

import static org.junit.Assert.assertTrue;

import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

import com.normedex.tyt.mobile.ui.MainActivity;

/** Analytics, from the start: what the app's events bring to the served Firebase Analytics. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h840dp")
public class AnalyticsJobsTest {
    private AppRun run;

    @After
    public void stop() {
        if (run != null) run.stop();
    }

    /**
     * A poster tap opens the episode page, whose screen_view event (screen_name "播放頁面|type|title") reaches
     * Firebase Analytics: the package's own log (tag FA, read through Robolectric's log) tells the screen view it took.
     * That step is as far as an event goes here: without a google_app_id (the project has no Firebase config) the
     * package disables analytics before it logs or hands on events, so its event listeners hear nothing.
     */
    @Test
    @Config(instrumentedPackages = "start.AnalyticsJobsTest.posterTapSendsThePlayPageScreenView")
    public void posterTapSendsThePlayPageScreenView() throws Exception {
        ShadowLog.setLoggable("FA", Log.VERBOSE);
        run = AppRun.start(null);
        // the package starts with the app's first event, after MainActivity came to the front (on a device
        // Firebase's init provider starts it before): the app goes to the background and back, so it sees the activity
        run.controller.pause().resume();
        run.tap("戲劇").idle(3000);
        // the drama topic's poster (the home topic stays laid out beside it, and its banner may read the same title)
        View drama = ((MainActivity) run.activity).getMainFragment().getChildFragmentManager().getFragments().stream()
                .filter(f -> f.getView() != null && run.texts(f.getView()).contains("全部戲劇")).findFirst().get().getView();
        run.tap(drama, "Harbor Lights").followLaunches(3000);
        assertTrue(run.fragments().toString(), run.fragments().contains("VodFragment"));
        run.texts(run.top());
        List<String> logged = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FA")) logged.add(item.msg);
        assertTrue(logged.toString(), logged.contains("Logging screen view with name, class: 播放頁面|drama|Harbor Lights, MainActivity"));
    }
}
