/*
 * Shows a message in a short toast; ClipboardHelper uses it.
 */
package com.eltefen.englishtobanglatranslator.utils;

import android.content.Context;
import android.widget.Toast;

public class ShortToast {

    public static void show(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
