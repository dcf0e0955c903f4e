/*
 * Fills OnBoardingActivity's pager and indicator fields from the given root and forwards taps on
 * the skip view to onClick. A missing or mistyped view makes the constructor fail; unbind releases
 * everything and may run only once.
 */
package com.telderix.cobranded.activities;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telderix.cobranded.superhuman.R;
import com.viewpagerindicator.CirclePageIndicator;

public class OnBoardingActivity_ViewBinding extends BaseActivity_ViewBinding {
    private OnBoardingActivity target;

    /**
     * No field holds the skip view, so its reference is kept here for unbind to remove the
     * listener.
     */
    private View skipView;

    public OnBoardingActivity_ViewBinding(final OnBoardingActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_pager, "field 'mIndicator'", CirclePageIndicator.class);
        View view;
        // Lookup fails if the layout has no skip view.
        view = Utils.findRequiredView(source, R.id.skip, "method 'onClick'");
        skipView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        OnBoardingActivity target = this.target;
        // Setting target to null on the next line marks this binding as cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewPager = null;
        target.mIndicator = null;

        skipView.setOnClickListener(null);
        skipView = null;

        super.unbind();
    }
}
