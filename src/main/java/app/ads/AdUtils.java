/*
 * Static helpers that serve ad playback in four groups. One group fills a LegacyUrlReplacer with
 * device, carrier, user-agent and network details. Another turns a programme's time codes into an
 * ordered list of content, midroll and postroll ScheduleInfo segments; createLiAdsScheduleTimeList
 * feeds an EpgScheduleDTO into buildAdSchedule for that. A third group formats playback times and
 * durations as text, and formatClock uses padTwoDigits for its fields. The rest are a bounds check
 * and a byte-to-hex converter that reads HexDigits.DIGITS. No state is shared between calls.
 */
package app.ads;

import app.reflect.JavaTypeUtils;
import app.adurl.LegacyUrlReplacer;
import app.ads.timing.ScheduleInfo;
import app.ads.timing.ScheduleType;
import app.hex.HexDigits;
import com.bumptech.glide.l_2;
import com.bumptech.glide.Registry;
import resolution.StreamInfo;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.google.gson.GsonBuilder;
import com.normedex.lib.api.epg.obj.EpgScheduleDTO;
import com.normedex.lib.utils.Log;

import java.io.PrintStream;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import kotlin.collections.CollectionsKt;

public abstract class AdUtils {
    /**
     * Throws unless the range of byteCount bytes starting at offset fits inside size. For example,
     * size 10, offset 4 and byteCount 7 throws because only 6 bytes remain.
     */
    public static final void checkOffsetAndCount(long size, long offset, long byteCount) {
        // OR-ing the two values gives a negative result if either one is negative, so one test
        // covers both. Writing size - offset < byteCount avoids the overflow that offset +
        // byteCount could cause.
        if (((offset | byteCount) < 0) || offset > size || size - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException("size=" + size + " offset=" + offset + " byteCount=" + byteCount);
        }
    }

    /**
     * Each field is gathered in its own try block, so a failure only leaves that field unset and
     * the partly filled token is still returned.
     */
    public static LegacyUrlReplacer buildAdToken(Context context, String advertisingId, boolean advertisingIdFlag, String puid, String deviceId, String detectIp) {
        LegacyUrlReplacer adToken = new LegacyUrlReplacer();
        Log.d("UID2AdToken", "[UID2.0] getUID2AdToken() return ");
        // Clears the token before any field is set, so only values from this call end up in it.
        adToken.reset();
        try {
            String packageName = context.getPackageName();
            Log.d("AdUrlsReplaceUtils", " create instance, packageName = " + packageName);
            adToken.setPackageName(packageName);
            // A null detectIp makes concat throw here. The package name is already set by then,
            // but the detect IP stays unset.
            Log.d("AdUrlsReplaceUtils", " create instance, detectIp = ".concat(detectIp));
            adToken.setDetectIp(detectIp);
        } catch (Exception ignored) {
        }
        try {
            // The string "phone" is the telephony service name. A missing manager throws inside
            // the try and leaves the carrier unset.
            String networkOperatorName = ((TelephonyManager) context.getApplicationContext().getSystemService("phone")).getNetworkOperatorName();
            Log.d("AdUrlsReplaceUtils", " create instance, carrierName(networkOperatorName) = " + networkOperatorName);
            adToken.setCarrierName(networkOperatorName);
        } catch (Exception ignored) {
        }
        try {
            adToken.setPuid(puid);
            adToken.setAdvertisingId(advertisingId, advertisingIdFlag);
        } catch (Exception ignored) {
        }
        // This call is outside any try block, so an exception from setDeviceId escapes
        // buildAdToken.
        adToken.setDeviceId(deviceId);
        try {
            // A throw here skips the WebView fallback below, and the token is left without a user
            // agent.
            String defaultUserAgent = WebSettings.getDefaultUserAgent(context);
            // Fall back to a WebView's user agent when no default one is available
            if (defaultUserAgent == null) {
                // The temporary WebView is created only to read its user agent and is destroyed
                // straight away. A null agent from it becomes an empty string.
                WebView webView = new WebView(context);
                WebSettings settings = webView.getSettings();
                String userAgentString = settings.getUserAgentString();
                webView.destroy();
                if (userAgentString == null) {
                    userAgentString = "";
                }
                defaultUserAgent = userAgentString;
            }
            Log.d("AdUrlsReplaceUtils", " user agent = " + defaultUserAgent);
            adToken.setUserAgent(defaultUserAgent);
        } catch (Exception ignored) {
        }
        try {
            String manufacturer = Build.MANUFACTURER;
            // The fallback applies only to the manufacturer. BRAND and MODEL are joined with
            // commas exactly as reported.
            if (manufacturer == null || JavaTypeUtils.equalsNullSafe(manufacturer, "")) {
                manufacturer = "litv";
            }
            adToken.setUcFunnelDn(manufacturer + "," + Build.BRAND + "," + Build.MODEL);
        } catch (Exception ignored) {
        }
        try {
            // This step fails when there is no active network or no connectivity manager. The
            // exception is only logged, and no connection type is set.
            ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext().getSystemService("connectivity");
            Network activeNetwork = connectivityManager.getActiveNetwork();
            NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(activeNetwork);
            if (networkCapabilities != null) {
                networkCapabilities.hasTransport(1);
            }
            // The type checks run in a fixed order. Cellular (transport 0) gives MOBILE, and
            // anything else gives WIFI, even when the capabilities are null. Ethernet (transport
            // 3) then overrides whichever of the two was set.
            boolean isEthernet = networkCapabilities != null ? networkCapabilities.hasTransport(3) : false;
            if (networkCapabilities != null && networkCapabilities.hasTransport(0)) {
                adToken.setNetworkConnectionType("MOBILE");
            } else {
                adToken.setNetworkConnectionType("WIFI");
            }
            if (isEthernet) {
                adToken.setNetworkConnectionType("ETHERNET");
            }
            Log.d("AdUrlsReplaceUtils", " networkConnectTypeName = " + adToken.networkConnectionType);
        } catch (Exception e) {
            l_2.f(" connectivityManager Exception : ", e.getMessage(), "AdUrlsReplaceUtils");
        }
        return adToken;
    }

