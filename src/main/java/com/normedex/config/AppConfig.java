package com.normedex.config;

import android.content.Context;
import android.content.SharedPreferences;

public class AppConfig {

    /**
     * 應用程式 ID.
     */
    public static final String APPLICATION_ID = "com.normedex.tyt.mobile";
    
    public static final String BUILD_TYPE = "release";

    /**
     * 應用程式版本編號.
     */
    public static final int VERSION_CODE = 10053;

    /**
     * 應用程式版本名稱.
     */
    public static final String VERSION_NAME = "1.0.53";

    public static final String BUILD_TIME = "2025-01-07T17:08:01";

    /**
     * 是否開啟除錯模式 (Debug mode).
     */
    public static final boolean DEBUG = false;
    
    public static final boolean IS_DEBUG = false;

    /** the intent scheme. */
    public static final String INTENT_SCHEME = "tyt";

    /*--------------*
     * 多品牌設定
     *--------------*/

    public static final boolean IS_TYT = true;

    public static final boolean IS_TYT_MOBILE = true;

    public static final String CHANNEL_CUSTOM_EPG_SQLITE_DOWNLOAD_PATH = "";

    /**
     * 播放器快速睡眠倒數計時開始的參考時間限制 10000 = 10秒.
     */
    public static final int PLAYER_SLEEPING_DIALOG_TIME_LIMIT = 1000 * 60 * 60 *4 ;

    /**
     * 播放器快速睡眠倒數計時時間限制 60000 = 1分鐘.
     */
    public static final int PLAYER_SLEEPING_DIALOG_COUNT_DOWN_TIME_LIMIT_TO_CLOSE_STREAMING = 1000 * 60 * 3;

    /*--------------*
     * 廣告點下次數計算UI提示
     * -V-
     * "true"有作用
     * "false"無作用
     *--------------*/
    public static final boolean IS_ENABLE_IMA_CLICK_UI = true;

    /*--------------*
     * Google Cast
     * -V-
     * "true"有作用
     * "false"無作用
     *--------------*/
    public static final boolean IS_ENABLE_GOOGLE_CAST = false;

    /*--------------*
     * Channel
     * -V-
     *--------------*/

    /**
     * the Channel category id of "所有頻道".
     */
    public static final String CHANNEL_DEFAULT_CATEGORY_ID_ALL_CHANNEL = "500";

    /**
     * the Channel headend id TYT App 都透過 TW00100 拿Table.
     */
    public static final String CHANNEL_DEFAULT_HEADEND_ID = "TW00100";

    /*--------------*
     * 線上購買用QRCode
     * -V-
     * false 會關閉QRCode點擊
     * true 會開啟QRCode功能
     *--------------*/
    public static final boolean IS_ENABLE_PURCHASE_QRCODE_CLICK = false ;

    /*--------------*
     * -V-
     * "true"有作用
     * "false"無作用
     *--------------*/
    public static final boolean IS_LOAD_ASSETS_LIADS_FILE_FOR_DEBUG = false;

    /**
     * デバイスタイプ(CDN2.0配信のCDN Test Urlで使用する).
     */
    public static final String DEVICE_TYPE_FOR_CDNTEST = "0A183BB20038FEFBB4482E9F1B1F1392";

    /**
     * CDN設定のキーと値 自動.
     */
    public static final String SETTING_KEY_CDN_SOURCE_0 = "\u81ea\u52d5";
    public static final String SETTING_VALUE_CDN_SOURCE_0 = "";

    /**
     * CDN設定のキーと値 訊號源 1.
     */
    public static final String SETTING_KEY_CDN_SOURCE_1 = "\u8a0a\u865f\u6e90 1";
    public static final String SETTING_VALUE_CDN_SOURCE_1 = "35C575CC3255AB14AECD504B0F343163";

    /**
     * CDN設定のキーと値 訊號源 2.
     */
    public static final String SETTING_KEY_CDN_SOURCE_2 = "\u8a0a\u865f\u6e90 2";
    public static final String SETTING_VALUE_CDN_SOURCE_2 = "972C7B40E2C430A51E7F3ECC6D19AC31";

