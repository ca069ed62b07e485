/*
 * Reads a headend's EPG categories through CategoryQuery, over a database built in setup. The stub
 * server's config endpoint is asked for its epg_sqlite URL, and the zip at that URL is downloaded.
 * The zip's first entry is then written where EpgSQLiteDBHelper expects the database file.
 * Teardown resets the shared helper, so the next test does not start from this one's instance.
 */
package app.usecase

import com.normedex.lib.api.config.GetConfigNoAuthApiImpl
import com.normedex.lib.api.epg.EpgSQLiteDBHelper
import com.normedex.lib.api.epg.obj.EpgCategoryDTO
import com.normedex.lib.api.epg.query.EpgCategoryQueryDaoImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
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
import java.io.File
import java.util.zip.ZipInputStream

/** EPG categories of a headend, read from the database the config's epg_sqlite URL hands out. */
@RunWith(AppTestRunner::class)
@Config(application = android.app.Application::class) // the app's own class isn't in the build yet
class CategoryQueryTest {
    private lateinit var server: StubServer
    private lateinit var helper: EpgSQLiteDBHelper

    @Before
    fun start() {
        server = StubServer.start(0)
        helper = EpgSQLiteDBHelper.getInstance(RuntimeEnvironment.getApplication())
        // the download step (EpgSQLiteDownloadHelper) isn't in the build: fetch and unzip here
        val config = runBlocking {
            GetConfigNoAuthApiImpl(Dispatchers.IO).execute(server.baseUrl() + "config", "DEV1", "", arrayListOf("epg_sqlite"))
        }
        // The first epg_sqlite URL in the config is fetched, and the whole zip is held in memory
        // as bytes.
        val zip = OkHttpClient().newCall(Request.Builder().url(config.epgSqlite[0]).build()).execute().body!!.bytes()
        // The directory has to exist before the database file inside it can be written.
        File(helper.dbPath).mkdirs()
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

    // as AppComponent.createCategoryRepository joins it
    private fun query() = CategoryQuery(EpgCategoryQueryDaoImpl(Dispatchers.IO, helper))

    @Test
    fun categoriesOfTheHeadendInOrder() = runBlocking {
        val categories = query().fetchCategory("TW00106").map { it as EpgCategoryDTO }

        // Categories of headend TW00106 come back in the database's order: 500, then 5, then 21.
        assertEquals(listOf(500, 5, 21), categories.map { it.categoryId })
        // categoryEn holds the English name; category 5 is News.
        assertEquals("News", categories[1].categoryEn)
    }

    @Test
    fun unknownHeadendGivesNoCategories() = runBlocking {
        // An unknown headend gives an empty list rather than an error.
        assertTrue(query().fetchCategory("XX00000").isEmpty())
    }
}
