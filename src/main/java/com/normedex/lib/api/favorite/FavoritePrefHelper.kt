/*
 * Reads and writes a favourites list as JSON text in a private SharedPreferences file, with one
 * list per key. The stored form is an object whose "data" array holds the items. Saving wraps the
 * list in PrefJsonResult, and reading parses that array one element at a time. The two factories
 * choose the preferences file and the element type. After destroy, every read returns null and
 * every save returns false.
 */
package com.normedex.lib.api.favorite

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.reflect.TypeToken
import com.normedex.lib.api.favorite.obj.FavoriteChannelItemDTO
import com.normedex.lib.api.favorite.obj.FavoriteItemDTO
import com.normedex.lib.utils.Log
import java.io.Serializable
import java.lang.reflect.Type
import org.json.JSONObject

/**
 * itemType is passed in because the generic parameter is erased at runtime, and Gson needs the
 * concrete type to build each element.
 */
class FavoritePrefHelper<ITEM_DATA_ROOT> private constructor(
    private val itemType: Type,
    private var sp: SharedPreferences?) {

    private val gson = Gson()

    fun destroy() {
        sp = null
    }

    fun getLocalFavoriteData(
        sharedPrefKey: String
    ) : ArrayList<ITEM_DATA_ROOT>? {
        // Returns null rather than an empty list when there are no preferences, the value is
        // missing or empty, the JSON cannot be parsed, or the data array is missing or empty. The
        // handlers turn that null into an empty list.
        val sp = this.sp ?: return null
        val json: String? = sp.getString(sharedPrefKey, "")
        if (json == null) {
            return null
        }
        Log.info(TAG, " getLocalFavoriteData key = $sharedPrefKey, json = $json")
        if (json.isEmpty()) {
            return null
        }

        try {
            val root = JSONObject(json)
            val dataJsonArray = root.optJSONArray("data")
            if (dataJsonArray != null && dataJsonArray.length() > 0) {
                Log.info(TAG, "dataJsonArray = $dataJsonArray")
                val dataList = arrayListOf<ITEM_DATA_ROOT>()
                for (i in 0 until dataJsonArray.length()) {
                    val dataJsonObject = dataJsonArray[i]
                    try {
                        // An element that Gson cannot convert is skipped, so one bad entry does
                        // not lose the rest of the list.
                        val dataInfoItem: ITEM_DATA_ROOT = gson.fromJson(dataJsonObject.toString(), itemType)
                        dataList.add(dataInfoItem)
                    } catch (ex: Exception) {
                        continue
                    }
                }
                return dataList
            }
        } catch (ex: Exception) {
        }
        return null
    }

    fun saveFavoriteDataToLocal(
        sharedPrefKey: String,
        itemList: ArrayList<ITEM_DATA_ROOT>
    ): Boolean {
        val sp = this.sp ?: return false
        val result = PrefJsonResult<ITEM_DATA_ROOT>()
        result.dataList = itemList
        val json = gson.toJson(result)
        println("saveFavoriteDataToLocal = $json")
        Log.info(TAG, " saveFavoriteDataToLocal = $json")
        // commit writes synchronously and returns whether the write succeeded. That result goes
        // straight back to the handler's caller.
        val success = sp.edit()?.putString(sharedPrefKey, json)?.commit()
        if (success == null) {
            return false
        }
        return success
    }

    open class PrefJsonResult<ITEM_DATA>: Serializable {
        /**
         * Serialized under the "data" key, which is the key getLocalFavoriteData reads back.
         */
        @SerializedName("data")
        var dataList = arrayListOf<ITEM_DATA>()
    }

    companion object {
        private const val SP_NAME_VOD = "LITV_FAVORITE"
        private const val SP_NAME_CHANNEL = "channel_favorite"

        const val TAG = "FavoritePrefHelper"

        fun createVod(context: Context): FavoritePrefHelper<FavoriteItemDTO> {
            val sp = context.getSharedPreferences(SP_NAME_VOD, Context.MODE_PRIVATE)
            return FavoritePrefHelper(
                object : TypeToken<FavoriteItemDTO>() {}.type,
                sp
            )
        }

        fun createChannel(context: Context): FavoritePrefHelper<FavoriteChannelItemDTO> {
            val sp = context.getSharedPreferences(SP_NAME_CHANNEL, Context.MODE_PRIVATE)
            return FavoritePrefHelper(
                object : TypeToken<FavoriteChannelItemDTO>() {}.type,
                sp
            )
        }
    }

}
