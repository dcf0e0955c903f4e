/*
 * Hosts the app's four bottom tabs (home, dashboard, account, more) and the toolbar state that
 * goes with each. onCreate builds the tab fragments, requests an event manager from
 * EventManagerProvider, creates the presenter and then the TabNavigator, selects the starting tab
 * and attaches the tab listener. Each tab click switches the navigator's root fragment and then
 * updateForTab redraws the toolbar. Events from other screens arrive in onEventReceived once
 * onResume has subscribed, and the presenter's cart result updates the cart badge. Back presses
 * first pop pushed fragments, then return to home, and only then leave.
 */
package com.telderix.cobranded.activities;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.telderix.cobranded.base.mvp.BasePresenter;
import com.telderix.cobranded.events.AppEventListener;
import com.telderix.cobranded.events.EventManager;
import com.telderix.cobranded.events.EventManagerProvider;
import com.telderix.cobranded.fragment.AccountFragment;
import com.telderix.cobranded.fragment.DashboardFragment;
import com.telderix.cobranded.fragment.HomeFragment;
import com.telderix.cobranded.fragment.MoreFragment;
import com.telderix.cobranded.model.cart.ActiveCart;
import com.telderix.cobranded.model.upcomingclasses.Classes;
import com.telderix.cobranded.mvp.main.MainPresenter;
import com.telderix.cobranded.mvp.main.MainView;
import com.telderix.cobranded.navigation.TabNavigator;
import com.telderix.cobranded.network.ApiClient;
import com.telderix.cobranded.superhuman.R;
import com.telderix.cobranded.utils.Logger;
import com.roughike.bottombar.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity implements EventManager.EventManagerCallback, AppEventListener,
        TabNavigator.TabSelectedListener, TabNavigator.TabChangeListener, HomeFragment.HomeFragmentListener, MainView {

    private static final String logTag = MainActivity.class.getSimpleName();
    /**
     * Public, so code outside this class can post under this name; onEventReceived expects a
     * String date as its payload.
     */
    public static final String birthDateSelectEvent = logTag + ".birthDateSelect";
    /**
     * Each name is subscribed in onResume, and onEventReceived has a branch for each of the three.
     */
    private static final String[] observedEvents = new String[]{HomeFragment.OPEN_TRAINERS_EVENT, birthDateSelectEvent,
            "confirm_rsvp_booking_event"};
    private EventManager eventManager;

    private HomeFragment homeFragment;
    private DashboardFragment dashboardFragment;
    private AccountFragment accountFragment;

    private TabNavigator tabNavigator;
    private MainPresenter presenter;

    /**
     * The list order sets each fragment's position: 0 home, 1 dashboard, 2 account, 3 more,
     * matching the switchTab indexes and getTabFragment. The fragment fields must already be set,
     * so this runs after onCreate creates them.
     */
    private void initTabs(Bundle savedState) {
        List<Fragment> tabsList = new ArrayList<>();
        tabsList.add(homeFragment);
        tabsList.add(dashboardFragment);
        tabsList.add(accountFragment);
        tabsList.add(MoreFragment.newInstance());

        tabNavigator = TabNavigator.newBuilder(savedState, getSupportFragmentManager(), R.id.main_layout)
                .tabChangeListener(this)
                .rootFragments(tabsList)
                .tabSelectedListener(this, getResources().getInteger(R.integer.noOfTabs))
                .build();
    }

    /**
     * Toolbar and dropdown are hidden first, and only home turns them back on. An unknown id
     * leaves both hidden and the title unchanged.
     */
    private void updateForTab(final int tabId) {
        showHomeToolbar(false);
        showCentreDropdown(false);
        switch (tabId) {
            case R.id.home:
                showHomeToolbar(true);
                // The dropdown shows only while the stored flag is false or absent.
                if (!preferences.getBoolean("is_gym_has_single_city_and_single_location", false)) {
                    showCentreDropdown(true);
                } else {
                    showCentreDropdown(false);
                }
                updateToolbarTitle();
                return;
            case R.id.dashboard:
                setToolbarTitle(getString(R.string.home_dashboard));
                return;
            case R.id.account:
                setToolbarTitle(getString(R.string.home_account));
                return;
            case R.id.more:
                setToolbarTitle(getString(R.string.home_more));
                return;
            default:
                break;
        }
    }

    private void updateToolbarTitle() {
        // Example: locality "Downtown" gives the app name followed by ", Downtown"; an empty or
        // missing locality gives just the app name.
        setToolbarTitle(TextUtils.isEmpty(preferences.getString("centre_locality", "")) ? getString(R.string.app_name)
                : getString(R.string.app_name) + ", " + preferences.getString("centre_locality", ""));
    }

    private void setNavigationEnabled() {
        setBottomBarEnabled(true);
    }

    /**
     * Without the extra, index 0 is passed to bottomBar.selectTabAtPosition.
     */
    private void selectTabFromIntent() {
        // An extra that is present but not an int also reads as 0.
        if (getIntent().hasExtra("selected_index"))
            bottomBar.selectTabAtPosition(getIntent().getIntExtra("selected_index", 0));
        else
            bottomBar.selectTabAtPosition(0);
    }

    private void initPresenter() {
        presenter = new MainPresenter(new ApiClient(this), this);
    }

    private void setupCentreSwitcher() {
        // Tapping the toolbar's inner layout opens CentresActivity, but only while home is the
        // current fragment and the single-location flag is false.
        mTabInnerLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (tabNavigator != null
                        && tabNavigator.getCurrentFragment() instanceof HomeFragment
                        && !preferences.getBoolean("is_gym_has_single_city_and_single_location", false))
                    startActivity(new Intent(MainActivity.this, CentresActivity.class));
            }
        });
    }

    private void setupTabListener() {
        bottomBar.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelected(int tabId) {
                // The keyboard and any open alert are cleared before switching so they do not
                // carry over to the new tab.
                hideKeyboard();
                alertManager.dismiss();
                switch (tabId) {
                    case R.id.home: {
                        hideRetryView();
                        // The indexes passed to switchTab follow the order of the list built in
                        // initTabs.
                        tabNavigator.switchTab(0);
                        break;
                    }
                    case R.id.dashboard: {
                        hideRetryView();
                        tabNavigator.switchTab(1);
                        break;
                    }
                    case R.id.account: {
                        hideRetryView();
                        tabNavigator.switchTab(2);
                        // The account tab reloads its data each time it is selected, but only
                        // while the fragment is attached.
                        if (accountFragment != null && accountFragment.isAdded())
                            accountFragment.refreshData();
                        break;
                    }
                    case R.id.more: {
                        hideRetryView();
                        tabNavigator.switchTab(3);
                        break;
                    }
                    default:
                        break;
                }
                // Runs for every id, unknown ones included, after the switch.
                updateForTab(tabId);
            }
        });
    }

    @Override
    public Fragment getTabFragment(int position) {
        switch (position) {
            case 0:
                return homeFragment;
            case 1:
                return dashboardFragment;
            case 2:
                return accountFragment;
            case 3:
                return MoreFragment.newInstance();
        }
        throw new IllegalStateException("Need to send an index that we know");
    }

    @Override
    public void showFragment(Fragment fragment) {
        // Pushes onto the current tab's stack, sets the trainers title and hides the bottom bar,
        // home toolbar and dropdown; onBackPressed restores these when it pops.
        if (tabNavigator != null) {
            tabNavigator.pushFragment(fragment);
            setToolbarTitleRes(R.string.trainers);
            bottomBar.setVisibility(View.GONE);
            showHomeToolbar(false);
            showCentreDropdown(false);
        }
    }

    @Override
    public void onFragmentPageChanged(Fragment fragment, int position) {
    }

    @Override
    public void onFragmentAction(Fragment currentFragment, TabNavigator.TabPageCallback callback) {
    }

    @Override
    public void setEventManager(EventManager eventManager) {
        this.eventManager = eventManager;
    }

    @Override
    public void onCartUpdated(ActiveCart cartDetails) {
        // The badge shows the number of cart items, or 0 when the item list is null or empty; a
        // null cart or a false mStatus leaves the badge unchanged.
        if(cartDetails != null && cartDetails.mStatus)
            setCartCount(cartDetails.mActiveCartData.mCartItemList != null
                    && cartDetails.mActiveCartData.mCartItemList.size() > 0 ?
                    cartDetails.mActiveCartData.mCartItemList.size() : 0);
    }

    @Override
    public void onEventReceived(String event, Object object) {
        if (HomeFragment.OPEN_TRAINERS_EVENT.equals(event)) {
            // The trainers screen is opened with "trainer_redirected_screen" set to 1.
            Intent intent = new Intent(this, TrainersActivity.class);
            intent.putExtra("trainer_redirected_screen", 1);
            startActivity(intent);
        } else if (birthDateSelectEvent.equals(event)) {
            try {
                // A payload of the wrong type is caught and logged; a null payload passes the
                // cast.
                String date = (String) object;
                if (accountFragment != null)
                    accountFragment.setBirthDate(date);
            } catch (ClassCastException e) {
                Logger.log(logTag, e.toString());
            }

        } else if ("confirm_rsvp_booking_event".equals(event)) {
            try {
                // As above, a wrong payload type is logged and the booking is skipped.
                Classes classes = (Classes) object;
                homeFragment.confirmRsvpBooking(classes);
            } catch (ClassCastException e) {
                Logger.log(logTag, e.toString());
            }
        }
    }

    @Override
    protected BasePresenter getPresenter() {
        return presenter;
    }

    @Override
    public void onRetry() {
        if (bottomBar != null) {
            // Every known position clears the retry view; dashboard and account also reload their
            // data, while home and more only hide it.
            switch (bottomBar.getCurrentTabPosition()) {
                case 0:
                case 3:
                    hideRetryView();
                    break;
                case 1: {
                    hideRetryView();
                    if (dashboardFragment != null)
                        dashboardFragment.refreshData();
                    break;
                }
                case 2: {
                    hideRetryView();
                    if (accountFragment != null && accountFragment.isAdded()) {
                        accountFragment.refreshData();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    public void showProgress() {
        super.showLoader(R.drawable.progress_icon);
    }

    @Override
    public EventManager getEventManager() {
        return this.eventManager;
    }

    @Override
    public void onBackPressed() {
        if (tabNavigator != null) {
            // A pushed fragment is showing: pop it and restore the home toolbar state that
            // showFragment hid. The title becomes the app name, ", " and the stored locality.
            if (!tabNavigator.isRootFragment()) {
                tabNavigator.popFragment();
                setToolbarTitle(getString(R.string.app_name) + ", "
                        + preferences.getString("centre_locality", ""));
                bottomBar.setVisibility(View.VISIBLE);
                showHomeToolbar(true);
                showCentreDropdown(!preferences.getBoolean("is_gym_has_single_city_and_single_location", false));
                return;
            } else if (!(tabNavigator.getCurrentFragment() instanceof HomeFragment)) {
                bottomBar.selectTabAtPosition(0);
                return;
            }
        }
        // Reached at home's root fragment, or when tabNavigator has not been built.
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        showHomeToolbar(true);
        showCentreDropdown(true);
        updateToolbarTitle();
        setStatusBarDrawable(R.drawable.status_bar_drawable);
        showBackButton(false);

        // The cart icon shows only for a user who is logged in and not a guest.
        if (preferences.getBoolean("guest_user", false) || !isLoggedIn())
            showCartIcon(false);
        else
            showCartIcon(true);

        // Created before initTabs, which puts these same instances into the tab list.
        accountFragment = AccountFragment.newInstance();
        homeFragment = HomeFragment.newInstance();
        dashboardFragment = DashboardFragment.newInstance();

        setupCentreSwitcher();
        // onResume calls subscribe on eventManager, so setEventManager must have delivered it by
        // the time onResume runs.
        EventManagerProvider.getInstance().requestEventManager(this);
        initPresenter();
        initTabs(savedInstanceState);
        setNavigationEnabled();
        selectTabFromIntent();
        setupTabListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subscribes to all three events on every resume.
        for (String event : observedEvents)
            eventManager.subscribe(event, this);

        // The active cart is fetched on each resume for logged-in users; the result reaches
        // onCartUpdated.
        if (isLoggedIn())
            presenter.getActiveCart();
    }
}
