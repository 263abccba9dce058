package com.eltefen.englishtobanglatranslator;

import android.app.Application;
import android.content.Context;
import android.media.MediaPlayer;

import com.eltefen.englishtobanglatranslator.customutil.ApiClient;
import com.eltefen.englishtobanglatranslator.customutil.PrefsHelper;
import com.eltefen.englishtobanglatranslator.ui.DualBanglaOnlineTranslatorActivity;
import com.eltefen.englishtobanglatranslator.utils.LogHelper;

public class BanglaDualReApp extends Application {

    /**
     * Read by QuizResultActivity's play again: 1 goes to the main screen, anything else restarts
     * the quiz.
     */
    public static int quizFlag = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        PrefsHelper.init(this);
        // The ads server and the translation service can be pointed elsewhere with the system
        // properties ads.url and translate.url.
        ApiClient.baseUrl = System.getProperty("ads.url", ApiClient.baseUrl);
        DualBanglaOnlineTranslatorActivity.translateUrl = System.getProperty("translate.url", DualBanglaOnlineTranslatorActivity.translateUrl);
    }

    /**
     * Plays a raw sound once when action is "play"; type names the part of the app that asks.
     */
    public static void playSound(Context context, int rawId, String action, String type) {
        LogHelper.log(type + " sound " + action);
        if (!"play".equals(action)) {
            return;
        }
        MediaPlayer player = MediaPlayer.create(context, rawId);
        if (player == null) {
            return;
        }
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mediaPlayer.release();
            }
        });
        player.start();
    }
}