    /**
     * CDN設定のキーと値 訊號源 3.
     */
    public static final String SETTING_KEY_CDN_SOURCE_3 = "\u8a0a\u865f\u6e90 3";
    public static final String SETTING_VALUE_CDN_SOURCE_3 = "18DA069BD6DDB236A0273F0FB99AD504";

    /*--------------*
     * User設定的Preference
     *--------------*/
    /**
     * DEMUXER的設定.
     */
    public static final String SHARED_PREFERENCE_FILE_CHANNEL_USER_DECODER = "channel_user_decoder_pref";
    public static final String SHARED_PREFERENCE_FILE_VOD_USER_DECODER = "vod_user_decoder_pref";
    /**
     * Player Sqlite Service 設定的Preference
     */
    public static final String SHARED_PREFERENCE_FILE_CHANNEL_PREF = "tv_player_sqlite_client_pref";
    
    private static final String SHARED_PREFERENCE_FILE_APP_CONFIG = "com.normedex.config.AppConfig";
    
    /**
     * Kept in its own file so that clearing SHARED_PREFERENCE_FILE_APP_CONFIG during a reset never
     * erases the reset record itself.
     */
    private static final String SHARED_PREFERENCE_FILE_APP_CONFIG_RESET_ID = SHARED_PREFERENCE_FILE_APP_CONFIG + ".ResetId";
    
    private static final String PREF_KEY_APP_CONFIG_RESET_ID = "appConfigResetId";

    /*--------------*
     *
     * /////////////m3u8重要參數////////////
     * 假的Resolution
     *--------------*/
    public static final String SHARED_PREFERENCE_FILE_M3U8_PARSER_FAKE_RESOLUTION_PREF = "fake_resolution_pref";

    /*--------------*
     * 打CDN使用，記錄當前是那一個選項
     *--------------*/
    private static final String PREF_KEY_CDN_SOURCE_FOR_CHANNEL = "cdnSourceForChannel";

