/*
 * A full-screen screen with no title bar that features one randomly chosen sponsored app and lists
 * the others below it. onCreate reads ad settings JSON saved in preferences. It closes the screen
 * when that JSON is empty, cannot be parsed, or lists fewer than two apps. Otherwise it takes one
 * random app out of the list, passes it to showAd, and gives the rest to a VerticalAdAdapter.
 * showAd fills the header views, chooses the install label and wires one click handler that
 * records a hit and then opens the app or its link.
 */
package com.eltefen.englishtobanglatranslator.customutil;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.eltefen.englishtobanglatranslator.R;
import com.eltefen.englishtobanglatranslator.customutil.adsclass.AdSettingsResponce;
import com.eltefen.englishtobanglatranslator.customutil.adsclass.CustomAdUtility;
import com.google.gson.Gson;

import java.util.Random;

public class FullScreenAdActivity extends AppCompatActivity {
    /**
     * Looks its views up in the activity's layout, so it only works after setContentView has run.
     */
    public void showAd(AdSettingsResponce.CustomAdsAppListItem ad) {
        Log.d("Single_ad_responsedata", "fullscren_native ads" );
        ImageView cus_banner_ads;
        ImageView appinstall_app_icon;
        ImageView main_img;
        TextView app_title;
        TextView install_txt;

        cus_banner_ads = findViewById(R.id.cus_banner_ads);
        appinstall_app_icon = findViewById(R.id.appinstall_app_icon);
        main_img = findViewById(R.id.main_img);
        app_title = findViewById(R.id.app_title);
        install_txt = findViewById(R.id.install_txt);


        String bannerImageUrl = ApiClient.baseUrl + ad.getAppBanner();
        String imagesUrl = ApiClient.baseUrl + ad.getAppIcon();

        Glide.with(this).load(imagesUrl).into(appinstall_app_icon);
        // Glide cancels an earlier request when a new one targets the same view, so the banner
        // load that follows is what cus_banner_ads ends up showing.
        Glide.with(this).load(imagesUrl).into(cus_banner_ads);
        Glide.with(this).load(bannerImageUrl).into(cus_banner_ads);

        //for background
        Glide.with(this).load(bannerImageUrl).transform(new BlurTransformation(this)).into(main_img);
        /************ set text *******************/
        app_title.setText(ad.getAppName());
        app_title.hasFocusable();
        app_title.setSelected(true);
        /******************* INSTALL BUTTON ******************************/
        String appType = ad.getApp_type().toLowerCase();
        CommonActions.debugLog("app_type","::"+appType);
        if (appType.equals("web")) {
            install_txt.setText(CustomAdUtility.WEB);
        } else {
            install_txt.setText(CustomAdUtility.ANDROID);
        }
        try {
            // An installed package overrides the type label set just above.
            if (CustomAdUtility.appInstalledOrNot(this, ad.getAppPackage())) {
                install_txt.setText(CustomAdUtility.ANDROID_ENGAGAUGE);
            }
            // Any newlines in the chosen label become spaces, so the label reads as one line here.
            install_txt.setText(install_txt.getText().toString().replace("\n", " "));
        } catch (Exception e) {
            e.printStackTrace();
        }

        /*************** on CLICK ********************************/
        View.OnClickListener click_listener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The hit is recorded before navigation, using the app id saved in preferences and
                // the featured ad's own id.
                CustomAdUtility.setHitCount(PrefsHelper.getStringPref(PrefsHelper.appIdKey), "" + ad.getAppId());
                // The label text decides the action: an installed app is launched if it has a
                // launcher entry, otherwise the ad link is opened.
                if (install_txt.getText().equals(CustomAdUtility.ANDROID_ENGAGAUGE)) {
                    Intent launchIntent = getPackageManager()
                            .getLaunchIntentForPackage(ad.getAppPackage());
                    if (launchIntent != null)
                        startActivity(launchIntent);
                } else {
                    Intent hitLink = new Intent(Intent.ACTION_VIEW, Uri.parse(ad.getAppLink()));
                    startActivity(hitLink);
                }
            }
        };

        // All four views share one listener, so tapping any of them does the same thing.
        app_title.setOnClickListener(click_listener);
        appinstall_app_icon.setOnClickListener(click_listener);
        cus_banner_ads.setOnClickListener(click_listener);
        install_txt.setOnClickListener(click_listener);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features have to be requested before setContentView, which Android enforces by
        // throwing if they are requested later.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.custom_activity_full_screen_ads);
        RecyclerView sponsorRecycler;
        String sponsorJson;
        sponsorJson = PrefsHelper.getStringPref(PrefsHelper.sponsorValueKey);
        CommonActions.debugLog("FULLSCREEN", " Ads INITIAL");
        sponsorRecycler = findViewById(R.id.sponserRecycler);
        ImageView close_img = findViewById(R.id.close_img);
        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        // A null or empty string closes the screen straight away.
        if (!TextUtils.isEmpty(sponsorJson)) {
            AdSettingsResponce settings;

            try {
                settings = new Gson().fromJson(sponsorJson, AdSettingsResponce.class);
                CommonActions.debugLog("responsedata", ":" + settings.getData().getCustomAdsAppList().size());
                // Two apps is the minimum, so that one can be featured and at least one is left
                // for the list; for example, 3 apps gives 1 featured and 2 listed.
                if (settings.getData().getCustomAdsAppList().size() < 2) {
                    finish();
                    return;
                } else {
                    CommonActions.debugLog("responsedata", settings.getStatus() + " :: " + settings.getData().getCustomAdsAppList().size());
                    /**************** Sponser Recyler ****************/
                    sponsorRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

                    /************ single ads show ****************/
                    AdSettingsResponce.CustomAdsAppListItem ad = settings.getData().getCustomAdsAppList().get(new Random().nextInt(settings.getData().getCustomAdsAppList().size()));

                    // Removing the featured app before the adapter is built keeps it out of the
                    // list below.
                    settings.getData().getCustomAdsAppList().remove(ad);
                    showAd(ad);

                    /******************* set sponser ad ******************************/
                    VerticalAdAdapter verticalAdAdapter = new VerticalAdAdapter(settings.getData().getCustomAdsAppList(), this);

                    // The static id has to be set before any row can be clicked, because
                    // VerticalAdAdapter.reportClick reads it.
                    VerticalAdAdapter.setAppId("" + settings.getData().getAppId());
                    sponsorRecycler.setAdapter(verticalAdAdapter);

                }

            } catch (Exception e) {
                // Any failure here, such as malformed JSON or a missing data section, is printed
                // and the screen is closed.
                e.printStackTrace();
                finish();
            }
            CommonActions.debugLog("FULLSCREEN", " DIALOG SHOWED");
        } else {
            CommonActions.debugLog("FULLSCREEN", "EMPTY_STRN");
            finish();
        }
    }
}
