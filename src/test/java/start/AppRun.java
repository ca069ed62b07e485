package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.util.ReflectionHelpers;

import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.vod.VodFragment;
import stub.server.StubServer;

/**
 * The start as the launcher runs it: the stand-in server, the tyt.* properties that point the app at it,
 * androidx.startup's provider (Robolectric installs none from the manifest) and MainActivity, with an optional
 * deep link. Each test that uses it takes a Robolectric sandbox of its own (on the method,
 * {@code @Config(instrumentedPackages = "start.<Class>.<method>")}), so the app's singletons begin afresh, as on a device.
 */
public final class AppRun {
    public final StubServer server;
    public ActivityController<? extends Activity> controller;
    public FragmentActivity activity;
    private Bitmap frame;

    private AppRun(StubServer server) {
        this.server = server;
    }

    /** The server and the properties, before the app is launched (a test may change the catalogue first). */
    public static AppRun server() throws IOException {
        AppRun run = new AppRun(StubServer.start(0));
        String base = run.server.baseUrl();
        System.setProperty("tyt.config.url", base + "vod_cdi");
        System.setProperty("tyt.device.api.url", base + "CMMasterv1");
        System.setProperty("tyt.fino.url", base.replaceAll("/$", ""));
        System.setProperty("tyt.bulletin.url", base + "bulletin");
        System.setProperty("tyt.recommend.url", base.replaceAll("/$", ""));
        return run;
    }

    /** Starts the server and launches MainActivity with uri (or the launcher intent when null), then lets the welcome flow run. */
    public static AppRun start(String uri) throws Exception {
        return server().launch(uri);
    }

    @SuppressWarnings("unchecked")
    public AppRun launch(String uri) throws Exception {
        Intent intent = uri == null || uri.isEmpty() ? new Intent(Intent.ACTION_MAIN) : new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        Robolectric.setupContentProvider(androidx.startup.InitializationProvider.class, "com.normedex.tyt.mobile.androidx-startup");
        Class<? extends Activity> main = (Class<? extends Activity>) Class.forName("com.normedex.tyt.mobile.ui.MainActivity");
        controller = Robolectric.buildActivity(main, intent).setup();
        activity = (FragmentActivity) controller.get();
        return idle(10000);
    }

    /**
     * Runs the main looper for ms of clock time, letting background work (network, database) answer in between, and
     * draws the window after each step as a screen's frames do (Robolectric draws none: a pager's scroll moves on only
     * when it is drawn).
     */
    public AppRun idle(int ms) throws InterruptedException {
        for (int i = 0; i < ms / 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            turn();
            View root = activity == null ? null : activity.getWindow().getDecorView();
            if (root != null && root.getWidth() > 0 && root.getHeight() > 0) {
                if (frame == null || frame.getWidth() != root.getWidth() || frame.getHeight() != root.getHeight()) {
                    frame = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                }
                root.draw(new Canvas(frame));
            }
            Thread.sleep(30);
        }
        return this;
    }

    /** The phone's part of a turn: when the app asks for an orientation the screen doesn't have, the screen turns. */
    private void turn() {
        int asked = activity == null ? ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED : activity.getRequestedOrientation();
        boolean land = asked == ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE || asked == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        int now = activity == null ? 0 : activity.getResources().getConfiguration().orientation;
        if (land && now != Configuration.ORIENTATION_LANDSCAPE || asked == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT && now != Configuration.ORIENTATION_PORTRAIT) {
            RuntimeEnvironment.setQualifiers(land ? "+land" : "+port");
            controller.configurationChange();
        }
    }

    /** The back key as the phone sends it: down and up through the activity. */
    public AppRun back() throws InterruptedException {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        return idle(1000);
    }

    /** The texts of the shown TextViews that no view drawn over them hides, in view order. */
    public List<String> texts() {
        return texts(activity.getWindow().getDecorView(), false);
    }

    /** The simple names of the visible fragments, the nested ones after their parents. */
    public List<String> fragments() {
        List<String> out = new ArrayList<>();
        fragments(activity.getSupportFragmentManager().getFragments(), out);
        return out;
    }

