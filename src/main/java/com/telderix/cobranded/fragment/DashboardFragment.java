/*
 * Dashboard tab that shows available loyalty points in a text view; tapping it opens
 * LoyaltyPointsStatementActivity.
 */
package com.telderix.cobranded.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telderix.cobranded.activities.LoyaltyPointsStatementActivity;
import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.model.loyaltystatement.LoyaltyStatementResponse;
import com.telderix.cobranded.mvp.loyaltystatement.LoyaltyStatementPresenter;
import com.telderix.cobranded.mvp.loyaltystatement.LoyaltyStatementView;
import com.telderix.cobranded.network.ApiClient;
import com.telderix.cobranded.superhuman.R;

public class DashboardFragment extends BaseFragment implements LoyaltyStatementView {
    private BygTextView mPointsTv;

    public static DashboardFragment newInstance() {
        return new DashboardFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mPointsTv = new BygTextView(getActivity(), null);
        mPointsTv.setOnClickListener(v -> startActivity(new Intent(getActivity(), LoyaltyPointsStatementActivity.class)));
        // The statement is requested each time the view is created, so a recreated view fetches it
        // again.
        refreshData();
        return mPointsTv;
    }

    public void refreshData() {
        new LoyaltyStatementPresenter(new ApiClient(getActivity()), this).getLoyaltyStatement();
    }

    @Override
    public void onStatementLoaded(LoyaltyStatementResponse statementResponse) {
        // With a false status the text is left unchanged, for example empty on the first load.
        // With a true status and 120 points, available_points is formatted with 120.
        if (statementResponse.mStatus)
            mPointsTv.setText(getString(R.string.available_points, statementResponse.mAvailablePoints));
    }
}