    /**
     * Empty body; calling it has no effect.
     */
    public void configure(com.bumptech.glide.Glide glideConfig, Registry listener) {
    }

    /**
     * Builds a new list on each call. Entries run from auto to the lowest quality.
     */
    public static ArrayList<StreamInfo> getQualityOptions() {
        StreamInfo streamInfo = new StreamInfo();
        // The auto entry has the same bandwidth as the 1080p entry.
        streamInfo.fakeResolutionName = "自動";
        streamInfo.bandwidth = 6374962;
        StreamInfo streamInfo2 = new StreamInfo();
        streamInfo2.fakeResolutionName = "1080p";
        streamInfo2.bandwidth = 6374962;
        StreamInfo streamInfo3 = new StreamInfo();
        streamInfo3.fakeResolutionName = "720p";
        streamInfo3.bandwidth = 1642110;
        StreamInfo streamInfo4 = new StreamInfo();
        streamInfo4.fakeResolutionName = "480p";
        streamInfo4.bandwidth = 930850;
        StreamInfo streamInfo5 = new StreamInfo();
        streamInfo5.fakeResolutionName = "360p";
        streamInfo5.bandwidth = 790850;
        ArrayList<StreamInfo> arrayList = new ArrayList<>();
        arrayList.add(streamInfo);
        arrayList.add(streamInfo2);
        arrayList.add(streamInfo3);
        arrayList.add(streamInfo4);
        arrayList.add(streamInfo5);
        return arrayList;
    }

