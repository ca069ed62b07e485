/*
 * Tests keyword search against a stub server. search(keyword, n) returns the first page of n
 * matching programmes. While isEnabled() is true, each loadHistory call returns the next page. The
 * test pages until isEnabled turns false and checks that no programme comes back twice; a keyword
 * that matches nothing gives no programmes and leaves paging off.
 */
package app.search

import api.factory.ApiFactory
import app.config.TytConfigProvider
import app.content.api.ParserConfigU
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import start.AppTestRunner
import org.robolectric.annotation.Config
import stub.server.StubServer

/** Keyword search with its result pages, and a keyword nothing matches. */
@RunWith(AppTestRunner::class)
@Config(application = android.app.Application::class) // the app's own class isn't in the build yet
class TytSearchByPatternUseCaseTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
        System.setProperty("tyt.config.url", server.baseUrl() + "vod_cdi")
        TytConfigProvider.clearCacheConfig()
        TytConfigProvider.setPrefDeviceIdBeforeGetConfigNoAuthFlow2("DEV23")
    }

    @After
    fun stop() {
        TytConfigProvider.clearCacheConfig()
        System.clearProperty("tyt.config.url")
        server.stop()
    }

    // as AppComponent.createSearchByPatternUseCase joins it on the Tyt backend
    private fun search() = TytSearchByPatternUseCase(TytConfigProvider,
        ApiFactory.createApi(ParserConfigU::class.java, Dispatchers.IO, 28) as ParserConfigU, Dispatchers.IO)

    @Test
    fun resultsArePagedUntilTheLastPage() = runBlocking {
        val search = search()
        val first = search.search("a", 3)
        assertEquals(3, first.programs!!.size)
        val all = first.programs!!.toMutableList()
        // Each loadHistory adds the next page; the loop ends once the use case reports no further
        // page.
        while (search.isEnabled()) all += search.loadHistory()
        // A programme is identified by its content_id joined with its series_id, so a page that
        // repeated an earlier item would make the distinct count smaller than the total.
        assertEquals(all.size, all.map { it.content_id + it.series_id }.distinct().size)
        assertTrue(all.size > 3)
        // A fresh instance asked for 1 result returns exactly one, so the second argument sets the
        // page size.
        assertEquals(1, search().search("a", 1).programs!!.size)
    }

    @Test
    fun keywordWithoutMatchesGivesNothing() = runBlocking {
        val search = search()
        assertTrue(search.search("zzzzqqq", 10).programs.orEmpty().isEmpty())
        // With no results there is no next page, so a caller paging as above stops at once.
        assertFalse(search.isEnabled())
    }
}
