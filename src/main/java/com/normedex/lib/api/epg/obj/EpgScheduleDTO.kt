/*
 * Holds one EPG schedule entry, filled either by Gson through the @SerializedName keys or from one
 * SQLite row through setCursor, which also takes channelContentType and stationId from its caller.
 * Time codes and their durations are kept as comma-separated strings and parsed into Int lists
 * only when asked for. readableTimeCode turns the time codes into mm:ss text, and getDebugText
 * uses it. equals and hashCode cover the same sixteen fields. toString adds stationId, which
 * neither of them uses.
 */
package com.normedex.lib.api.epg.obj

import android.database.Cursor

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale

class EpgScheduleDTO : Serializable {
    @SerializedName(value = "id")
    var id = 0

    @SerializedName(value = "asset_id")
    var assetId = ""

    @SerializedName(value = "content_id")
    var contentId = ""

    @SerializedName(value = "callsign")
    var callsign = ""

    @SerializedName(value = "title")
    var title = ""

    @SerializedName(value = "length")
    var length: Long = 0

    @SerializedName(value = "content_type")
    var contentType = ""

    @SerializedName(value = "time_codes")
    var timeCodes = ""

    @SerializedName(value = "timecode_durations")
    var timeCodeDurations = ""

    @SerializedName(value = "start_time")
    var startTime: Long = 0

    @SerializedName(value = "end_time")
    var endTime: Long = 0

    @SerializedName(value = "rating")
    var rating = 0

    @SerializedName(value = "sub_title")
    var subTitle = ""

    @Expose
    var channelContentType = ""

    @Expose
    var stationId = ""

    @SerializedName("description_id")
    var descriptionId = 0

    @SerializedName("ep_number")
    var epNumber = 0

    /**
     * This flag is neither compared by equals nor hashed, and no code in this class sets it.
     */
    @Expose
    var isStupidDateForTvUI = false

    /**
     * Each instance has its own formatter. It is used only for the debug and toString text, where
     * startTime and endTime are formatted as epoch milliseconds.
     */
    @Expose
    private val timeFormat = SimpleDateFormat("MM/dd HH:mm:ss", Locale.TAIWAN)
    private val durationFormat = SimpleDateFormat("mm:ss", Locale.TAIWAN)

