/*
 * Account tab that shows profile text in a single text view, loaded only when refreshData is
 * called.
 */
package com.telderix.cobranded.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.base.mvp.BasePresenter;
import com.telderix.cobranded.network.ApiClient;

public class AccountFragment extends BaseFragment {
    private BygTextView mProfileTv;
    private String mProfile = "";

    public static AccountFragment newInstance() {
        return new AccountFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return mProfileTv = new BygTextView(getActivity(), null);
    }

    public void refreshData() {
        ApiClient apiClient = new ApiClient(getActivity());
        // Each refresh builds a fresh client and presenter bound to this fragment, so progress and
        // failures are forwarded to the host activity.
        new BasePresenter<>(apiClient, this).request(apiClient.getService().getProfile(), profile -> {
            // Name and email are cached so a later setBirthDate call can rebuild the text. Before
            // any load the cache is empty, and only the birth date shows.
            mProfile = profile.mName + "\n" + profile.mEmail + "\n";
            setBirthDate(profile.mBirthDate);
        });
    }

    public void setBirthDate(String birthDate) {
        // Skipped when called before the view exists.
        if (mProfileTv != null)
            mProfileTv.setText(mProfile + birthDate);
    }
}
