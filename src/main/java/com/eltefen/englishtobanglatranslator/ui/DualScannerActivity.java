/*
 * Camera screen that turns a photo of text into a translation. takePhoto starts the system camera,
 * or asks for camera permission when it is missing, and a grant calls takePhoto again. The camera
 * returns a small bitmap to onActivityResult, and ML Kit's Latin-script recognizer reads it. The
 * found text is joined into one line, shown on screen and passed to
 * DualBanglaOnlineTranslatorActivity.translate, which opens the detail screen. The shared layout's
 * input box is hidden and its button is reused for retakes.
 */
package com.eltefen.englishtobanglatranslator.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.eltefen.englishtobanglatranslator.R;
import com.eltefen.englishtobanglatranslator.utils.ShortToast;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.text.Text;
import com.google.mlkit.vision.text.TextRecognition;
import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

/**
 * Camera translator: a photo of English text is recognised and its translation opened.
 */
public class DualScannerActivity extends BaseScreenActivity {

    /**
     * Request codes that tell the permission answer and the camera result apart from the
     * activity's other requests.
     */
    static final int CAMERA_PERMISSION_REQUEST = 100;
    static final int PHOTO_REQUEST = 101;
    /**
     * Shows the last recognised text, which stays in place while a new photo is taken or
     * translated.
     */
    TextView recognisedText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        setupToolbar("Camera Translator");
        findViewById(R.id.et_text).setVisibility(View.GONE);
        recognisedText = findViewById(R.id.tv_text);
        Button photoButton = findViewById(R.id.btn_action);
        photoButton.setText("Take Photo");
        photoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takePhoto();
            }
        });
        // The camera opens as soon as the screen is created, without waiting for a tap.
        takePhoto();
    }

    void takePhoto() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            // Without an output URI, ACTION_IMAGE_CAPTURE returns only a small thumbnail bitmap in
            // the result extras.
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), PHOTO_REQUEST);
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != CAMERA_PERMISSION_REQUEST) {
            return;
        }
        // grantResults can be empty when the request is interrupted, so its length is checked
        // before the one requested permission is read.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            takePhoto();
        } else {
            ShortToast.show(getApplicationContext(), "camera permission denied");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled photo leaves the screen as it was.
        if (requestCode != PHOTO_REQUEST || resultCode != RESULT_OK || data == null || data.getExtras() == null) {
            return;
        }
        // The thumbnail comes under the extras key data.
        Bitmap photo = (Bitmap) data.getExtras().get("data");
        // Rotation 0 takes the bitmap as it is. Recognition runs asynchronously, and the task
        // listeners are called later on the main thread.
        TextRecognition.getClient(TextRecognizerOptions.DEFAULT_OPTIONS)
                .process(InputImage.fromBitmap(photo, 0))
                .addOnSuccessListener(new OnSuccessListener<Text>() {
                    @Override
                    public void onSuccess(Text text) {
                        // Line breaks and runs of spaces become single spaces, so "Good\n
                        // morning" becomes "Good morning".
                        String found = text.getText().replaceAll("\\s+", " ").trim();
                        if (found.isEmpty()) {
                            ShortToast.show(getApplicationContext(), "No text found in the photo");
                            return;
                        }
                        recognisedText.setText(found);
                        // Passing this activity lets translate start the detail screen from here
                        // and show its failure toast.
                        DualBanglaOnlineTranslatorActivity.translate(DualScannerActivity.this, found);
                    }
                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        ShortToast.show(getApplicationContext(), "Text could not be read: " + e.getMessage());
                    }
                });
    }
}
