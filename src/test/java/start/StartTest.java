package start;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stub.server.StubServer;

/**
 * The start: the app in Robolectric as its host, against the stand-in server. Launches
 * MainActivity (with the deep link of -Dstart.uri, if any), lets the welcome flow run, prints what
 * the screen shows and saves a screenshot (target/start.png). As a test it is job 1: the start
 * reaches the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// a configuration of its own gives the start a sandbox of its own: the app's singletons begin afresh, as on a device
@Config(instrumentedPackages = "start")
public class StartTest {
    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = StubServer.start(0);
        System.setProperty("tyt.config.url", server.baseUrl() + "vod_cdi");
        System.setProperty("tyt.device.api.url", server.baseUrl() + "CMMasterv1");
        System.setProperty("tyt.fino.url", server.baseUrl().replaceAll("/$", ""));
        System.setProperty("tyt.bulletin.url", server.baseUrl() + "bulletin");
        System.setProperty("tyt.recommend.url", server.baseUrl().replaceAll("/$", ""));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    @SuppressWarnings("unchecked")
    @Test
    public void startsToTheMainScreen() throws Exception {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        String uri = System.getProperty("start.uri", "");
        if (!uri.isEmpty()) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        }
        // the host installs the manifest's providers (Robolectric leaves them to the test): startup runs WorkManager's
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.normedex.tyt.mobile.androidx-startup");
        Class<? extends Activity> main = (Class<? extends Activity>) Class.forName("com.normedex.tyt.mobile.ui.MainActivity");
        Activity activity = Robolectric.buildActivity(main, intent).setup().get();
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(30);
        }
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("screen texts: " + texts);
        List<String> shown = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            System.out.println("fragment: " + f.getClass().getName() + (f.isVisible() ? " (visible)" : ""));
            if (f.isVisible()) {
                shown.add(f.getClass().getSimpleName());
            }
        }
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: target/start.png");
        if (uri.isEmpty()) {
            // the welcome flow ends on the main screen: the home topic with the catalogue's channels
            assertTrue(shown.toString(), shown.contains("MainMenuFragment"));
            assertTrue(texts.toString(), texts.contains("1 Stub News One"));
        }
    }

    private static void collectTexts(View view, List<String> out) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), out);
            }
        }
    }
}
