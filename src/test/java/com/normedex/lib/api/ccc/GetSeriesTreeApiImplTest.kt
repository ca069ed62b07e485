/*
 * Calls GetSeriesTreeApiImpl against a StubServer and checks the parsed tree of series 1001. The
 * result of execute is cast to GetSeriesTreeDataDTO before data is read, so any other result type
 * fails with a ClassCastException.
 */
package com.normedex.lib.api.ccc

import com.normedex.lib.api.ccc.obj.GetSeriesTreeDataDTO
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import start.AppTestRunner
import org.robolectric.annotation.Config
import stub.server.StubServer

/** Series tree (CCCService.GetSeriesTree): the seasons of a series and their episodes. */
@RunWith(AppTestRunner::class)
@Config(application = android.app.Application::class) // the app's own class isn't in the build yet
class GetSeriesTreeApiImplTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
    }

    @After
    fun stop() {
        server.stop()
    }

    @Test
    fun seasonsAndEpisodesOfASeries() = runBlocking {
        val api = GetSeriesTreeApiImpl(Dispatchers.IO, null, true, null)

        val tree = (api.execute(server.baseUrl() + "ccc", "1", "1001") as GetSeriesTreeDataDTO).data

        assertEquals("1001", tree.seriesId)
        assertEquals(true, tree.hasSeasons)
        // This fixes both the season order and the episode counts: the first season has 3 episodes
        // and the second has 2.
        assertEquals(listOf(3, 2), tree.seasons.map { it.episodes.size })
        // Each season carries its own contentId. The second season's equals that of its first
        // episode, 1001-S02-E01.
        assertEquals("1001-S02-E01", tree.seasons[1].contentId)
    }
}
