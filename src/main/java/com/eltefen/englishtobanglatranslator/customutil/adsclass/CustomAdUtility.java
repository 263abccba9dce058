/*
 * Talks to the ads server through ApiClient's Retrofit service. Both requests send a small JSON
 * object as the body and are enqueued, so their results arrive later in callbacks.
 * checkVersionCode stores the whole settings response and its app id in PrefsHelper, where
 * AdHelper reads them back. It then compares the server's version code with the installed one and
 * may open an update dialog. setHitCount sends a click report and only logs how it went.
 */
package com.eltefen.englishtobanglatranslator.customutil.adsclass;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.eltefen.englishtobanglatranslator.customutil.ApiClient;
import com.eltefen.englishtobanglatranslator.customutil.AppAdAdapter;
import com.eltefen.englishtobanglatranslator.customutil.PrefsHelper;
import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The app's own ads: fetches their settings from the ads server, reports clicks, and offers an
 * update when the server names a newer version.
 */
public class CustomAdUtility {

    // Texts of the install button.
    public static final String WEB = "Visit";
    public static final String ANDROID = "Install";
    public static final String ANDROID_ENGAGAUGE = "Open";

    /**
     * Delegates the check to AppAdAdapter.isAppInstalled.
     */
    public static boolean appInstalledOrNot(Context context, String packageName) {
        return AppAdAdapter.isAppInstalled(context, packageName);
    }

    /**
     * Serialises the object to its JSON text and marks it as UTF-8 JSON, the body type that both
     * server calls take.
     */
    private static RequestBody jsonBody(JSONObject jsonObject) {
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
    }

    /**
     * Reports one click with the body {"app_id": appId, "request_id": adId}. The call runs in the
     * background and its answer is only logged, so a failed report is dropped and not retried.
     */
    public static void setHitCount(String appId, String adId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("app_id", appId);
            jsonObject.put("request_id", adId);
            ApiClient.createApiService().incrementAppClick(jsonBody(jsonObject)).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    Log.d("response", "" + response.body());
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Log.d("response", "" + t.getMessage());
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the settings for the ads and prompts for an update when the server's version code is
     * newer than this app's. Failures are only logged.
     */
    public static void checkVersionCode(final Activity activity) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("app_package", activity.getPackageName());
            ApiClient.createApiService().fetchAdsSettings(jsonBody(jsonObject)).enqueue(new Callback<JsonObject>() {
                @Override
                public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                    try {
                        // Gson maps the body into AdSettingsResponce. If any step from here on
                        // throws, the rest is skipped and the catch only logs it; whatever was
                        // stored before that step stays stored.
                        AdSettingsResponce settings = new Gson().fromJson(response.body(), AdSettingsResponce.class);
                        // The raw JSON is kept as text, and AdHelper parses it again into the same
                        // class to list the sponsor apps.
                        PrefsHelper.putStringPref(PrefsHelper.sponsorValueKey, response.body().toString());
                        // Concatenating with an empty string stores the id as text, whatever type
                        // getAppId returns.
                        PrefsHelper.putStringPref(PrefsHelper.appIdKey, "" + settings.getData().getAppId());
                        // The installed app's own version code, which the server's value is
                        // compared against.
                        int versionCode = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionCode;
                        // The server sends the version code as a string, so a non-numeric value
                        // throws NumberFormatException into the catch. For example, server "12"
                        // against installed 11 shows the dialog, while "11" does not. isFinishing
                        // keeps a dialog from being attached to an activity that is closing, since
                        // the answer can arrive after the user has left.
                        if (Integer.parseInt(settings.getData().getAppVersionCode()) > versionCode && !activity.isFinishing()) {
                            showUpdateDialog(activity);
                        }
                    } catch (Exception e) {
                        Log.d("response", "settings not read: " + e);
                    }
                }

                @Override
                public void onFailure(Call<JsonObject> call, Throwable t) {
                    Log.d("response", "" + t.getMessage());
                }
            });
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Update opens this package's store page; Later has no listener, so it only closes the dialog.
     */
    private static void showUpdateDialog(final Activity activity) {
        new AlertDialog.Builder(activity)
                .setTitle("Update available")
                .setMessage("A new version of this app is available.")
                .setPositiveButton("Update", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // ACTION_VIEW on the store's web address lets the system choose an app
                        // that can open it.
                        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
                    }
                })
                .setNegativeButton("Later", null)
                .show();
    }
}
