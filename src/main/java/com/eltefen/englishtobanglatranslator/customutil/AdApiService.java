/*
 * A Retrofit interface for two JSON POST endpoints: one fetches ad settings and the other reports
 * an ad click. Both take a prebuilt JSON body and return the raw JsonObject.
 */
package com.eltefen.englishtobanglatranslator.customutil;

import com.google.gson.JsonObject;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

public interface AdApiService {

    @POST("Application/getAdsSettings")
    @Headers({"Content-Type: application/json"})
    Call<JsonObject> fetchAdsSettings(@Body RequestBody requestBody);

    @POST("AP/incrementAppClick")
    @Headers({"Content-Type: application/json"})
    Call<JsonObject> incrementAppClick(@Body RequestBody requestBody);


}
