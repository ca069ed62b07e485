package start;

import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The VOD jobs, each from the start: the VOD page, playing an episode, the player's controls. */
@RunWith(RobolectricTestRunner.class)
public class VodJobsTest {
    private AppRun run;

    @After
    public void stop() {
        if (run != null) run.stop();
    }

    /** Job 12: the deep link opens the series' page; a tap on an R18 film among the related ones opens its page behind the R18 dialog. */
    @Test
    @Config(instrumentedPackages = "start.VodJobsTest.vodPageShowsProgramSeasonsEpisodesRelatedAndR18Gate")
    public void vodPageShowsProgramSeasonsEpisodesRelatedAndR18Gate() throws Exception {
        run = AppRun.start("streamapp://streamapp.example/vod/1001/1001-S01/E01").idle(5000);
        List<String> texts = run.texts();
        assertTrue(run.fragments().toString(), run.fragments().contains("VodFragment"));
        // programme info, the season with its episodes, the related programmes
        assertTrue(texts.toString(), texts.contains("Harbor Lights 第一季"));
        assertTrue(texts.toString(), texts.contains("A fishing town and the family that runs its lighthouse."));
        assertTrue(texts.toString(), texts.containsAll(List.of("第1集", "第2集", "第3集")));
        assertTrue(texts.toString(), texts.containsAll(List.of("Star Cadets", "Paper Boats", "Red Alley")));
        assertTrue(texts.toString(), !texts.contains("限制級內容"));

        run.tap("Red Alley").idle(3000);
        texts = run.texts();
        System.out.println("screen texts: " + texts);
        assertTrue(texts.toString(), texts.containsAll(List.of("限制級內容", "我已年滿 18 歲", "離開")));
    }
}
