/*
 * Runs AcsBannerUseCaseImpl against a stub server. Before each test the config URL is pointed at
 * the server's vod_cdi path, any cached config is dropped and a device ID is set. The use case
 * then reads its topic-to-unit map from that config. A topic mapped to a unit yields banner
 * elements, and an unmapped topic yields none.
 */
package app.banner

import app.services.ServiceLocator
import app.config.TytConfigProvider
import app.network.AppResources
import app.usecase.TytPrefUtils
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

/** Banners of a topic come from the ad service, through the topic's ad unit. */
@RunWith(AppTestRunner::class)
@Config(application = android.app.Application::class) // the app's own class isn't in the build yet
class AcsBannerUseCaseImplTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
        System.setProperty("tyt.config.url", server.baseUrl() + "vod_cdi")
        // Drops a config cached by an earlier test, so this test's config is read from this
        // server.
        TytConfigProvider.clearCacheConfig()
        TytConfigProvider.setPrefDeviceIdBeforeGetConfigNoAuthFlow2("DEV19")
    }

    @After
    fun stop() {
        // Cleared again on teardown, so no later test reads a config that came from this stopped
        // server.
        TytConfigProvider.clearCacheConfig()
        System.clearProperty("tyt.config.url")
        server.stop()
    }

    // as AppComponent.createAccountService joins it
    private fun useCase() = AcsBannerUseCaseImpl(TytPrefUtils(AppResources(RuntimeEnvironment.getApplication())),
        ServiceLocator.loadRequestHandler(), ServiceLocator.loadListener(), TytConfigProvider)

    @Test
    fun topicBannersThroughItsUnit() = runBlocking {
        val banners = useCase()
        // In the stub server's config, main_page maps to unit U9003.
        assertEquals("U9003", banners.getUnitMap2()["main_page"])
        assertTrue(banners.loadAcsBannerElements2("main_page", 0, "").isNotEmpty())
    }

    @Test
    fun topicWithoutUnitHasNoBanners() = runBlocking {
        // A topic missing from the unit map gives an empty list rather than an error.
        assertTrue(useCase().loadAcsBannerElements2("no-such-topic", 0, "").isEmpty())
    }
}
