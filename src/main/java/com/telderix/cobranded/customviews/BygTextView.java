/*
 * AppCompat text view with only the inflation constructor; code here passes null attributes to get
 * default styling.
 */
package com.telderix.cobranded.customviews;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class BygTextView extends AppCompatTextView {
    public BygTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
