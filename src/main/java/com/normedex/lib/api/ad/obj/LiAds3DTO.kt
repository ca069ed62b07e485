/*
 * Models a whole ad configuration: fourteen named parts such as prerolls, midrolls and the four
 * logos, a shared elements map of AdObjectDTO keyed by string, and version metadata. Instances
 * come from Gson, either by re-encoding an already parsed LinkedTreeMap or by reading a JSON
 * asset, and both factories return null on any failure. After building, initPartObjType stamps
 * each part with its JSON key so later code can tell the parts apart.
 */
package com.normedex.lib.api.ad.obj

import android.content.Context

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap

import java.io.Serializable
import java.nio.charset.Charset


class LiAds3DTO : Serializable {

    @SerializedName("logo_tr")
    var logoTR: PartObjDTO = PartObjDTO()

    @SerializedName("logo_tl")
    var logoTL: PartObjDTO = PartObjDTO()

    @SerializedName("logo_br")
    var logoBR: PartObjDTO = PartObjDTO()

    @SerializedName("logo_bl")
    var logoBL: PartObjDTO = PartObjDTO()

    @SerializedName("prerolls")
    var prerolls: PartObjDTO = PartObjDTO()

    @SerializedName("jingle")
    var jingle: PartObjDTO = PartObjDTO()

    @SerializedName("midrolls")
    var midrolls: PartObjDTO = PartObjDTO()

    @SerializedName("postrolls")
    var postrolls: PartObjDTO = PartObjDTO()

    @SerializedName("exit_ad")
    var exitAd: PartObjDTO = PartObjDTO()

    @SerializedName("comm_ad")
    var commAd: PartObjDTO = PartObjDTO()

    @SerializedName("house_ad")
    var houseAd: PartObjDTO = PartObjDTO()

    @SerializedName("pause_ad")
    var pauseAd: PartObjDTO = PartObjDTO()

    @SerializedName("block_ad")
    var blockAd: PartObjDTO = PartObjDTO()

    @SerializedName("content_pool")
    var contentPool: PartObjDTO = PartObjDTO()

    /**
     * Every part field defaults to a fresh PartObjDTO and this map to an empty one, so JSON that
     * omits them still yields non-null values.
     */
    @SerializedName("elements")
    var elements: LinkedTreeMap<String, AdObjectDTO> = LinkedTreeMap()

    @SerializedName("version")
    var version: String = ""

    @SerializedName("environment")
    var environment: String = ""

    @SerializedName("created_at")
    var createdAt: String = ""

    /**
     * Ignores a null part, which Gson can produce when the JSON holds an explicit null for that
     * key, and leaves the existing type untouched when the tag is null or empty.
     */
    private fun setPartObjType(partObjType: String?, partObjDTO: PartObjDTO?) {
        if (partObjDTO == null) {
            return
        }
        if(partObjType != null && partObjType != ""){
            partObjDTO.partObjType = partObjType
        }
    }

    fun initPartObjType() {
        setPartObjType("prerolls", this.prerolls)
        setPartObjType("midrolls", this.midrolls)
        setPartObjType("postrolls", this.postrolls)
        setPartObjType("comm_ad", this.commAd)
        setPartObjType("house_ad", this.houseAd)
        setPartObjType("jingle", this.jingle)
        setPartObjType("content_pool", this.contentPool)
        setPartObjType("pause_ad", this.pauseAd)
        setPartObjType("exit_ad", this.exitAd)
        setPartObjType("block_ad", this.blockAd)
        setPartObjType("logo_tl", this.logoTL)
        setPartObjType("logo_tr", this.logoTR)
        setPartObjType("logo_bl", this.logoBL)
        setPartObjType("logo_br", this.logoBR)
    }

    companion object {

        private const val TAG = "LiAds3DTO"


        /**
         * 將 LinkedTreeMap object 轉 LiAds3DTO
         */
        fun convertLinkedTreeMapToLiAds3DTO(liadsLinkedTreeMap: LinkedTreeMap<String, Any>): LiAds3DTO? {
            // Serializes the map back to JSON and parses that as LiAds3DTO, turning an untyped map
            // into typed fields; any exception is printed and yields null.
            return try {
                var gson = Gson()
                gson.fromJson<LiAds3DTO>(gson.toJson(liadsLinkedTreeMap), LiAds3DTO::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }

        fun getLiAdsLocalJsonFileFromAsset(context: Context, fileName: String): LiAds3DTO? {
            var liAds3DTO: LiAds3DTO? = null
            // A missing asset or malformed JSON lands in the catch and leaves liAds3DTO null; the
            // asset is read in one read call into a buffer sized by available() and decoded as
            // UTF-8.
            try {
                val inputStream = context.assets.open(fileName)
                val size = inputStream.available()
                val buffer = ByteArray(size)
                inputStream.read(buffer)
                inputStream.close()
                val json = String(buffer, Charset.forName("UTF-8"))

                val gson = Gson()
                liAds3DTO = gson.fromJson<LiAds3DTO>(json, LiAds3DTO::class.java)
            } catch (exception: Exception) {
                exception.printStackTrace()
            }
            return liAds3DTO
        }
    }
}
