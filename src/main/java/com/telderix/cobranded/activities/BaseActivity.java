/*
 * Base for screens that wrap their own layout in a shared frame holding a toolbar, cart counter,
 * loader image, retry panel and bottom bar, with one-call helpers to show or hide each. Subclasses
 * call setContentView, which binds those shared views, and the helpers must not run before it. A
 * failed request reaches onRefresh, and a RESULT_OK from the no-connection screen leads back to
 * the subclass's onRetry. On destroy the subclass's presenter is detached, so later network
 * callbacks no longer reach the screen.
 */
package com.telderix.cobranded.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.roughike.bottombar.BottomBar;
import com.telderix.cobranded.base.mvp.BasePresenter;
import com.telderix.cobranded.customviews.BygTextView;
import com.telderix.cobranded.superhuman.R;
import com.telderix.cobranded.utils.AlertManager;
import com.telderix.cobranded.utils.NetworkUtils;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * Request code for the no-connection screen, so onActivityResult can tell its result apart
     * from any other.
     */
    private static final int NO_INTERNET_REQUEST = 188;

    protected SharedPreferences preferences;
    public AlertManager alertManager;
    Toolbar mToolbar;
    BygTextView mToolbarTitle;
    LinearLayout mTabInnerLayout;
    BygTextView mCartCountTv;
    ImageView mLoader;
    LinearLayout mRetryLayout;
    BottomBar bottomBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Default shared preferences, read by isLoggedIn and open to subclasses.
        preferences = PreferenceManager.getDefaultSharedPreferences(this);
        alertManager = new AlertManager(this);
    }

    @Override
    public void setContentView(int layoutResID) {
        // The requested layout is never set directly. The shared base layout becomes the content,
        // and the screen's layout is inflated into its content_frame at index 0, so any children
        // the base layout already puts in that frame draw over it.
        super.setContentView(R.layout.activity_base);
        ViewGroup content = findViewById(R.id.content_frame);
        content.addView(getLayoutInflater().inflate(layoutResID, content, false), 0);
        // Binding runs after the merge, so both the base views and the screen's own views are in
        // the hierarchy it searches.
        ButterKnife.bind(this);
    }

    public void setStatusBarDrawable(int drawable) {
        // The window must draw system bar backgrounds for a status bar colour to apply; a
        // transparent bar lets the window background drawable show behind it.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().setStatusBarColor(Color.TRANSPARENT);
        getWindow().setBackgroundDrawableResource(drawable);
    }

    public void setStatusBarColor(int color) {
        // Takes a colour resource id, not a colour value.
        getWindow().setStatusBarColor(ContextCompat.getColor(this, color));
    }

    public void setFullScreen() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }

    public void hideToolbar() {
        mToolbar.setVisibility(View.GONE);
    }

    public void showBackButton(boolean show) {
        // Passing null removes the icon; the view binding routes taps on it to onBackPressed.
        mToolbar.setNavigationIcon(show ? ContextCompat.getDrawable(mToolbar.getContext(), R.drawable.abc_ic_ab_back_material) : null);
    }

    public void setToolbarTitle(String title) {
        mToolbarTitle.setText(title);
    }

    public void setToolbarTitleRes(int title) {
        setToolbarTitle(getString(title));
    }

    public void showHomeToolbar(boolean show) {
        mToolbar.setLogo(show ? ContextCompat.getDrawable(this, R.drawable.ic_logo) : null);
    }

    public void showCentreDropdown(boolean show) {
        // Places the arrow to the right of the title; 0 clears that slot.
        mToolbarTitle.setCompoundDrawablesWithIntrinsicBounds(0, 0, show ? R.drawable.ic_dropdown : 0, 0);
    }

    public void showCartIcon(boolean show) {
        mCartCountTv.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    public void setCartCount(int count) {
        mCartCountTv.setText(String.valueOf(count));
    }

    public void setBottomBarEnabled(boolean enabled) {
        bottomBar.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public boolean isLoggedIn() {
        // False when the flag has never been stored.
        return preferences.getBoolean("is_logged_in", false);
    }

    public void hideKeyboard() {
        InputMethodManager manager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(getWindow().getDecorView().getWindowToken(), 0);
    }

    public void showLoader(int drawable) {
        mLoader.setImageResource(drawable);
        mLoader.setVisibility(View.VISIBLE);
    }

    public void clearState() {
        mLoader.setVisibility(View.GONE);
        hideRetryView();
    }

    public void showRetryView() {
        mRetryLayout.setVisibility(View.VISIBLE);
    }

    public void hideRetryView() {
        mRetryLayout.setVisibility(View.GONE);
    }

    public void onRefresh() {
        // With a network available, the retry panel is shown so its button can trigger onRetry;
        // without one, the no-connection screen opens instead.
        if (NetworkUtils.isNetworkAvailable(this))
            showRetryView();
        else
            startActivityForResult(new Intent(this, NoInternetConnectionActivity.class), NO_INTERNET_REQUEST);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == NO_INTERNET_REQUEST && resultCode == RESULT_OK)
            onRetry();
    }

    public abstract void onRetry();

    protected abstract BasePresenter getPresenter();

    void onClick(View view) {
    }

    @Override
    protected void onDestroy() {
        // Detaching first makes any request still in flight find a null view and skip its
        // callbacks; a null presenter is allowed.
        if (getPresenter() != null)
            getPresenter().detachView();
        super.onDestroy();
    }
}
