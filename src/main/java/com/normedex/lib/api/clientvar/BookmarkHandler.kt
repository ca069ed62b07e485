/*
 * Keeps an account's bookmark list on a server. Every write reads the stored list, edits it in
 * memory, trims it to a size cap and posts the whole list back as URL-encoded JSON. Adding,
 * removing and merging all follow that read, edit, trim and send path through getBookmarkItems,
 * shiftList and sendToServer. The read paths decode the same stored list, collect its non-empty
 * content ids and resolve them to programs through one bulk program lookup. The public suspend
 * calls run on the constructor's dispatcher, and the API clients are built on that same
 * dispatcher.
 */
package com.normedex.lib.api.clientvar

import androidx.annotation.VisibleForTesting
import api.factory.ApiFactory
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.normedex.lib.api.ApiUrlGetter
import com.normedex.lib.api.ccc.GetBulkSimpleProgramApi
import com.normedex.lib.api.ccc.obj.ProgramDTO
import com.normedex.lib.api.ccc.obj.GetBulkSimpleProgramDTO
import com.normedex.lib.api.clientvar.obj.BookmarkDecodeResultDTO
import com.normedex.lib.api.clientvar.obj.BookmarkEncodedJsonRpcDTO
import com.normedex.lib.api.clientvar.obj.BookmarkItemDTO
import com.normedex.lib.utils.Log
import java.net.URLEncoder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The dispatcher builds the API clients and is the context that withContext and flowOn switch to.
 */
class BookmarkHandler(private val dispatcher: CoroutineDispatcher) {

    /**
     * Public and mutable, so a caller can replace the client that every bookmark read in this
     * class goes through.
     */
    var getAccountVarApi: GetAccountVarApi = ApiFactory.createApi(GetAccountVarApi::class.java, dispatcher, 24)
    private var setAccountVarApi: SetAccountVarApi = ApiFactory.createApi(SetAccountVarApi::class.java, dispatcher, 24)
    var getBulkSimpleProgramApi: GetBulkSimpleProgramApi = ApiFactory.createApi(GetBulkSimpleProgramApi::class.java, dispatcher, 24)
    private var getGlobalVarNoAuthApi: GetGlobalVarNoAuthApi = ApiFactory.createApi(GetGlobalVarNoAuthApi::class.java, dispatcher, 24)

