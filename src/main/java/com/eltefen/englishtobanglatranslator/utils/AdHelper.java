/*
 * Reads the ad settings JSON that CustomAdUtility.checkVersionCode stored in preferences and uses
 * its app list. sponsorApps parses that JSON on each call and gives an empty list when nothing
 * usable is stored. The four load methods fill a container with a RecyclerView of AppAdAdapter
 * rows, and both interstitial methods open FullScreenAdActivity. preloadInterstitial fills Glide's
 * cache with the sponsor images. The settings are not fetched here, so no sponsors appear until a
 * fetch has succeeded.
 */
package com.eltefen.englishtobanglatranslator.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.eltefen.englishtobanglatranslator.customutil.ApiClient;
import com.eltefen.englishtobanglatranslator.customutil.AppAdAdapter;
import com.eltefen.englishtobanglatranslator.customutil.FullScreenAdActivity;
import com.eltefen.englishtobanglatranslator.customutil.PrefsHelper;
import com.eltefen.englishtobanglatranslator.customutil.VerticalAdAdapter;
import com.eltefen.englishtobanglatranslator.customutil.adsclass.AdSettingsResponce;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the app's own sponsor ads, from the settings that CustomAdUtility stored.
 */
public class AdHelper {

    private final Activity activity;

    public AdHelper(Activity activity) {
        this.activity = activity;
    }

    /**
     * Parses the stored value on every call, so a newer fetch is seen on the next one. A missing
     * or malformed value ends in the catch, since Gson's syntax errors and a null result's
     * NullPointerException are both RuntimeExceptions.
     */
    private List<AdSettingsResponce.CustomAdsAppListItem> sponsorApps() {
        try {
            AdSettingsResponce settings = new Gson().fromJson(PrefsHelper.getStringPref(PrefsHelper.sponsorValueKey), AdSettingsResponce.class);
            if (settings.getData().getCustomAdsAppList() != null) {
                return settings.getData().getCustomAdsAppList();
            }
        } catch (RuntimeException e) {
            LogHelper.log("No sponsor apps stored");
        }
        return new ArrayList<>();
    }

    /**
     * Click reports of both sponsor lists carry the stored app id.
     */
    public void initAds() {
        // Both adapters take the id through static setters, so it applies to every list made after
        // this call.
        AppAdAdapter.setAppId(PrefsHelper.getStringPref(PrefsHelper.appIdKey));
        VerticalAdAdapter.setAppId(PrefsHelper.getStringPref(PrefsHelper.appIdKey));
    }

    /**
     * Fetches the sponsor images ahead, so the full-screen ad shows them at once.
     */
    public void preloadInterstitial() {
        for (AdSettingsResponce.CustomAdsAppListItem app : sponsorApps()) {
            // Image fields are joined to ApiClient.baseUrl, and preload downloads them into
            // Glide's cache without showing them.
            Glide.with(activity).load(ApiClient.baseUrl + app.getAppBanner()).preload();
            Glide.with(activity).load(ApiClient.baseUrl + app.getAppIcon()).preload();
        }
    }

    public void showInterstitialAd() {
        activity.startActivity(new Intent(activity, FullScreenAdActivity.class));
    }

    public void showInterstitial() {
        showInterstitialAd();
    }

    /**
     * Lists the sponsor apps in the container; leaves it empty when none are stored.
     */
    private void showSponsors(ViewGroup container) {
        // Old views are removed first, so a second load call replaces the list instead of adding
        // another.
        container.removeAllViews();
        List<AdSettingsResponce.CustomAdsAppListItem> apps = sponsorApps();
        if (apps.isEmpty()) {
            return;
        }
        // The app id is set before the adapter is made, so click reports from these rows carry it.
        initAds();
        RecyclerView sponsorList = new RecyclerView(activity);
        sponsorList.setLayoutManager(new LinearLayoutManager(activity));
        sponsorList.setAdapter(new AppAdAdapter(apps, activity));
        container.addView(sponsorList);
    }

    /**
     * loadAdPlaceholder, loadBannerAd, loadNativeAd and loadBanner show the same sponsor list;
     * only their names differ.
     */
    public void loadAdPlaceholder(ViewGroup container) {
        showSponsors(container);
    }

    public void loadBannerAd(ViewGroup container) {
        showSponsors(container);
    }

    public void loadNativeAd(ViewGroup container) {
        showSponsors(container);
    }

    public void loadBanner(ViewGroup container) {
        showSponsors(container);
    }
}
