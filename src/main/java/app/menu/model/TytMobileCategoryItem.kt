/*
 * Holds one category entry whose fields Gson fills from the JSON keys clickThrough, title and
 * itemId, each left null when its key is absent.
 */
package app.menu.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

class TytMobileCategoryItem : Serializable {

	@SerializedName("clickThrough")
	val clickThrough: String? = null

	@SerializedName("title")
	val title: String? = null

	@SerializedName("itemId")
	val itemId: String? = null

	/**
	 * Equality and hashCode use only clickThrough and title, so entries that differ just in itemId
	 * count as equal.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is TytMobileCategoryItem) return false
		if (this.clickThrough != other.clickThrough) return false
		if (this.title != other.title)
			return false
		return true
	}

	override fun hashCode(): Int {
		var result = clickThrough?.hashCode() ?: 0
		result = 31 * result + (title?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "TytMobileCategoryItem(clickThrough=$clickThrough, title=$title, itemId=$itemId)"
	}
}
