/*
 * Home tab with a centred trainers button that announces the tap through the host's event manager
 * instead of opening a screen itself. It also has a class booking call whose reply message is
 * shown through the host's alert manager.
 */
package com.telderix.cobranded.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.telderix.cobranded.activities.BaseActivity;
import com.telderix.cobranded.base.mvp.BasePresenter;
import com.telderix.cobranded.customviews.BygButton;
import com.telderix.cobranded.events.EventManager;
import com.telderix.cobranded.model.upcomingclasses.Classes;
import com.telderix.cobranded.network.ApiClient;
import com.telderix.cobranded.superhuman.R;

import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class HomeFragment extends BaseFragment {
    /**
     * Built from the simple class name, giving HomeFragment.openTrainers; subscribers must use
     * this same constant.
     */
    public static final String OPEN_TRAINERS_EVENT = HomeFragment.class.getSimpleName() + ".openTrainers";

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout view = new FrameLayout(getActivity());
        BygButton trainers = new BygButton(getActivity(), null);
        trainers.setText(R.string.trainers);
        // The host activity must implement HomeFragmentListener; the event carries no payload.
        trainers.setOnClickListener(v -> ((HomeFragmentListener) getActivity()).getEventManager().publish(OPEN_TRAINERS_EVENT, null));
        view.addView(trainers, new FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT, Gravity.CENTER));
        return view;
    }

    public void confirmRsvpBooking(Classes classes) {
        ApiClient apiClient = new ApiClient(getActivity());
        // Sends the class as the request body. The host must be a BaseActivity for the message to
        // show, and progress and failures reach it through BaseFragment.
        new BasePresenter<>(apiClient, this).request(apiClient.getService().bookClass(classes),
                booking -> ((BaseActivity) getActivity()).alertManager.showMessage(booking.mMessage));
    }

    public interface HomeFragmentListener {
        void showFragment(Fragment fragment);

        EventManager getEventManager();
    }
}
