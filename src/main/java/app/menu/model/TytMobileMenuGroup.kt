package app.menu.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class TytMobileMenuGroup : Serializable {

	@SerializedName("groupName")	
	val groupName: String? = null

	@SerializedName("items")	
	val items: ArrayList<TytMobileCategoryItem>? = null

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is TytMobileMenuGroup) return false
		if (this.groupName != other.groupName) return false
		if (this.items != other.items) return false
		return true
	}

	/**
	 * Accepts a null groupName or items. A null in either hashes as 0,
	 * like equals, which accepts nulls.
	 */
	override fun hashCode(): Int {
		var result = groupName?.hashCode() ?: 0
		result = 31 * result + (items?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "TytMobileMenuGroup(groupName=$groupName, items=$items)"
	}
}
