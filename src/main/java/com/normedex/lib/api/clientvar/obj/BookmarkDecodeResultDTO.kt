package com.normedex.lib.api.clientvar.obj

import androidx.annotation.Keep
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName

/**
 * The decoded bookmark notepad stored as an account variable: its version and the bookmarks, in
 * the shape BookmarkHandler writes ("notepad_version", "data").
 */
@Keep
class BookmarkDecodeResultDTO {
    @SerializedName("notepad_version")
    var notepadVersion: String = ""

    @SerializedName("data")
    var bookmarkItemDTOs: ArrayList<BookmarkItemDTO> = ArrayList()

    override fun toString(): String {
        return Gson().toJson(this)
    }
}
