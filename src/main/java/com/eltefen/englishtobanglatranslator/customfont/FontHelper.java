/*
 * Gives a text view the app font through a static Typeface field, so the asset file is read on the
 * first applyFont call only and every later view shares it.
 */
package com.eltefen.englishtobanglatranslator.customfont;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.TextView;

import com.eltefen.englishtobanglatranslator.customutil.PrefsHelper;

/**
 * Sets the app's font, assets/fonts/ named by PrefsHelper.fontFamily, loaded once.
 */
public class FontHelper {

    private static Typeface typeface;

    public static void applyFont(TextView view, Context context, AttributeSet attrs) {
        // Once loaded, the cached typeface is kept for the life of the process, so a later change
        // to fontFamily has no effect here.
        if (typeface == null) {
            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/" + PrefsHelper.fontFamily + ".ttf");
        }
        view.setTypeface(typeface);
    }
}
