package com.normedex.lib.api.ccc.obj

import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap
import java.io.Serializable

/**
 * The "data" of a lineup: the packages its channels belong to (by package id, with what to show
 * a viewer who may not watch them) and, added afterwards, the ACS channel ads (liads) as parsed.
 */
class LineUpDTO : Serializable {
    @SerializedName("package_infos")
    var packageInfos: LinkedTreeMap<String, PackageInfoDTO>? = null

    @SerializedName("liads")
    var liads: LinkedTreeMap<*, *>? = null
}
