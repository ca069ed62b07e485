/*
 * Downloads one URL into folderPath/fileName and reports success as a Boolean. The API is created
 * against the scope's baseUrl, the folder is made if missing, and a successful response body is
 * streamed to the file. A non-successful response returns false without writing, and any exception
 * is logged and returns false too.
 */
package app.network

import api.factory.ApiFactory
import com.normedex.lib.api.BaseHttpGetApi
import com.normedex.lib.utils.Log
import okio.buffer
import okio.sink
import java.io.File

class FileDownloader(
    private val scope: FileDownloader2,
    private val url: String,
    private val folderPath: String,
    private val fileName: String
) {

    suspend fun download(): Boolean {
        try {
            val baseApi = ApiFactory.createApi(BaseHttpGetApi::class.java, scope.baseUrl)
            val result = baseApi.execute(url)
            val file = File(folderPath + File.separator + fileName)
            val fileFolderPath = File(folderPath)

            Log.d(
                "FileDownloader2",
                " fileFolderPath = $folderPath, ${file.absolutePath}"
            )
            if (!fileFolderPath.exists()) {
                // mkdir makes only the last folder level, so the parent must already exist. Its
                // result is not checked, so a failed mkdir shows up later as a write exception.
                fileFolderPath.mkdir()
                Log.error(
                    "FileDownloader2",
                    " fileFolderPath mkdir = $folderPath"
                )
            }

            result.use { if (result.isSuccessful) {
                val sink = file.sink().buffer()
                try {
                    val source = result.body!!.source()
                    // Reads at most 8,192 bytes per step and emits only full segments, so memory
                    // use stays small; close then flushes the rest.
                    while (source.read(sink.buffer, 8_192) != -1L) {
                        sink.emitCompleteSegments()
                    }
                    sink.close()
                } catch (exception: Exception) {
                    // A failed copy closes the sink quietly and deletes the partial file before
                    // rethrowing to the outer catch, which returns false.
                    runCatching { sink.close() }
                    file.delete()
                    throw exception
                }
                return true
            } else {
                return false
            } }
        } catch (exception: Exception) {
            exception.printStackTrace()
            Log.error(
                "FileDownloader2",
                " download exception ${exception.message}, fileFolderPath = $folderPath, fileName = $fileName"
            )
        }
        return false
    }
}
