/*
 * Calls GetProgramInfoApiImpl directly against a StubServer, with no TytConfigProvider involved:
 * the service base URL is passed to execute along with two further string arguments. One test
 * checks the parsed fields of a known content id. The other checks that an unknown id surfaces as
 * an ApiException carrying the server's error code.
 */
package com.normedex.lib.api.ccc

import com.normedex.lib.api.ApiException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import start.AppTestRunner
import org.robolectric.annotation.Config
import stub.server.StubServer

/** Programme info (CCCService.GetProgramInformation) of a film, and the error of an unknown id. */
@RunWith(AppTestRunner::class)
@Config(application = android.app.Application::class) // the app's own class isn't in the build yet
class GetProgramInfoApiImplTest {
    private lateinit var server: StubServer

    @Before
    fun start() {
        server = StubServer.start(0)
    }

    @After
    fun stop() {
        server.stop()
    }

    private fun api() = GetProgramInfoApiImpl(Dispatchers.IO, null, true, null)

    @Test
    fun filmInformation() = runBlocking {
        val info = api().execute(server.baseUrl() + "ccc/", "1", "2002")

        assertEquals("2002", info.data.contentId)
        assertEquals("Night Train", info.data.title)
        assertEquals("6600", info.data.filmLength)
        // dataVersion is read from the response itself, beside data, not from inside it.
        assertEquals("1", info.dataVersion)
    }

    @Test
    fun unknownContentIdThrowsTheServerError() = runBlocking {
        try {
            api().execute(server.baseUrl() + "ccc", "1", "9999")
            fail("no error for an unknown content id")
        } catch (e: ApiException) {
            // The code is read from the exception's liTVError. Any exception of another type
            // escapes the catch and fails the test.
            assertEquals(404, e.liTVError.code)
        }
    }
}
