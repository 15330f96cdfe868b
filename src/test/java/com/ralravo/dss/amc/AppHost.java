package com.ralravo.dss.amc;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.bluetooth.BluetoothAdapter;
import android.content.ContentProvider;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.res.Resources;
import android.graphics.Rect;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.WebView;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.view.menu.MenuView;
import androidx.core.view.GravityCompat;
import androidx.core.widget.NestedScrollView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.ralravo.dss.amc.app.activities.SplashScreenActivity;
import com.ralravo.dss.amc.app.fragments.DashboardFragment;
import com.ralravo.dss.amc.app.fragments.MenoTeaserFragment;
import com.ralravo.dss.amc.data.development.MockBackend;
import com.ralravo.dss.amc.data.repositories.UserRepository;
import com.ralravo.dss.amc.domain.model.account.User;
import com.soldatix.automowerconnect.R;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Plays Android's part for the app under Robolectric: launches the activities the app starts
 * (handing results back to the ones that asked for them), runs the main looper while the app's
 * background work (requests to MockBackend, the demo mower) completes, and prints each screen it
 * reaches with its visible texts.
 */
public class AppHost {

    private static final long STEP_MILLIS = 20;

    /** The hosts of this test; its end ends their activities. */
    private static final List<AppHost> HOSTS = new ArrayList<>();

    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Integer> requestCodes = new ArrayList<>();
    private String lastScreen = "";
    private Intent outsideIntent;

    public AppHost() {
        HOSTS.add(this);
    }

    /**
     * Ends the activities this test left open, as the user leaving the app does, so that their
     * timers and polls stop before the next test starts the app.
     */
    public static void leaveApp() {
        for (AppHost host : HOSTS) {
            for (int i = host.stack.size() - 1; i >= 0; i--) {
                if (i == host.stack.size() - 1) {
                    host.stack.get(i).pause().stop();
                }
                host.stack.get(i).destroy();
            }
            host.stack.clear();
            host.settle(200);
        }
        HOSTS.clear();
    }

    /**
     * Creates the content providers the manifest declares, as Android does when it starts the app's
     * process (Robolectric doesn't).
     */
    public static void installContentProviders() throws Exception {
        // A new process has no activity started yet; the process lifecycle, kept in this JVM from
        // an earlier test, counts afresh.
        for (String field : new String[]{"mStartedCounter", "mResumedCounter", "mPauseSent", "mStopSent"}) {
            Field counter = ProcessLifecycleOwner.class.getDeclaredField(field);
            counter.setAccessible(true);
            counter.set(ProcessLifecycleOwner.get(), field.endsWith("Sent") ? (Object) true : (Object) 0);
        }
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
        for (ProviderInfo provider : info.providers) {
            Robolectric.setupContentProvider(Class.forName(provider.name).asSubclass(ContentProvider.class), provider.authority);
        }
    }

    /**
     * What the app keeps from an earlier sign-in to MockBackend's account, stored the way the app
     * stores it.
     */
    public static User storeSignedInUser() {
        User user = new User();
        user.setUserID("2c527234-9bf1-43df-a12f-78c73e61053d");
        user.setUserName("anna@example.com");
        user.setAccessToken("access-token");
        user.setRefreshToken("8107dc3d-0666-4cc9-8c66-c9fcfea3e632");
        user.setProvider("soldatix");
        new UserRepository(RuntimeEnvironment.getApplication()).storeUser(user);
        return user;
    }

    /** Launches the app from its launcher activity, as the home screen does. */
    public Activity start() {
        waitUntil(() -> MockBackend.PORT != 0, 5000);
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClass(RuntimeEnvironment.getApplication(), SplashScreenActivity.class);
        return launch(intent, -1);
    }

    /** Starts the app with a signed-in user and puts off the in-app message teaser when it shows. */
    public AppHost startSignedInOnDashboard() {
        storeSignedInUser();
        start();
        waitForFragment(DashboardFragment.class, 10000);
        if (waitUntil(() -> findFragment(MenoTeaserFragment.class) != null, 2000)) {
            click(R.id.btn_remind_later);
        }
        return this;
    }

    /** Starts an activity the way another app would (App Flip, a host app). */
    public Activity launch(Intent intent, int requestCode) {
        return launch(intent, requestCode, null);
    }

