/*
 * Makes each child text view of the inflated row a tab that selects itself on click, whereas the
 * library builds its tabs from a tab XML resource.
 */
package com.roughike.bottombar;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the BottomBar library (not served): a row whose child text views are its tabs.
 */
public class BottomBar extends LinearLayout {
    private OnTabSelectListener listener;
    private int currentTabPosition;

    public BottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i;
            TextView tab = (TextView) getChildAt(i);
            tab.setOnClickListener(view -> selectTabAtPosition(position));
            tab.setLayoutParams(new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tab.setGravity(Gravity.CENTER);
            tab.setTextColor(new ColorStateList(new int[][]{{android.R.attr.state_selected}, {}}, new int[]{Color.WHITE, Color.LTGRAY}));
        }
        getChildAt(0).setSelected(true);
    }

    public void selectTabAtPosition(int position) {
        getChildAt(currentTabPosition).setSelected(false);
        currentTabPosition = position;
        getChildAt(position).setSelected(true);
        if (listener != null)
            listener.onTabSelected(getChildAt(position).getId());
    }

    public int getCurrentTabPosition() {
        return currentTabPosition;
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
        listener.onTabSelected(getChildAt(currentTabPosition).getId());
    }
}
