/*
 * Exercises the VOD page's data use cases against a StubServer: GetMobileProgramInfoUseCase, which
 * reads the watch history through BookmarkUseCase, and GetMobileSeriesTreeUseCase. history() and
 * programInfo() build new objects on every call. The resume test therefore relies on a bookmark
 * added through one BookmarkUseCase being seen by the one inside programInfo(), through the app's
 * preferences, EPG database and TytConfigProvider.
 */
package app.vod

import api.factory.ApiFactory
import app.acs.ConfigApi
import app.bookmark.BookmarkUseCase
import app.config.TytConfigProvider
import app.content.api.ParserConfigF
import app.content.api.ParserConfigR
import app.content.api.ProgramListApi
import app.network.AppResources
import app.usecase.GetMobileProgramInfoUseCase
import app.usecase.GetMobileSeriesTreeUseCase
import app.usecase.LineupLoader2
import app.usecase.TytPrefUtils
import com.normedex.lib.api.epg.EpgSQLiteDBHelper
import com.normedex.lib.api.epg.query.EpgLineupQueryDaoImpl
import com.pritedor.lib.api.user.bookmark.TytBookmark
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import start.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stub.server.StubServer

/** The VOD page's programme info (resumed from the watch history unless an episode is forced) and seasons. */
@RunWith(AppTestRunner::class)
@Config(application = android.app.Application::class) // the app's own class isn't in the build yet
class VodPageDataTest {
    private lateinit var server: StubServer
    /**
     * This is a getter, not a stored value, so the Application is looked up at each use, after
     * Robolectric has created it for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = StubServer.start(0)
        System.setProperty("tyt.config.url", server.baseUrl() + "vod_cdi")
        TytConfigProvider.clearCacheConfig()
        TytConfigProvider.setPrefDeviceIdBeforeGetConfigNoAuthFlow2("DEV12")
    }

    @After
    fun stop() {
        TytConfigProvider.clearCacheConfig()
        System.clearProperty("tyt.config.url")
        server.stop()
    }

    /**
     * This is initialised with the instance, before any test runs. Every API and DAO built by
     * history() and programInfo() runs on it.
     */
    private val io = Dispatchers.IO
    /**
     * Each call builds a new BookmarkUseCase from new AppResources, a lineup loader over the
     * shared EpgSQLiteDBHelper instance, preferences, TytConfigProvider and a ProgramListApi.
     */
    private fun history() = BookmarkUseCase(AppResources(app), LineupLoader2(io, EpgLineupQueryDaoImpl(io, EpgSQLiteDBHelper.getInstance(app))),
        TytPrefUtils(AppResources(app)), TytConfigProvider, ApiFactory.createApi(ProgramListApi::class.java, io, 28) as ProgramListApi)

    // as ServiceProvider case 20 (VodViewModel) joins it
    private fun programInfo() = GetMobileProgramInfoUseCase(ApiFactory.createApi(ParserConfigF::class.java, io, 28) as ParserConfigF,
        history(), ApiFactory.createApi(ConfigApi::class.java, io, 24) as ConfigApi, TytConfigProvider)

    @Test
    fun programmeInfoResumesTheWatchedEpisode() = runBlocking {
        // Marks episode E02 of season 1001-S01 as watched. Its contentId uses the same
        // series-season-episode form that loadProgramInfo's results are checked against.
        history().addBookmark(TytBookmark().apply {
            seriesId = "1001"; season = "1001-S01"; episode = "E02"; contentId = "1001-S01-E02"; videoType = "F"; contentType = "drama"
        })
        // With the last argument false, the requested E01 gives way to the bookmarked E02
        // (1001-S01-E02). With true, E01 is returned as asked (1001-S01-E01).
        assertEquals("1001-S01-E02", programInfo().loadProgramInfo("1001", "1001-S01", "E01", false).contentId)
        assertEquals("1001-S01-E01", programInfo().loadProgramInfo("1001", "1001-S01", "E01", true).contentId)
    }

    @Test
    fun seriesTreeHasTheSeasonsAndEpisodes() = runBlocking {
        // execute may return null; the !! makes that a test failure rather than a later
        // NullPointerException.
        val series = GetMobileSeriesTreeUseCase(TytConfigProvider, ApiFactory.createApi(ParserConfigR::class.java, io, 28) as ParserConfigR).execute("1001")!!
        val seasons = series.seasons!!
        assertTrue(seasons.size >= 2)
        // Only the first season's count is pinned, at 3 episodes; the number of seasons just has
        // to be at least 2.
        assertEquals(3, seasons[0].episodes!!.size)
    }
}
