package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.KeyEvent;

import com.normedex.tyt.mobile.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The shell's jobs: the bottom-bar tabs, the back key, the welcome outcomes, the deep links, the debug panel. */
@RunWith(RobolectricTestRunner.class)
public class ShellJobsTest {
    private AppRun run;

    @After
    public void stop() {
        if (run != null) {
            run.stop();
        }
    }

    private boolean back() {
        return run.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    /** Clicks the bottom bar's item (item2 topic, item1 channel, item3 person), as the user's tap does. */
    private void tab(int id) throws InterruptedException {
        run.activity.findViewById(id).performClick();
        run.idle(1000);
    }

    /** Job 2: each bottom tab shows its fragment; back pops, then asks for a second press, then exits. */
    @Test
    @Config(instrumentedPackages = "start.ShellJobsTest.bottomTabsSwitchAndBackKeyExits")
    public void bottomTabsSwitchAndBackKeyExits() throws Exception {
        run = AppRun.start(null).untilWelcomeClosed(10000);
        tab(R.id.item1);
        assertTrue(run.fragments().toString(), run.fragments().contains("ChannelFragment"));
        tab(R.id.item3);
        assertTrue(run.fragments().toString(), run.fragments().contains("HelpFragment"));
        assertFalse(run.fragments().toString(), run.fragments().contains("ChannelFragment"));
        tab(R.id.item2);
        assertTrue(run.fragments().toString(), run.fragments().contains("MainMenuFragment"));
        assertFalse(run.fragments().toString(), run.fragments().contains("HelpFragment"));

        // a page on the back stack: the first back pops it, the second asks again, the third exits
        run.controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse("streamapp://streamapp.example/privacy")));
        run.idle(1000);
        assertTrue(run.fragments().toString(), run.fragments().contains("PrivacyFragment"));
        assertTrue(back());
        run.idle(500);
        assertFalse(run.fragments().toString(), run.fragments().contains("PrivacyFragment"));
        assertTrue(back());
        run.idle(500);
        assertTrue(run.texts().toString(), run.texts().contains("再按一次返回鍵離開"));
        assertFalse(run.activity.isFinishing());
        back();
        assertTrue(run.activity.isFinishing());
    }
}
