/*
 * Opens this package's store page and shares the app link through a chooser, both started from the
 * activity the constructor receives.
 */
package com.eltefen.englishtobanglatranslator.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.eltefen.englishtobanglatranslator.R;

/**
 * The drawer's rate and share entries.
 */
public class MenuActions {

    private final Activity activity;

    public MenuActions(Activity activity) {
        this.activity = activity;
    }

    public void rateApp() {
        // The link is built from the package name at run time, so it follows the application id of
        // the build.
        activity.startActivity(new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://play.google.com/store/apps/details?id=" + activity.getPackageName())));
    }

    public void shareApp() {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("text/plain");
        shareIntent.putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name));
        // The body is the url_shortner string. The chooser wraps this intent, so whoever inspects
        // the started intent finds it under EXTRA_INTENT.
        shareIntent.putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.url_shortner));
        activity.startActivity(Intent.createChooser(shareIntent, "Share To.."));
    }
}
