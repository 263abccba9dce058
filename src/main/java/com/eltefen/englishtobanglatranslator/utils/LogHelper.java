/*
 * Writes debug log messages under one fixed tag.
 */
package com.eltefen.englishtobanglatranslator.utils;

import android.util.Log;

public class LogHelper {

    public static void log(String message) {
        Log.d("BanglaTranslator", message);
    }
}
