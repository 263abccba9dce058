/*
 * List view that shares touch gestures with a parent that can also intercept them. onTouchEvent
 * asks ancestors to stop intercepting while the list is scrolled away from its top.
 * onInterceptTouchEvent leaves a touch down alone when the last row ends exactly at the bottom
 * edge.
 */
package com.eltefen.englishtobanglatranslator.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.AbsListView;
import android.widget.ListView;

public class BottomSheetListView extends ListView {

    public BottomSheetListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Returns true only when the list has children and the first row is not flush at the top. When
     * it is on top, isLastChildFullyVisible is false by construction, so false is returned.
     */
    public boolean canScrollUp(AbsListView listView) {

        boolean canScroll = false;

        // Is ListView not empty?
        if (listView != null && listView.getChildCount() > 0) {

            // Is FistChild on Top?
            boolean isFirstChildOnTop = listView.getFirstVisiblePosition() == 0 && listView.getChildAt(0).getTop() == 0;

            // Is LastChild fully Visible?
            boolean isLastChildFullyVisible =
                    !isFirstChildOnTop && listView.getLastVisiblePosition() == listView.getChildCount();

            // Can ListView be scrolled up?
            if (!isFirstChildOnTop) {
                canScroll = true;
            } else return isLastChildFullyVisible;
        }

        return canScroll;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Guards getChildAt(getChildCount() - 1), which would ask for index -1 on an empty list.
        if (getChildCount() == 0) {
            return super.onInterceptTouchEvent(ev);
        }
        // A touch down while the last child sits exactly at the bottom is not intercepted.
        int lastYVisible = getChildAt(getChildCount() - 1).getBottom();
        int fullHeight = getHeight() + getScrollY();
        // Example: height 800, scrollY 0 and last row bottom 800 give a difference of 0, so
        // showSheet is true.
        boolean showSheet = lastYVisible - fullHeight == 0;

        if (ev.getAction() == MotionEvent.ACTION_DOWN && showSheet){
            return false;
        }
        else {
            return super.onInterceptTouchEvent(ev);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {

        if (canScrollUp(this)) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }

        return super.onTouchEvent(ev);
    }
}
