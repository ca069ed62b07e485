/*
 * Serves program search results by reading the local store first and calling the remote API only
 * when the local read returns nothing. Callers build an immutable SearchProgramParam through its
 * Builder and pass it to searchProgram, which remembers that param so syncData can later refresh
 * from the remote side without being given it again. Each successful remote fetch is saved locally
 * and marks its param instance as updated, so that instance never triggers a second remote call.
 */
package com.normedex.lib.api.ccc.repo

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import com.normedex.lib.api.ccc.SearchProgramApi
import com.normedex.lib.api.ccc.obj.GetSearchProgramDataDTO
import com.normedex.lib.utils.Log

class SearchProgramRepository(private val localApi: SearchProgramLocalApi, private val remoteApi: SearchProgramApi) {
    companion object {
        const val TAG = "SearchProgramRepository"
    }

    /**
     * Set only by searchProgram; syncData reads it and does nothing until a search has run.
     */
    private var param: SearchProgramParam? = null

    open class SearchProgramParam private constructor(builder: Builder) {
        val url = builder.url
        val contentType = builder.contentType
        val categoryId = builder.categoryId
        val groupId = builder.groupId
        val column = builder.column
        val conditions = builder.conditions
        val board = builder.board
        val limit = builder.limit
        /**
         * The flag lives on the param instance, not on its values: a newly built param with
         * identical fields starts as false and will fetch again.
         */
        var isRemoteUpdated = false


        /**
         * Joins the seven query fields in declaration order and leaves url out, so values "1"
         * through "7" give "p_1_2_3_4_5_6_7".
         */
        val pattern: String
            get() = String.format(
                searchProgramPattern, contentType, categoryId, groupId, column, conditions, board, limit
            )

        companion object {
            private const val searchProgramPattern = "p_%s_%s_%s_%s_%s_%s_%s"
        }

        open class Builder {
            internal var url = ""
            internal var contentType = ""
            internal var categoryId = ""
            internal var groupId = ""
            internal var column = ""
            internal var conditions = ""
            internal var board = ""
            internal var limit = ""

            fun url(url: String): Builder {
                this.url = url
                return this
            }

            fun contentType(contentType: String): Builder {
                this.contentType = contentType
                return this
            }

            fun categoryId(categoryId: String): Builder {
                this.categoryId = categoryId
                return this
            }

            fun column(column: String): Builder {
                this.column = column
                return this
            }

            fun conditions(conditions: String): Builder {
                this.conditions = conditions
                return this
            }

            fun board(board: String): Builder {
                this.board = board
                return this
            }

            fun limit(limit: String): Builder {
                this.limit = limit
                return this
            }

            fun groupId(groupId: String): Builder {
                this.groupId = groupId
                return this
            }

            /**
             * With no arguments the loop never runs and the result is true.
             */
            private fun isAllEmpty(vararg strings: String): Boolean {
                for (string in strings) {
                    if (!string.isEmpty()) {
                        return false
                    }
                }
                return true
            }

            /**
             * require throws IllegalArgumentException if url is empty or if all seven query fields
             * are still their default empty strings.
             */
            fun build(): SearchProgramParam {
                require(!(this.url.isEmpty())) { "fatal : url is empty" }
                require(
                    !isAllEmpty(
                        contentType,
                        categoryId,
                        groupId,
                        column,
                        conditions,
                        board,
                        limit
                    )
                ) { "fatal : all argument is empty" }
                return SearchProgramParam(this)
            }
        }
    }

    /**
     * An exception thrown while reading local data or loading remote data is logged and turned
     * into an empty list. The result can still be null when local data is empty and this param was
     * already fetched remotely, because readRemote then returns null.
     */
    suspend fun searchProgram(param: SearchProgramParam): List<*>? {
        this.param = param
        return withContext(Dispatchers.IO) {
            try {
                var startTime = System.currentTimeMillis()
                Log.debug(
                    TAG,
                    "load local data start "
                )
                // Both null and an empty list count as a miss below and fall through to the remote
                // read.
                val localData: List<*>? = localApi.get(param) as List<*>?

                Log.debug(
                    TAG,
                    "load local data finish, " + "time = " + (System.currentTimeMillis() - startTime) + ", localData size = " + localData?.size
                )

                return@withContext if (!localData.isNullOrEmpty()) localData else readRemote(param)
            } catch (e: Exception) {
                e.printStackTrace()
                Log.error(
                    TAG,
                    "load data exception : " + e.message
                )
                ArrayList<Any>()
            }
        }
    }

    /**
     * Unlike searchProgram, this does not catch exceptions, so a failing remote call or save
     * reaches the caller.
     */
    suspend fun syncData() {
        withContext<Unit>(Dispatchers.IO) {
            val searchParam = param
            if (searchParam == null) {
                Log.error(TAG, "syncData fail, param is null")
                return@withContext
            }
            readRemote(searchParam)
        }
    }

    // Returns null when the remote data was already loaded for this param.
    private suspend fun readRemote(param: SearchProgramParam): ArrayList<*>? {
        if(param.isRemoteUpdated) {
            Log.error(TAG, "isRemoteUpdated ")
            return null
        }
        var startTime = System.currentTimeMillis()
        Log.debug(TAG, "load remote data start")
        // Only the first element of data is used, and an empty data list makes this line throw.
        val data =  (remoteApi.execute(param.url, param.contentType, param.categoryId, param.groupId, param.column, param.conditions, param.board, param.limit) as GetSearchProgramDataDTO).data[0]
        val program = data.programDTOs
        Log.debug(
            TAG,
            "load remote data finish, " + "time = " + (System.currentTimeMillis() - startTime) + ", data size = ${program.size}"
        )

        startTime = System.currentTimeMillis()
        Log.warn(TAG, "save data start")
        localApi.save(param, program)
        Log.warn(
            TAG,
            "save data finish, " + "time = " + (System.currentTimeMillis() - startTime)
        )
        // The flag is set only after the save returns, so a failed save leaves the param eligible
        // for another remote attempt.
        param.isRemoteUpdated =true
        return program

    }
}
