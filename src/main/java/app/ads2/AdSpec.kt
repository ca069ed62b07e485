/*
 * Gathers one AdRules per placement (four logo corners, pre/mid/post rolls, jingle, exit,
 * commercial, house, pause and content pool) together with the elements map of Ad2 objects keyed
 * by string, all filled by Gson. The four Ad2 references declared in the body sit outside equals,
 * hashCode and toString. That lets callers change them without affecting how specs compare.
 * LinkedTreeMap is Gson's own map type and keeps entries in insertion order.
 */
package app.ads2

import com.google.gson.annotations.SerializedName
import com.google.gson.internal.LinkedTreeMap

class AdSpec( @SerializedName("logo_tr") val logoTr: AdRules,
           @SerializedName("logo_tl") val logoTl: AdRules,
           @SerializedName("logo_br") val logoBr: AdRules,
           @SerializedName("logo_bl") val logoBl: AdRules,
           @SerializedName("prerolls") val prerolls: AdRules,
           @SerializedName("jingle") val jingle: AdRules,
           @SerializedName("midrolls") val midrolls: AdRules,
           @SerializedName("postrolls") val postrolls: AdRules,
           @SerializedName("exit_ad") private val exitAd: AdRules,
           @SerializedName("comm_ad") val commAd: AdRules,
           @SerializedName("house_ad") val houseAd: AdRules,
           @SerializedName("pause_ad") val pauseAd: AdRules,
           @SerializedName("content_pool") val contentPool: AdRules,
           @SerializedName("elements") val elements: LinkedTreeMap<String, Ad2>,
           val clientObj: Any?) {
       /**
        * Not constructor parameters, so they start as null and are set only by callers after
        * parsing.
        */
       var defaultAd: Ad2? = null
       var fallbackAd: Ad2? = null
       var lastAd: Ad2? = null
       var currentAd: Ad2? = null

       /**
        * AdRules declares no equals, so the rule comparisons check identity unless a subclass
        * overrides equals. elements is compared by map equality, which uses Ad2.equals on each
        * value.
        */
       override fun equals(other: Any?): Boolean {
              if (this === other) return true
              if (other !is AdSpec) return false
              if (logoTr != other.logoTr) return false
              if (logoTl != other.logoTl) return false
              if (logoBr != other.logoBr) return false
              if (logoBl != other.logoBl) return false
              if (prerolls != other.prerolls) return false
              if (jingle != other.jingle) return false
              if (midrolls != other.midrolls) return false
              if (postrolls != other.postrolls) return false
              if (exitAd != other.exitAd) return false
              if (commAd != other.commAd) return false
              if (houseAd != other.houseAd) return false
              if (pauseAd != other.pauseAd) return false
              if (contentPool != other.contentPool) return false
              if (elements != other.elements) return false
              if (clientObj != other.clientObj) return false

              return true
       }

       /**
        * Uses the same field order as equals. Each AdRules contributes its identity hash, so two
        * specs parsed separately from the same JSON usually hash differently.
        */
       override fun hashCode(): Int {
              var result = logoTr.hashCode()
              result = 31 * result + logoTl.hashCode()
              result = 31 * result + logoBr.hashCode()
              result = 31 * result + logoBl.hashCode()
              result = 31 * result + prerolls.hashCode()
              result = 31 * result + jingle.hashCode()
              result = 31 * result + midrolls.hashCode()
              result = 31 * result + postrolls.hashCode()
              result = 31 * result + exitAd.hashCode()
              result = 31 * result + commAd.hashCode()
              result = 31 * result + houseAd.hashCode()
              result = 31 * result + pauseAd.hashCode()
              result = 31 * result + contentPool.hashCode()
              // The map hash is derived from every key and Ad2.hashCode value.
              result = 31 * result + elements.hashCode()
              // clientObj may be null; a null value hashes as 0.
              result = 31 * result + (clientObj?.hashCode() ?: 0)
              return result
       }

       /**
        * Rules print in the default class@hash form, except ElementsAdSpec, which prints itself as
        * JSON.
        */
       override fun toString(): String {
              return "AdSpec(logoTR=$logoTr, logoTL=$logoTl, logoBR=$logoBr, logoBL=$logoBl, prerolls=$prerolls, jingle=$jingle, midrolls=$midrolls, postrolls=$postrolls, exitAd=$exitAd, commAd=$commAd, houseAd=$houseAd, pauseAd=$pauseAd, contentPool=$contentPool, elements=$elements, clientObj=$clientObj)"
       }
}
