/*
 * Text view whose three constructors each pass the view, the context and any XML attributes to
 * FontHelper.applyFont right after the superclass constructor.
 */
package com.eltefen.englishtobanglatranslator.customfont;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class CustomeTextView extends TextView {

    public CustomeTextView(Context context) {
        super(context);
        // Built from code, so there are no XML attributes to pass.
        FontHelper.applyFont(this, context, null);
    }

    public CustomeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        FontHelper.applyFont(this, context, attrs);
    }

    public CustomeTextView(Context context, AttributeSet attrs,int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        FontHelper.applyFont(this, context, attrs);
    }
}
