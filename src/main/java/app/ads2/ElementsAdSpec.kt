/*
 * An AdRules with every rule zeroed or null, for Gson to fill with only an elements map; toString
 * renders it as JSON.
 */
package app.ads2

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap

class ElementsAdSpec protected constructor() : AdRules(null, 0,0,0,0,0,null,null,0,null,0,null,0,null) {
    @SerializedName("elements") private var elements: LinkedTreeMap<String, Ad2>? = null

    override fun toString(): String {
        return Gson().toJson(this)
    }
}
