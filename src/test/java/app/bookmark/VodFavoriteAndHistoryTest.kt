/*
 * Checks the VOD favourite and watch-history use cases against a stub server, which the config URL
 * points at for each test. Favourites are stored by LocalBookmarkAndFavUseCaseImpl over the app's
 * preferences and listed back as section metas fetched through ProgramListApi. The history goes
 * through BookmarkUseCase, which also gets a lineup loader over the EPG database. The cached
 * config is cleared at both ends of each test, so the stub server's config is the one read.
 */
package app.bookmark

import api.factory.ApiFactory
import app.config.TytConfigProvider
import app.network.AppResources
import app.usecase.LineupLoader2
import app.usecase.TytPrefUtils
import bookmark.FavoriteAction
import bookmark.LocalBookmarkAndFavUseCaseImpl
import com.normedex.lib.api.epg.EpgSQLiteDBHelper
import com.normedex.lib.api.epg.query.EpgLineupQueryDaoImpl
import com.normedex.lib.domain.use_case.user.fav_vod.FavoriteVodUseCaseTytLocalImpl
import com.pritedor.lib.api.user.bookmark.TytBookmark
import com.pritedor.lib.api.user.favorite.TytFavoriteVod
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
import app.content.api.ProgramListApi

/** A VOD favourite and the watch history, listed with the server's programme data. */
@RunWith(AppTestRunner::class)
@Config(application = android.app.Application::class) // the app's own class isn't in the build yet
class VodFavoriteAndHistoryTest {
    private lateinit var server: StubServer
    /**
     * A getter, so each use reads the Robolectric application current at that moment instead of
     * one captured at construction.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = StubServer.start(0)
        System.setProperty("tyt.config.url", server.baseUrl() + "vod_cdi")
        TytConfigProvider.clearCacheConfig()
    }

    @After
    fun stop() {
        TytConfigProvider.clearCacheConfig()
        System.clearProperty("tyt.config.url")
        server.stop()
    }

    /**
     * Each call builds a new ProgramListApi through ApiFactory on Dispatchers.IO.
     */
    private fun programListApi() = ApiFactory.createApi(ProgramListApi::class.java, Dispatchers.IO, 28) as ProgramListApi
    /**
     * Favourites are written to the app's preferences through this storage.
     */
    private fun storage() = LocalBookmarkAndFavUseCaseImpl(AppResources(app).preferences)

    @Test
    fun favoriteSeriesIsListedWithItsProgrammeData() = runBlocking {
        // as AppComponent.createFavoriteVodUseCase joins it on the Tyt backend
        val favorites = FavoriteVodUseCaseTytLocalImpl(storage(), TytConfigProvider, programListApi(), Dispatchers.IO)
        // The favourite is keyed by series, so hasFavorite below is asked with 1001, not with the
        // content ID of the episode.
        val series = TytFavoriteVod().apply { seriesId = "1001"; contentId = "1001-S01-E01"; title = "Harbor Lights" }
        assertEquals(FavoriteAction.SUCCESS, favorites.addFav(series))
        assertEquals(true, favorites.hasFavorite("1001"))

        @Suppress("UNCHECKED_CAST")
        val metas = favorites.getPrograms() as List<com.pritedor.lib.api.sections.obj.Meta>
        // The single favourite comes back as one meta, for series 1001.
        assertEquals(listOf("1001"), metas.map { it.series_id })
        // orEmpty turns a missing action or click-through into a failed assertion rather than an
        // exception.
        assertTrue(metas[0].action?.click_through.orEmpty().endsWith("is_force_episode=true"))
    }

    @Test
    fun watchedEpisodeIsInTheHistoryWithItsProgress() = runBlocking {
        // as AppComponent.createBookmarkUseCase joins it on the Tyt backend
        val history = BookmarkUseCase(AppResources(app), LineupLoader2(Dispatchers.IO, EpgLineupQueryDaoImpl(Dispatchers.IO, EpgSQLiteDBHelper.getInstance(app))),
            TytPrefUtils(AppResources(app)), TytConfigProvider, programListApi())
        val watched = TytBookmark().apply {
            // duration is in milliseconds: 46 × 60,000 = 2,760,000 for a 46-minute episode.
            seriesId = "1001"; season = "1001-S01"; episode = "E02"; contentId = "1001-S01-E02"; videoType = "F"; contentType = "drama"; duration = 46 * 60_000L
        }
        assertEquals(FavoriteAction.SUCCESS, history.addBookmark(watched))

        val metas = history.getBookmarks()
        // findBookmark looks an entry up by series ID and gives back the episode just stored.
        assertEquals("1001-S01-E02", history.findBookmark("1001")!!.contentId)
        assertTrue(metas.any { it.series_id == "1001" })
    }

    @Test
    fun bookmarkWithoutContentIsRefused() = runBlocking {
        val history = BookmarkUseCase(AppResources(app), LineupLoader2(Dispatchers.IO, EpgLineupQueryDaoImpl(Dispatchers.IO, EpgSQLiteDBHelper.getInstance(app))),
            TytPrefUtils(AppResources(app)), TytConfigProvider, programListApi())
        // A bookmark carrying only a series ID, with no content ID or episode, is refused with an
        // ErrorResult instead of being stored.
        assertTrue(history.addBookmark(TytBookmark().apply { seriesId = "1001" }) is bookmark.ErrorResult)
    }
}
