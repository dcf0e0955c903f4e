/*
 * Shows an intro pager built from image, heading and description resource arrays, with a circle
 * indicator and a skip control that opens sign-up. onCreate sets the layout and full screen, binds
 * views with ButterKnife and hides the toolbar before setupPager, because the pager and indicator
 * fields stay null until they are bound. There is no presenter, and retry does nothing.
 */
package com.telderix.cobranded.activities;

import android.content.Intent;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telderix.cobranded.adapters.OnBoardingPagerAdapter;
import com.telderix.cobranded.base.mvp.BasePresenter;
import com.telderix.cobranded.superhuman.R;
import com.viewpagerindicator.CirclePageIndicator;

public class OnBoardingActivity extends BaseActivity {
    @BindView(R.id.viewPager)
    ViewPager mViewPager;
    @BindView(R.id.indicator_pager)
    CirclePageIndicator mIndicator;

    private OnBoardingPagerAdapter adapter;

    private void setupPager() {
        TypedArray images = getResources().obtainTypedArray(R.array.onboarding_images);
        String[] headings = getResources().getStringArray(R.array.onboarding_heading);
        String[] description = getResources().getStringArray(R.array.onboarding_description);

        adapter = new OnBoardingPagerAdapter(images, headings, description, this);

        mViewPager.setAdapter(adapter);
        // The adapter must be set first, since the indicator reads its pages from the pager's
        // adapter.
        mIndicator.setViewPager(mViewPager);
    }

    @Override
    @OnClick(R.id.skip)
    public void onClick(View view) {
        // Opens SignInUpActivity in sign-up mode, using the mode integer from resources; finish
        // removes onboarding from the back stack.
        Intent intent = new Intent(OnBoardingActivity.this, SignInUpActivity.class);
        intent.putExtra("sign_up_mode", getResources().getInteger(R.integer.mode_sign_up_fragment));
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_on_boarding);
        setStatusBarColor(R.color.black);
        setFullScreen();

        // Must run after setContentView so the bound views can be found.
        ButterKnife.bind(this);
        hideToolbar();

        setupPager();
    }

    @Override
    public void onRetry() {
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }
}
