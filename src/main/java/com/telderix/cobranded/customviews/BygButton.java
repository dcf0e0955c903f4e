/*
 * AppCompat button with only the inflation constructor; code here passes null attributes to get
 * default styling.
 */
package com.telderix.cobranded.customviews;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class BygButton extends AppCompatButton {
    public BygButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
