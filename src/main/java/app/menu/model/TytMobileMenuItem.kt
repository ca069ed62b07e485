/*
 * Holds one menu entry: a title, a topicId and its category entries, filled by Gson from the
 * matching JSON keys.
 */
package app.menu.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class TytMobileMenuItem : Serializable {

	/**
	 * The JSON key is the singular category even though the property is named categories.
	 */
	@SerializedName("category")	
	val categories: ArrayList<TytMobileCategoryItem>? = null

	@SerializedName("title")
	val title: String? = null

	@SerializedName("topicId")	
	val topicId: String? = null

	/**
	 * The categories lists compare element by element through TytMobileCategoryItem.equals, so
	 * itemId differences inside them do not matter here.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is TytMobileMenuItem) return false
		if (this.categories != other.categories) return false
		if (this.title != other.title) return false
		if (this.topicId != other.topicId) return false
		return true
	}

	override fun hashCode(): Int {
		var result = categories?.hashCode() ?: 0
		result = 31 * result + (title?.hashCode() ?: 0)
		result = 31 * result + (topicId?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "TytMobileMenuItem(categories=$categories, title=$title, topicId=$topicId)"
	}
}
