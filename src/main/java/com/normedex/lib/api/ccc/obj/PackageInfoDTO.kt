package com.normedex.lib.api.ccc.obj

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * The package a channel or program is sold in, with what to show a viewer who is not logged in.
 */
class PackageInfoDTO : Serializable {
    @SerializedName("not_login")
    var notLogin: PurchaseInfoDTO? = null
}