    /**
     * Builds {"notepad_version":"2.9","data":[...]} from the items. For two items, data holds two
     * objects. On a JSONException, whatever obj holds so far is returned, which can be just "{}".
     */
    private fun getClientVarPostJson(bookmarkItemDTOArrayList: ArrayList<BookmarkItemDTO>): String {
        val gson = Gson()
        val obj = JSONObject()
        try {
            // Gson's output is parsed again into a JSONArray so that "data" nests as a real array
            // and not as a quoted string.
            val arrayServicePlans = JSONArray(gson.toJson(bookmarkItemDTOArrayList))
            obj.put("notepad_version", "2.9")
            obj.put("data", arrayServicePlans)

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        return obj.toString()
    }

    /**
     * Replaces the whole server list with finalList. The server is not sent a delta, so whatever
     * the caller passes becomes the complete stored state.
     */
    private suspend fun sendToServer(
        clientVarURL: String,
        accountId: String,
        token: String,
        deviceId: String,
        finalList: ArrayList<BookmarkItemDTO>
    ) {
        val notEncodeJson = getClientVarPostJson(finalList)
        Log.debug(TAG, "add Bookmark notEncodeJson = $notEncodeJson")
        // The JSON is sent form-encoded with UTF-8. For example, "{" becomes %7B and a space
        // becomes "+".
        val param = URLEncoder.encode(notEncodeJson, "UTF-8")
        Log.debug(TAG, "add Bookmark encode json = $param")
        setAccountVarApi.setBookmark(clientVarURL, accountId, token, deviceId, param)
    }

    /**
     * Returns true only if the read, edit, trim and send all finish. Any exception, including one
     * from the network or from decoding, is logged and turned into false. The cap comes from the
     * caller here, while merge fetches it from the server.
     */
    suspend fun addBookmark(
        clientVarURL: String,
        accountId: String,
        token: String,
        deviceId: String,
        bookmarkAmount: Int,
        targetBookmarkItemDTO: BookmarkItemDTO
    ): Boolean {

        return withContext(dispatcher) {
            try {
                // step 1. local setter <-> server getter
                val serverBookmarkItems = getBookmarkItems(clientVarURL, accountId, token)

                // step 2. check bookmark exist or not, after add to test finalList
                val addedBookmarkItems =
                    addBookmarkAndCheckExist(serverBookmarkItems, targetBookmarkItemDTO)
                Log.error(TAG, " addedBookmarkItems.size = ${addedBookmarkItems.size}")

                // step 3. check if the finalList.size > fixed amount, adjust the list's size, keep the top [fixed amount] number of bookmarks
                val finalList = shiftList(addedBookmarkItems, bookmarkAmount)
                Log.error(TAG, " finalList.size = ${finalList.size}")

                // step 4. send finalList to server
                sendToServer(clientVarURL, accountId, token, deviceId, finalList)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.error(TAG, " addBookmark exception ${e.message}")
                return@withContext false
            }

            return@withContext true

        }
    }

    /**
     * Moves or inserts the target at the front of the list, changing the passed list in place. For
     * example, [A,B,C] plus a new B gives [B',A,C]. Only the first entry with a matching seriesId
     * is removed, so any other duplicates stay.
     */
    @VisibleForTesting
    internal fun addBookmarkAndCheckExist(
        serverBookmarkItems: ArrayList<BookmarkItemDTO>,
        targetBookmarkItemDTO: BookmarkItemDTO
    ): ArrayList<BookmarkItemDTO> {

        val targetDTO: BookmarkItemDTO? =
            serverBookmarkItems.firstOrNull { it.seriesId == targetBookmarkItemDTO.seriesId }

        if (targetDTO == null) {
            serverBookmarkItems.add(0, targetBookmarkItemDTO)
        } else {
            serverBookmarkItems.remove(targetDTO)
            serverBookmarkItems.add(0, targetBookmarkItemDTO)
        }

        return serverBookmarkItems
    }

    /**
     * Reads the integer under "result" from the no-auth global variable call. If the key is
     * missing or is not a number, a JSONException reaches the caller.
     */
    suspend fun getBookmarkAmount(clientVarURL: String, deviceId: String): Int {
        val resultString = getGlobalVarNoAuthApi.execute(
            clientVarURL,
            deviceId
        )
        Log.warn(TAG, "getBookmarkAmount() result = $resultString")
        return JSONObject(resultString).getInt("result")
    }

    /**
     * A response without decodeResult, or without items, gives an empty mutable list. A fresh
     * account therefore starts from nothing, and callers can add to the result.
     */
    suspend fun getBookmarkItems(clientVarURL: String, accountId: String, token: String): ArrayList<BookmarkItemDTO> {
        val jsonResultString = getAccountVarApi.getBookmark(clientVarURL, accountId, token)
        Log.info(TAG, " jsonResultString = $jsonResultString")
        val gson = Gson()
        val bookmarkEncodedJsonRpcDTO =
            gson.fromJson<BookmarkEncodedJsonRpcDTO>(
                jsonResultString,
                object : TypeToken<BookmarkEncodedJsonRpcDTO?>() {}.type
            )
        val decoded: BookmarkDecodeResultDTO? = bookmarkEncodedJsonRpcDTO.decodeResult
        Log.debug(TAG, " decoded = $decoded")
        return decoded?.bookmarkItemDTOs ?: ArrayList()
    }

    /**
     * The server read and JSON decoding run right away when this is called, not when the flow is
     * collected. Only the filtering and the bulk lookup run inside the flow. A missing account or
     * token gives a flow that emits nothing, unlike getBookmarkPrograms, which returns an empty
     * list.
     */
    suspend fun getBookmarkProgramByFlow2(
        clientVarURL: String,
        cccApiUrlGetter: ApiUrlGetter,
        accountId: String,
        token: String,
        filterContentType: String = ""
    ): Flow<List<ProgramDTO>> {
        if (accountId.isEmpty() || token.isEmpty()) {
            return flow { }
        }

        val jsonResultString = getAccountVarApi.getBookmark(clientVarURL, accountId, token)

        Log.info(TAG, " jsonResultString = $jsonResultString")

        val gson = Gson()
        val bookmarkEncodedJsonRpcDTO =
            gson.fromJson<BookmarkEncodedJsonRpcDTO>(
                jsonResultString,
                object : TypeToken<BookmarkEncodedJsonRpcDTO?>() {}.type
            )
        val decoded: BookmarkDecodeResultDTO? = bookmarkEncodedJsonRpcDTO.decodeResult
        Log.debug(TAG, " decoded = $decoded")

        val bookmarkItemDTOs: ArrayList<BookmarkItemDTO> = decoded?.bookmarkItemDTOs ?: ArrayList()

        // The flow is cold, so each collection repeats the bulk lookup on the same decoded items.
        return flow {
            // step 3. post-processing to get bulk SP input data.
            val contentIdList = ArrayList<String>()
            for (bookmarkItemDTO in bookmarkItemDTOs) {
                // Entries without a content id cannot be looked up, so they are skipped.
                if (bookmarkItemDTO.contentId.isEmpty()) {
                    continue
                }
                // An empty filter keeps every type. With the filter "movie" and item types [movie,
                // series], only the movie's id is kept.
                if (filterContentType.isNotEmpty() && bookmarkItemDTO.contentType != filterContentType) {
                    continue
                }
                contentIdList.add(bookmarkItemDTO.contentId)
            }
            println("contentIdList = $contentIdList")

            // step 4. get bulk SP info
            if (contentIdList.isEmpty()) {
                emit(emptyList())
                return@flow
            }

            // No try surrounds this call, so a failed request or a failed cast reaches the
            // collector of the flow.
            val dto =
                getBulkSimpleProgramApi.execute(cccApiUrlGetter.getApiURL(), contentIdList) as GetBulkSimpleProgramDTO
            emit(dto.bulkSimpleProgramDTO.getProgramList())
        }.flowOn(dispatcher)
    }

    /**
     * Works the same way as the flow version, but returns the list directly. The ids are gathered
     * in stored bookmark order before the bulk lookup.
     */
    suspend fun getBookmarkPrograms(
        clientVarURL: String,
        cccApiUrlGetter: ApiUrlGetter,
        accountId: String,
        token: String,
        filterContentType: String = ""

    ): List<ProgramDTO> {

        // The whole body, including the early returns, runs on the handler's dispatcher.
        return withContext(dispatcher) {

            if (accountId.isEmpty() || token.isEmpty()) {
                return@withContext listOf()
            }

            // step 1. server getter
            val jsonResultString = getAccountVarApi.getBookmark(clientVarURL, accountId, token)

            Log.info(TAG, " jsonResultString = $jsonResultString")

            // step 2. decode server json
            val gson = Gson()
            val bookmarkEncodedJsonRpcDTO =
                gson.fromJson<BookmarkEncodedJsonRpcDTO>(
                    jsonResultString,
                    object : TypeToken<BookmarkEncodedJsonRpcDTO?>() {}.type
                )
            val decoded: BookmarkDecodeResultDTO? = bookmarkEncodedJsonRpcDTO.decodeResult

            val bookmarkItemDTOs: ArrayList<BookmarkItemDTO> = decoded?.bookmarkItemDTOs ?: ArrayList()

            Log.error(TAG, "before contentIdList, bookmarkItemDTOs.size = ${bookmarkItemDTOs.size}")

            // step 3. post-processing to get bulk SP input data.
            val contentIdList = ArrayList<String>()
            for (bookmarkItemDTO in bookmarkItemDTOs) {
                if (bookmarkItemDTO.contentId.isEmpty()) {
                    continue
                }
                if (filterContentType.isNotEmpty() && bookmarkItemDTO.contentType != filterContentType) {
                    continue
                }
                contentIdList.add(bookmarkItemDTO.contentId)
            }

            println("contentIdList(${contentIdList.size}) = $contentIdList")

            // step 4. get bulk SP info
            if (contentIdList.isEmpty()) {
                return@withContext listOf()
            }

            // The nested withContext uses the same dispatcher, so it does not switch threads
            // again.
            return@withContext getBookmarkProgramsByContentIdList(cccApiUrlGetter, contentIdList)
        }
    }

    /**
     * The execute call and the cast sit outside the try, so their failures reach the caller. Only
     * an exception while reading the returned program list gives an empty list.
     */
    suspend fun getBookmarkProgramsByContentIdList(
        cccApiUrlGetter: ApiUrlGetter,
        contentIdList: ArrayList<String>

    ): List<ProgramDTO> {

        return withContext(dispatcher) {

            val dto = getBulkSimpleProgramApi.execute(cccApiUrlGetter.getApiURL(), contentIdList) as GetBulkSimpleProgramDTO
            try {
                println("contentIdList to programList(${dto.bulkSimpleProgramDTO.getProgramList().size}) = " + dto.bulkSimpleProgramDTO.getProgramList())
                return@withContext dto.bulkSimpleProgramDTO.getProgramList()
            } catch (e: Exception) {
                e.printStackTrace()
                Log.error(TAG, "getBulkSp")
                return@withContext listOf<ProgramDTO>()
            }
        }
    }

    /**
     * Folds the local bookmarks into the server list, keeping the newer save for each series. It
     * then sorts by save, newest first, trims to the server's cap and posts the result. It returns
     * false for empty input, when no local item won, or on any exception. The caller's list is
     * emptied as a side effect.
     */
    suspend fun mergeWithServerBookmark(
        clientVarURL: String,
        accountId: String,
        token: String,
        deviceId: String,
        localBookmarkList: ArrayList<BookmarkItemDTO>
    ): Boolean {

        return withContext(dispatcher) {

            // step 1. if the client bookmark is null or empty, return
            if (localBookmarkList.isNullOrEmpty()) {
                Log.error(TAG, "merge 失敗, localBookmarkList isNullOrEmpty, localBookmarkList = $localBookmarkList")
                return@withContext false
            }

            try {
                // step 2. get server bookmark list
                val serverBookmarkItems =
                    getBookmarkItems(clientVarURL, accountId, token)

                // step 3. get server allow bookmark amount
                val bookmarkAmount = getBookmarkAmount(clientVarURL, deviceId)

                // This stays false unless at least one local item is added, so a merge where every
                // server item is newer sends nothing.
                var needToUpdate = false
                // step 4. check local bookmark,
                while (true) {
                    if (localBookmarkList.isNullOrEmpty()) {
                        break;
                    }

                    // removeAt(0) drains the caller's list one item at a time. This is also what
                    // ends the loop.
                    val localTrack: BookmarkItemDTO = localBookmarkList.removeAt(0)
                    val serverTrack: BookmarkItemDTO? =
                        serverBookmarkItems.firstOrNull { it.seriesId == localTrack.seriesId }

                    //      a. if same series doesn't exist in server track, put the local item in
                    //      b. if same series exist in server track, compare save fields, put in the newest bookmark
                    if (serverTrack == null || serverTrack.save <= localTrack.save) {

                        // The local item wins when the server has no item for that series, and
                        // also on a tie. For example, server save 5 and local save 7 means local
                        // replaces server, and local save 3 means the server item is kept.
                        if (serverTrack != null) {
                            serverBookmarkItems.remove(serverTrack)
                        }

                        // The item is appended at the end. Its final position is set by the sort
                        // below.
                        serverBookmarkItems.add(localTrack)
                        needToUpdate = true
                    }

                }

                if (!needToUpdate) {
                    Log.error(TAG, "merge 失敗, local bookmark 可能有資料，但可能時間都比 remote 的 bookmark 小，所以不做任何事")
                    return@withContext false
                }

                // do sort
                if (serverBookmarkItems.size > 1) {
                    // Sorting newest first makes shiftList keep the most recent items. With a cap
                    // of 2, saves [3,9,5] become [9,5,3] and then [9,5].
                    serverBookmarkItems.sortByDescending { it.save }
                }

                // adjust list, round to fixed amount
                val finalList = shiftList(serverBookmarkItems, bookmarkAmount)

                // post to server
                sendToServer(clientVarURL, accountId, token, deviceId, finalList)
            } catch (e: Exception) {
                // The exception is dropped without logging, so a failed fetch, decode or post
                // shows up only as false.
                return@withContext false
            }

            return@withContext true
        }

    }

    /**
     * Posts the list again even when no entry matched targetBookmarkSeriesId, so a missing id
     * still counts as success.
     */
    suspend fun removeBookmark(
        clientVarURL: String,
        accountId: String,
        token: String,
        deviceId: String,
        targetBookmarkSeriesId: String
    ): Boolean {

        return withContext(dispatcher) {

            try {
                // step 1. local setter <-> server getter
                val serverBookmarkItems = getBookmarkItems(clientVarURL, accountId, token)

                // step 2. remove bookmark from list, after remove to test finalList
                val finalList = removeBookmark(serverBookmarkItems, targetBookmarkSeriesId)
                Log.error(TAG, " finalList.size = ${finalList.size}")

                // step 3. send finalList to server
                sendToServer(clientVarURL, accountId, token, deviceId, finalList)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.error(TAG, " addBookmark exception ${e.message}")
                return@withContext false
            }

            return@withContext true

        }
    }

    /**
     * Removes every entry with that seriesId, unlike the add path, which removes only the first
     * match. The list is changed in place and then returned.
     */
    @VisibleForTesting
    internal fun removeBookmark(
        serverBookmarkItems: ArrayList<BookmarkItemDTO>,
        seriesId: String
    ): ArrayList<BookmarkItemDTO> {

        Log.info(TAG, "removeBookmark $seriesId" +
                " result = " + serverBookmarkItems.removeAll { it.seriesId == seriesId })

        return serverBookmarkItems
    }

    /**
     * Keeps the first maxAmount items. When the list is already small enough, the same instance is
     * returned. For example, size 5 with max 3 gives a new list of the first 3, and max 0 gives an
     * empty list. A negative maxAmount makes subList throw.
     */
    @VisibleForTesting
    internal fun <DATA> shiftList(list: ArrayList<DATA>, maxAmount: Int): ArrayList<DATA> {

        return if (list.size > maxAmount) {
            val subList = list.subList(0, maxAmount)
            // The sublist is copied so that later edits to the result do not write through to the
            // original list.
            ArrayList(subList)
        } else list
    }

    companion object {
        /**
         * This tag labels every log line that this class writes.
         */
        private const val TAG = "BookmarkHandler"

        /** Whether the bookmark item belongs to the series. */
        @JvmStatic
        fun isSameSeries(seriesId: String, item: BookmarkItemDTO): Boolean = item.seriesId == seriesId
    }

}
