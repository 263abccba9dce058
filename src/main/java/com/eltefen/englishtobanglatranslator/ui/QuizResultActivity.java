/*
 * Shows quiz results from the string extras rightAns, wrongAns and skipQus that QuizActivity
 * sends, and lets the user play again or share the result card as an image. onCreate calls
 * bindViews, which fills the score views and wires two actions. Play Again picks its target from
 * the shared BanglaDualReApp.quizFlag. Share captures the card after a short delay and sends it
 * through a FileProvider URI when the image-read permission is granted.
 */
package com.eltefen.englishtobanglatranslator.ui;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.READ_MEDIA_IMAGES;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.eltefen.englishtobanglatranslator.BanglaDualReApp;
import com.eltefen.englishtobanglatranslator.R;
import com.eltefen.englishtobanglatranslator.customutil.CommonActions;
import com.eltefen.englishtobanglatranslator.utils.AdHelper;
import com.eltefen.englishtobanglatranslator.utils.ImageShareHelper;
import com.eltefen.englishtobanglatranslator.utils.LogHelper;

public class QuizResultActivity extends AppCompatActivity {

    TextView totalQuestionsView, rightView, wrongView, skipView, playAgainView;
    TextView shareView;

    CardView resultCard;
    /**
     * Set by shareScore to the permission that gets checked on this Android version.
     */
    private String permissionName;
    FrameLayout bannerLayout;


    private void bindViews() {

        totalQuestionsView = findViewById(R.id.tv_total_que);
        skipView = findViewById(R.id.tv_total_skip_que);
        rightView = findViewById(R.id.tv_total_right);
        wrongView = findViewById(R.id.tv_total_wrong);
        showScores();

        bannerLayout = findViewById(R.id.bannerResult);
        new AdHelper(QuizResultActivity.this).loadBanner(bannerLayout);

        playAgainView = findViewById(R.id.tv_play_again);
        resultCard = findViewById(R.id.result_view);
        playAgainView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // finish runs first so this screen leaves the back stack whichever screen opens
                // next. QuizActivity.init resets quizFlag to 0, so after a quiz this restarts
                // QuizActivity unless the flag is 1.
                finish();
                if (BanglaDualReApp.quizFlag == 1) {
                    startActivity(new Intent(QuizResultActivity.this, DualBanglaMainActivity.class));

                    new AdHelper(QuizResultActivity.this).showInterstitial();


                } else {
                    startActivity(new Intent(QuizResultActivity.this, QuizActivity.class));
                }

            }
        });

        shareView = findViewById(R.id.tv_share_score);
        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The capture of resultCard into a bitmap runs 100 ms after the tap.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shareScore(resultCard);
                    }
                }, 100);
            }
        });
    }

    private void shareScore(ViewGroup resultView) {
        /**Android 13 and newer use the media images permission**/
        if (Build.VERSION.SDK_INT >= 33) {
            permissionName = READ_MEDIA_IMAGES;
        } else {
            permissionName = READ_EXTERNAL_STORAGE;
        }
        // The permission is only checked here; when it is missing it is not requested, and the
        // app's settings page opens instead.
        if (ContextCompat.checkSelfPermission(this, permissionName) == PackageManager.PERMISSION_GRANTED) {
            Bitmap bitmap = ImageShareHelper.captureView(resultView);

            // share the saved image through a FileProvider URI
            if (ImageShareHelper.saveBitmap(bitmap, QuizResultActivity.this)) {

                // The authority is the package name plus ".fileprovider", and FileProvider needs
                // it to match the provider declared for the app.
                Uri photoURI = FileProvider.getUriForFile(this, this.getPackageName() + ".fileprovider",
                        ImageShareHelper.savedImagePath);
                CommonActions.debugLog("imageshare", "::" + photoURI);
                CommonActions.debugLog("imageshare", "::" + ImageShareHelper.savedImagePath);
                ImageShareHelper.shareImage(photoURI, QuizResultActivity.this);
            } else {
                Toast.makeText(QuizResultActivity.this, "Some Issue", Toast.LENGTH_SHORT).show();
            }
        } else {
            Toast.makeText(getApplicationContext(), "Please Provide Storage permision 🕵🕵🕵", Toast.LENGTH_SHORT).show();
            //Open this app's settings page so the permission can be granted
            Intent intent = new Intent();
            // NEW_TASK is needed because the settings screen is started from the application
            // context, not from this activity.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            Uri uri = Uri.fromParts("package", getApplicationContext().getPackageName(), null);
            intent.setData(uri);
            getApplicationContext().startActivity(intent);
        }
    }

    void showScores() {
        Intent intent = getIntent();

        // Both extras must be present and hold decimal strings, or Integer.parseInt throws
        // NumberFormatException.
        int rAns = Integer.parseInt(intent.getStringExtra("rightAns"));
        int wAns = Integer.parseInt(intent.getStringExtra("wrongAns"));


        rightView.setText(" " + intent.getStringExtra("rightAns"));
        wrongView.setText(" " + intent.getStringExtra("wrongAns"));
        // Shows ten points per right answer over ten per question; for example, 7 right out of 10
        // questions reads "70|100".
        totalQuestionsView.setText((rAns * 10) + "|" + (Integer.parseInt(getResources().getString(R.string.totQuestion)) * 10));
        LogHelper.log("Action : " + intent.getStringExtra("action_activity"));
        skipView.setText("" + intent.getStringExtra("skipQus"));

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quiz_result);
        bindViews();


    }


}
