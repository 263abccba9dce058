/*
 * Shows sponsored apps in a RecyclerView, each row with a name, description, icon and install
 * label. At bind time the label is set to WEB or ANDROID by app type, then replaced by
 * ANDROID_ENGAGAUGE when the package is installed. On click, that label decides whether to launch
 * the installed app or open the ad link, and then the click is reported to the server. The report
 * reads the static appId, so setAppId must be called before rows are clicked.
 */
package com.eltefen.englishtobanglatranslator.customutil;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.eltefen.englishtobanglatranslator.R;
import com.eltefen.englishtobanglatranslator.customutil.adsclass.AdSettingsResponce;
import com.eltefen.englishtobanglatranslator.customutil.adsclass.CustomAdUtility;
import com.google.gson.JsonObject;

import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AppAdAdapter extends RecyclerView.Adapter<AppAdAdapter.AppAdViewHolder> {

    private Context context;

    private List<AdSettingsResponce.CustomAdsAppListItem> ads;
    /**
     * Static, so it is shared by every instance of this adapter, and the last setAppId call
     * applies to all of them.
     */
    public static String appId;

    public AppAdAdapter(List<AdSettingsResponce.CustomAdsAppListItem> ads, Context context) {
        this.ads = ads;
        this.context = context;
    }

    /**
     * Returns the package's enabled flag. A package that is not found gives false instead of
     * throwing, and so does an installed app that is disabled.
     */
    public static boolean isAppInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        try {
            return pm.getApplicationInfo(packageName, 0).enabled;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }


    /**
     * Posts {"app_id": appId, "request_id": id} without waiting. The response or failure is only
     * logged, and nothing about the row changes either way.
     */
    private void reportClick(String id) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("app_id", appId);
            jsonObject.put("request_id", id);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

            // Each click builds a fresh service through ApiClient, and the callback arrives on the
            // main looper.
            Call<JsonObject> call = ApiClient.createApiService().incrementAppClick(body);
            CommonActions.debugLog("request", jsonObject.toString());
            call.enqueue(new Callback<JsonObject>() {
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

    public static void setAppId(String appId) {
        AppAdAdapter.appId = appId;
    }

    @Override
    public void onBindViewHolder(AppAdViewHolder holder, final int position) {
        holder.title.setText(ads.get(position).getAppName());
        holder.description.setText(ads.get(position).getAppDescription());
        // Selecting the title lets it scroll as a marquee, if the layout gives it marquee
        // ellipsizing.
        holder.title.setSelected(true);
        holder.title.hasFocusable();
        holder.title.setSelected(true);
        // The icon path from the server is relative, so baseUrl is put in front of it, e.g.
        // baseUrl + "icons/a.png".
        String imagesUrl = ApiClient.baseUrl + ads.get(position).getAppIcon();
        Glide.with(context).load(imagesUrl).into(holder.image);

        CommonActions.debugLog("app_type","::"+ads.get(position).getApp_type().toLowerCase());

        // After lowercasing, "Web" and "WEB" both count as web; every other type gets the ANDROID
        // label.
        if (ads.get(position).getApp_type().toLowerCase().equals("web")) {
            holder.installText.setText(CustomAdUtility.WEB);
        } else {
            holder.installText.setText(CustomAdUtility.ANDROID);
        }
        // This check runs after the type label, so an installed package overrides it, even for a
        // web entry that names a package.
        try {
            if (isAppInstalled(context, ads.get(position).getAppPackage())) {
                holder.installText.setText(CustomAdUtility.ANDROID_ENGAGAUGE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click reads back the label text instead of checking the package again, so
                // the action matches what the row showed when it was bound.
                if (holder.installText.getText().toString().equals(CustomAdUtility.ANDROID_ENGAGAUGE)) {
                    Intent launchIntent = context.getPackageManager().getLaunchIntentForPackage(ads.get(position).getAppPackage());
                    // getLaunchIntentForPackage gives null for a package with no launcher entry;
                    // then nothing opens, but the click is still reported below.
                    if (launchIntent != null)
                        context.startActivity(launchIntent);
                } else {
                    Intent browseIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(ads.get(position).getAppLink()));
                    context.startActivity(browseIntent);
                }
                try {
                    // The report is sent after navigation starts; the numeric id is turned into a
                    // string by concatenating it with "".
                    reportClick("" + ads.get(position).getAppId());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public AppAdViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with the parent for layout params, but not attached, because
        // RecyclerView attaches it itself.
        return new AppAdViewHolder(LayoutInflater.from(context).inflate(R.layout.custom_item_sponser_ad, parent, false));

    }

    @Override
    public int getItemCount() {
        return ads.size();
    }


    /**
     * Holds the four views looked up once for each created row, so rebinding does not search the
     * layout again.
     */
    public class AppAdViewHolder extends RecyclerView.ViewHolder {
        TextView title, description, installText;
        ImageView image;

        public AppAdViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.more_txt);
            description = itemView.findViewById(R.id.sponser_desc);
            image = itemView.findViewById(R.id.sponser_image);
            installText = itemView.findViewById(R.id.install_txt);

        }
    }
}
