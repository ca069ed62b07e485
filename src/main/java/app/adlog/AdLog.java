/*
 * One ad report entry. It pairs an event or error payload with the platform it is sent for and the
 * ad object. At construction it copies the ad's title, unit id and space id, and the puid from the
 * global config. isValid decides whether the entry carries the ids a report needs, with stricter
 * rules for the bootup platform. Equality and hashing use only the payload, platform, ad and puid;
 * the copied ids and contentAssetId are left out.
 */
package app.adlog;

import ad.LiTVConfigHolder;
import app.ads2.Ad2;
import app.layout.filter.PlayerError;
import logic.LogicKt;
import com.normedex.lib.utils.Log;

public final class AdLog {
   public final PlayerError adLogCData;
   public final AdPlatform platform;
   public final Ad2 adObj;
   public final String title;
   public final String adId;
   public final String adClipId;
   public final String puid;
   /**
    * The only mutable field. It starts empty, so a bootup log stays invalid until a caller sets
    * it.
    */
   public String contentAssetId;

   public AdLog(PlayerError adLogCData, AdPlatform platform, Ad2 adObj) {
      // The puid is read once here, so later config changes do not reach this entry.
      String puid = LiTVConfigHolder.config.getPuid();
      this.adLogCData = adLogCData;
      this.platform = platform;
      this.adObj = adObj;
      this.puid = puid;
      // The ad getters are read once: adId is the ad's unit id and adClipId its space id, as the
      // labels in toString show.
      this.title = this.adObj.getTitle();
      this.adId = this.adObj.getUnitId();
      this.adClipId = this.adObj.getSpaceId();
      this.contentAssetId = "";
   }

   /**
    * After the bootup-only checks, every log needs adId and then adClipId non-empty, checked in
    * that order. For example, a mobile log with adId "a" and an empty adClipId returns false
    * without contentAssetId being looked at.
    */
   public final boolean isValid() {
      // bootup logs also need a content asset id and a puid
      if (LogicKt.equalsNullSafe(this.platform, BootupPlatform.bootup)) {
         String contentAssetId = this.contentAssetId;
         if (contentAssetId == null || contentAssetId.length() == 0) {
            com.bumptech.glide.l_2.f("isLogFormatValid return false, contentAssetId = ", this.contentAssetId, "AdReport");
            return false;
         }
         String puid = this.puid;
         if (puid == null || puid.length() == 0) {
            com.bumptech.glide.l_2.f("isLogFormatValid return false, puid = ", puid, "AdReport");
            return false;
         }
      }
      String adId = this.adId;
      // Null and empty strings are treated the same for both ids.
      if (adId != null && adId.length() != 0) {
         String adClipId = this.adClipId;
         if (adClipId != null && adClipId.length() != 0) {
            Log.debug("AdReport", "isLogFormatValid return true，contentAssetId = " + this.contentAssetId);
            return true;
         }
         com.bumptech.glide.l_2.f("isLogFormatValid return false, ad_clip_mean_liad_ad_space_id = ", adClipId, "AdReport");
         return false;
      }
      com.bumptech.glide.l_2.f("isLogFormatValid return false, ad_id_mean_liad_ad_unit_id = ", adId, "AdReport");
      return false;
   }

   /**
    * Ids, title and contentAssetId are not compared, so two logs for the same payload, platform,
    * ad and puid are equal whatever contentAssetId holds.
    */
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AdLog)) {
         return false;
      } else {
         other = (AdLog)other;
         Object a = this.adLogCData;
         Object b = ((AdLog)other).adLogCData;
         if (LogicKt.equalsNullSafe(a, b)) {
            a = this.platform;
            b = ((AdLog)other).platform;
            if (LogicKt.equalsNullSafe(a, b)) {
               a = this.adObj;
               b = ((AdLog)other).adObj;
               if (LogicKt.equalsNullSafe(a, b)) {
                  a = this.puid;
                  b = ((AdLog)other).puid;
                  if (LogicKt.equalsNullSafe(a, b)) {
                     return true;
                  }
               }
            }
         }

         return false;
      }
   }

   /**
    * A 31-multiplier fold over the same four fields that equals compares, so equal logs hash
    * alike.
    */
   public final int hashCode() {
      int result = this.adLogCData.hashCode();
      result = (result * 31 + this.platform.hashCode()) * 31 + this.adObj.hashCode();
      return result * 31 + this.puid.hashCode();
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("AdLog(adLogCData=");
      builder.append(this.adLogCData).append(".");
      builder.append(", adLogPlatform=").append(this.platform);
      builder.append(", adObj=").append(this.adObj);
      builder.append(", puid='").append(this.puid);
      builder.append("', ad_id_mean_liad_ad_unit_id='").append(this.adId);
      builder.append("', ad_clip_mean_liad_ad_space_id='").append(this.adClipId);
      builder.append("', contentAssetId='").append(this.contentAssetId).append("')");
      return builder.toString();
   }
}
