/*
 * Puts the given text on the system clipboard as plain text, then confirms with a short toast.
 */
package com.eltefen.englishtobanglatranslator.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

public class ClipboardHelper {

    public static void copyToClipboard(Context context, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // This replaces whatever the primary clip held; "word" is only the clip's label.
        clipboard.setPrimaryClip(ClipData.newPlainText("word", text));
        ShortToast.show(context, "Copied");
    }
}
