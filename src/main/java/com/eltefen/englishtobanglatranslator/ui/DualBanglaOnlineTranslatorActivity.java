/*
 * Takes English text from an input box and asks a remote service for its Bangla translation with
 * one GET request. translate is static, so DualScannerActivity reuses it for recognised text. Each
 * call builds a Retrofit client for translateUrl. On success it wraps the text and its translation
 * in a Word and opens the detail screen with it as the extra "word". A missing answer and a
 * network error end in the same toast.
 */
package com.eltefen.englishtobanglatranslator.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.eltefen.englishtobanglatranslator.R;
import com.eltefen.englishtobanglatranslator.model.Word;
import com.eltefen.englishtobanglatranslator.utils.ShortToast;
import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Sends English text to the translation service and opens the Bangla result in the detail screen.
 */
public class DualBanglaOnlineTranslatorActivity extends BaseScreenActivity {

    /**
     * The translation service; BanglaDualReApp takes it from the system property translate.url.
     */
    public static String translateUrl = "http://127.0.0.1:3004/";

    /**
     * Retrofit builds the request from this interface: a GET to translate, relative to
     * translateUrl, with the text in the query parameter text.
     */
    interface TranslateService {
        // Answers {"translation": "..."}.
        @GET("translate")
        Call<JsonObject> translate(@Query("text") String text);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        setupToolbar("Online Translator");
        final EditText inputText = findViewById(R.id.et_text);
        findViewById(R.id.btn_action).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming makes input of only spaces count as empty, so nothing is sent for it.
                String text = inputText.getText().toString().trim();
                if (text.isEmpty()) {
                    ShortToast.show(getApplicationContext(), "Please enter English text");
                } else {
                    translate(DualBanglaOnlineTranslatorActivity.this, text);
                }
            }
        });
    }

    /**
     * Opens the translation of text in DualBanglaOnlineDetailActivity, or says that the service
     * gave none.
     */
    public static void translate(final Activity activity, final String text) {
        // A new client is built on every call, so a changed translateUrl takes effect on the next
        // request; Retrofit requires a base URL that ends with a slash. Callbacks are posted to
        // the main looper, so the toast and startActivity run on the UI thread.
        new Retrofit.Builder()
                .addConverterFactory(GsonConverterFactory.create())
                .baseUrl(translateUrl)
                .callbackExecutor(new Handler(Looper.getMainLooper())::post)
                .build()
                .create(TranslateService.class)
                .translate(text)
                .enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // A body without a translation field, or an error response with a null
                        // body, is handled like a network failure.
                        if (response.body() == null || !response.body().has("translation")) {
                            onFailure(call, new IllegalStateException("no translation"));
                            return;
                        }
                        // The Word gets empty details and status "0", so it reaches the detail
                        // screen as a non-favourite; updateFavourite can later insert it into the
                        // table.
                        Word word = new Word(text, response.body().get("translation").getAsString(), "", "0");
                        activity.startActivity(new Intent(activity, DualBanglaOnlineDetailActivity.class).putExtra("word", word));
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // The application context lets the toast show without relying on the
                        // activity's window.
                        ShortToast.show(activity.getApplicationContext(), "Translation service is not available, try again later");
                    }
                });
    }
}