    /**
     * Time codes are content positions in seconds, counted from the start of the content only.
     * Each duration is the length in seconds of the ad break at that position. startTime, endTime
     * and videoLength are in milliseconds. The result alternates content and MIDROLL segments,
     * then ends with a final content segment and a POSTROLL segment that closes at endTime.
     */
    public static ArrayList<ScheduleInfo> buildAdSchedule(long startTime, long endTime, ArrayList<Integer> timeCodes, ArrayList<Integer> timeCodeDurations, long videoLength, int startOffset) {
        Locale locale = Locale.TAIWAN;
        Format dateFormat = new SimpleDateFormat("MM/dd HH:mm:ss", locale);
        Format durationFormat = new SimpleDateFormat("mm:ss", locale);
        boolean empty = timeCodes.isEmpty();
        ScheduleType postroll = ScheduleType.POSTROLL;
        ScheduleType content = ScheduleType.NONE;
        // If either list is empty, the code falls through to the two-segment schedule below.
        if (!empty && !timeCodeDurations.isEmpty()) {
            ArrayList<ScheduleInfo> schedule = new ArrayList<>();
            int size = timeCodes.size();
            long totalContentDuration = 0L;
            for (int index = 0; index < size; index++) {
                // Pairs only run up to the shorter list. Extra time codes without a duration are
                // ignored.
                if (index < timeCodeDurations.size()) {
                    int timeCodeSecond = timeCodes.get(index).intValue();
                    // Multiplying by 1000L promotes the value to long, so the conversion to
                    // milliseconds does not overflow int.
                    long contentDuration = timeCodeSecond * 1000L;
                    int timeCodeDurationSecond = timeCodeDurations.get(index).intValue();
                    long adDuration = timeCodeDurationSecond * 1000L;
                    if (index != 0) {
                        // Content between the previous time code and this one
                        contentDuration = (timeCodeSecond - timeCodes.get(index - 1).intValue()) * 1000L;
                    }
                    // This running total of content time is later subtracted from videoLength to
                    // size the final content segment.
                    totalContentDuration += contentDuration;
                    ScheduleInfo contentInfo = new ScheduleInfo();
                    contentInfo.scheduleType = content;
                    contentInfo.startTime = startTime;
                    long contentEnd = startTime + contentDuration;
                    contentInfo.endTime = contentEnd;
                    schedule.add(contentInfo);
                    String contentEndText = dateFormat.format(Long.valueOf(contentEnd));
                    String videoLengthText = durationFormat.format(Long.valueOf(videoLength));
                    String contentDurationText = durationFormat.format(Long.valueOf(contentDuration));
                    String contentLog = "[" + index + "] : " + contentInfo + ", tempStartTime = " + contentEndText
                            + ", timeCodeSecond = " + timeCodeSecond
                            + ", timeCodeDurationSecond = " + timeCodeDurationSecond + ", videoLength = " + videoLengthText
                            + ", contentDuration = " + contentDurationText;
                    // The schedule is also written to standard output, and the ad line is wrapped
                    // in terminal colour codes.
                    PrintStream out = System.out;
                    out.println((Object) contentLog);
                    out.println();
                    ScheduleInfo adInfo = new ScheduleInfo();
                    adInfo.scheduleType = ScheduleType.MIDROLL;
                    adInfo.timeCodeSecond = timeCodeSecond;
                    adInfo.timeCodeDurationSecond = timeCodeDurationSecond;
                    // startOffset moves the ad start earlier than the content end, so the two
                    // segments overlap by that many milliseconds.
                    adInfo.startTime = contentEnd - startOffset;
                    // startTime now points past the ad break, so the next content segment starts
                    // after it.
                    startTime = contentEnd + adDuration;
                    adInfo.endTime = startTime;
                    String adEndText = dateFormat.format(Long.valueOf(startTime));
                    out.println((Object) ("\u001b[31m[" + index + "] : " + adInfo + ", tempStartTime = " + adEndText + " \u001b[0m"));
                    out.println((Object) "--------------------------------------------");
                    schedule.add(adInfo);
                }
            }
            // Worked example with startTime 0, codes [60,180], durations [30,15], videoLength
            // 300000 and startOffset 0. The segments are content 0–60000, ad 60000–90000, content
            // 90000–210000 and ad 210000–225000. This last segment then runs 225000–345000.
            ScheduleInfo lastContent = new ScheduleInfo();
            lastContent.scheduleType = content;
            lastContent.startTime = startTime;
            // This is the remaining content, videoLength minus the content already scheduled,
            // placed after the last ad break.
            lastContent.endTime = videoLength - totalContentDuration + startTime;
            schedule.add(lastContent);
            String lastContentLog = "lastContent : " + lastContent + ", tempStartTime = " + startTime;
            PrintStream out = System.out;
            out.println((Object) lastContentLog);
            // The postroll fills the gap from the end of the content to the programme's endTime.
            // If the content ends after endTime, the postroll has a negative length.
            long postrollStart = lastContent.endTime;
            ScheduleInfo postrollInfo = new ScheduleInfo();
            postrollInfo.scheduleType = postroll;
            postrollInfo.startTime = postrollStart;
            postrollInfo.endTime = endTime;
            out.println((Object) ("postroll : " + postrollInfo + ", tempStartTime = " + postrollStart + ", postroll duration = " + (endTime - postrollStart)));
            schedule.add(postrollInfo);
            return schedule;
        }
        // With no ad breaks, the whole videoLength plays from startTime and the postroll takes the
        // rest of the slot.
        long contentEnd = startTime + videoLength;
        ScheduleInfo contentInfo = new ScheduleInfo();
        contentInfo.scheduleType = content;
        contentInfo.startTime = startTime;
        contentInfo.endTime = contentEnd;
        ScheduleInfo postrollInfo = new ScheduleInfo();
        postrollInfo.scheduleType = postroll;
        postrollInfo.startTime = contentEnd;
        postrollInfo.endTime = endTime;
        return CollectionsKt.arrayListOf(contentInfo, postrollInfo);
    }

