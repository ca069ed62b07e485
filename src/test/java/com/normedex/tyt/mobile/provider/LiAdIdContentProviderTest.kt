/*
 * Checks LiAdIdContentProvider by querying it through the application's ContentResolver under the
 * com.normedex.tyt.mobile.authorities authority. The puid comes from UpdatePuidUseCase, which runs
 * first after a device id is set, with TytConfigProvider reading its config from the StubServer.
 * The provider's liad_id column must then match TytConfigProvider.getPuid(). Any other path gives
 * a cursor with no rows.
 */
package com.normedex.tyt.mobile.provider

import android.net.Uri
import api.factory.ApiFactory
import app.config.TytConfigProvider
import app.network.AppResources
import app.usecase.TytPrefUtils
import app.usecase.UpdatePuidUseCase
import com.normedex.lib.api.puid.PuidApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import start.AppTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stub.server.StubServer

/** The content provider hands other apps the puid the welcome flow got from the server. */
@RunWith(AppTestRunner::class)
@Config(application = android.app.Application::class) // the app's own class isn't in the build yet
class LiAdIdContentProviderTest {
    private lateinit var server: StubServer
    private val uri = Uri.parse("content://com.normedex.tyt.mobile.authorities/GetLiAdId")

    @Before
    fun start() {
        server = StubServer.start(0)
        System.setProperty("tyt.config.url", server.baseUrl() + "vod_cdi")
        // Registers the provider with Robolectric under this authority, so the resolver's queries
        // reach it. It must run before query() is called.
        Robolectric.setupContentProvider(LiAdIdContentProvider::class.java, "com.normedex.tyt.mobile.authorities")
    }

    @After
    fun stop() {
        TytConfigProvider.clearCacheConfig()
        System.clearProperty("tyt.config.url")
        server.stop()
    }

    /**
     * query passes no projection, selection or sort order. The !! fails the test if the resolver
     * returns no cursor.
     */
    private fun query(u: Uri) = RuntimeEnvironment.getApplication().contentResolver.query(u, null, null, null, null)!!

    @Test
    fun returnsThePuidTheWelcomeFlowSaved() = runBlocking {
        // as AppComponent.createPuidRepository joins the welcome flow's puid step
        val prefs = TytPrefUtils(AppResources(RuntimeEnvironment.getApplication()))
        // The device id is set before updatePuid, the same order the welcome flow's puid step
        // follows.
        TytConfigProvider.setPrefDeviceIdBeforeGetConfigNoAuthFlow2("DEV33")
        UpdatePuidUseCase(ApiFactory.createApi(PuidApi::class.java, Dispatchers.IO, 24) as PuidApi, TytConfigProvider, prefs).updatePuid()

        val cursor = query(uri)
        // moveToFirst moves to the first row. getColumnIndexOrThrow fails the test if the liad_id
        // column is absent.
        cursor.moveToFirst()
        val puid = cursor.getString(cursor.getColumnIndexOrThrow("liad_id"))
        assertFalse(puid.isEmpty())
        assertEquals(TytConfigProvider.getPuid(), puid)
    }

    @Test
    fun otherPathsGiveTheColumnWithoutRows() {
        // Only the row count is checked (0); the column itself is not looked at here.
        assertEquals(0, query(Uri.parse("content://com.normedex.tyt.mobile.authorities/Other")).count)
    }
}
