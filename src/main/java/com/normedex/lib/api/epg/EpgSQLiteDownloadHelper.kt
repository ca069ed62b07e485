/*
 * Downloads a zipped SQLite EPG database, checks it and unpacks it where EpgSQLiteDBHelper reads
 * it. The hash from the last fully successful install is kept in the app's default
 * SharedPreferences. A call is skipped when the URL carries that same hash and the database file
 * still exists. Otherwise the ServiceProvider fetches the zip into the app's databases folder, its
 * SHA-256 is checked against the hash parsed from the URL, it is unpacked, and a query on
 * station_category must return rows. Only then is the hash saved, so any failed run is tried again
 * on the next call.
 */
package com.normedex.lib.api.epg

import app.network.ServiceHolder
import app.network.ServiceProvider

import android.content.Context
import android.content.SharedPreferences

import androidx.annotation.VisibleForTesting

import com.normedex.lib.utils.Log

import java.io.BufferedInputStream
import java.io.BufferedOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipFile

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The collaborators have defaults so that callers pass only a dispatcher and a context, while
 * tests can pass their own downloader and database helper.
 */
class EpgSQLiteDownloadHelper @JvmOverloads constructor(private val dispatcher: CoroutineDispatcher,
                              private val context: Context,
                              private var fileDownloader: ServiceProvider = ServiceHolder(dispatcher),
                              private var epgSQLiteDBHelper: EpgSQLiteOpenHelper = EpgSQLiteDBHelper.getInstance(context)
) {

    /**
     * This is a var so that setEpgSQLiteRuleUtilsForUnitTest can replace it.
     */
    private var epgSQLiteRuleUtils: EpgSQLiteRuleUtils = EpgSQLiteRuleUtils()
    private var zipFilePath: String = ""
    private var prefFileName: String = ""
    private val sp: SharedPreferences
    companion object {
        private const val TAG = "SQLiteDownload"
        private const val ZIP_NAME = "litv_tv.zip"
        const val EPG_LASTED_FILE_HASH = "epg_lasted_file_hash"
        const val DOWNLOAD_ZIP_FILE_FOLDER_NAME = "databases"

        fun clearHash(context: Context) {
            context.getSharedPreferences("${context.packageName}_preferences", Context.MODE_PRIVATE).edit()
                .putString(EPG_LASTED_FILE_HASH, "").apply()
        }
    }

    init {
        prefFileName = "${context.packageName}_preferences"
        // The zip lands in the app's data directory under the databases folder, and the zip name
        // is added to this folder path when the download is requested.
        zipFilePath = context.applicationInfo.dataDir + File.separator + DOWNLOAD_ZIP_FILE_FOLDER_NAME
        // This is the same preferences file that the companion clearHash writes to, so both clear
        // the same stored hash.
        sp = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE)
        Log.error(TAG, "EpgSQLiteDownloadHelper create instance $this")
    }

    private fun getLastedHash(): String {
        // A missing key reads as "", which compareHashMatch treats as never matching.
        return sp.getString(EPG_LASTED_FILE_HASH, "") ?: ""
    }

    private fun saveLastHash(value: String) {
        sp.edit().putString(EPG_LASTED_FILE_HASH, value).apply()
    }


    /**
     * Clearing the hash and closing the database together force the next download to fetch and
     * replace the file.
     */
    fun clearHash() {
        Log.error(TAG, "clearHash $this")
        saveLastHash("")
        epgSQLiteDBHelper.closeDB()
    }

    /**
     * Returns true when a usable database is in place, either already installed under the same
     * hash or newly downloaded and verified. All the work runs on the injected dispatcher.
     */
    suspend fun download(url: String): Boolean {
        return withContext(dispatcher) {
            val requestHash = epgSQLiteRuleUtils.getHashFromURL(url)
            Log.info(TAG, "[sql dl flow] download url = $url $this")
            val lastHash = getLastedHash()
            Log.info(
                TAG,
                "[sql dl flow] compare sqlite hash, requestHash = $requestHash, lastHash = $lastHash"
            )
            // For example, after a URL such as "a_b_f00d_c.zip" was installed, "f00d" is stored.
            // The same URL later matches, so no network call is made as long as the database file
            // is still there.
            if (epgSQLiteRuleUtils.compareHashMatch(requestHash, lastHash)) {
                val dbPath = epgSQLiteDBHelper.getDBAbsFilePath()
                val dbFile = File(dbPath)
                val dbFileExist = dbFile.exists()
                Log.info(TAG, "[sql dl flow] db path = $dbPath, dbFileExist = $dbFileExist")
                if (dbFileExist) {
                    Log.warn(TAG, "[sql dl flow] hash match, don't download again")
                    return@withContext true
                } else {
                    // The hash matched but the file is gone, so the stored hash is wiped and the
                    // code falls through to a fresh download.
                    clearHash()
                    Log.error(TAG, "[sql dl flow] hash match but database file is not found, clearHash and download again")
                }
            }
            Log.info(TAG, "[sql dl flow] start download... url = $url")
            val downloadResult = fileDownloader.download(url, zipFilePath, ZIP_NAME)
            if (downloadResult) {
                Log.info(TAG, "[sql dl flow] download finish, reset epg sqlite instance")
                // The helper is replaced with a newly obtained instance before any path or query,
                // so later calls do not go through the one held before the download.
                epgSQLiteDBHelper.resetInstance()
                epgSQLiteDBHelper = EpgSQLiteDBHelper.getInstance(context)
                val absoluteZipFilePath = "$zipFilePath${File.separator}$ZIP_NAME"
                // The hash taken from the URL is the expected SHA-256 of the zip. On a mismatch
                // the zip is deleted and the stored hash is left as it was.
                if (!epgSQLiteRuleUtils.isZipFileSha256Match(requestHash, absoluteZipFilePath)) {
                    Log.error(TAG, "[sql dl flow] sqlite download fail, server sha256 is not match downloaded zip file sha256 $absoluteZipFilePath")
                    File(absoluteZipFilePath).delete()
                    return@withContext false
                }
                val dbPath = epgSQLiteDBHelper.getDBPath()
                Log.info(TAG, "[sql dl flow] before unzip $absoluteZipFilePath, db path = $dbPath")

                val path: String = dbPath
                val dirPath = File(path)
                if (!dirPath.exists()) {
                    dirPath.mkdir()
                }
                // every file entry of the zip is written to the same database file
                var uncompressedFile: File? = null
                var inputStream: BufferedInputStream? = null
                var outputStream: BufferedOutputStream? = null
                var zip: ZipFile? = null

                try {
                    zip = ZipFile(absoluteZipFilePath)
                    val entries = zip.entries()
                    // The target file name is fixed, whatever the zip entries are called.
                    uncompressedFile = File(dirPath, "litv_tv.db")

                    while (entries.hasMoreElements()) {
                        val entry = entries.nextElement()

                        if (entry.isDirectory) {
                            dirPath.mkdirs()
                            continue
                        }

                        inputStream = BufferedInputStream(zip.getInputStream(entry))
                        outputStream = BufferedOutputStream(FileOutputStream(uncompressedFile))

                        val readBytes = ByteArray(8192)
                        var len = inputStream.read(readBytes)

                        while (len > 0) {
                            outputStream.write(readBytes, 0, len)
                            len = inputStream.read(readBytes)
                        }

                        outputStream.flush()
                    }
                    try {
                        val zipFile = File(absoluteZipFilePath)
                        if (zipFile.isFile) {
                            zipFile.delete()
                        }
                    } catch (e: Exception) {
                        // failing to remove the downloaded zip is ignored
                    }

                } catch (e: IOException) {
                    // Any partly written database is removed when reading the zip or writing
                    // fails. Execution then continues to the existence check below, which reports
                    // the failure.
                    uncompressedFile?.delete()
                    Log.warn("Zip", e.message)
                } finally {
                    try {
                        inputStream?.close()
                        outputStream?.close()
                        zip?.close()
                    } catch (e: IOException) {
                        // failing to close the streams is ignored
                    }
                }

                // The database name is appended straight onto dbPath, with no separator added in
                // between.
                Log.info(TAG, "[sql dl flow] after unzip $absoluteZipFilePath, db path = $dbPath, full path = ${dbPath}litv_tv.db")
                val isExist = epgSQLiteRuleUtils.isFileExist("${dbPath}litv_tv.db")
                if (isExist) {
                    val dbFile = File("${dbPath}litv_tv.db")
                    dbFile.setExecutable(true)
                    dbFile.setReadable(true)
                    dbFile.setWritable(true)
                    Log.info(TAG, "try to query category : select * from station_category")
                    val cursor =
                        epgSQLiteDBHelper.getCursor("select * from station_category")
                    // A missing cursor or an empty station_category table counts as a failed
                    // install. The hash is cleared, so the next call downloads again.
                    if (cursor == null || cursor.count <= 0) {
                        Log.error(TAG, "[sql dl flow] query category empty ")
                        saveLastHash("")
                        cursor?.close()
                        return@withContext false
                    } else {
                        cursor.close()
                    }
                    Log.debug(
                        TAG,
                        "[sql dl flow] sqlite download success ${dbPath}litv_tv.db, save hash = $requestHash, $this"
                    )
                    // The hash is stored only here, after the file exists and its query returned
                    // rows.
                    saveLastHash(requestHash)
                    return@withContext true
                } else {
                    val file = File(absoluteZipFilePath)
                    Log.info(TAG, "[sql dl flow] sqlite download fail, clean hash and delete zip ${file.absolutePath}")
                    saveLastHash("")
                    file.delete()
                    return@withContext false
                }
            }
            // Reached only when the downloader reports failure, with the stored hash unchanged.
            return@withContext false
        }
    }


    /**
     * This is the same cache check as the start of download, but it never downloads, clears the
     * hash or switches dispatcher. It returns true only when the hashes match and the database
     * file exists.
     */
    suspend fun hasDb(url: String): Boolean {

        val requestHash = epgSQLiteRuleUtils.getHashFromURL(url)
        Log.info(TAG, "[sql dl flow] download url = $url $this")
        val lastHash = getLastedHash()
        Log.info(
            TAG,
            "[sql dl flow] compare sqlite hash, requestHash = $requestHash, lastHash = $lastHash"
        )
        if (epgSQLiteRuleUtils.compareHashMatch(requestHash, lastHash)) {
            val dbPath = epgSQLiteDBHelper.getDBAbsFilePath()
            val dbFile = File(dbPath)
            val dbFileExist = dbFile.exists()
            Log.info(TAG, "[sql dl flow] db path = $dbPath, dbFileExist = $dbFileExist")
            if (dbFileExist) {
                Log.warn(TAG, "[sql dl flow] hash match, don't download again")
                return true
            }
        }
        return false
    }

    @VisibleForTesting
    fun setEpgSQLiteRuleUtilsForUnitTest(epgSQLiteRuleUtils: EpgSQLiteRuleUtils) {
        this.epgSQLiteRuleUtils = epgSQLiteRuleUtils
    }
}
