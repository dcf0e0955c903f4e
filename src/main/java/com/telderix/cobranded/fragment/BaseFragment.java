/*
 * Forwards every BaseView callback to the host activity, so presenters can target a fragment while
 * the loader and retry UI live in the activity. The host must implement BaseView, or the cast
 * throws.
 */
package com.telderix.cobranded.fragment;

import android.support.v4.app.Fragment;

import com.telderix.cobranded.base.mvp.BaseView;

public abstract class BaseFragment extends Fragment implements BaseView {
    private BaseView host() {
        return (BaseView) getActivity();
    }

    @Override
    public void showProgress() {
        host().showProgress();
    }

    @Override
    public void clearState() {
        host().clearState();
    }

    @Override
    public void onRefresh() {
        host().onRefresh();
    }

    @Override
    public void onRetry() {
        host().onRetry();
    }
}
