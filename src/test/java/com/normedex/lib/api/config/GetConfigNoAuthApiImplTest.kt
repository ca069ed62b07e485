package com.normedex.lib.api.config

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

/** The config fetch (ConfigService.GetConfigNoAuth): the service URL lists come back pointing at the server. */
@RunWith(AppTestRunner::class)
@Config(application = android.app.Application::class) // the app's own class isn't in the build yet
class GetConfigNoAuthApiImplTest {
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
    fun serviceUrlsPointAtTheServer() = runBlocking {
        // as ApiFactory builds it: the dispatcher, no client builder, cache on, the default parser
        val api = GetConfigNoAuthApiImpl(Dispatchers.IO, null, true, null)

        val config = api.execute(server.baseUrl() + "config/", "DEV1", "LTAGP0099999LEP20141118170548",
                arrayListOf("CCCService", "LoadService", "epg_sqlite"))

        assertEquals(server.baseUrl() + "ccc", config.cccService[0])
        assertEquals(server.baseUrl() + "load", config.loadService[0])
        assertTrue(config.epgSqlite[0].startsWith(server.baseUrl()))
        assertTrue(config.isp.isNotEmpty())
    }
}
