/*
 * Dialog with the how-to-earn-points title and text and one OK button. The button's null listener
 * means a tap only dismisses the dialog, as AlertDialog buttons do by default.
 */
package com.telderix.cobranded.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;

import com.telderix.cobranded.superhuman.R;

public class HowToEarnPointsDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.how_to_earn_points_title)
                .setMessage(R.string.how_to_earn_points_text)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
