package com.normedex.lib.api.ccc.obj

import app.reflect.JavaTypeUtils
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class ContentTypeDTO : Serializable {
    var index: Int = 0

    @SerializedName("content_type")
    var contentType = ""

    @SerializedName("content_name")
    var contentName = ""

    /** The kind of a menu entry ("P" and "F" entries are not shown as menu cards). */
    @SerializedName("menu_type")
    var menuType = ""

    /**
     * Equality looks only at contentType; index and contentName do not count.
     */
    override fun equals(other: Any?): Boolean {
        if(other != null && other is ContentTypeDTO) {
            return JavaTypeUtils.equalsNullSafe(contentType, other.contentType)
        }
        else {
            // Any other type falls back to identity, which is false here.
            return super.equals(other)
        }
    }

    override fun hashCode(): Int {
        return contentType.hashCode()
    }
}