    /** Touches the shown view whose text is text, as a finger does (see {@link #tap(View)}). */
    public AppRun tap(String text) throws InterruptedException {
        return tap(activity.getWindow().getDecorView(), text);
    }

    /** Draws the window's decor view, as the screen shows it, into a PNG at path. */
    public void screenshot(String path) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    public void stop() {
        server.stop();
    }

    private static void fragments(List<Fragment> list, List<String> out) {
        for (Fragment f : list) {
            if (f.isVisible()) {
                out.add(f.getClass().getSimpleName());
                fragments(f.getChildFragmentManager().getFragments(), out);
            }
        }
    }

    private static void collect(View view, List<View> views) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            views.add(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), views);
            }
        }
    }

    /**
     * Hands the app's own launches since the last call (CommonUtils.launchUri: MainActivity is singleTask, so
     * each reaches onNewIntent, as on a device) to the activity, then idles ms.
     */
    public AppRun followLaunches(int ms) throws InterruptedException {
        Intent next;
        while ((next = shadowOf(activity.getApplication()).getNextStartedActivity()) != null) {
            if (next.getComponent() != null && next.getComponent().getClassName().equals(activity.getClass().getName())) {
                controller.newIntent(next);
            }
        }
        return idle(ms);
    }

    /** The view of the page on top: the last shown fragment added to the activity (pages lie over the tabs). */
    public View top() {
        List<Fragment> list = activity.getSupportFragmentManager().getFragments();
        for (int i = list.size() - 1; i >= 0; i--) {
            if (list.get(i).isVisible() && list.get(i).getView() != null) {
                return list.get(i).getView();
            }
        }
        return activity.getWindow().getDecorView();
    }

    /**
     * The texts of the TextViews shown under root that no view drawn over them hides, in view order; fails when two of
     * them lie over each other on the screen where no view drawn between them hides the one below.
     */
    public List<String> texts(View root) {
        return texts(root, true);
    }

    private static List<String> texts(View root, boolean apart) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        List<String> out = new ArrayList<>();
        List<View> kept = new ArrayList<>();
        List<Rect> inks = new ArrayList<>();
        for (View v : views) {
            Rect ink = ink((TextView) v);
            if (ink != null && covered(v, ink)) {
                continue;
            }
            for (int i = 0; apart && ink != null && i < inks.size(); i++) {
                Rect both = new Rect(ink);
                if (inks.get(i) != null && both.intersect(inks.get(i)) && !covered(v, both) && !covered(kept.get(i), both)) {
                    throw new AssertionError("'" + ((TextView) v).getText() + "' lies over '" + out.get(i) + "' on the screen");
                }
            }
            out.add(((TextView) v).getText().toString());
            kept.add(v);
            inks.add(ink);
        }
        return out;
    }

    /** Touches the view shown under root whose text is text, as a finger does (see {@link #tap(View)}). */
    public AppRun tap(View root, String text) throws InterruptedException {
        List<View> views = new ArrayList<>();
        collect(root, views);
        View covered = null;
        for (View v : views) {
            if (text.contentEquals(((TextView) v).getText())) {
                if (reaches(v)) {
                    return tap(v);
                }
                covered = covered == null ? v : covered;
            }
        }
        if (covered != null) {
            return tap(covered);
        }
        throw new AssertionError("no view under " + root + " reads " + text + ": " + texts(root));
    }

    /**
     * Touches view as a finger does: down, then up, at the centre of its place on the screen, through its window. Fails
     * when the view that takes the down (as Android hands it on) is not view or, when view takes no touches itself, the
     * nearest parent that takes them for it: the point is off the screen, outside a parent or on another control.
     * Scrolls nothing. Then idles a second.
     */
    public AppRun tap(View view) throws InterruptedException {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        float x = at[0] + view.getWidth() / 2f;
        float y = at[1] + view.getHeight() / 2f;
        View window = view.getRootView();
        long now = SystemClock.uptimeMillis();
        View got = window.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0)) ? taker(window) : null;
        if (!meets(view, got)) {
            window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_CANCEL, x, y, 0));
            throw new AssertionError("a finger at the centre of " + view + " (" + x + ", " + y + ") touches " + got);
        }
        window.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        return idle(1000);
    }

    /** The view that took the down the window took: the last of the chain of touch targets its groups keep. */
    private static View taker(View v) {
        Object target;
        while (v instanceof ViewGroup && (target = ReflectionHelpers.getField(v, "mFirstTouchTarget")) != null) {
            v = ReflectionHelpers.getField(target, "child");
        }
        return v;
    }

    /** view, or when it takes no touches itself, the nearest parent that takes them (a row for its label). */
    private static View handler(View view) {
        while (!takes(view) && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Whether v takes clicks or has a touch listener (which may take a finger before the views under it). */
    private static boolean takes(View v) {
        Object listeners = ReflectionHelpers.getField(v, "mListenerInfo");
        return v.isClickable() || v.isLongClickable() || listeners != null && ReflectionHelpers.getField(listeners, "mOnTouchListener") != null;
    }

    /** Whether view is shown with a size and a touch at its centre reaches it (or the parent that takes touches for it), by {@link #hit}. */
    private static boolean reaches(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        View hit = hit(view.getRootView(), at[0] + view.getWidth() / 2f, at[1] + view.getHeight() / 2f);
        return meets(view, hit);
    }

    /** Whether view is shown with a size and the view a touch at its centre reached (got) is view, or the parent that takes touches for it. */
    private static boolean meets(View view, View got) {
        return view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && (got == view || got == handler(view));
    }

    /** The control a touch at (x, y) of the window likely reaches under v: the view that {@link #takes} it drawn on top there (by Z, then order), or null. */
    private static View hit(View v, float x, float y) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        if (v.getVisibility() != View.VISIBLE || x < at[0] || y < at[1] || x >= at[0] + v.getWidth() || y >= at[1] + v.getHeight()) {
            return null;
        }
        List<View> children = ordered(v);
        for (int i = children.size() - 1; i >= 0; i--) {
            View child = hit(children.get(i), x, y);
            if (child != null) {
                return child;
            }
        }
        return takes(v) ? v : null;
    }

    /** The children of v in the order they are drawn (and touched, last first): by Z, then by index. */
    private static List<View> ordered(View v) {
        List<View> children = new ArrayList<>();
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            children.add(((ViewGroup) v).getChildAt(i));
        }
        children.sort((a, b) -> Float.compare(a.getZ(), b.getZ()));
        return children;
    }

    /** Whether a view drawn after view (a later sibling, or an ancestor's later sibling, or their children) hides all of ink under an opaque background. */
    private static boolean covered(View view, Rect ink) {
        for (View v = view; v.getParent() instanceof ViewGroup; v = (View) v.getParent()) {
            List<View> siblings = ordered((View) v.getParent());
            for (View s : siblings.subList(siblings.indexOf(v) + 1, siblings.size())) {
                if (hides(s, ink)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean hides(View v, Rect ink) {
        Rect r = new Rect();
        if (v.getVisibility() != View.VISIBLE || !v.getGlobalVisibleRect(r) || !r.contains(ink)) {
            return false;
        }
        if (v.getBackground() != null && v.getAlpha() == 1f && opaque(v, ink)) {
            return true;
        }
        for (View child : ordered(v)) {
            if (hides(child, ink)) {
                return true;
            }
        }
        return false;
    }

    /** Whether v's background paints all of ink (in window pixels) in opaque colours: drawn, as a rounded card's leaves its corners. */
    private static boolean opaque(View v, Rect ink) {
        if (v.getBackground().getOpacity() == PixelFormat.OPAQUE) {
            return true;
        }
        Bitmap bitmap = Bitmap.createBitmap(ink.width(), ink.height(), Bitmap.Config.ARGB_8888);
        int[] at = new int[2];
        v.getLocationInWindow(at);
        Canvas canvas = new Canvas(bitmap);
        canvas.translate(at[0] - ink.left, at[1] - ink.top);
        v.getBackground().draw(canvas);
        int[] pixels = new int[ink.width() * ink.height()];
        bitmap.getPixels(pixels, 0, ink.width(), 0, 0, ink.width(), ink.height());
        for (int pixel : pixels) {
            if (pixel >>> 24 != 0xFF) {
                return false;
            }
        }
        return true;
    }

    /** Where the glyphs of text lie in its window (its lines, cut to what shows of it), or null when none of it shows. */
    private static Rect ink(TextView text) {
        Rect shown = new Rect();
        Layout layout = text.getLayout();
        if (layout == null || !text.getGlobalVisibleRect(shown)) {
            return null;
        }
        int[] at = new int[2];
        text.getLocationInWindow(at);
        int left = at[0] + text.getTotalPaddingLeft() - text.getScrollX();
        int top = at[1] + text.getTotalPaddingTop() - text.getScrollY();
        Rect ink = new Rect();
        for (int i = 0; i < layout.getLineCount(); i++) {
            ink.union(left + (int) layout.getLineLeft(i), top + layout.getLineTop(i), left + (int) Math.ceil(layout.getLineRight(i)), top + layout.getLineBottom(i));
        }
        return ink.intersect(shown) ? ink : null;
    }

    /**
     * A control of a player's bars: when they are hidden, a person first taps the player (its gesture area) and waits
     * until they show; when they hid again before the finger came (the app's clock runs ahead while a spinner
     * animates), the person taps the player again. (Not by swipe: after its fixed second of idling the bars had
     * hidden again on all five tries of a loaded run.)
     */
    public View control(app.databinding.FragmentBinding player, View view) throws InterruptedException {
        View area = app.player.PlayerFragmentViewsKt.getGestureArea(player);
        for (int tries = 0; tries < 5 && !view.isShown(); tries++) {
            long down = SystemClock.uptimeMillis();
            area.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 0.3f * area.getWidth(), 0.5f * area.getHeight(), 0));
            area.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, 0.3f * area.getWidth(), 0.5f * area.getHeight(), 0));
            for (int wait = 0; wait < 20 && !view.isShown(); wait++) {
                idle(100);
            }
        }
        return view;
    }

    /** Drags a finger over view from (x1, y1) to (x2, y2), in fractions of its size, in ten moves, then idles a second. */
    public AppRun swipe(View view, float x1, float y1, float x2, float y2) throws InterruptedException {
        long down = SystemClock.uptimeMillis();
        float w = view.getWidth(), h = view.getHeight();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x1 * w, y1 * h, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 20, MotionEvent.ACTION_MOVE, (x1 + (x2 - x1) * i / 10) * w, (y1 + (y2 - y1) * i / 10) * h, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(down, down + 250, MotionEvent.ACTION_UP, x2 * w, y2 * h, 0));
        return idle(1000);
    }

    /** The shown TextView under root that reads text, or null. */
    public static View shown(View root, String text) {
        List<View> views = new ArrayList<>();
        collect(root, views);
        for (View v : views) {
            if (text.contentEquals(((TextView) v).getText())) {
                return v;
            }
        }
        return null;
    }

    /** The VOD page (MainActivity's "vod" fragment). */
    public VodFragment vod() {
        return (VodFragment) activity.getSupportFragmentManager().findFragmentByTag("vod");
    }

    /** The events (cdata) the stand-in's ad log holds for the ad clip, in the order they came. */
    public List<String> logged(String clip) {
        List<String> out = new ArrayList<>();
        for (Map<String, String> e : server.adLogEntries()) {
            if (clip.equals(e.get("ad_clip"))) {
                out.add(e.get("cdata"));
            }
        }
        return out;
    }

    /** Idles (at most ms) until the welcome page is gone: its ad may still count down after the start's idle. */
    public AppRun untilWelcomeClosed(int ms) throws InterruptedException {
        for (int i = 0; i < ms / 500 && fragments().contains("WelcomeFragment"); i++) {
            idle(500);
        }
        return this;
    }
}
