package start;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The browse jobs through MainActivity against the stand-in: topics, sections, search, filters, subjects, library. */
@RunWith(RobolectricTestRunner.class)
public class BrowseJobsTest {
    private AppRun run;

    @After
    public void stop() {
        if (run != null) run.stop();
    }

    @Test
    @Config(instrumentedPackages = "start.BrowseJobsTest.topicTabsShowTheirSections")
    public void topicTabsShowTheirSections() throws Exception {
        run = AppRun.start(null);
        // the menu's tabs, the home topic loaded; the drama topic's sections only once its tab is picked
        assertTrue(run.texts().toString(), run.texts().containsAll(List.of("首頁", "頻道", "戲劇", "電影", "綜藝", "動漫", "Night Train")));
        assertFalse(run.texts().toString(), run.texts().contains("全部戲劇"));
        run.tap("戲劇").idle(3000);
        assertTrue(run.texts().toString(), run.texts().containsAll(List.of("全部戲劇", "Harbor Lights")));
        // the section's title is its "show more": the section page opens with the section's grid
        run.tap("全部戲劇");
        run.followLaunches(4000);
        assertTrue(run.fragments().toString(), run.fragments().contains("SectionFragment"));
        assertTrue(run.texts().toString(), after("最受歡迎").containsAll(List.of("Harbor Lights", "全部戲劇")));
    }

    @Test
    @Config(instrumentedPackages = "start.BrowseJobsTest.sectionPageSortsItsGrid")
    public void sectionPageSortsItsGrid() throws Exception {
        run = AppRun.start("streamapp://streamapp.example/section/movie-all");
        assertTrue(run.fragments().toString(), run.fragments().contains("SectionFragment"));
        // the grid under its sort row, the most popular first (the section page lies over the topic tab)
        List<String> grid = after("最受歡迎");
        assertTrue(grid.toString(), grid.contains("全部電影"));
        assertInOrder(grid, "The Quiet Field", "Paper Boats", "Night Train");
        // the sort row opens the two options; the other one orders the grid anew
        run.tap("最受歡迎");
        assertTrue(run.texts().toString(), run.texts().containsAll(List.of("最新上架", "取消")));
        run.tap("最新上架");
        assertInOrder(after("最新上架"), "Night Train", "Paper Boats", "The Quiet Field");
    }

    @Test
    @Config(instrumentedPackages = "start.BrowseJobsTest.searchShowsResultsNotFoundAndHistory")
    public void searchShowsResultsNotFoundAndHistory() throws Exception {
        run = AppRun.start("streamapp://streamapp.example/search/Harbor");
        assertTrue(run.texts().toString(), run.texts().containsAll(List.of("共1筆搜尋結果", "Harbor Lights")));
        // a keyword with no match: the count of none and the not-found row
        EditText input = firstShown(run.activity.getWindow().getDecorView(), EditText.class);
        input.setText("zzz");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        run.idle(3000);
        assertTrue(run.texts().toString(), run.texts().containsAll(List.of("共0筆搜尋結果", "找不到「zzz」相關結果\n試試其他的關鍵字！")));
        // back in the search bar: the recent searches, the latest first
        input.requestFocus();
        run.idle(1000);
        assertInOrder(after("最近搜尋"), "zzz", "Harbor");
    }

    /** The shown texts from the first that reads text on. */
    private List<String> after(String text) {
        List<String> texts = run.texts();
        assertTrue(texts.toString(), texts.contains(text));
        return texts.subList(texts.indexOf(text), texts.size());
    }

    private static void assertInOrder(List<String> texts, String... items) {
        for (int i = 1; i < items.length; i++) {
            assertTrue(texts.toString(), texts.contains(items[i - 1]) && texts.indexOf(items[i - 1]) < texts.indexOf(items[i]));
        }
    }

    /** The first shown view of type under root, in view order. */
    private static <T extends View> T firstShown(View root, Class<T> type) {
        if (!root.isShown()) return null;
        if (type.isInstance(root)) return type.cast(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = firstShown(((ViewGroup) root).getChildAt(i), type);
                if (found != null) return found;
            }
        }
        return null;
    }
}