    /**
     * Starts an activity; with a caller, for a result of the app that caller belongs to. An
     * activity already open that is singleTask, or asked for with CLEAR_TOP and SINGLE_TOP, comes
     * back to the top and gets the intent in onNewIntent.
     */
    public Activity launch(Intent intent, int requestCode, ComponentName caller) {
        int open = stack.size() - 1;
        while (open >= 0 && !stack.get(open).get().getComponentName().getClassName().equals(intent.getComponent().getClassName())) {
            open--;
        }
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        if (open >= 0 && ((intent.getFlags() & flags) == flags || launchMode(intent) == ActivityInfo.LAUNCH_SINGLE_TASK)) {
            while (stack.size() > open + 1) {
                requestCodes.remove(requestCodes.size() - 1);
                stack.remove(stack.size() - 1).pause().stop().destroy();
            }
            current().restart().start();
            current().newIntent(intent).resume();
            settle(200);
            return activity();
        }
        ActivityController<? extends Activity> controller;
        try {
            controller = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if (caller != null) {
            shadowOf(controller.get()).setCallingActivity(caller);
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0) {
            while (!stack.isEmpty()) {
                requestCodes.remove(requestCodes.size() - 1);
                stack.remove(stack.size() - 1).pause().stop().destroy();
            }
        } else if (!stack.isEmpty()) {
            current().pause().stop();
        }
        stack.add(controller);
        requestCodes.add(requestCode);
        controller.setup();
        settle(200);
        return controller.get();
    }

    private static int launchMode(Intent intent) {
        try {
            return RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0).launchMode;
        } catch (PackageManager.NameNotFoundException e) {
            return ActivityInfo.LAUNCH_MULTIPLE;
        }
    }

    /** The last intent the app sent outside itself (a web page, the browser...), or null. */
    public Intent outsideIntent() {
        return outsideIntent;
    }

    public Activity activity() {
        return stack.isEmpty() ? null : current().get();
    }

    /** Recreates the screen on top from its saved state, as turning the phone does. */
    public void recreate() {
        current().recreate();
        settle(200);
    }

    /** Runs the app for up to maxMillis, following screens, until condition holds. */
    public boolean waitUntil(BooleanSupplier condition, long maxMillis) {
        long end = System.currentTimeMillis() + maxMillis;
        while (true) {
            step();
            if (condition.getAsBoolean()) {
                step();
                return true;
            }
            if (System.currentTimeMillis() > end) {
                return false;
            }
            sleep();
        }
    }

    /** Runs the app for a while, following screens. */
    public void settle(long millis) {
        waitUntil(() -> false, millis);
    }

    public <T extends Activity> T waitFor(Class<T> activityClass, long maxMillis) {
        if (!waitUntil(() -> activityClass.isInstance(activity()), maxMillis)) {
            throw new AssertionError("Expected " + activityClass.getSimpleName() + ", but the screen is " + describe());
        }
        return activityClass.cast(activity());
    }

    public <T extends Fragment> T waitForFragment(Class<T> fragmentClass, long maxMillis) {
        if (!waitUntil(() -> findFragment(fragmentClass) != null, maxMillis)) {
            throw new AssertionError("Expected " + fragmentClass.getSimpleName() + ", but the screen is " + describe());
        }
        return findFragment(fragmentClass);
    }

    public <T extends Fragment> T findFragment(Class<T> fragmentClass) {
        if (!(activity() instanceof FragmentActivity)) {
            return null;
        }
        for (Fragment fragment : visibleFragments(((FragmentActivity) activity()).getSupportFragmentManager())) {
            if (fragmentClass.isInstance(fragment)) {
                return fragmentClass.cast(fragment);
            }
        }
        return null;
    }

    /** Clicks the view with this id in the current screen, or in the dialog on top, as a user taps it. */
    public void click(int id) {
        View view = find(id);
        if (view == null) {
            throw new AssertionError("No view " + RuntimeEnvironment.getApplication().getResources().getResourceName(id) + " on " + describe());
        }
        tap(view);
    }

