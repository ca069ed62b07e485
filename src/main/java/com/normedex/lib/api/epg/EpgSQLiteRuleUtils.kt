/*
 * Holds the rules that decide whether an EPG database download is needed and whether it is valid.
 * The expected hash is parsed out of the download URL and compared with the stored one. The
 * downloaded zip's SHA-256 is checked against that same hash, and a small file-existence check is
 * also provided.
 */
package com.normedex.lib.api.epg

import com.bumptech.glide.Hashes
import com.normedex.lib.utils.Log

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileInputStream

class EpgSQLiteRuleUtils {
    companion object {
        const val TAG = "EpgSQLiteRuleUtils"
    }

    /**
     * Returns false when there is no stored hash, or when the request hash is empty or the literal
     * "null" that getHashFromURL returns for an empty URL. Because of this, a blank URL never
     * counts as already installed.
     */
    fun compareHashMatch(requestHash: String, lastHash: String): Boolean {
        if (lastHash == "") return false
        if (requestHash.isEmpty()) return false
        if (requestHash == "null") return false
        return requestHash == lastHash
    }

    /**
     * Takes the third underscore-separated part after ".zip" is removed, e.g. "a_b_f00d_c.zip"
     * gives "f00d". With three or fewer parts, the text before the first underscore is returned,
     * or the whole URL when it has none.
     * An empty URL gives "null".
     */
    fun getHashFromURL(url: String): String {
        if (url.isEmpty()) return "null"
        val hashResult: String?
        val splitBySlash = url.replace(".zip", "").split("_").toTypedArray()
        // When there are three parts or fewer, the original URL, with ".zip" still in it, is
        // searched. For example, "abc.zip" has no underscore and is returned whole as "abc.zip".
        if (splitBySlash.size > 3) {
            hashResult = splitBySlash[2]
        } else {
            val index = url.indexOf("_")
            hashResult = if (index >= 0) url.substring(0, index) else url
        }
        return hashResult
    }

    fun isFileExist(absoluteFilePath: String): Boolean {
        return File(absoluteFilePath).exists()
    }

    /**
     * Returns false when the expected hash is empty, the file is missing, or the computed hash is
     * null or empty. Otherwise the hashes are compared ignoring letter case.
     */
    fun isZipFileSha256Match(serverSha256: String, zipFileAbsPath: String): Boolean {
        val serverSha256String: String = serverSha256
        if (serverSha256String.isEmpty()) {
            Log.error(
                TAG,
                "[sql dl flow] isZipFileSha256Match return false, serverSha256 string is null or empty, serverSha256 = $serverSha256"
            )
            return false
        }

        if (!File(zipFileAbsPath).exists()) {
            Log.error(
                TAG,
                "[sql dl flow] isZipFileSha256Match return false, because zipFileAbsPath file not exist, zipFileAbsPath = $zipFileAbsPath"
            )
            return false
        }
        // The whole zip is read into memory before hashing, so memory use grows with the download
        // size.
        val inputStream = BufferedInputStream(FileInputStream(zipFileAbsPath))
        val out = ByteArrayOutputStream()
        val buffer = ByteArray(512000)
        var readCount = inputStream.read(buffer)
        while (readCount != -1) {
            out.write(buffer, 0, readCount)
            readCount = inputStream.read(buffer)
        }
        inputStream.close()
        val downloadedZipFileSha256 = Hashes.sha256(out.toByteArray())

        Log.warn(TAG, "[sql dl flow] isZipFileSha256Match, server sha256 = $serverSha256")
        Log.warn(
            TAG,
            "[sql dl flow] isZipFileSha256Match, downloadedZipFileSha256 = $downloadedZipFileSha256"
        )

        if (downloadedZipFileSha256.isNullOrEmpty()) {
            Log.error(
                TAG,
                "[sql dl flow] isZipFileSha256Match return false, downloadedZipFileSha256 string is null or empty, downloadedZipFileSha256 = $downloadedZipFileSha256"
            )
            return false
        }

        return downloadedZipFileSha256.equals(serverSha256, ignoreCase = true)
    }
}