    /**
     * Reads a string from the named private preference file. A key that holds a non-string value
     * makes getString throw ClassCastException.
     */
    public static String get_Preference(String key, String valueDefault, Context context, String sharedPreferenceFileName) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(sharedPreferenceFileName, Context.MODE_PRIVATE);
        return sharedPreferences.getString(key, valueDefault);
    }

    /**
     * commit() writes synchronously and blocks the calling thread until the write finishes. Its
     * boolean result is ignored here, so a failed write goes unnoticed.
     */
    public static void set_Preference(String key, String value, Context context, String sharedPreferenceFileName) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(sharedPreferenceFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key, value);
        editor.commit();
    }

    /**
     * Same as the string overload, but a key that holds a non-int value makes getInt throw
     * ClassCastException.
     */
    public static int get_Preference(String key, int valueDefault, Context context, String sharedPreferenceFileName) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(sharedPreferenceFileName, Context.MODE_PRIVATE);
        return sharedPreferences.getInt(key, valueDefault);
    }
    
    public static void set_Preference(String key, int value, Context context, String sharedPreferenceFileName) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(sharedPreferenceFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    /**
     * Removes every key in the file, not only the keys this class defines.
     */
    public static void clear_Preference(Context context, String sharedPreferenceFileName) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(sharedPreferenceFileName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.clear();
        editor.commit();
    }

    /**
     * How to create a reset command :
     * 1. check the past reset record
     * 2. If no reset record, set the reset 'id' and finish
     * 3. If has reset record, check if the current reset'id' greater than the past reset'id'
     * 4. If greater, run the reset command, record it by setting the current reset 'id'
     * 5. finish
     * 
     * @param resetId user has this params, then the new AppConfig version run on user device, should do reset actions.
     * But the params user's reset'id' must greater than device local user's reset'id', to avoid user reset again. 
     * @return need reset return true, otherwise return false.
     */
    public static boolean checkClearAppConfig(Context context, int resetId) {
        // -1 is the "no record yet" sentinel.
        int appConfigResetId = get_Preference(PREF_KEY_APP_CONFIG_RESET_ID, -1, context, SHARED_PREFERENCE_FILE_APP_CONFIG_RESET_ID);
        // First run only records the id and returns false, so a fresh install never clears
        // anything.
        if (appConfigResetId == -1) {
            set_Preference(PREF_KEY_APP_CONFIG_RESET_ID, resetId, context, SHARED_PREFERENCE_FILE_APP_CONFIG_RESET_ID);
        } else if (resetId > appConfigResetId) {
            // The clear runs before the new id is stored. If the clear throws, the old id stays
            // and the reset is retried on the next call.
            forceClearAPPConfigUserSettingConfigShearedPreference(context);
            set_Preference(PREF_KEY_APP_CONFIG_RESET_ID, resetId, context, SHARED_PREFERENCE_FILE_APP_CONFIG_RESET_ID);
            return true;
        }
        return false;
    }

    /**
     * Clears the user setting preferences:
     * SHARED_PREFERENCE_FILE_CHANNEL_PREF
     * SHARED_PREFERENCE_FILE_M3U8_PARSER_FAKE_RESOLUTION_PREF
     * SHARED_PREFERENCE_FILE_CHANNEL_USER_DECODER
     * SHARED_PREFERENCE_FILE_VOD_USER_DECODER
     * SHARED_PREFERENCE_FILE_APP_CONFIG
     */
    public static void forceClearAPPConfigUserSettingConfigShearedPreference(Context context) {
        clear_Preference(context, SHARED_PREFERENCE_FILE_CHANNEL_PREF);
        clear_Preference(context, SHARED_PREFERENCE_FILE_M3U8_PARSER_FAKE_RESOLUTION_PREF);
        clear_Preference(context, SHARED_PREFERENCE_FILE_CHANNEL_USER_DECODER);
        clear_Preference(context, SHARED_PREFERENCE_FILE_VOD_USER_DECODER);
        clear_Preference(context, SHARED_PREFERENCE_FILE_APP_CONFIG);
    }
    
    /**
     * Any exception while reading, such as a non-string value under the key, is swallowed and the
     * initial result is returned instead.
     */
    public static String getCdnSourceForChannel(Context context) {
        String result = "";
        try {
            result = get_Preference(PREF_KEY_CDN_SOURCE_FOR_CHANNEL, SETTING_VALUE_CDN_SOURCE_0, context, SHARED_PREFERENCE_FILE_APP_CONFIG);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }
    
    /**
     * Only indexes 0 to 3 are stored. Any other value leaves the current setting unchanged, and a
     * null Integer throws NullPointerException when unboxed by the switch.
     */
    public static void setCdnSourceForChannel(Context context, Integer indexOfSource) {
        switch (indexOfSource) {
            case 0:
                set_Preference(PREF_KEY_CDN_SOURCE_FOR_CHANNEL, SETTING_VALUE_CDN_SOURCE_0, context, SHARED_PREFERENCE_FILE_APP_CONFIG);
                break;
            case 1:
                set_Preference(PREF_KEY_CDN_SOURCE_FOR_CHANNEL, SETTING_VALUE_CDN_SOURCE_1, context, SHARED_PREFERENCE_FILE_APP_CONFIG);
                break;
            case 2:
                set_Preference(PREF_KEY_CDN_SOURCE_FOR_CHANNEL, SETTING_VALUE_CDN_SOURCE_2, context, SHARED_PREFERENCE_FILE_APP_CONFIG);
                break;
            case 3:
                set_Preference(PREF_KEY_CDN_SOURCE_FOR_CHANNEL, SETTING_VALUE_CDN_SOURCE_3, context, SHARED_PREFERENCE_FILE_APP_CONFIG);
                break;
            default: // do nothing
                break;
        }
    }

}
