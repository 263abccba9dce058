/*
 * Models the JSON reply of an ad-settings request as Gson-bound objects: a top-level envelope
 * holding data, message and status, and a nested Data. Data holds app details, ad unit ids and
 * on/off flags grouped by network prefix, and a list of CustomAdsAppListItem entries for other
 * apps. Gson matches each JSON key to the field with the same @SerializedName and writes the
 * private fields directly, so the getters and setters serve the rest of the program. Keys absent
 * from the reply leave fields at Java defaults: null for objects and lists, false for booleans, 0
 * for ints.
 */
package com.eltefen.englishtobanglatranslator.customutil.adsclass;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson writes these fields by reflection, which the compiler cannot see, so the annotation keeps
 * such members from being flagged as unused.
 */
@SuppressWarnings("unused")
public class AdSettingsResponce {

    /**
     * Null when the reply has no data key or sends it as null, so callers must check it before
     * reading any id from it.
     */
    @SerializedName("data")
    private Data data;

    @SerializedName("message")
    private String message;

    /**
     * The envelope's status is a String, while Data has its own boolean status; they come from
     * different nesting levels and hold different types.
     */
    @SerializedName("status")
    private String status;

    public Data getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public String getStatus() {
        return status;
    }

    /**
     * Stores the passed reference as is, including null; nothing is copied or validated.
     */
    public void setData(Data data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Prints under the label init_AdModelResponce instead of the class name, and data goes through
     * Data.toString, so one call prints the whole tree down to each list item.
     */
    @Override
    public String toString() {
        return
                "init_AdModelResponce{" +
                        "data = '" + data + '\'' +
                        ",message = '" + message + '\'' +
                        ",status = '" + status + '\'' +
                        "}";
    }

    public static class Data {

        @SerializedName("app_fcm")
        private String appFcm;

        /**
         * Kept as a plain String; no URL check happens on parse or in the setter.
         */
        @SerializedName("app_link")
        private String appLink;

        @SerializedName("app_icon")
        private String appIcon;

        /**
         * Boolean keys map to primitives, so a missing or null value reads as false instead of
         * failing.
         */
        @SerializedName("app_is_live")
        private boolean appIsLive;

        @SerializedName("app_package")
        private String appPackage;

        @SerializedName("app_more_apps")
        private String appMoreApps;

        @SerializedName("app_name")
        private String appName;

        @SerializedName("app_privacy_policy")
        private String appPrivacyPolicy;

        @SerializedName("app_banner")
        private String appBanner;

        @SerializedName("app_web_view")
        private boolean appWebView;

        @SerializedName("app_data")
        private String appData;

        /**
         * Arrives as a String, unlike the int appId, so a numeric comparison needs parsing first,
         * and parsing throws NumberFormatException on non-numeric text.
         */
        @SerializedName("app_version_code")
        private String appVersionCode;

        /**
         * A missing key leaves 0, which looks the same as a real id of 0.
         */
        @SerializedName("app_id")
        private int appId;

        @SerializedName("app_description")
        private String appDescription;

        /**
         * Null when the key is absent and empty when the server sends an empty array, so code that
         * reads its size must handle both cases.
         */
        @SerializedName("custom_ads_app_list")
        private List<CustomAdsAppListItem> customAdsAppList;

        @SerializedName("mapp_id")
        private int mappId;

        /**
         * Ad unit ids come in groups by key prefix (FB, MO, GAN), each with banner, interstitial,
         * native, native banner and rewarded ids, plus an id and a boolean switch for the network.
         */
        @SerializedName("FB_interstitial_ads")
        private String fBInterstitialAds;

        @SerializedName("FB_native_banner")
        private String fBNativeBanner;

        /**
         * Gson matches keys literally, so FB_rewareded_ads, MO_rewareded_ads and GAN_rewareded_ads
         * must keep exactly this spelling to be filled.
         */
        @SerializedName("FB_rewareded_ads")
        private String fBRewarededAds;

        @SerializedName("FB_banner_ads")
        private String fBBannerAds;

        /**
         * Per-network switch read through isFBADS; an absent key reads as false, the same as an
         * explicit false.
         */
        @SerializedName("FB_ADS")
        private boolean fBADS;

        @SerializedName("MO_banner_ads")
        private String mOBannerAds;

        @SerializedName("MO_interstitial_ads")
        private String mOInterstitialAds;


        @SerializedName("FB_native_ads")
        private String fBNativeAds;

        @SerializedName("MO_ADS")
        private boolean mOADS;

        /**
         * Network-level id, separate from that network's per-format ad unit ids.
         */
        @SerializedName("GAN_id")
        private String gANId;

        @SerializedName("FB_id")
        private String fBId;


        @SerializedName("MO_rewareded_ads")
        private String mORewarededAds;

        @SerializedName("GAN_interstitial_ads")
        private String gANInterstitialAds;


        @SerializedName("MO_id")
        private String mOId;

        @SerializedName("MO_native_ads")
        private String mONativeAds;

        @SerializedName("GAN_banner_ads")
        private String gANBannerAds;


        @SerializedName("GAN_ADS")
        private boolean gANADS;

        @SerializedName("GAN_native_ads")
        private String gANNativeAds;


        @SerializedName("MO_native_banner")
        private String mONativeBanner;


        @SerializedName("GAN_rewareded_ads")
        private String gANRewarededAds;


        /**
         * Boolean status inside Data, read through isStatus; distinct from the envelope's String
         * status.
         */
        @SerializedName("status")
        private boolean status;

        @SerializedName("GAN_native_banner")
        private String gANNativeBanner;


        /**
         * Read through isAppExitStatus; false when the reply omits it.
         */
        @SerializedName("app_exit_status")
        private boolean appExitStatus;

        public String getAppBanner() {
            return appBanner;
        }

        public String getAppData() {
            return appData;
        }

        public String getAppDescription() {
            return appDescription;
        }

        public String getAppFcm() {
            return appFcm;
        }

        public String getAppIcon() {
            return appIcon;
        }

        public int getAppId() {
            return appId;
        }

        public String getAppLink() {
            return appLink;
        }

        public String getAppMoreApps() {
            return appMoreApps;
        }

        public String getAppName() {
            return appName;
        }

        public String getAppPackage() {
            return appPackage;
        }

        public String getAppPrivacyPolicy() {
            return appPrivacyPolicy;
        }

        public String getAppVersionCode() {
            return appVersionCode;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made by one caller are seen by
         * every later reader of this Data.
         */
        public List<CustomAdsAppListItem> getCustomAdsAppList() {
            return customAdsAppList;
        }

        public String getFBBannerAds() {
            return fBBannerAds;
        }

        public String getFBId() {
            return fBId;
        }

        public String getFBInterstitialAds() {
            return fBInterstitialAds;
        }

        public String getFBNativeAds() {
            return fBNativeAds;
        }

        public String getFBNativeBanner() {
            return fBNativeBanner;
        }

        public String getFBRewarededAds() {
            return fBRewarededAds;
        }

        public String getGANBannerAds() {
            return gANBannerAds;
        }

        public String getGANId() {
            return gANId;
        }

        public String getGANInterstitialAds() {
            return gANInterstitialAds;
        }

        public String getGANNativeAds() {
            return gANNativeAds;
        }

        public String getGANNativeBanner() {
            return gANNativeBanner;
        }

        public String getGANRewarededAds() {
            return gANRewarededAds;
        }

        public String getMOBannerAds() {
            return mOBannerAds;
        }

        public String getMOId() {
            return mOId;
        }

        public String getMOInterstitialAds() {
            return mOInterstitialAds;
        }

        public String getMONativeAds() {
            return mONativeAds;
        }

        public String getMONativeBanner() {
            return mONativeBanner;
        }

        public String getMORewarededAds() {
            return mORewarededAds;
        }

        public int getMappId() {
            return mappId;
        }

        public boolean isAppExitStatus() {
            return appExitStatus;
        }

        public boolean isAppIsLive() {
            return appIsLive;
        }

        public boolean isAppWebView() {
            return appWebView;
        }

        public boolean isFBADS() {
            return fBADS;
        }

        public boolean isGANADS() {
            return gANADS;
        }

        public boolean isMOADS() {
            return mOADS;
        }

        public boolean isStatus() {
            return status;
        }

        /**
         * Each setter only overwrites its own field; nothing keeps a network's on/off flag in step
         * with its ids.
         */
        public void setAppBanner(String appBanner) {
            this.appBanner = appBanner;
        }

        public void setAppData(String appData) {
            this.appData = appData;
        }

        public void setAppDescription(String appDescription) {
            this.appDescription = appDescription;
        }

        public void setAppExitStatus(boolean appExitStatus) {
            this.appExitStatus = appExitStatus;
        }

        public void setAppFcm(String appFcm) {
            this.appFcm = appFcm;
        }

        public void setAppIcon(String appIcon) {
            this.appIcon = appIcon;
        }

        public void setAppId(int appId) {
            this.appId = appId;
        }

        public void setAppIsLive(boolean appIsLive) {
            this.appIsLive = appIsLive;
        }

        public void setAppLink(String appLink) {
            this.appLink = appLink;
        }

        public void setAppMoreApps(String appMoreApps) {
            this.appMoreApps = appMoreApps;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setAppPackage(String appPackage) {
            this.appPackage = appPackage;
        }

        public void setAppPrivacyPolicy(String appPrivacyPolicy) {
            this.appPrivacyPolicy = appPrivacyPolicy;
        }

        public void setAppVersionCode(String appVersionCode) {
            this.appVersionCode = appVersionCode;
        }

        public void setAppWebView(boolean appWebView) {
            this.appWebView = appWebView;
        }

        public void setCustomAdsAppList(List<CustomAdsAppListItem> customAdsAppList) {
            this.customAdsAppList = customAdsAppList;
        }

        public void setFBADS(boolean fBADS) {
            this.fBADS = fBADS;
        }

        public void setFBBannerAds(String fBBannerAds) {
            this.fBBannerAds = fBBannerAds;
        }

        public void setFBId(String fBId) {
            this.fBId = fBId;
        }

        public void setFBInterstitialAds(String fBInterstitialAds) {
            this.fBInterstitialAds = fBInterstitialAds;
        }

        public void setFBNativeAds(String fBNativeAds) {
            this.fBNativeAds = fBNativeAds;
        }

        public void setFBNativeBanner(String fBNativeBanner) {
            this.fBNativeBanner = fBNativeBanner;
        }

        public void setFBRewarededAds(String fBRewarededAds) {
            this.fBRewarededAds = fBRewarededAds;
        }

        public void setGANADS(boolean gANADS) {
            this.gANADS = gANADS;
        }

        public void setGANBannerAds(String gANBannerAds) {
            this.gANBannerAds = gANBannerAds;
        }

        public void setGANId(String gANId) {
            this.gANId = gANId;
        }

        public void setGANInterstitialAds(String gANInterstitialAds) {
            this.gANInterstitialAds = gANInterstitialAds;
        }

        public void setGANNativeAds(String gANNativeAds) {
            this.gANNativeAds = gANNativeAds;
        }

        public void setGANNativeBanner(String gANNativeBanner) {
            this.gANNativeBanner = gANNativeBanner;
        }

        public void setGANRewarededAds(String gANRewarededAds) {
            this.gANRewarededAds = gANRewarededAds;
        }

        public void setMOADS(boolean mOADS) {
            this.mOADS = mOADS;
        }

        public void setMOBannerAds(String mOBannerAds) {
            this.mOBannerAds = mOBannerAds;
        }

        public void setMOId(String mOId) {
            this.mOId = mOId;
        }

        public void setMOInterstitialAds(String mOInterstitialAds) {
            this.mOInterstitialAds = mOInterstitialAds;
        }

        public void setMONativeAds(String mONativeAds) {
            this.mONativeAds = mONativeAds;
        }

        public void setMONativeBanner(String mONativeBanner) {
            this.mONativeBanner = mONativeBanner;
        }

        public void setMORewarededAds(String mORewarededAds) {
            this.mORewarededAds = mORewarededAds;
        }

        public void setMappId(int mappId) {
            this.mappId = mappId;
        }

        public void setStatus(boolean status) {
            this.status = status;
        }

        /**
         * Labels differ from the JSON keys in order and case (gAN_banner_ads for GAN_banner_ads,
         * for example), and every value is wrapped in quotes, so the output is for reading and is
         * not valid JSON for Gson to parse back.
         */
        @Override
        public String toString() {
            return
                    "Data{" +
                            "app_fcm = '" + appFcm + '\'' +
                            ",app_link = '" + appLink + '\'' +
                            ",app_icon = '" + appIcon + '\'' +
                            ",gAN_banner_ads = '" + gANBannerAds + '\'' +
                            ",app_more_apps = '" + appMoreApps + '\'' +
                            ",fB_banner_ads = '" + fBBannerAds + '\'' +
                            ",app_package = '" + appPackage + '\'' +
                            ",fB_id = '" + fBId + '\'' +
                            ",gAN_native_banner = '" + gANNativeBanner + '\'' +
                            ",fB_ADS = '" + fBADS + '\'' +
                            ",mapp_id = '" + mappId + '\'' +
                            ",app_version_code = '" + appVersionCode + '\'' +
                            ",fB_interstitial_ads = '" + fBInterstitialAds + '\'' +
                            ",mO_ADS = '" + mOADS + '\'' +
                            ",fB_rewareded_ads = '" + fBRewarededAds + '\'' +
                            ",mO_rewareded_ads = '" + mORewarededAds + '\'' +
                            ",app_data = '" + appData + '\'' +
                            ",app_web_view = '" + appWebView + '\'' +
                            ",app_id = '" + appId + '\'' +
                            ",gAN_rewareded_ads = '" + gANRewarededAds + '\'' +
                            ",mO_native_banner = '" + mONativeBanner + '\'' +
                            ",app_is_live = '" + appIsLive + '\'' +
                            ",mO_native_ads = '" + mONativeAds + '\'' +
                            ",fB_native_ads = '" + fBNativeAds + '\'' +
                            ",gAN_native_ads = '" + gANNativeAds + '\'' +
                            ",gAN_id = '" + gANId + '\'' +
                            ",fB_native_banner = '" + fBNativeBanner + '\'' +
                            ",custom_ads_app_list = '" + customAdsAppList + '\'' +
                            ",app_name = '" + appName + '\'' +
                            ",gAN_interstitial_ads = '" + gANInterstitialAds + '\'' +
                            ",app_privacy_policy = '" + appPrivacyPolicy + '\'' +
                            ",app_banner = '" + appBanner + '\'' +
                            ",gAN_ADS = '" + gANADS + '\'' +
                            ",mO_id = '" + mOId + '\'' +
                            ",mO_banner_ads = '" + mOBannerAds + '\'' +
                            ",app_exit_status = '" + appExitStatus + '\'' +
                            ",mO_interstitial_ads = '" + mOInterstitialAds + '\'' +
                            ",app_description = '" + appDescription + '\'' +
                            ",status = '" + status + '\'' +
                            "}";
        }
    }

    /**
     * Inner class, not static, so Java code needs an enclosing instance to create one, as in
     * outer.new CustomAdsAppListItem(). It repeats many of Data's app keys and adds
     * app_is_features, app_status and app_type.
     */
    public class CustomAdsAppListItem {

        @SerializedName("app_fcm")
        private String appFcm;

        @SerializedName("app_link")
        private String appLink;

        @SerializedName("app_icon")
        private String appIcon;

        @SerializedName("app_is_live")
        private boolean appIsLive;

        @SerializedName("app_package")
        private String appPackage;

        @SerializedName("app_name")
        private String appName;

        @SerializedName("app_is_features")
        private boolean appIsFeatures;

        @SerializedName("app_privacy_policy")
        private String appPrivacyPolicy;

        /**
         * A boolean separate from appIsLive; both default to false when absent.
         */
        @SerializedName("app_status")
        private boolean appStatus;

        @SerializedName("app_banner")
        private String appBanner;

        @SerializedName("app_web_view")
        private boolean appWebView;

        @SerializedName("app_data")
        private String appData;

        @SerializedName("app_id")
        private int appId;

        @SerializedName("app_type")
        private String app_type;

        public String getApp_type() {
            return app_type;
        }

        public void setApp_type(String app_type) {
            this.app_type = app_type;
        }


        /**
         * Declared after the app_type accessors; Gson binds by annotation, so its position changes
         * nothing.
         */
        @SerializedName("app_description")
        private String appDescription;

        public String getAppBanner() {
            return appBanner;
        }

        public String getAppData() {
            return appData;
        }

        public String getAppDescription() {
            return appDescription;
        }

        public String getAppFcm() {
            return appFcm;
        }

        public String getAppIcon() {
            return appIcon;
        }

        public int getAppId() {
            return appId;
        }

        public String getAppLink() {
            return appLink;
        }

        public String getAppName() {
            return appName;
        }

        public String getAppPackage() {
            return appPackage;
        }

        public String getAppPrivacyPolicy() {
            return appPrivacyPolicy;
        }

        public boolean isAppIsFeatures() {
            return appIsFeatures;
        }

        public boolean isAppIsLive() {
            return appIsLive;
        }

        public boolean isAppStatus() {
            return appStatus;
        }

        public boolean isAppWebView() {
            return appWebView;
        }

        public void setAppBanner(String appBanner) {
            this.appBanner = appBanner;
        }

        public void setAppData(String appData) {
            this.appData = appData;
        }

        public void setAppDescription(String appDescription) {
            this.appDescription = appDescription;
        }

        public void setAppFcm(String appFcm) {
            this.appFcm = appFcm;
        }

        public void setAppIcon(String appIcon) {
            this.appIcon = appIcon;
        }

        public void setAppId(int appId) {
            this.appId = appId;
        }

        public void setAppIsFeatures(boolean appIsFeatures) {
            this.appIsFeatures = appIsFeatures;
        }

        public void setAppIsLive(boolean appIsLive) {
            this.appIsLive = appIsLive;
        }

        public void setAppLink(String appLink) {
            this.appLink = appLink;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setAppPackage(String appPackage) {
            this.appPackage = appPackage;
        }

        public void setAppPrivacyPolicy(String appPrivacyPolicy) {
            this.appPrivacyPolicy = appPrivacyPolicy;
        }

        public void setAppStatus(boolean appStatus) {
            this.appStatus = appStatus;
        }

        public void setAppWebView(boolean appWebView) {
            this.appWebView = appWebView;
        }

        /**
         * Prints fourteen labelled values; app_type is not among them, so printed items do not
         * show their type.
         */
        @Override
        public String toString() {
            return
                    "CustomAdsAppListItem{" +
                            "app_fcm = '" + appFcm + '\'' +
                            ",app_link = '" + appLink + '\'' +
                            ",app_icon = '" + appIcon + '\'' +
                            ",app_is_live = '" + appIsLive + '\'' +
                            ",app_package = '" + appPackage + '\'' +
                            ",app_name = '" + appName + '\'' +
                            ",app_is_features = '" + appIsFeatures + '\'' +
                            ",app_privacy_policy = '" + appPrivacyPolicy + '\'' +
                            ",app_status = '" + appStatus + '\'' +
                            ",app_banner = '" + appBanner + '\'' +
                            ",app_web_view = '" + appWebView + '\'' +
                            ",app_data = '" + appData + '\'' +
                            ",app_id = '" + appId + '\'' +
                            ",app_description = '" + appDescription + '\'' +
                            "}";
        }
    }
}
