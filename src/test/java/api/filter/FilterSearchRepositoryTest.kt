package api.filter

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import start.AppTestRunner
import org.robolectric.annotation.Config
import stub.server.StubServer

/** The filter list (content/v2/vod/simple_program/list), page by page, and a filter that matches nothing. */
@RunWith(AppTestRunner::class)
@Config(application = android.app.Application::class) // the app's own class isn't in the build yet
class FilterSearchRepositoryTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
    }

    @After
    fun stop() {
        server.stop()
    }

    // as FilterMetaLoader calls it: no filter item, the ofiii_cdi URL, the picked values by attribute name
    private fun search(page: Int, contentType: String) = runBlocking {
        FilterSearchRepository().searchPrograms(page, 2, null, server.baseUrl() + "cdi/",
                hashMapOf<String, String?>("content_type" to contentType))!!
    }

    @Test
    fun secondPageGoesOnFromTheFirst() {
        val first = search(1, "movie")
        val second = search(2, "movie")

        assertEquals(2, first.metas.size)
        assertEquals(2, second.metas.size)
        val ids = (first.metas + second.metas).map { it.content_id }
        assertEquals(setOf("2001", "2002", "2003", "2004"), ids.toSet())
    }

    @Test
    fun filterWithNoMatchGivesAnEmptyList() {
        assertTrue(search(1, "opera").metas.isEmpty())
    }
}
