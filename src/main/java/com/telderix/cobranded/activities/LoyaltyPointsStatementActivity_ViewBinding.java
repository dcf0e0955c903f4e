/*
 * Wires LoyaltyPointsStatementActivity's annotated view fields to views found under the given root
 * and routes taps on the earn-points text to the activity's onClick. The constructor looks up each
 * required view by id and casts it to the field's type, failing if any view is missing or of the
 * wrong type. unbind nulls those fields and removes the click listener, and it may run only once
 * for each binding.
 */
package com.telderix.cobranded.activities;

import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.superhuman.R;

public class LoyaltyPointsStatementActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind, which is how a second unbind call is detected.
     */
    private LoyaltyPointsStatementActivity target;

    /**
     * Kept so unbind can remove the click listener installed on it.
     */
    private View earnPointsDetailsView;

    public LoyaltyPointsStatementActivity_ViewBinding(final LoyaltyPointsStatementActivity target, View source) {
        super(target, source);

        this.target = target;

        target.mLoyalityPointsTv = Utils.findRequiredViewAsType(source, R.id.total_loyality_points_tv, "field 'mLoyalityPointsTv'", BygTextView.class);
        target.mExpiryDateTv = Utils.findRequiredViewAsType(source, R.id.to_be_redeemed_tv, "field 'mExpiryDateTv'", BygTextView.class);
        target.mTotalPointsEarnedTv = Utils.findRequiredViewAsType(source, R.id.points_earned_tv, "field 'mTotalPointsEarnedTv'", BygTextView.class);
        target.mTotalPointsRedeemedTv = Utils.findRequiredViewAsType(source, R.id.points_redeemed_tv, "field 'mTotalPointsRedeemedTv'", BygTextView.class);
        View view;
        // One lookup serves both the field and the click handler, so the same view is cast for the
        // field and given the listener.
        view = Utils.findRequiredView(source, R.id.earn_points_details_tv, "field 'mLearnToEarnPointsTv' and method 'onClick'");
        target.mLearnToEarnPointsTv = Utils.castView(view, R.id.earn_points_details_tv, "field 'mLearnToEarnPointsTv'", BygTextView.class);
        earnPointsDetailsView = view;
        // The debouncing listener makes rapid repeated taps reach onClick once rather than several
        // times.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mMainLayout = Utils.findRequiredViewAsType(source, R.id.main_data_ll, "field 'mMainLayout'", LinearLayout.class);
        target.mLoyaltyDataLayout = Utils.findRequiredViewAsType(source, R.id.loyalty_data_layout, "field 'mLoyaltyDataLayout'", LinearLayout.class);
        target.mLoyaltyErrorLayout = Utils.findRequiredViewAsType(source, R.id.loyalty_statement_error_ll, "field 'mLoyaltyErrorLayout'", LinearLayout.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        LoyaltyPointsStatementActivity target = this.target;
        // A second call fails at once instead of clearing fields of an activity already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLoyalityPointsTv = null;
        target.mExpiryDateTv = null;
        target.mTotalPointsEarnedTv = null;
        target.mTotalPointsRedeemedTv = null;
        target.mLearnToEarnPointsTv = null;
        target.mMainLayout = null;
        target.mLoyaltyDataLayout = null;
        target.mLoyaltyErrorLayout = null;
        target.mTabLayout = null;
        target.mViewPager = null;

        // Detaching the listener drops the anonymous listener's hold on the activity.
        earnPointsDetailsView.setOnClickListener(null);
        earnPointsDetailsView = null;

        // The parent's bindings are cleared last, after this class's own.
        super.unbind();
    }
}
