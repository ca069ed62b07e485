package start;

import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: the app in Robolectric as its host, against the stand-in server. Launches
 * MainActivity (with the deep link of -Dstart.uri, if any), lets the welcome flow run, prints what
 * the screen shows and saves a screenshot (target/start.png). As a test it checks the start
 * reaches the main screen.
 */
@RunWith(AppTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(instrumentedPackages = "start.StartTest.startsToTheMainScreen", qualifiers = "w411dp-h840dp")
public class StartTest {
    private AppRun run;

    @After
    public void stop() {
        run.stop();
    }

    @Test
    public void startsToTheMainScreen() throws Exception {
        String uri = System.getProperty("start.uri", "");
        run = AppRun.start(uri);
        System.out.println("screen texts: " + run.texts());
        System.out.println("fragments: " + run.fragments());
        run.screenshot("target/start.png");
        System.out.println("screenshot: target/start.png");
        if (uri.isEmpty()) {
            // the welcome flow ends on the main screen: the home topic with the catalogue's channels
            assertTrue(run.fragments().toString(), run.fragments().contains("MainMenuFragment"));
            assertTrue(run.texts().toString(), run.texts(run.top()).contains("1 Stub News One"));
        }
    }
}
