/*
 * Keeps one app-wide SharedPreferences handle and its editor in static fields, plus key names and
 * default values shared by the rest of the program. init must run before any put or get method,
 * because those methods dereference prefs and editor, and both stay null until init sets them.
 * Each put method writes one value and commits it straight away. The get methods return fixed
 * fallbacks for keys never written: true for booleans, defaultInt (0) for ints and the string "0"
 * for strings.
 */
package com.eltefen.englishtobanglatranslator.customutil;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.HashMap;

public class PrefsHelper {

    public static String appnextId = "APPNEXT_ID";
    public static String admobBannerId = "admob_banner_id";
    public static String admobInterstitialId = "admob_interstial_id";
    public static String admobNativeId = "admob_native_id";
    public static String admobRewardedId = "admob_reworded_id";
    public static String admobStatus = "admob_status";

    public static String admobNativeInter = "admob_native_inter";
    public static String admobNativeBanner = "admob_native_banner";
    public static String admobNewAppOpen = "admob_new_app_open";

    public static String fbBannerId = "fb_banner_id";
    public static String fbInterstitialId = "fb_interstial_id";
    public static String fbId = "FB_ID";
    public static String fbNativeId = "fb_native_id";
    public static String fbBannerNativeId = "FB_BANNER_NATIVE_ID";
    public static String fbStatus = "fb_staus";
    public static String fbRectBanner = "fb_rect_banner";

    public static String fbNativeInter = "fb_native_inter";

    public static String gameSoundKey = "GAME_SOUND";
    public static String quizSoundKey = "QUIZ_SOUND";
    public static String ironsourceId = "iornsource_id";
    public static String startappId = "startapp_id";

    /**
     * Process-wide map from a key to a string array; because it is static, entries last until the
     * process ends or a caller removes them.
     */
    public static HashMap<String, String[]> stringArrayCache = new HashMap<>();
    public static ArrayList<String> stringList = new ArrayList<>();

    public static String appIdKey = "APP_ID";
    public static String appVersionKey = "app_version";
    public static String countKey = "COUNT";
    public static String rateCounterKey = "RATE_COUNTER";
    public static String inmobiStatusKey = "INMOBI_STATUS";
    public static String sponsorValueKey = "SPONSERVALUE";
    public static String privacyPolicyKey = "PRIVACY_POLICY";
    public static String moreAppKey = "MORE_APP";

    /**
     * Both are null until init runs, so any put or get before that throws NullPointerException.
     */
    public static SharedPreferences prefs;
    public static SharedPreferences.Editor editor;
    /**
     * Fallback that getIntPref returns for a missing key.
     */
    static public int defaultInt = 0;
    static public int defaultSize = 15;
    static public String themeMode = "DayMode";
    static public String fontFamily = "poppins_semibold";
    static public String fontStyle = "Semibold";
    static public String chapterContentSizeKey = "CHAPTER_CONTENT_SIZE";
    /**
     * Four size steps, reached by indices 0 to 3; index 4 throws ArrayIndexOutOfBoundsException.
     */
    static public int[] fontSizes = new int[]{20, 25, 30, 35};
    static public Integer zeroInteger = 0;
    static public Integer zeroIntegerAlt = 0;
    static public String appLinkKey = "APP_LINK";

    static public String languageCodeKey = "languageCode";

    static public  String emptyString ="";

    /**
     * Name of the file init opens; changing it makes init open a different file, so values saved
     * under the old name are no longer read.
     */
    static String prefsFileName = "HindiBIBLENEW1";

    /**
     * Opens the file in MODE_PRIVATE and caches a single editor; calling init again replaces both
     * fields with new objects for the same file.
     */
    public static void init(Context context) {

        prefs = context.getSharedPreferences(prefsFileName, Context.MODE_PRIVATE);
        editor = prefs.edit();

    }

    /**
     * putBoolean takes a primitive, so a null value throws NullPointerException on unboxing before
     * anything is written.
     */
    public static void putBooleanPref(String key, Boolean value) {
        editor.putBoolean(key, value);
        // commit saves synchronously on the calling thread before returning, unlike apply, and
        // each put method commits its own single key.
        editor.commit();
    }

    public static void putStringPref(String key, String value) {
        editor.putString(key, value);
        editor.commit();
    }

    public static void putIntPref(String key, int value) {
        editor.putInt(key, value);
        editor.commit();
    }

    public static Boolean getBooleanPref(String key) {
        // A key that was never written reads as true, not false.
        return prefs.getBoolean(key, true);
    }

    public static int getIntPref(String key) {
        return prefs.getInt(key, defaultInt);
    }

    public static String getStringPref(String key) {
        // A missing key reads as the string "0", never null, so an unset value looks the same as a
        // stored "0".
        return prefs.getString(key, "0");
    }

}
