/*
 * Two static methods called without an instance, one taking a Context and a string, the other a
 * tag and a message.
 */
package com.eltefen.englishtobanglatranslator.customutil;

import android.content.Context;

public class CommonActions {

    public static void showToast(Context context, String str) {

    }

    public static void debugLog(String tag, String message) {
    }

}
