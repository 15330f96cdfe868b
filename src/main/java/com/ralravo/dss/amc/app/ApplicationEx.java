/*
 * Publishes the application object and a new AppContainer through static fields when the app
 * starts. It deletes a set of cached map data files once, guarded by a stored flag, and starts a
 * mock backend on a background thread when the build enables it. setupDataObject copies the
 * current user, mode and mower from an AppViewModel into the Data singleton. getAppContext returns
 * null until onCreate has run, while getAppContainer creates a container on demand.
 */
package com.ralravo.dss.amc.app;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.multidex.MultiDexApplication;

import com.ralravo.dss.amc.app.viewmodels.AppViewModel;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.development.MockBackend;

import java.io.File;

public class ApplicationEx extends MultiDexApplication {

    public static ApplicationEx appContext;
    static private AppContainer appContainer;

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = this;
        // onCreate always replaces the container, including one that getAppContainer may have
        // created lazily before this point.
        appContainer = new AppContainer();


        // Make sure that google maps does not crash the app here :)
        googleMapsHotFix();

        if (Constants.MOCK_BACKEND_ENABLED) {
            // A failure in MockBackend.start is only printed, so startup carries on without the
            // mock backend.
            new Thread(new Runnable() {
                public void run() {
                    try {
                        MockBackend.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }

    }

    public static ApplicationEx getAppContext() {
        return appContext;
    }

    public static AppContainer getAppContainer() {

        if(appContainer == null)
            appContainer = new AppContainer();

        return appContainer;
    }

    /**
     * Each value is read from the view model at call time; later changes are not copied until this
     * is called again.
     */
    public static void setupDataObject(AppViewModel appViewModel) {
        Data.getInstance().setUser(appViewModel.getUser());
        Data.getInstance().setMode(appViewModel.getMode());
        Data.getInstance().setActiveMowerFromMowerEntry(appViewModel.getMowerEntry().getValue());
    }

    // Deletes the data files cached by google maps once, so that google maps writes them anew.
    private void googleMapsHotFix() {
        try {
            SharedPreferences pref = getSharedPreferences("google_bug_154855417", Context.MODE_PRIVATE);
            // The flag is written only after all four deletes. If an exception interrupts them,
            // the cleanup runs again on the next launch; File.delete returns false for a missing
            // file instead of throwing.
            if (!pref.contains("fixed")) {

                File corruptedZoomTables = new File(getFilesDir(), "ZoomTables.data");
                File corruptedSavedClientParams = new File(getFilesDir(), "SavedClientParameters.data.cs");
                // The last two file names end with the app's package name.
                File parameterManager =
                        new File(getFilesDir(), "DATA_ServerControlledParametersManager.data." + getBaseContext().getPackageName());
                File parameterStorage =
                        new File(getFilesDir(), "DATA_ServerControlledParametersManager.data.v1." + getBaseContext().getPackageName());
                corruptedZoomTables.delete();
                corruptedSavedClientParams.delete();
                parameterManager.delete();
                parameterStorage.delete();
                pref.edit().putBoolean("fixed", true).apply();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * common flag to indicate run demo mode or live mode
     * @return True, if app executed for live mode
     */
    public static boolean isLiveApp() {
        return true;
    }

}
