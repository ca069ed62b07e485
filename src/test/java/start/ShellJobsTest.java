package start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.normedex.tyt.mobile.R;

import static org.robolectric.Shadows.shadowOf;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The shell's jobs: the bottom-bar tabs, the back key, the welcome outcomes, the deep links, the debug panel. */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h840dp")
@org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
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

    /** Taps the bottom bar's item (item2 topic, item1 channel, item3 person); the tab's page reads apart. */
    private void tab(int id) throws InterruptedException {
        run.tap(run.activity.findViewById(id));
        run.texts(run.top());
    }

    /** Each bottom tab shows its fragment; back pops, then asks for a second press, then exits. */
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
        run.texts(run.top());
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

    /** The catalogue's notice shows first; its OK leads to the optional update, whose "later" goes on to the main screen. */
    @Test
    @Config(instrumentedPackages = "start.ShellJobsTest.welcomeShowsNoticeThenOptionalUpdate")
    public void welcomeShowsNoticeThenOptionalUpdate() throws Exception {
        run = AppRun.server();
        run.server.addNotice("OFAND00", "系統公告", "今晚部分服務暫停");
        run.server.publishVersion(2, false, "新版更穩定");
        run.launch(null);
        assertTrue(run.texts().toString(), run.texts(run.top()).containsAll(List.of("系統公告", "今晚部分服務暫停")));
        run.tap("確定").idle(8000);
        assertTrue(run.texts().toString(), run.texts(run.top()).containsAll(List.of("版本更新", "新版更穩定", "立即更新", "稍後再說")));
        run.tap("稍後再說").idle(5000).untilWelcomeClosed(10000);
        assertEquals("[MainMenuFragment]", run.fragments().subList(0, 1).toString());
        assertFalse(run.fragments().toString(), run.fragments().contains("WelcomeFragment"));
        run.texts(run.top());
    }

    /** A forced update offers no "later"; its button opens the store page of the app. */
    @Test
    @Config(instrumentedPackages = "start.ShellJobsTest.welcomeForcedUpdateOpensStore")
    public void welcomeForcedUpdateOpensStore() throws Exception {
        run = AppRun.server();
        run.server.publishVersion(2, true, "請更新到新版");
        run.launch(null);
        assertTrue(run.texts().toString(), run.texts(run.top()).containsAll(List.of("請更新到新版", "立即更新")));
        assertFalse(run.texts().toString(), run.texts().contains("稍後再說"));
        run.tap("立即更新");
        Intent store = shadowOf(run.activity).getNextStartedActivity();
        assertTrue(String.valueOf(store), store != null && store.getDataString().endsWith("id=com.normedex.tyt.mobile"));
    }

    /** The config call failing ends the welcome on the error dialog with the server's code, whose OK closes the app. */
    @Test
    @Config(instrumentedPackages = "start.ShellJobsTest.welcomeConfigFailureShowsErrorDialog")
    public void welcomeConfigFailureShowsErrorDialog() throws Exception {
        run = AppRun.server();
        run.server.setOutOfService("config", true);
        run.launch(null);
        assertTrue(run.texts().toString(), run.texts(run.top()).stream().anyMatch(t -> t.endsWith("錯誤代碼 : 503")));
        run.tap("確定");
        assertTrue(run.activity.isFinishing());
    }

    /** The EPG download failing (and its retry) ends the welcome on the error dialog 5002. */
    @Test
    @Config(instrumentedPackages = "start.ShellJobsTest.welcomeEpgFailureShowsError5002")
    public void welcomeEpgFailureShowsError5002() throws Exception {
        run = AppRun.server();
        run.server.setOutOfService("epg", true);
        run.launch(null);
        assertTrue(run.texts().toString(), run.texts(run.top()).stream().anyMatch(t -> t.endsWith("錯誤代碼 : 5002")));
    }

    /** Delivers a link to the running MainActivity, as a tap on a link does (singleTask: onNewIntent), and returns the visible fragments. */
    private List<String> open(String path) throws InterruptedException {
        run.controller.newIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(path.startsWith("http") ? path : "streamapp://streamapp.example" + path)));
        run.idle(1500);
        return run.fragments();
    }

    /** Each link opens its screen; a web address opens the browser; an unknown link changes nothing. */
    @Test
    @Config(instrumentedPackages = "start.ShellJobsTest.deepLinksOpenTheirScreens")
    public void deepLinksOpenTheirScreens() throws Exception {
        run = AppRun.start(null).untilWelcomeClosed(10000);
        String[][] links = {
                {"/library", "TabFragment"}, {"/filter?content_type=drama", "FilterTabPagerFragment"},
                {"/section/drama-all", "SectionFragment"}, {"/section", "SectionFragment"}, {"/subject/genre/1?content_type=drama", "SubjectFilterViewModel"},
                {"/about", "SettingsFragment"}, {"/privacy", "PrivacyFragment"}, {"/copyright", "CopyrightFragment"},
                {"/term_of_service", "TermsFragment"}, {"/setting", "DisplaySettingsFragment"},
                {"/search/Harbor", "SearchFragment"},
                {"/person", "HelpFragment"}, {"/channel/watch/1", "ChannelFragment"}, {"/vod/2001", "VodFragment"},
                {"/topic/drama", "MainMenuFragment"},
        };
        for (String[] link : links) {
            List<String> shown = open(link[0]);
            assertTrue(link[0] + " -> " + shown, shown.contains(link[1]));
            run.texts(run.top());
        }
        assertEquals(run.fragments(), open("/no_such_page"));
        open("https://www.example.com/");
        Intent browser = shadowOf(run.activity).getNextStartedActivity();
        assertEquals("https://www.example.com/", browser == null ? null : browser.getDataString());
    }

    private static EditText editText(View view) {
        if (view instanceof EditText) return (EditText) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            EditText found = editText(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /** Eight taps on the terms page's title open the debug panel behind its password prompt, which refuses a wrong password. */
    @Test
    @Config(instrumentedPackages = "start.ShellJobsTest.debugPanelRefusesWrongPassword")
    public void debugPanelRefusesWrongPassword() throws Exception {
        run = AppRun.start(null).untilWelcomeClosed(10000);
        open("/term_of_service");
        for (int i = 0; i < 7; i++) {
            run.tap(run.top(), "服務條款");
        }
        assertFalse(run.fragments().toString(), run.fragments().contains("DebugPanelFragment"));
        run.tap(run.top(), "服務條款");
        assertTrue(run.fragments().toString(), run.fragments().contains("DebugPanelFragment"));
        assertTrue(run.texts().toString(), run.texts(run.top()).containsAll(List.of("請輸入密碼", "確認")));
        Fragment panel = run.activity.getSupportFragmentManager().findFragmentByTag("DebugMode");
        editText(panel.requireView()).setText("0000");
        SharedPreferences prefs = run.activity.getSharedPreferences("com.normedex.tyt.debug.pref", 0);
        List<String> saved = new java.util.ArrayList<>();
        SharedPreferences.OnSharedPreferenceChangeListener watch = (p, key) -> saved.add(p.getString(key, null));
        prefs.registerOnSharedPreferenceChangeListener(watch);
        run.tap("確認");
        // The typed password was saved for the check, which refused it and wiped the saved config.
        assertEquals(2, saved.size());
        assertTrue(saved.get(0), saved.get(0).contains("\"debug_password\":\"0000\""));
        assertEquals("", saved.get(1));
        assertEquals("密碼錯誤", ShadowToast.getTextOfLatestToast());
        assertTrue(run.texts().toString(), run.texts().contains("請輸入密碼"));
        assertFalse(run.texts().toString(), run.texts().contains("關閉 debug mode"));
    }
}
