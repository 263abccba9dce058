/*
 * Builds a Retrofit service for AdApiService against baseUrl, with Gson conversion and callbacks
 * delivered on the main looper. Each call creates a new Retrofit instance and service, and nothing
 * is cached.
 */
package com.eltefen.englishtobanglatranslator.customutil;

import android.os.Handler;
import android.os.Looper;

import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiClient {

    /**
     * Retrofit requires this to end in a slash. The ad screens also put it in front of the
     * relative icon and banner paths to make image URLs.
     */
    public static String baseUrl = "https://203.0.113.10:3004/";

    public static AdApiService createApiService() {

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor();
        httpLoggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(baseUrl)
                // Answers reach the main thread, where they show dialogs, on any JVM.
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build();
        return retrofit.create(AdApiService.class);
    }
}
