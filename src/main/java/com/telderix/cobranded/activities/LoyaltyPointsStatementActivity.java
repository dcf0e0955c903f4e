/*
 * Loads the user's loyalty statement through a presenter and shows its totals and two tabs of log
 * entries. onCreate sets up the toolbar and calls loadStatement, which creates the presenter and
 * starts the request. The result arrives in onStatementLoaded, which fills the summary fields and
 * splits the log list by type code into an earned list and a redeemed list for showStatementTabs.
 * onRetry repeats the load, onRefresh shows the retry view, and tapping the earn-points text opens
 * a dialog.
 */
package com.telderix.cobranded.activities;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.telderix.cobranded.adapters.TabPagerAdapter;
import com.telderix.cobranded.base.mvp.BasePresenter;
import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.fragment.HowToEarnPointsDialogFragment;
import com.telderix.cobranded.fragment.LoyaltyStatementFragment;
import com.telderix.cobranded.mvp.loyaltystatement.LoyaltyStatementPresenter;
import com.telderix.cobranded.mvp.loyaltystatement.LoyaltyStatementView;
import com.telderix.cobranded.model.loyaltystatement.LoyaltyStatementLog;
import com.telderix.cobranded.model.loyaltystatement.LoyaltyStatementResponse;
import com.telderix.cobranded.network.ApiClient;
import com.telderix.cobranded.superhuman.R;

import java.util.ArrayList;

public class LoyaltyPointsStatementActivity extends BaseActivity implements LoyaltyStatementView {

    @BindView(R.id.total_loyality_points_tv)
    BygTextView mLoyalityPointsTv;
    /**
     * Holds the to_be_redeemed_tv view; it is shown only when the statement has at least one log
     * entry.
     */
    @BindView(R.id.to_be_redeemed_tv)
    BygTextView mExpiryDateTv;
    @BindView(R.id.points_earned_tv)
    BygTextView mTotalPointsEarnedTv;
    @BindView(R.id.points_redeemed_tv)
    BygTextView mTotalPointsRedeemedTv;
    @BindView(R.id.earn_points_details_tv)
    BygTextView mLearnToEarnPointsTv;
    @BindView(R.id.main_data_ll)
    LinearLayout mMainLayout;
    @BindView(R.id.loyalty_data_layout)
    LinearLayout mLoyaltyDataLayout;
    @BindView(R.id.loyalty_statement_error_ll)
    LinearLayout mLoyaltyErrorLayout;
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    /**
     * Also used as the tag when the earn-points dialog is shown.
     */
    private static final String logTag = LoyaltyPointsStatementActivity.class.getSimpleName();
    private LoyaltyStatementPresenter presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_loyality_points_statement);
        setToolbarTitle(getString(R.string.loyality_points_toolbar_text));
        setStatusBarDrawable(R.drawable.status_bar_drawable);
        showBackButton(true);
        loadStatement();
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    /**
     * Builds a fresh adapter on each call, with earned as the first tab and redeemed as the
     * second, then links the tab strip to the pager so the tab titles come from the adapter.
     */
    private void showStatementTabs(ArrayList<LoyaltyStatementLog> statementLogsEarned,
                                   ArrayList<LoyaltyStatementLog> statementLogsRedeemed) {

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        tabPagerAdapter.addFragment(LoyaltyStatementFragment.newInstance(statementLogsEarned),
                getString(R.string.loyality_points_earned_text));
        tabPagerAdapter.addFragment(LoyaltyStatementFragment.newInstance(statementLogsRedeemed),
                getString(R.string.loyality_points_redeemed_text));
        mViewPager.setAdapter(tabPagerAdapter);
        mTabLayout.setupWithViewPager(mViewPager);
    }

    private void loadStatement() {
        // Replaces any earlier presenter, so getPresenter returns the one from the latest load.
        presenter = new LoyaltyStatementPresenter(new ApiClient(this), this);
        presenter.getLoyaltyStatement();
    }

    @Override
    public void onStatementLoaded(LoyaltyStatementResponse statementResponse) {
        // When mStatus is false nothing on screen changes, including the visibility of
        // mMainLayout.
        if (statementResponse.mStatus) {
            mMainLayout.setVisibility(View.VISIBLE);
            // Appending "" converts each value to its string form before it reaches setText.
            mLoyalityPointsTv.setText(statementResponse.mAvailablePoints + "");
            mTotalPointsEarnedTv.setText(statementResponse.mPointsEarned + "");
            mTotalPointsRedeemedTv.setText(statementResponse.mPointsRedeemed + "");
            ArrayList<LoyaltyStatementLog> statementLogs = statementResponse.mLogList;
            // A null or empty list shows the error layout in place of the tabs and hides the
            // to-be-redeemed text.
            if (statementLogs != null && statementLogs.size() > 0) {
                mExpiryDateTv.setVisibility(View.VISIBLE);
                mLoyaltyDataLayout.setVisibility(View.VISIBLE);
                mLoyaltyErrorLayout.setVisibility(View.GONE);
                ArrayList<LoyaltyStatementLog> statementLogsEarned = new ArrayList<>();
                ArrayList<LoyaltyStatementLog> statementLogsRedeemed = new ArrayList<>();
                // Entries with any other type code go into neither list and are not shown.
                // Example: codes 700, 750 and 999 give one earned entry and one redeemed entry,
                // and the 999 entry is dropped.
                for (LoyaltyStatementLog statementLog : statementLogs) {
                    String type = statementLog.mType;
                    // types listed under points earned
                    if ("701".equals(type) ||
                            "700".equals(type) ||
                            "702".equals(type)) {
                        statementLogsEarned.add(statementLog);
                    }
                    // type listed under points redeemed
                    else if ("750".equals(type)) {
                        statementLogsRedeemed.add(statementLog);
                    }
                }
                // Either list may be empty; its tab is still added.
                showStatementTabs(statementLogsEarned, statementLogsRedeemed);
            } else {
                mLoyaltyDataLayout.setVisibility(View.GONE);
                mLoyaltyErrorLayout.setVisibility(View.VISIBLE);
                mExpiryDateTv.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onRetry() {
        loadStatement();
    }

    @Override
    public void showProgress() {
        super.showLoader(R.drawable.progress_icon);
    }

    @Override
    public void onRefresh() {
        // Only shows the retry view; loading again is left to onRetry.
        showRetryView();
    }

    @Override
    @OnClick(R.id.earn_points_details_tv)
    void onClick(View view) {
        // The id check means a click passed in from any other view does nothing.
        if (view.getId() == R.id.earn_points_details_tv) {
            // The dialog is shown through a new transaction, tagged with this class's simple name.
            new HowToEarnPointsDialogFragment().show(getSupportFragmentManager().beginTransaction(), logTag);
        }
    }
}
