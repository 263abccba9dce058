/*
 * Turns a view into a bitmap, writes it as a PNG to one fixed file in app storage, and offers a
 * content uri to other apps through a chooser. saveBitmap records its file in the static
 * savedImagePath, which every caller shares, so each save overwrites both the file and the field.
 */
package com.eltefen.englishtobanglatranslator.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Captures a view as a PNG in the app's files folder and shares it.
 */
public class ImageShareHelper {

    /**
     * Where saveBitmap wrote the last image.
     */
    public static File savedImagePath;

    public static Bitmap captureView(View view) {
        // The size is clamped to at least 1 by 1 because Bitmap.createBitmap rejects a zero width
        // or height, which a view has before layout; such a view gives a blank 1 by 1 image.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(view.getWidth(), 1), Math.max(view.getHeight(), 1), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    public static boolean saveBitmap(Bitmap bitmap, Context context) {
        // The field is set before writing, so it names the file even when saving fails.
        savedImagePath = new File(context.getFilesDir(), "quiz_score.png");
        try (FileOutputStream out = new FileOutputStream(savedImagePath)) {
            // PNG is lossless, so the quality of 100 has no effect. compress returns false if
            // encoding fails, and try-with-resources closes the stream either way.
            return bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            LogHelper.log("Image not saved: " + e.getMessage());
            return false;
        }
    }

    public static void shareImage(Uri uri, Activity activity) {
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        shareIntent.setType("image/png");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        // Gives the chosen app read access to the content uri.
        shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(shareIntent, "Share To.."));
    }
}
