/*
 * Shows a no-connection screen whose button opens the system settings. When settings returns, it
 * shows a non-cancellable "checking" dialog, waits 4000 ms, then finishes with RESULT_OK if a
 * network is available, or dismisses the dialog and shows a toast so the user can try again.
 * onDestroy removes any pending check and dismisses the dialog.
 */
package com.telderix.cobranded.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.telderix.cobranded.customviews.BygButton;
import com.telderix.cobranded.superhuman.R;
import com.telderix.cobranded.utils.NetworkUtils;

public class NoInternetConnectionActivity extends AppCompatActivity {
    /**
     * Pending checks are posted here so onDestroy can remove all of them in one call.
     */
    private final Handler handler = new Handler();
    private ProgressDialog progressDialog;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // returning from the system settings screen
        if (187 == requestCode) {
            // Only the request code used by the settings button starts a check, and resultCode is
            // not examined. A new dialog replaces the field each time, so onDestroy dismisses only
            // the latest one.
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Checking Connection...");
            progressDialog.setCancelable(false);
            progressDialog.show();
            // The check runs 4000 ms later on the main thread, where this Handler was created.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (NetworkUtils.isNetworkAvailable(NoInternetConnectionActivity.this)) {
                        progressDialog.dismiss();
                        // The caller receives RESULT_OK when this screen finishes.
                        setResult(RESULT_OK);
                        finish();
                    } else {
                        progressDialog.dismiss();
                        Toast.makeText(NoInternetConnectionActivity.this, "No Internet Connection, Please Check Again", Toast.LENGTH_SHORT).show();
                    }
                }
            }, 4000);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_no_internet_connection);
        BygButton bygButton = findViewById(R.id.setting_bt);

        bygButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(Settings.ACTION_SETTINGS), 187);
            }
        });
    }

    @Override
    protected void onDestroy() {
        // A null token removes every pending callback and message, including a check that has not
        // yet run.
        handler.removeCallbacksAndMessages(null);
        if (progressDialog != null)
            progressDialog.dismiss();
        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }
}
