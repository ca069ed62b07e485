package app.usecase

import app.config.TytConfigProvider
import com.normedex.lib.api.epg.EpgSQLiteDBHelper
import com.normedex.lib.api.epg.EpgSQLiteDownloadHelper
import com.normedex.lib.api.epg.query.EpgLineupQueryDaoImpl
import com.normedex.lib.api.epg.query.EpgRuleUtils
import com.normedex.lib.api.epg.query.EpgScheduleQueryDaoImpl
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

/**
 * The EPG step of the start (the welcome flow downloads the EPG database the config names and checks its hash) and
 * jobs 7 and 9 (a channel's schedule, grouped by date, and a programme's description, from that database).
 */
@RunWith(AppTestRunner::class)
@Config(application = android.app.Application::class) // the app's own class isn't in the build yet
class EpgDownloadAndScheduleTest {
    private lateinit var server: StubServer
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun start() {
        server = StubServer.start(0)
        System.setProperty("tyt.config.url", server.baseUrl() + "vod_cdi")
        TytConfigProvider.clearCacheConfig()
        TytConfigProvider.setPrefDeviceIdBeforeGetConfigNoAuthFlow2("DEV1")
    }

    @After
    fun stop() {
        EpgSQLiteDBHelper.getInstance(app).resetInstance()
        TytConfigProvider.clearCacheConfig()
        System.clearProperty("tyt.config.url")
        server.stop()
    }

    // as AppComponent and SingletonProvider (case 3) join the welcome flow's database step
    private fun download() = DownloadDatabaseUseCase(EpgSQLiteDownloadHelper(Dispatchers.IO, app), TytConfigProvider, Dispatchers.IO)

    @Test
    fun databaseIsDownloadedOnceAndScheduleIsByDate() = runBlocking {
        assertTrue(download().initDatabase())
        assertTrue(EpgSQLiteDownloadHelper(Dispatchers.IO, app).hasDb(TytConfigProvider.getSqliteTvURL()))

        // as AppComponent.createScheduleRepository joins it
        val schedules = EpgScheduleQueryUseCase(Dispatchers.IO,
            EpgScheduleQueryDaoImpl(Dispatchers.IO, EpgSQLiteDBHelper.getInstance(app), EpgRuleUtils()), EpgRuleUtils())
        val byDate = schedules.groupScheduleByDate("channel", "101")
        assertTrue(byDate.size >= 3) // three days of schedules; the last programme may run past midnight
        for (day in byDate.values) {
            assertEquals(day.map { it.startTime }.sorted(), day.map { it.startTime })
        }
        val nowAndNext = schedules.getNowAndNextSchedule("channel", "101")
        assertTrue(nowAndNext.isNotEmpty())
        assertTrue(schedules.itemDescription(nowAndNext[0].descriptionId).isNotEmpty())
        // a vod channel's lineup row carries the film page it leads to
        val movieLoop = EpgLineupQueryDaoImpl(Dispatchers.IO, EpgSQLiteDBHelper.getInstance(app))
            .getLineups("TW00106", listOf("tyt-movieloop"), "id").single()
        assertEquals(1, movieLoop.isGotoVod)
        assertTrue(movieLoop.vodTargetUri, movieLoop.vodTargetUri.isNotEmpty())
    }
}
