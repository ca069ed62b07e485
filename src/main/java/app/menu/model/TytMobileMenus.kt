/*
 * Holds a whole menu response with defaultFocus, the menu entry list and the menu groups, filled
 * by Gson; menuList comes from the JSON key menu.
 */
package app.menu.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable
import java.util.ArrayList

class TytMobileMenus : Serializable {

	@SerializedName("defaultFocus")
	val defaultFocus: Int = 0

	@SerializedName("menu")
	val menuList: ArrayList<TytMobileMenuItem>? = null

	@SerializedName("menuGroup")
	val menuGroup: ArrayList<TytMobileMenuGroup>? = null

	/**
	 * Equality and hashCode cover defaultFocus and menuList only, so two responses that differ
	 * just in menuGroup are equal and hash alike.
	 */
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is TytMobileMenus) return false
		if (this.defaultFocus != other.defaultFocus) return false
		if (this.menuList != other.menuList) return false
		return true
	}

	override fun hashCode(): Int {
		var result = defaultFocus
		result = 31 * result + (menuList?.hashCode() ?: 0)
		return result
	}

	override fun toString(): String {
		return "TytMobileMenus(defaultFocus=$defaultFocus, menuList=$menuList, menuGroup=$menuGroup)"
	}
}