    /**
     * Only the content type "playout-channel" gets a schedule. Every other type, including null,
     * gets a new empty list.
     */
    public static ArrayList<ScheduleInfo> createLiAdsScheduleTimeList(EpgScheduleDTO dto, int startOffset) {
        if (!JavaTypeUtils.equalsNullSafe(dto.getChannelContentType(), "playout-channel")) {
            return new ArrayList<>();
        }
        Log.error("LiAdsV3", "createLiAdsScheduleTimeList " + dto);
        ArrayList<Integer> timeCodesInt = dto.getTimeCodesInt();
        ArrayList<Integer> timeCodeDurationsInt = dto.getTimeCodeDurationsInt();
        // Only fields marked with Gson's @Expose annotation are serialized, and the JSON is only
        // printed.
        String scheduleJson = "scheduleJson : "
                + new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().toJson(dto);
        System.out.println((Object) scheduleJson);
        // The time-code lists from the DTO are passed straight through, so an empty list there
        // gives the no-midroll schedule.
        return buildAdSchedule(dto.getStartTime(), dto.getEndTime(), timeCodesInt, timeCodeDurationsInt, dto.getLength(), startOffset);
    }

    public static String formatDurationText(long millis) {
        // Integer division truncates, so 59999 gives "59 秒". A negative value falls through to the
        // seconds branch.
        long totalSeconds = millis / 1000;
        long hours = totalSeconds / 3600;
        long sixty = 60;
        long minutes = (totalSeconds / sixty) % sixty;
        long seconds = totalSeconds % sixty;
        // From one hour shows hours and minutes, and from one minute shows minutes only, dropping
        // seconds. Example: 5400000 gives "1 小時 30 分鐘" and 90000 gives "1 分鐘".
        return millis >= 3600000 ? hours + " 小時 " + minutes + " 分鐘" : millis >= 60000 ? minutes + " 分鐘" : seconds + " 秒";
    }

    /**
     * The output format depends on duration, not on position. Hours appear only when duration is
     * at least one hour and position has reached a full hour.
     */
    public static String formatClock(long position, long duration) {
        // Any duration of zero or less returns "00:00", whatever the position.
        if (duration <= 0) {
            return "00:00";
        }
        long totalSeconds = position / 1000;
        long hours = totalSeconds / 3600;
        long sixty = 60;
        String padTwoDigits = padTwoDigits((totalSeconds / sixty) % sixty);
        String padTwoDigits2 = padTwoDigits(totalSeconds % sixty);
        // Minutes wrap at 60. With duration 3700000, position 3700000 gives "1:01:40", and the
        // hour is not padded. With duration 60000, the same position gives "01:40".
        return duration >= 3600000L ? hours <= 0 ? padTwoDigits + ":" + padTwoDigits2 : hours + ":" + padTwoDigits + ":" + padTwoDigits2 : padTwoDigits + ":" + padTwoDigits2;
    }

    /**
     * Values under 10, including negatives, get a leading zero, so 7 gives "07" and -5 gives
     * "0-5". Values of 10 or more, such as 125, are returned as they are.
     */
    public static String padTwoDigits(long value) {
        if (value < 10) {
            return "0" + value;
        }
        if (value >= 10) {
            return String.valueOf(value);
        }
        return null;
    }

    /**
     * Returns two characters, high nibble first, taken from HexDigits.DIGITS.
     */
    public static final String byteToHex(byte value) {
        char[] cArr = new char[2];
        char[] digits = HexDigits.DIGITS;
        // Shifting a negative byte extends its sign. Masking with 15 keeps the index in 0–15, so
        // (byte)0xAB, which is -85, gives indices 10 and 11.
        cArr[0] = digits[(value >> 4) & 15];
        cArr[1] = digits[value & 15];
        return new String(cArr);
    }
}
