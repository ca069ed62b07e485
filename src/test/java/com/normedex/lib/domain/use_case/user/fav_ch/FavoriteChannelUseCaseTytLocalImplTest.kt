/*
 * Tests FavoriteChannelUseCaseTytLocalImpl over a real EPG SQLite file and the app's preferences.
 * Setup fetches the config from the StubServer and downloads the epg_sqlite archive it names. It
 * then unpacks that archive into the helper's database file before any use case is built, so
 * lineup lookups have channel data. Favourites are written through LocalBookmarkAndFavUseCaseImpl
 * and read back as items, lineups or metas for headend TW00106. Teardown calls resetInstance on
 * the helper before stopping the server.
 */
package com.normedex.lib.domain.use_case.user.fav_ch

import app.config.TytConfigProvider
import app.network.AppResources
import bookmark.FavoriteAction
import bookmark.LocalBookmarkAndFavUseCaseImpl
import com.normedex.lib.api.config.GetConfigNoAuthApiImpl
import com.normedex.lib.api.epg.EpgSQLiteDBHelper
import com.normedex.lib.api.epg.query.EpgLineupQueryDaoImpl
import com.pritedor.lib.api.user.favorite.TytFavoriteChannel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import start.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stub.server.StubServer
import java.io.File
import java.util.zip.ZipInputStream

/** Favourite channels are toggled on and off, and the favourites tab lists their lineups. */
@RunWith(AppTestRunner::class)
@Config(application = android.app.Application::class) // the app's own class isn't in the build yet
class FavoriteChannelUseCaseTytLocalImplTest {
    private lateinit var server: StubServer
    private lateinit var helper: EpgSQLiteDBHelper

    @Before
    fun start() {
        server = StubServer.start(0)
        helper = EpgSQLiteDBHelper.getInstance(RuntimeEnvironment.getApplication())
        // the EPG database as the welcome flow leaves it
        val config = runBlocking {
            // Only the epg_sqlite service is requested. Its first URL is where the zipped database
            // is downloaded from.
            GetConfigNoAuthApiImpl(Dispatchers.IO).execute(server.baseUrl() + "config", "DEV8", "", arrayListOf("epg_sqlite"))
        }
        // This is a blocking OkHttp call on the test thread. The !! on body fails the setup if the
        // response carries no body.
        val zip = OkHttpClient().newCall(Request.Builder().url(config.epgSqlite[0]).build()).execute().body!!.bytes()
        // The directory at dbPath is created first; the database file is then written at
        // dbAbsFilePath.
        File(helper.dbPath).mkdirs()
        // Only the archive's first entry is used: nextEntry positions the stream at it, and
        // readBytes reads until that entry ends.
        ZipInputStream(zip.inputStream()).use { z ->
            z.nextEntry
            File(helper.dbAbsFilePath!!).writeBytes(z.readBytes())
        }
    }

    @After
    fun stop() {
        helper.resetInstance()
        server.stop()
    }

    // as AppComponent.createFavoriteChannelUseCase joins it on the Tyt backend
    private fun useCase() = FavoriteChannelUseCaseTytLocalImpl(
        EpgLineupQueryDaoImpl(Dispatchers.IO, helper),
        LocalBookmarkAndFavUseCaseImpl(AppResources(RuntimeEnvironment.getApplication()).preferences),
        TytConfigProvider, Dispatchers.IO)

    /**
     * Every channel here is on headend TW00106, and only the CDN code differs. That code is what
     * hasFavorite, getLineups and removeFav are checked by.
     */
    private fun channel(cdn: String) = TytFavoriteChannel().apply { headendId = "TW00106"; channelCdnCode = cdn }

    @Test
    fun toggleAndList() = runBlocking {
        val favorites = useCase()
        assertEquals(FavoriteAction.SUCCESS, favorites.addFav(channel("tyt-news1")))
        assertTrue(favorites.hasFavorite(channel("tyt-news1")))
        // After one add, the lineups for TW00106 hold exactly the favourited channel, matched by
        // its cdn field.
        assertEquals(listOf("tyt-news1"), favorites.getLineups("TW00106")!!.map { it.cdn })

        assertEquals(FavoriteAction.SUCCESS, favorites.removeFav("TW00106", "tyt-news1"))
        assertFalse(favorites.hasFavorite(channel("tyt-news1")))
        // Once the last favourite is removed, getMetasForMobile returns null rather than an empty
        // list.
        assertTrue(favorites.getMetasForMobile("TW00106") == null)
    }

    @Test
    fun addingAgainMovesTheChannelToTheFront() = runBlocking {
        val favorites = useCase()
        favorites.addFav(channel("tyt-news1"))
        favorites.addFav(channel("tyt-finance"))
        favorites.addFav(channel("tyt-news1"))
        // Adds in the order news1, finance, news1 leave two items, not three. The re-added
        // tyt-news1 comes first, ahead of tyt-finance.
        assertEquals(listOf("tyt-news1", "tyt-finance"), favorites.getItems()!!.map { it.channelCdnCode })
    }
}
