/*
 * A RelativeLayout that lays itself out as a square whose side is the smaller of the two sizes it
 * first measures to; for example, 300 by 200 becomes 200 by 200.
 */
package com.eltefen.englishtobanglatranslator.customutil;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareRelativeLayout extends RelativeLayout {
    public SquareRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Re-measure as a square using the smaller measured side.
        int min = Math.min(getMeasuredWidth(), getMeasuredHeight());
        // The second measure pass fixes both sides EXACTLY, so the children are measured again at
        // the final square size.
        super.onMeasure(MeasureSpec.makeMeasureSpec(min, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(min, MeasureSpec.EXACTLY));
    }
}
