/*
 * Stand-in for ML Kit's on-device text recognizer: it writes the picture to a PNG file and reads it
 * with Debian's tesseract OCR (package tesseract-ocr), which must be on the PATH.
 */
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Task;
import com.google.mlkit.vision.common.InputImage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;

public class TextRecognizer {

    public Task<Text> process(InputImage image) {
        File picture = null;
        try {
            picture = File.createTempFile("ocr", ".png");
            try (FileOutputStream out = new FileOutputStream(picture)) {
                image.getBitmap().compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Process tesseract = new ProcessBuilder("tesseract", picture.getPath(), "stdout")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            ByteArrayOutputStream read = new ByteArrayOutputStream();
            try (InputStream in = tesseract.getInputStream()) {
                in.transferTo(read);
            }
            if (tesseract.waitFor() != 0) {
                throw new IllegalStateException("tesseract failed");
            }
            return new Task<>(new Text(read.toString("UTF-8")), null);
        } catch (Exception e) {
            return new Task<>(null, e);
        } finally {
            if (picture != null) {
                picture.delete();
            }
        }
    }
}
