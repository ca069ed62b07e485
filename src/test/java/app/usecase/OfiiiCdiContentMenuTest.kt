/*
 * Builds OfiiiCdiContentMenu against a StubServer and checks the topic menu it returns. Setup
 * points the tyt.config.url system property at the server's vod_cdi path, drops
 * TytConfigProvider's cached config and sets a device id, so the config is fetched fresh from the
 * server. Teardown clears the cache and the property before stopping the server, because both are
 * shared state that would otherwise carry into the next test.
 */
package app.usecase

import api.factory.ApiFactory
import app.config.TytConfigProvider
import app.content.api.ParserConfigC
import app.menu.model.TytMobileMenus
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

/** The main screen's topic menu (the home page first) from the content service. */
@RunWith(AppTestRunner::class)
@Config(application = android.app.Application::class) // the app's own class isn't in the build yet
class OfiiiCdiContentMenuTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
        System.setProperty("tyt.config.url", server.baseUrl() + "vod_cdi")
        TytConfigProvider.clearCacheConfig()
        TytConfigProvider.setPrefDeviceIdBeforeGetConfigNoAuthFlow2("DEV21")
    }

    @After
    fun stop() {
        TytConfigProvider.clearCacheConfig()
        System.clearProperty("tyt.config.url")
        server.stop()
    }

    @Test
    fun topicMenuStartsWithHome() = runBlocking {
        // as ServiceProvider case 11 (MainViewModel) joins it
        val menus = OfiiiCdiContentMenu(ApiFactory.createApi(ParserConfigC::class.java, Dispatchers.IO, 28) as ParserConfigC, TytConfigProvider)
            .getMobileMenus() as TytMobileMenus
        // The !! on menuList turns a menu returned without a list into a test failure.
        val topics = menus.menuList!!.map { it.topicId }
        // defaultFocus is an index into menuList. The check requires the entry at that index to be
        // home, not merely the first entry.
        assertEquals("home", topics[menus.defaultFocus])
        assertTrue(topics.size > 1)
    }
}
