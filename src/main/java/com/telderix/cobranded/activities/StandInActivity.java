package com.telderix.cobranded.activities;

import android.os.Bundle;

import com.telderix.cobranded.base.mvp.BasePresenter;
import com.telderix.cobranded.superhuman.R;

/**
 * Stand-in for a screen of the larger app that these jobs only open: a base layout with its title.
 */
public abstract class StandInActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_blank);
        setToolbarTitle(getTitle().toString());
        showBackButton(true);
    }

    @Override
    public void onRetry() {
    }

    @Override
    protected BasePresenter getPresenter() {
        return null;
    }
}
