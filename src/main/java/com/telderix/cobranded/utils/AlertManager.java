/*
 * Shows one message dialog with an OK button at a time: showMessage closes any earlier dialog
 * before building the new one, and dismiss closes the latest.
 */
package com.telderix.cobranded.utils;

import android.content.Context;
import android.support.v7.app.AlertDialog;

public class AlertManager {
    private final Context context;
    private AlertDialog dialog;

    public AlertManager(Context context) {
        this.context = context;
    }

    public void showMessage(String message) {
        dismiss();
        dialog = new AlertDialog.Builder(context).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }

    public void dismiss() {
        if (dialog != null)
            dialog.dismiss();
    }
}
