/*
 * Stand-in for ML Kit's TextRecognition entry point. ML Kit's engine needs Google Play services and
 * native code that Robolectric cannot host; this one hands back a recognizer that runs tesseract.
 */
package com.google.mlkit.vision.text;

import com.google.mlkit.vision.text.latin.TextRecognizerOptions;

public class TextRecognition {

    public static TextRecognizer getClient(TextRecognizerOptions options) {
        return new TextRecognizer();
    }
}
