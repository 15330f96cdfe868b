package com.ralravo.dss.amc.app.activities;

import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.fragments.interfaces.BackPressInterface;

/**
 * Base of the activities that show their screens in R.id.fragment_container. It tells subclasses
 * when the whole app comes to the foreground or goes to the background.
 */
public abstract class BaseActivity extends AppCompatActivity implements AppNavigation, FragmentInteractionListener {

    private final LifecycleObserver appLifecycleObserver = new LifecycleObserver() {
        @OnLifecycleEvent(Lifecycle.Event.ON_START)
        public void onAppForeground() {
            appInForeground();
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        public void onAppBackground() {
            appInBackground();
        }
    };

    /**
     * Registered once the subclass's onCreate is done: if the app is already in the foreground,
     * the observer is told so at once.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(appLifecycleObserver);
    }

    @Override
    protected void onDestroy() {
        ProcessLifecycleOwner.get().getLifecycle().removeObserver(appLifecycleObserver);
        super.onDestroy();
    }

    protected void appInForeground() {
    }

    protected void appInBackground() {
    }

    /**
     * A screen that handles back itself (BackPressInterface) gets the press first.
     */
    @Override
    public void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        if (fragment instanceof BackPressInterface && ((BackPressInterface) fragment).onBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void showFragment(Fragment fragment) {
        showFragment(fragment, null);
    }

    @Override
    public void showFragment(Fragment fragment, String tag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        fragmentManager.beginTransaction()
                .replace(R.id.fragment_container, fragment, tag)
                .addToBackStack(tag)
                .commit();
    }

    @Override
    public void pushFragment(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    /**
     * A name no back stack entry has is the root screen's, which has no entry (the dashboard):
     * every entry is popped.
     */
    @Override
    public void popBacksStackTillFragment(String fragmentName) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
            if (fragmentName != null && fragmentName.equals(fragmentManager.getBackStackEntryAt(i).getName())) {
                fragmentManager.popBackStack(fragmentName, 0);
                return;
            }
        }
        fragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void goBack() {
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void showHideToolbar(boolean show) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (show) {
                actionBar.show();
            } else {
                actionBar.hide();
            }
        }
    }

    @Override
    public void showHideStatusBar(boolean show) {
        if (show) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
