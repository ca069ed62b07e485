package app.analytics

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import start.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** Analytics events are sent, with the watched time labelled in the buckets the reports use. */
@RunWith(AppTestRunner::class)
@Config(application = android.app.Application::class) // the app's own class isn't in the build yet
class AnalyticsEventsTest {
    @Test
    fun contentClickIsSent() {
        AnalyticsEvents.sendContentClick(RuntimeEnvironment.getApplication(), "home", "focus", "1", "Harbor Lights", 0)
    }

    @Test
    fun watchedTimeBuckets() {
        val label = { minutes: Double -> AnalyticsEvents.createTimeMinStringFromTotalPlayTimeMillis((minutes * 60_000).toLong()) }
        assertEquals("", AnalyticsEvents.createTimeMinStringFromTotalPlayTimeMillis(30_000))
        assertEquals("45", label(45.0))
        assertEquals("60", label(60.0))
        assertEquals("61-90", label(75.0))
        assertEquals("271-300", label(300.0))
        assertEquals("301-360", label(350.0))
        assertEquals("1441+", label(1500.0))
    }
}