    /** Clicks the view a user sees showing exactly this text, or the row or item that holds it. */
    public void clickText(String text) {
        List<View> views = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            findText(dialog.getWindow().getDecorView(), text, views);
        }
        findText(activity().getWindow().getDecorView(), text, views);
        if (views.isEmpty()) {
            throw new AssertionError("No text \"" + text + "\" on " + describe());
        }
        View view = views.get(0);
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        scrollIntoView(views.get(0));
        tap(view);
    }

    /** Taps the view as a user does (see reach). */
    public void tap(View view) {
        reach(view).performClick();
        settle(100);
    }

    /**
     * The view, once a user can touch it, scrolled into view first where it lies in a scroll
     * container. Fails the test where a user couldn't: not shown, of no width or height, not
     * enabled, or outside the window's visible part.
     */
    public <T extends View> T reach(T view) {
        scrollIntoView(view);
        if (!view.isShown() || view.getWidth() == 0 || view.getHeight() == 0
                || !view.getGlobalVisibleRect(new Rect()) || !view.isEnabled()) {
            throw new AssertionError("A user can't tap " + name(view) + " (shown " + view.isShown()
                    + ", " + view.getWidth() + "x" + view.getHeight() + " px, enabled " + view.isEnabled()
                    + ", in the window " + view.getGlobalVisibleRect(new Rect()) + ") on " + describe());
        }
        return view;
    }

    /** Scrolls the containers that hold the view until it is in the window, as a user would. */
    private void scrollIntoView(View view) {
        if (view.isShown() && !view.getGlobalVisibleRect(new Rect())) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            settle(100);
        }
    }

    /**
     * Opens the main screen's navigation drawer, as the user does with its button, and taps the
     * row of the item with this id; the row must show its title.
     */
    public void clickNavItem(int itemId) {
        DrawerLayout drawer = (DrawerLayout) find(R.id.main_layout);
        drawer.openDrawer(GravityCompat.START);
        slide(drawer, true);
        NavigationView navigation = (NavigationView) find(R.id.nav_view);
        MenuItem item = navigation.getMenu().findItem(itemId);
        View row = findMenuRow(navigation, item);
        if (row == null || !visibleToUser(row.findViewById(com.google.android.material.R.id.design_menu_item_text))) {
            throw new AssertionError("No row with a title for " + item.getTitle() + " in the drawer on " + describe());
        }
        tap(row);
        slide(drawer, false);
    }

    /**
     * Plays the drawer's slide to its end, as a phone's screen frames do (Robolectric draws no
     * frames, and the slide moves only when the drawer is drawn).
     */
    private void slide(DrawerLayout drawer, boolean open) {
        waitUntil(() -> {
            drawer.computeScroll();
            return open ? drawer.isDrawerOpen(GravityCompat.START) : !drawer.isDrawerVisible(GravityCompat.START);
        }, 2000);
    }

    private static View findMenuRow(View view, MenuItem item) {
        if (view instanceof MenuView.ItemView && ((MenuView.ItemView) view).getItemData() == item) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View row = findMenuRow(group.getChildAt(i), item);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    /** The user grants the location permission that a Bluetooth scan needs and switches Bluetooth on. */
    public static void switchBluetoothOn() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
    }

    /** Types into the field with this id, which a user must reach. */
    public void type(int id, String text) {
        reach((EditText) find(id)).setText(text);
    }

    public View find(int id) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.findViewById(id) != null) {
            return dialog.findViewById(id);
        }
        return activity().findViewById(id);
    }

    /**
     * Plays the page finishing loading in the WebView with this id (web pages load nothing here),
     * once the app has loaded a URL into it; returns that URL.
     */
    public String finishPageLoad(int webViewId) {
        WebView webView = (WebView) find(webViewId);
        waitUntil(() -> shadowOf(webView).getLastLoadedUrl() != null, 5000);
        String url = shadowOf(webView).getLastLoadedUrl();
        if (url != null && shadowOf(webView).getWebViewClient() != null) {
            shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
            settle(100);
        }
        return url;
    }

    /** Plays the page in the WebView with this id sending the app to url, as a redirect does. */
    public void redirectPage(int webViewId, String url) {
        WebView webView = (WebView) find(webViewId);
        shadowOf(webView).getWebViewClient().shouldOverrideUrlLoading(webView, url);
        settle(100);
    }

    public void pressBack() {
        activity().onBackPressed();
        settle(100);
    }

    /**
     * Every text of the screen and of a dialog shown over it that a user sees, or would see by
     * scrolling.
     */
    public List<String> texts() {
        List<String> texts = new ArrayList<>();
        collectTexts(activity().getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            collectTexts(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    public boolean showsText(String text) {
        return texts().stream().anyMatch(t -> t.contains(text));
    }

    public String describe() {
        Activity activity = activity();
        if (activity == null) {
            return "(no activity)";
        }
        StringBuilder screen = new StringBuilder(activity.getClass().getSimpleName());
        if (activity instanceof FragmentActivity) {
            for (Fragment fragment : visibleFragments(((FragmentActivity) activity).getSupportFragmentManager())) {
                screen.append(" > ").append(fragment.getClass().getSimpleName());
            }
        }
        screen.append(" ").append(texts());
        String toast = ShadowToast.getTextOfLatestToast();
        if (toast != null) {
            screen.append(" toast: ").append(toast);
        }
        return screen.toString();
    }

    private void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MILLIS));
        followActivities();
        String screen = describe();
        if (!screen.equals(lastScreen)) {
            lastScreen = screen;
            System.out.println("SCREEN " + screen);
        }
    }

    private void followActivities() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        while (started != null) {
            int requestCode = -1;
            if (!stack.isEmpty()) {
                ShadowActivity.IntentForResult forResult = shadowOf(activity()).getNextStartedActivityForResult();
                if (forResult != null && forResult.intent.filterEquals(started)) {
                    requestCode = forResult.requestCode;
                }
            }
            if (started.getComponent() == null) {
                outsideIntent = started;
                System.out.println("SCREEN (outside the app) " + started);
            } else {
                launch(started, requestCode);
            }
            started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        while (!stack.isEmpty() && activity().isFinishing()) {
            Activity finished = activity();
            int requestCode = requestCodes.remove(requestCodes.size() - 1);
            stack.remove(stack.size() - 1).pause().stop().destroy();
            if (!stack.isEmpty()) {
                if (requestCode >= 0) {
                    shadowOf(activity()).receiveResult(finished.getIntent(),
                            shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
                }
                current().restart().start().resume();
            }
        }
    }

    @SuppressWarnings("unchecked")
    private ActivityController<Activity> current() {
        return (ActivityController<Activity>) stack.get(stack.size() - 1);
    }

    private static List<Fragment> visibleFragments(FragmentManager manager) {
        List<Fragment> visible = new ArrayList<>();
        for (Fragment fragment : manager.getFragments()) {
            if (fragment.isVisible()) {
                visible.add(fragment);
                visible.addAll(visibleFragments(fragment.getChildFragmentManager()));
            }
        }
        return visible;
    }

    private static void findText(View view, String text, List<View> found) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text) && visibleToUser(view)) {
            found.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                findText(group.getChildAt(i), text, found);
            }
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && visibleToUser(view)) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0 && view instanceof EditText && ((EditText) view).getHint() != null) {
                text = "[" + ((EditText) view).getHint() + "]";
            }
            if (text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    /**
     * Whether a user sees the view: shown, of some width and height, and within the window and
     * each container that holds it; a container that scrolls shows what it holds once scrolled.
     */
    private static boolean visibleToUser(View view) {
        if (view == null || !view.isShown() || view.getWidth() == 0 || view.getHeight() == 0) {
            return false;
        }
        Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
        View child = view;
        for (ViewParent parent = view.getParent(); parent instanceof ViewGroup; parent = parent.getParent()) {
            ViewGroup group = (ViewGroup) parent;
            if (group instanceof ScrollView || group instanceof NestedScrollView || group instanceof HorizontalScrollView
                    || group instanceof RecyclerView || group instanceof AbsListView) {
                return visibleToUser(group);
            }
            rect.offset(child.getLeft() + Math.round(child.getTranslationX()) - group.getScrollX(),
                    child.getTop() + Math.round(child.getTranslationY()) - group.getScrollY());
            if (!rect.intersect(0, 0, group.getWidth(), group.getHeight())) {
                return false;
            }
            child = group;
        }
        return true;
    }

    private static String name(View view) {
        try {
            return RuntimeEnvironment.getApplication().getResources().getResourceName(view.getId());
        } catch (Resources.NotFoundException e) {
            return view.getClass().getSimpleName();
        }
    }

    private static void sleep() {
        try {
            Thread.sleep(STEP_MILLIS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
