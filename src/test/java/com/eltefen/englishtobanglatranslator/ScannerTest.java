/*
 * Checks the camera scanner screen, opened from the main screen's scan tile. When CAMERA is
 * granted, the capture request is answered with a drawn photo: words on it must be shown and lead
 * to a detail screen with their Bangla meaning, and a blank photo must give a toast and start
 * nothing. When nothing is granted, the permission request is denied by hand and no camera may
 * start.
 */
package com.eltefen.englishtobanglatranslator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.provider.MediaStore;
import android.widget.TextView;

import com.eltefen.englishtobanglatranslator.ui.DualBanglaMainActivity;
import com.eltefen.englishtobanglatranslator.ui.DualBanglaOnlineDetailActivity;
import com.eltefen.englishtobanglatranslator.ui.DualScannerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ScannerTest extends AppTestSupport {

    private static Activity openScanner() {
        DualBanglaMainActivity main = Robolectric.setupActivity(DualBanglaMainActivity.class);
        main.findViewById(R.id.rlscan).performClick();
        // The scanner is built from firstStarted(main), taken after the tile click, not from a
        // hand-made intent.
        return Robolectric.buildActivity(DualScannerActivity.class, firstStarted(main)).setup().get();
    }

    /** The camera app's answer: a photo, with the words printed on it unless null. */
    private static void answerWithPhoto(Activity scanner, String words) {
        // Taking the intent with getNextStartedActivity removes it from the queue, so later checks
        // see only what the scanner starts after the photo; blankPhotoSaysThereIsNoText's
        // assertNull depends on this.
        Intent camera = shadowOf(scanner).getNextStartedActivity();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The photo is 480 by 120 pixels on white, and size 48 text with its baseline at y 75,
        // starting at x 20, fits inside that height.
        Bitmap photo = Bitmap.createBitmap(480, 120, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(photo);
        canvas.drawColor(Color.WHITE);
        if (words != null) {
            Paint ink = new Paint(Paint.ANTI_ALIAS_FLAG);
            ink.setColor(Color.BLACK);
            ink.setTextSize(48);
            canvas.drawText(words, 20, 75, ink);
        }
        // The Bitmap goes back under the "data" extra with RESULT_OK, the thumbnail form that a
        // capture result carries.
        shadowOf(scanner).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
    }

    @Test
    public void photoOfEnglishWordsIsRecognisedAndTranslated() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity scanner = openScanner();
        answerWithPhoto(scanner, "good morning");
        assertEquals("good morning", ((TextView) scanner.findViewById(R.id.tv_text)).getText().toString());
        // The detail screen is started some time after the photo, so the test waits for it; peek
        // leaves the intent queued for the next line to take.
        waitFor(() -> shadowOf(scanner).peekNextStartedActivity() != null);
        Activity detail = Robolectric.buildActivity(DualBanglaOnlineDetailActivity.class, shadowOf(scanner).getNextStartedActivity()).setup().get();
        assertEquals("শুভ সকাল", ((TextView) detail.findViewById(R.id.fromtranslationtxt)).getText().toString());
    }

    @Test
    public void blankPhotoSaysThereIsNoText() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity scanner = openScanner();
        answerWithPhoto(scanner, null);
        assertEquals("No text found in the photo", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(scanner).getNextStartedActivity());
    }

    @Test
    public void refusedPermissionOpensNoCamera() {
        Activity scanner = openScanner();
        // With CAMERA not granted, opening the scanner must already have asked for it.
        assertEquals(Manifest.permission.CAMERA, shadowOf(scanner).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric records permission requests without answering them, so the denial is passed
        // straight to the callback.
        scanner.onRequestPermissionsResult(100, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("camera permission denied", ShadowToast.getTextOfLatestToast());
        // This drains every started intent, and none of them may be an image capture.
        for (Intent started = shadowOf(scanner).getNextStartedActivity(); started != null; started = shadowOf(scanner).getNextStartedActivity()) {
            assertNotEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.getAction());
        }
    }
}
