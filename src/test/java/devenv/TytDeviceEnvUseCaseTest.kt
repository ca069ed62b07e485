/*
 * Tests TytDeviceEnvUseCase, the debug switch between backend environments, against a StubServer
 * that TytConfigProvider reaches through the tyt.config.url property. The new environment is only
 * checked after a fresh config fetch, so executeGetConfigApi is called again after the switch. The
 * cached config is cleared before and after each test, because TytConfigProvider is a shared
 * object passed as is to the use case.
 */
package devenv

import api.RequestSource
import api.factory.ApiFactory
import app.config.TytConfigProvider
import kotlinx.coroutines.Dispatchers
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

/** The debug panel's environment switch moves the device to another backend environment. */
@RunWith(AppTestRunner::class)
@Config(application = android.app.Application::class) // the app's own class isn't in the build yet
class TytDeviceEnvUseCaseTest {
    private lateinit var server: StubServer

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

    // as ServiceProvider builds the debug panel's use case
    private fun useCase() = TytDeviceEnvUseCase(ApiFactory.createApi(RequestSource::class.java, Dispatchers.IO, 28) as RequestSource, TytConfigProvider)

    @Test
    fun stagingSwitchReachesTheNextConfig() = runBlocking {
        TytConfigProvider.setPrefDeviceIdBeforeGetConfigNoAuthFlow2("DEV35")
        // Before any switch, the fetched config reports service id P.
        TytConfigProvider.executeGetConfigApi()
        assertEquals("P", TytConfigProvider.getServiceId())

        // The switch's result is compared with AllAdsCompletedEvent.B. Its effect is only read
        // after the next line fetches the config again, when the service id should be S.
        assertEquals(AllAdsCompletedEvent.B, useCase().changeToStaging())
        TytConfigProvider.executeGetConfigApi()

        assertEquals("S", TytConfigProvider.getServiceId())
        assertTrue(TytConfigProvider.isStaging())
    }

    @Test
    fun failedSwitchTellsWhy() = runBlocking {
        TytConfigProvider.setPrefDeviceIdBeforeGetConfigNoAuthFlow2("DEV35")
        // Stopping the server before the switch makes the switch's request fail.
        server.stop()
        val result = useCase().changeToProd()
        // The failure comes back as a returned ChannelScheduleAdapter with a non-empty message. A
        // thrown exception would fail the test instead.
        assertTrue(result is ChannelScheduleAdapter && result.message.isNotEmpty())
    }
}
