/*
 * Connects BaseActivity's shared views to its fields by id and wires two clicks: the toolbar
 * navigation icon calls onBackPressed and the retry button calls onRetry. unbind reverses this,
 * clearing the listeners and fields so the activity keeps no view references. It works once; a
 * second call throws.
 */
package com.telderix.cobranded.activities;

import android.view.View;

import butterknife.Unbinder;

import com.telderix.cobranded.superhuman.R;

public class BaseActivity_ViewBinding implements Unbinder {
    private BaseActivity target;

    private View retryView;

    public BaseActivity_ViewBinding(final BaseActivity target, View source) {
        this.target = target;

        target.mToolbar = source.findViewById(R.id.toolbar);
        target.mToolbarTitle = source.findViewById(R.id.toolbar_title);
        target.mTabInnerLayout = source.findViewById(R.id.tab_inner_layout);
        target.mCartCountTv = source.findViewById(R.id.cart_count_tv);
        target.mLoader = source.findViewById(R.id.loader);
        target.mRetryLayout = source.findViewById(R.id.retry_layout);
        target.bottomBar = source.findViewById(R.id.bottom_bar);
        target.mToolbar.setNavigationOnClickListener(view -> target.onBackPressed());
        retryView = source.findViewById(R.id.retry_bt);
        retryView.setOnClickListener(view -> target.onRetry());
    }

    @Override
    public void unbind() {
        BaseActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target first makes any later unbind fail at the check above.
        this.target = null;

        target.mToolbar.setNavigationOnClickListener(null);
        target.mToolbar = null;
        target.mToolbarTitle = null;
        target.mTabInnerLayout = null;
        target.mCartCountTv = null;
        target.mLoader = null;
        target.mRetryLayout = null;
        target.bottomBar = null;

        retryView.setOnClickListener(null);
        retryView = null;
    }
}
