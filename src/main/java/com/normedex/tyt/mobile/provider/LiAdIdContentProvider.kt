/*
 * Serves one value through a ContentProvider query. A URI with this authority and the path
 * GetLiAdId gets a one-column cursor named liad_id that holds a stored puid string, read from
 * private shared preferences, with TytConfigProvider as the fallback when that read fails. Other
 * URIs get the same column with no rows. Insert, update, delete and getType only return -1 or
 * null.
 */
package com.normedex.tyt.mobile.provider

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.content.UriMatcher
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import app.config.TytConfigProvider
import com.normedex.lib.utils.Log

class LiAdIdContentProvider : ContentProvider() {
    private val AUTH = "com.normedex.tyt.mobile.authorities"
    private val matchLiAdId = 592
    /**
     * UriMatcher(-1) makes match return -1 for any URI that was not registered, such as one with a
     * different path.
     */
    val uriMatcher: UriMatcher = UriMatcher(-1).apply {
        addURI(AUTH, "GetLiAdId", matchLiAdId)
    }

    val projectionColumns = arrayOf("liad_id")


    override fun onCreate(): Boolean {
        return true
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        return -1
    }

    override fun getType(uri: Uri): String? {
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        return null
    }


    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<String>?): Int {
        return -1
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor? {
        Log.info("LiAdIdContentProvider", "query uri = $uri, projection = $projection, selection = $selection, selectionArgs = $selectionArgs, sortOrder = $sortOrder")

        // Both branches give projectionColumns, so the caller's projection never changes the
        // returned column.
        val mProjection = when (uriMatcher.match(uri)) {
            matchLiAdId -> projectionColumns
            else -> projectionColumns
        }
        return when (uriMatcher.match(uri)) {
            matchLiAdId -> MatrixCursor(mProjection).apply {

                var puid: String? = ""

                try {
                    // If context is null, the !! throws, which lands in the catch and switches to
                    // the config provider's puid.
                    context!!.resources
                    val sharedPreferences = context!!.getSharedPreferences("com.normedex.tyt.pref", Context.MODE_PRIVATE)
                    puid = sharedPreferences.getString("com.normedex.tyt.pref.puid", "")
                    if (puid == null)
                        puid = ""
                } catch (e: Exception) {
                    puid = TytConfigProvider.getPuid()
                    if (puid == null)
                        puid = ""
                }

                Log.info("LiAdIdContentProvider", "LiAdIdContentProvider puid = $puid")

                addRow(arrayOf(puid))
            }
            else -> MatrixCursor(mProjection)

        }
    }

}
