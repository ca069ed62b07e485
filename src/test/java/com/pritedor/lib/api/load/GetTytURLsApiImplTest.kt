package com.pritedor.lib.api.load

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

/** Play URLs (LoadService.GetURLs) of a film: the stream URL on the server and the ad flag. */
@RunWith(AppTestRunner::class)
@Config(application = android.app.Application::class) // the app's own class isn't in the build yet
class GetTytURLsApiImplTest {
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
    fun filmStreamUrl() = runBlocking {
        // as ApiFactory builds it for AppComponent: the io dispatcher, cache on
        val api = GetTytURLsApiImpl(Dispatchers.IO, null, true, null)

        val urls = api.execute(server.baseUrl() + "load/", "vod", "mobile", "2001", "P1", "PUID1") as TytLoadServiceUrlDTO

        assertEquals(server.baseUrl() + "hls/vod/2001/master.m3u8", urls.assetUrls[0])
        assertTrue(urls.isPlayAds)
        assertTrue(urls.sessionId.isNotEmpty())
    }
}