    /**
     * Returns "" when timeCodes is empty or when formatting throws. Otherwise it returns the
     * parsed codes as mm:ss joined by commas.
     */
    private val readableTimeCode: String
        private get() {
            var out = ""
            try {
                if (!timeCodes.isNullOrEmpty()) {
                    val sb = StringBuilder()
                    val times = getTimeCodesInt()
                    for ((i, t) in times.withIndex()) {
                        // Each code is read as seconds and scaled to milliseconds. So 75 becomes
                        // 75000 and prints as 01:15 under a whole-hour time zone offset, since the
                        // formatter uses the default zone.
                        sb.append(durationFormat.format(t * 1000))
                        // Only the last entry has no comma after it, so "10,75" renders as
                        // "00:10,01:15".
                        if (i != times.size - 1) {
                            sb.append(",")
                        }
                    }
                    out = sb.toString()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return out
        }

    /**
     * Compares the same sixteen fields that hashCode mixes. stationId and isStupidDateForTvUI are
     * left out, so two entries that differ only in those fields are equal. A field added here must
     * also be added to hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EpgScheduleDTO) return false

        if (id != other.id) return false
        if (assetId != other.assetId) return false
        if (contentId != other.contentId) return false
        if (callsign != other.callsign) return false
        if (title != other.title) return false
        if (length != other.length) return false
        if (contentType != other.contentType) return false
        if (timeCodes != other.timeCodes) return false
        if (timeCodeDurations != other.timeCodeDurations) return false
        if(startTime != other.startTime) return false
        if(endTime != other.endTime) return false
        if(rating != other.rating) return false
        if(subTitle != other.subTitle) return false
        if(descriptionId != other.descriptionId) return false
        if(epNumber != other.epNumber) return false
        if(channelContentType != other.channelContentType) return false
        return true
    }

    /**
     * Folds the fields in the same order with the usual multiply-by-31 step. It must keep the same
     * field set as equals.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + assetId.hashCode()
        result = 31 * result + contentId.hashCode()
        result = 31 * result + callsign.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + length.hashCode()
        result = 31 * result + contentType.hashCode()
        result = 31 * result + timeCodes.hashCode()
        result = 31 * result + timeCodeDurations.hashCode()
        result = 31 * result + startTime.hashCode()
        result = 31 * result + endTime.hashCode()
        result = 31 * result + rating.hashCode()
        result = 31 * result + subTitle.hashCode()
        result = 31 * result + descriptionId.hashCode()
        result = 31 * result + epNumber.hashCode()
        result = 31 * result + channelContentType.hashCode()
        return result
    }

    /**
     * Gives three lines: the titles, the formatted start to end range, and the mm:ss time codes.
     */
    fun getDebugText(): String {
        return "$title $subTitle\n[${timeFormat.format(startTime)} - ${timeFormat.format(endTime)}]\ntimeCodes : ${readableTimeCode}"
    }

    /**
     * Splits on commas and drops any piece that is not an Int. "10,abc,30" gives [10, 30], and an
     * empty string gives an empty list, because its single "" piece fails to parse.
     */
    fun getTimeCodesInt(): ArrayList<Int> {
        return try {
            val timeCodesArray = timeCodes.split(",")
            val out = ArrayList<Int>()
            for (t in timeCodesArray) {
                try {
                    // toInt does not trim, so a piece like " 20" with a space is dropped too.
                    out.add(t.toInt())
                } catch (e: NumberFormatException) {
                    //do nothing
                }
            }
            out
        }catch (e: Exception){
            e.printStackTrace()
            ArrayList()
        }
    }

    /**
     * Parsed the same way as getTimeCodesInt, but separately. Nothing checks that the two lists
     * have the same size once unparsable entries are dropped.
     */
    fun getTimeCodeDurationsInt(): ArrayList<Int> {
        return try {
            val t = timeCodeDurations.split(",")
            val out = ArrayList<Int>()
            for (tt in t) {
                try {
                    out.add(tt.toInt())
                } catch (e: NumberFormatException) {
                    //do nothing
                }
            }
            out
        }catch (e: Exception){
            e.printStackTrace()
            ArrayList()
        }
    }

    /**
     * Reads the row the cursor is currently on, so the caller must position the cursor first. A
     * null cursor throws at the !! here. Each string column that reads as null is stored as "".
     */
    fun setCursor(channelContentType:String, cursor: Cursor?, stationId:String){
        this.id = cursor!!.getInt(cursor.getColumnIndex("id"))
        this.assetId =
            if (cursor.getString(cursor.getColumnIndex("asset_id")) == null) "" else cursor.getString(
                cursor.getColumnIndex("asset_id")
            )
        this.contentId =
            if (cursor.getString(cursor.getColumnIndex("content_id")) == null) "" else cursor.getString(
                cursor.getColumnIndex("content_id")
            )
        this.callsign =
            if (cursor.getString(cursor.getColumnIndex("callsign")) == null) "" else cursor.getString(
                cursor.getColumnIndex("callsign")
            )
        this.title =
            if (cursor.getString(cursor.getColumnIndex("title")) == null) "" else cursor.getString(
                cursor.getColumnIndex("title")
            )
        this.length = cursor.getLong(cursor.getColumnIndex("length"))
        this.contentType =
            if (cursor.getString(cursor.getColumnIndex("content_type")) == null) "" else cursor.getString(
                cursor.getColumnIndex("content_type")
            )
        this.timeCodes =
            if (cursor.getString(cursor.getColumnIndex("time_codes")) == null) "" else cursor.getString(
                cursor.getColumnIndex("time_codes")
            )
        this.timeCodeDurations =
            if (cursor.getString(cursor.getColumnIndex("timecode_durations")) == null) "" else cursor.getString(
                cursor.getColumnIndex("timecode_durations")
            )
        this.startTime = cursor.getLong(cursor.getColumnIndex("start_time"))
        this.endTime = cursor.getLong(cursor.getColumnIndex("end_time"))
        this.rating = cursor.getInt(cursor.getColumnIndex("rating"))
        // The cursor column read here is "subtitle", while the JSON key for this field is
        // "sub_title".
        this.subTitle =
            if (cursor.getString(cursor.getColumnIndex("subtitle")) == null) "" else cursor.getString(
                cursor.getColumnIndex("subtitle")
            )
        this.descriptionId = cursor.getInt(cursor.getColumnIndex("description_id"))
        // Any failure reading ep_number is swallowed, and epNumber keeps its earlier value, which
        // is 0 on a fresh object.
        try{
            this.epNumber = cursor.getInt(cursor.getColumnIndex("ep_number"))
        }catch (e: Exception){
        }

        this.channelContentType = channelContentType
        this.stationId = stationId
    }
    
    /**
     * Joins the non-empty parts with one space. Title "News" with subtitle "Late" gives "News
     * Late", and an empty title gives just "Late".
     */
    fun getTitlePlusSubTitleWithSpace() : String{
        if(title.isNullOrEmpty() && subTitle.isNullOrEmpty()){
            return ""
        }else if(title.isNullOrEmpty()){
            return subTitle
        }else if(subTitle.isNullOrEmpty()){
            return title
        }
        else {
            return "$title $subTitle"
        }
    }

    /**
     * Unlike equals, this includes stationId. The times are formatted with the same per-instance
     * formatter as getDebugText.
     */
    override fun toString(): String {
        return "EpgSchedule(${title} ${subTitle}) - " +
                "[${timeFormat.format(startTime)} - ${timeFormat.format(endTime)}], " +
                "stationId:" + stationId +
                ",descriptionId:" + descriptionId +
                ",channelContentType:" + channelContentType +
                ",assetId:" + assetId +
                ",contentId:" + contentId +
                ",epNumber:" + epNumber +
                ",length:" + length +
                ",timeCodes=" + timeCodes +
                ",timeCodeDurations:" + timeCodeDurations
    }

}
