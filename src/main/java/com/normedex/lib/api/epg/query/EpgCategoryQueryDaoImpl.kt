/*
 * Answers category lookups for a headend from the local EPG SQLite database. getCategory builds
 * the SQL and runs it on the injected dispatcher through withContext. It gets a cursor from the
 * helper and hands it to getCategories, which walks every row and closes the cursor.
 * createCategory maps one row to an EpgCategoryDTO and returns null on any failure. A null cursor
 * ends the call with an ApiException.
 */
package com.normedex.lib.api.epg.query

import android.database.Cursor

import com.normedex.lib.api.ApiException
import com.normedex.lib.api.epg.EpgSQLiteDBHelper
import com.normedex.lib.api.epg.obj.EpgCategoryDTO
import com.normedex.lib.error.LiTVError
import com.normedex.lib.utils.Log

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

class EpgCategoryQueryDaoImpl(private val dispatcher : CoroutineDispatcher, private val epgSQLiteDBHelper : EpgSQLiteDBHelper) :
        EpgCategoryQueryDao {

    companion object {
        private const val TAG = "EpgCategoryQueryDaoImpl"
        private const val CATEGORY_ALL = "500" 
        private const val EGP_CATEGORY_TABLE_NAME = "station_category"
    }

    init {
        Log.error(TAG, "EpgCategoryQueryDaoImpl create instance $this")
    }

    /**
     * On any exception, including a null cursor hitting !!, it logs and returns null instead of
     * throwing. The run block only logs the built object and passes it through unchanged.
     */
    private fun createCategory(cursor: Cursor?): EpgCategoryDTO? {
        return try {
            EpgCategoryDTO().apply {
                categoryId = cursor!!.getInt(cursor.getColumnIndex("category_id"))
                categoryEn = cursor.getString(cursor.getColumnIndex("category_en"))
                categoryZhTW = cursor.getString(cursor.getColumnIndex("category_zhtw"))
            }.run {
                Log.info(TAG, "cursor.columnCount = ${cursor!!.columnCount}, cursor.count = ${cursor.count}, epgCategoryDTO = $this")
                this
            }
        } catch (e: Exception) {
            Log.info(TAG, "createCategory exception " + e.message)
            null
        }
    }

    /**
     * Consumes the cursor and closes it on both the empty and the non-empty path. Callers must not
     * use the cursor afterwards.
     */
    private suspend fun getCategories(cursor: Cursor): ArrayList<EpgCategoryDTO> = with(cursor) {
        val list = ArrayList<EpgCategoryDTO>()

        // An empty cursor returns an empty list, not an error. That is also what makes the
        // do-while below safe to run at least once.
        if (count <= 0) { close(); return@with list }
        Log.debug(TAG, "cursor.count = $count")

        columnNames.forEach {
            Log.info(TAG, "columnName = $it")
        }

        // The cursor starts before the first row, so this move is needed before the first read.
        moveToFirst()
        do {
            // Each row has its own try block, and a null result is logged and skipped. One bad row
            // does not stop the rest from being read.
            try {
                val cat: EpgCategoryDTO? = createCategory(this)
                if (cat != null) {
                    list.add(cat)
                } else {
                    Log.error(TAG, "cat is null ")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Log.error(TAG, "query category exception " + e.message)
            }
        } while (moveToNext())

        close()

        list
    }

    /**
     * Returns a list of category.
     *
     * @param headendId Headend id
     */
    override suspend fun getCategory(headendId: String): List<EpgCategoryDTO> = withContext(dispatcher){
        // quotes are doubled so the id stays inside the SQL string literal
        val sql = "select distinct(a.category_id), " +
                "a.category_en, a.category_zhtw, a.order_number, a.type, a.is_staging, a.is_production " +
                "from station_category as a inner join channel_lineup as b " +
                "where b.category like '%,' || a.category_id || ',%' AND b.headend_id='${headendId.replace("'", "''")}' " +
                "order by order_number"

        // The query keeps each station_category row whose id appears comma-wrapped in the category
        // field of a channel_lineup row for this headend. A category value of ",3,12," matches ids
        // 3 and 12, while "3,12" matches neither id. DISTINCT covers the whole selected row, so
        // copies produced by several matching lineup rows collapse into one. Results come sorted
        // by order_number.
        Log.info(TAG, sql)
        Log.info(TAG, "sql getCategory thread name = ${Thread.currentThread()}")

        // The helper's cursor may be null. That case throws an ApiException, and any other cursor
        // is handed to getCategories.
        epgSQLiteDBHelper.getCursor(sql).run {
            run {
                if(this == null){
                    throw ApiException(LiTVError(5004,
                            "category not found from headend id = $headendId"))
                }

                Log.info(TAG, "sql getCategory cursor = $this, cursor count = ${count}")
                // This call runs inside withContext, so the rows are read on the injected
                // dispatcher.
                getCategories(this)
            }
        }
    }
}
