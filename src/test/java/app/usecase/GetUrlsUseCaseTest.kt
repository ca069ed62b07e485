/*
 * Asks GetUrlsUseCase for a VOD episode's play URLs from a stub server and checks the first asset
 * URL. That URL must be on the stub server, name the content ID and end in .m3u8. The test then
 * fetches the URL and expects an HLS playlist, which shows the server really serves it. Setup
 * points the config at the server and sets a device ID, and teardown clears the property and the
 * cached config.
 */
package app.usecase

import api.factory.ApiFactory
import app.config.TytConfigProvider
import app.network.ErrorMapper
import com.pritedor.lib.api.load.GetTytURLsApi
import com.pritedor.lib.api.load.TytLoadServiceUrlDTO
import data.urls.PingApiImpl
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import start.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stub.server.StubServer

/** The player asks for an episode's play URLs and gets the stream (master playlist) the server serves. */
@RunWith(AppTestRunner::class)
@Config(application = android.app.Application::class) // the app's own class isn't in the build yet
class GetUrlsUseCaseTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
        System.setProperty("tyt.config.url", server.baseUrl() + "vod_cdi")
        TytConfigProvider.clearCacheConfig()
        TytConfigProvider.setPrefDeviceIdBeforeGetConfigNoAuthFlow2("DEV13")
    }

    @After
    fun stop() {
        TytConfigProvider.clearCacheConfig()
        System.clearProperty("tyt.config.url")
        server.stop()
    }

    // as AppComponent.createUrlUseCase joins it on the Tyt backend
    private fun useCase() = GetUrlsUseCase(TytConfigProvider,
        ApiFactory.createApi(GetTytURLsApi::class.java, Dispatchers.IO, 24) as GetTytURLsApi,
        ApiFactory.createApi(PingApiImpl::class.java, Dispatchers.IO, 24) as PingApiImpl,
        ErrorMapper(RuntimeEnvironment.getApplication()))

    @Test
    fun episodeStreamUrl() = runBlocking {
        // The result is cast to TytLoadServiceUrlDTO, which holds the asset URLs read below.
        val urls = useCase().fetch("", "", "mobile", "vod", "1001-S01-E02") as TytLoadServiceUrlDTO
        val stream = urls.assetUrls[0]
        // The URL is passed as the assertion message, so a failure shows what came back.
        assertTrue(stream, stream.startsWith(server.baseUrl()) && stream.contains("1001-S01-E02") && stream.endsWith(".m3u8"))
        val playlist = okhttp3.OkHttpClient().newCall(okhttp3.Request.Builder().url(stream).build()).execute().body!!.string()
        // #EXTM3U is the header line that every HLS playlist begins with.
        assertTrue(playlist.startsWith("#EXTM3U"))
    }
}
