/*
 * Robolectric tests that drive the app's activities against a local HTTP stub, which is started
 * before each test and stopped after it. backend() stores the stub's URL as the "base_url" default
 * preference before any activity starts. Most tests start an activity, wait in await() until its
 * text settles, and compare page() or next() strings. serve() changes what the stub serves, and
 * network() changes the connectivity that the shadow ConnectivityManager reports. launch asserts
 * nothing itself: it builds an intent from system properties and prints the visible text of the
 * chosen screen.
 */
package com.telderix.cobranded.activities;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.preference.PreferenceManager;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.telderix.cobranded.model.upcomingclasses.Classes;
import com.telderix.cobranded.superhuman.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import backend.GymBackend;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private GymBackend backend;

    /**
     * Serves stubs/data, resolved against the working directory of the test run; tests call this
     * again to bring a stopped stub back on a new port with a new base_url.
     */
    @Before
    public void startBackend() throws IOException {
        backend = backend(new File("stubs/data"));
    }

    @After
    public void stopBackend() {
        backend.stop();
    }

    @Test
    public void launch() throws Exception {
        // For example -Dscreen=MainActivity resolves to MainActivity in this test's package; a
        // missing property makes the name end in "null" so Class.forName throws, and a class that
        // is not an Activity fails asSubclass.
        Class<? extends Activity> screen = Class.forName(getClass().getPackage().getName() + "."
                + System.getProperty("screen")).asSubclass(Activity.class);
        Intent intent = new Intent();
        // Each property named extra.<key> becomes a String extra under <key>, because substring(6)
        // drops the six characters of "extra."; for example -Dextra.toolbar_title=About adds
        // toolbar_title=About.
        for (String name : System.getProperties().stringPropertyNames())
            if (name.startsWith("extra."))
                intent.putExtra(name.substring(6), System.getProperty(name));
        Activity activity = start(screen, intent);
        View loader = activity.findViewById(R.id.loader);
        await(() -> loader == null || !loader.isShown());
        System.out.print(texts(activity.getWindow().getDecorView()));
    }

    /**
     * Port 0 lets the OS choose a free port, which url() reports; commit() writes synchronously,
     * so the preference is in place before the caller starts an activity.
     */
    private static GymBackend backend(File data) throws IOException {
        GymBackend backend = new GymBackend(data, 0);
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication())
                .edit().putString("base_url", backend.url()).commit();
        return backend;
    }

    private static void await(BooleanSupplier condition) throws InterruptedException {
        // Each round stops once the condition holds or ten seconds have passed; otherwise it runs
        // everything queued on the main looper and sleeps 10 ms, so results posted from other
        // threads get delivered.
        for (long deadline = System.currentTimeMillis() + 10000; !condition.getAsBoolean()
                && System.currentTimeMillis() < deadline; Thread.sleep(10))
            shadowOf(getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }

    private static String texts(View view) {
        // A text view adds its text plus a newline only when the text is non-empty; for example, a
        // lone visible Retry button gives "Retry\n".
        String texts = view instanceof TextView && ((TextView) view).length() > 0 ? ((TextView) view).getText() + "\n" : "";
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++)
            texts += texts(((ViewGroup) view).getChildAt(i));
        // isShown() also checks every ancestor, so a hidden subtree adds nothing even when its
        // text views hold text.
        return view.isShown() ? texts : "";
    }

    /**
     * Restarts the stub on the temporary folder, so after serve("loyalty_statement", json) the
     * path /loyalty_statement returns that json; paths with no file there get 404.
     */
    private void serve(String name, String json) throws IOException {
        Files.write(new File(folder.getRoot(), name + ".json").toPath(), json.getBytes());
        stopBackend();
        backend = backend(folder.getRoot());
    }

    private static void preference(String key) {
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putBoolean(key, true).commit();
    }

    private static <T extends Activity> T start(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String page(BaseActivity activity) {
        // Gives the toolbar title, a bar, then the content frame's visible text, e.g.
        // "Dashboard|Available points: 120\n".
        return activity.mToolbarTitle.getText() + "|" + texts(activity.findViewById(R.id.content_frame));
    }

    private static String next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Consumes the next started intent, throwing NullPointerException when none was started;
        // the greedy regex strips everything up to the last dot, and a null extras bundle prints
        // as "null", giving strings like "CentresActivitynull".
        return intent.getComponent().getClassName().replaceAll(".*\\.", "") + intent.getExtras();
    }

    private static NetworkInfo network(Activity activity, NetworkInfo network) {
        // Passing null leaves no active network, which NetworkUtils.isNetworkAvailable reports as
        // false; the returned previous value lets the test restore the connection.
        ConnectivityManager connectivity = activity.getSystemService(ConnectivityManager.class);
        NetworkInfo previous = connectivity.getActiveNetworkInfo();
        shadowOf(connectivity).setActiveNetworkInfo(network);
        return previous;
    }

    @Test
    public void noInternetScreenFinishesWithOkOnlyOnceTheNetworkIsBack() {
        // The settings button opens system settings for a result; returning without a network
        // shows a toast, while returning with one sets RESULT_OK once four seconds of looper time
        // have run.
        var screen = Robolectric.buildActivity(NoInternetConnectionActivity.class).setup();
        NoInternetConnectionActivity activity = screen.get();
        activity.findViewById(R.id.setting_bt).performClick();
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.SETTINGS", settings.getAction());
        NetworkInfo network = network(activity, null);
        shadowOf(activity).receiveResult(settings, 0, null);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals("No Internet Connection, Please Check Again", ShadowToast.getTextOfLatestToast());
        network(activity, network);
        shadowOf(activity).receiveResult(settings, 0, null);
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // A late third result must not throw; getLatestDialog is non-null only if the screen
        // showed a dialog, and destroying the screen must leave that dialog dismissed.
        shadowOf(activity).receiveResult(settings, 0, null);
        screen.destroy();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void termsAndPrivacyLoadWithRetryOrTheNoInternetScreenOnFailure() throws Exception {
        HtmlContentActivity terms = start(HtmlContentActivity.class, new Intent().putExtra("toolbar_title", "Terms and Conditions"));
        await(() -> page(terms).startsWith("Terms and Conditions|Terms and Conditions\n\nMembership"));
        assertFalse(start(HtmlContentActivity.class, new Intent().putExtra("toolbar_title", "About")).mLoader.isShown());
        // A loopback socket with backlog 1 that never accepts: the client's connection is queued
        // but never answered, so the request hangs with the loader shown until close() makes it
        // fail.
        ServerSocket silent = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        PreferenceManager.getDefaultSharedPreferences(terms).edit().putString("base_url", "http://127.0.0.1:" + silent.getLocalPort()).commit();
        HtmlContentActivity activity = start(HtmlContentActivity.class, new Intent().putExtra("toolbar_title", "Privacy Policy"));
        assertTrue(activity.mLoader.isShown());
        silent.close();
        await(() -> page(activity).equals("Privacy Policy|Retry\n"));
        NetworkInfo network = network(activity, null);
        // With no network, Retry opens the no-internet screen for a result instead of reloading.
        activity.findViewById(R.id.retry_bt).performClick();
        await(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent noInternet = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertTrue(noInternet.getComponent().getClassName().endsWith("NoInternetConnectionActivity"));
        network(activity, network);
        startBackend();
        shadowOf(activity).receiveResult(noInternet, Activity.RESULT_OK, null);
        await(() -> page(activity).startsWith("Privacy Policy|Privacy Policy\n\nYour details"));
    }

    @Test
    public void statementSplitsLogsIntoEarnedAndRedeemedTabsAndTellsHowToEarn() throws Exception {
        LoyaltyPointsStatementActivity activity = start(LoyaltyPointsStatementActivity.class, new Intent());
        // The expected figures agree: earned rows of 100, 60 and 40 sum to 200, the redeemed row
        // is 80, and 200 minus 80 leaves the 120 available.
        await(() -> page(activity).equals("Loyalty Points|120\nPoints expire after one year\n200\n80\nHow to earn points\n"
                + "Earned\nRedeemed\n100  Renewal  2026-11-02\n60  Referral  2026-11-10\n40  Class  2026-11-20\n80  Shake  2026-12-01\n"));
        activity.mLearnToEarnPointsTv.performClick();
        shadowOf(getMainLooper()).idle();
        assertTrue(texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).startsWith("How to earn points\nRenew"));
    }

    @Test
    public void statementWithoutLogsShowsTheErrorAndStatusFalseChangesNothing() throws Exception {
        // A body with status true but no logs still shows the points, zero totals and the "No
        // points yet" message; without a status field, only the title remains.
        serve("loyalty_statement", "{\"status\": true, \"available_points\": 7}");
        LoyaltyPointsStatementActivity empty = start(LoyaltyPointsStatementActivity.class, new Intent());
        await(() -> page(empty).equals("Loyalty Points|7\n0\n0\nHow to earn points\nNo points yet\n"));
        serve("loyalty_statement", "{\"available_points\": 7}");
        LoyaltyPointsStatementActivity unchanged = start(LoyaltyPointsStatementActivity.class, new Intent());
        await(() -> !unchanged.mLoader.isShown());
        assertEquals("Loyalty Points|", page(unchanged));
    }

    @Test
    public void onboardingSlidesFollowTheIndicatorAndSkipOpensSignUp() {
        OnBoardingActivity activity = start(OnBoardingActivity.class, new Intent());
        assertEquals(3, activity.mViewPager.getAdapter().getCount());
        // Passing false jumps straight to the third slide with no scroll animation; the
        // indicator's private mCurrentPage is then read by reflection.
        activity.mViewPager.setCurrentItem(2, false);
        assertEquals(2, (int) ReflectionHelpers.getField(activity.mIndicator, "mCurrentPage"));
        activity.findViewById(R.id.skip).performClick();
        shadowOf(getMainLooper()).idle();
        assertEquals("SignInUpActivityBundle[{sign_up_mode=1}]", next(activity));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tabsShowTheirPagesToolbarsAndCartAndHomeOpensTheCentres() throws Exception {
        // The locality feeds the home title "My Gym, Downtown" checked below; selected_index 3
        // opens the More tab.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit().putString("centre_locality", "Downtown").commit();
        preference("is_logged_in");
        MainActivity activity = start(MainActivity.class, new Intent().putExtra("selected_index", 3));
        await(() -> activity.mCartCountTv.getText().toString().equals("2"));
        assertEquals("More|Terms and Conditions\nPrivacy Policy\n", page(activity));
        ((ListView) activity.findViewById(android.R.id.list)).performItemClick(null, 0, 0);
        assertEquals("HtmlContentActivityBundle[{toolbar_title=Terms and Conditions}]", next(activity));
        activity.findViewById(R.id.home).performClick();
        assertEquals("My Gym, Downtown|Trainers\n", page(activity));
        assertNotNull(activity.mToolbar.getLogo());
        activity.mTabInnerLayout.performClick();
        assertEquals("CentresActivitynull", next(activity));
        activity.findViewById(R.id.account).performClick();
        await(() -> page(activity).equals("Account|Alex Morgan\nalex@example.com\n1990-04-12\n"));
        activity.findViewById(R.id.dashboard).performClick();
        await(() -> page(activity).equals("Dashboard|Available points: 120\n"));
        // get(3) takes the fourth fragment in the manager's list; clicking its root view must open
        // the loyalty statement.
        activity.getSupportFragmentManager().getFragments().get(3).getView().performClick();
        assertEquals("LoyaltyPointsStatementActivitynull", next(activity));
        preference("is_gym_has_single_city_and_single_location");
        activity.findViewById(R.id.home).performClick();
        // Index 2 of getCompoundDrawables is the right-hand drawable, which is expected to be gone
        // once the single city and location flag is set.
        assertNull(activity.mToolbarTitle.getCompoundDrawables()[2]);
        preference("guest_user");
        // Flags set earlier stay set, so this second screen is both logged in and a guest; the
        // guest flag must hide the cart count.
        assertFalse(start(MainActivity.class, new Intent()).mCartCountTv.isShown());
    }

    @Test
    public void eventsOpenTrainersSetTheBirthDateAndBookAClass() throws Exception {
        MainActivity activity = start(MainActivity.class, new Intent().putExtra("selected_index", 2));
        await(() -> page(activity).endsWith("1990-04-12\n"));
        // An Integer payload comes first; the test only needs it not to stop the String date that
        // follows from being shown.
        activity.getEventManager().publish(MainActivity.birthDateSelectEvent, 5);
        activity.getEventManager().publish(MainActivity.birthDateSelectEvent, "2001-02-03");
        assertTrue(page(activity).endsWith("2001-02-03\n"));
        activity.findViewById(R.id.home).performClick();
        ArrayList<View> trainers = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(trainers, "Trainers", View.FIND_VIEWS_WITH_TEXT);
        trainers.get(0).performClick();
        assertEquals("TrainersActivityBundle[{trainer_redirected_screen=1}]", next(activity));
        // Only the class name is set; the stub extracts class_name from the request body and
        // answers "Booked Yoga", which must appear in a dialog with an OK button and in the
        // recorded bookings.
        Classes yoga = new Classes();
        yoga.mClassName = "Yoga";
        activity.getEventManager().publish("confirm_rsvp_booking_event", yoga);
        await(() -> ShadowDialog.getLatestDialog() != null);
        assertEquals("Booked Yoga\nOK\n", texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()));
        assertTrue(backend.bookings.contains("Yoga"));
    }

    @Test
    public void pushedPageHidesTheBarsAndBackRestoresThemThenGoesHome() {
        MainActivity activity = start(MainActivity.class, new Intent());
        activity.showFragment(new Fragment());
        assertEquals("Trainers|", page(activity));
        assertFalse(activity.bottomBar.isShown() || activity.mToolbar.getLogo() != null);
        activity.onBackPressed();
        // This test sets no centre_locality, so the home title ends after "My Gym, ".
        assertEquals("My Gym, |Trainers\n", page(activity));
        assertTrue(activity.bottomBar.isShown() && activity.mToolbar.getLogo() != null);
        activity.findViewById(R.id.more).performClick();
        activity.onBackPressed();
        assertEquals(0, activity.bottomBar.getCurrentTabPosition());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void dashboardRetryReloadsAfterAFailure() throws Exception {
        // Stopping the stub first makes the dashboard load fail and show Retry; a restarted stub
        // with a new base_url then lets Retry load the points.
        stopBackend();
        MainActivity activity = start(MainActivity.class, new Intent().putExtra("selected_index", 1));
        await(() -> page(activity).equals("Dashboard|Retry\n"));
        startBackend();
        activity.findViewById(R.id.retry_bt).performClick();
        await(() -> page(activity).equals("Dashboard|Available points: 120\n"));
    }
}
