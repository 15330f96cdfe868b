/*
 * Hosts the app-flip sign-in flow for a calling app that starts it with CLIENT_ID, SCOPE and
 * REDIRECT_URI extras. If the view model reports a logged-in user, AppFlipFragment is shown at
 * once; otherwise LoginActivity opens after a short delay. The flow comes back through onNewIntent
 * with a request_type extra, thanks to the clear-top and single-top flags used by the static
 * starters. The fragment reports through googleSuccess or googleError, and each ends the activity
 * with a result for the caller. Back presses and cancellations are reported as user cancellation.
 */
package com.ralravo.dss.amc.appflip;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.RequiresApi;
import androidx.lifecycle.ViewModelProvider;

import com.soldatix.automowerconnect.databinding.ActivityAppflipBinding;
import com.ralravo.dss.amc.app.activities.BaseActivity;
import com.ralravo.dss.amc.app.activities.LoginActivity;
import com.ralravo.dss.amc.app.fragments.smarthome.AppFlipFragment;
import com.ralravo.dss.amc.app.viewmodels.appFlip.AppFlipActivityViewModel;

import java.util.List;

/**
 * Activity created for housing the fragment for appflip use case
 */

public class AppFlipActivity extends BaseActivity implements AppFlipFragment.AppFlipFragmentListener {

    private static final String TAG = "AppFlipActivity";
    /**
     * Both binding and model are set in onCreate before any other member uses them.
     */
    ActivityAppflipBinding binding;
    AppFlipActivityViewModel model;

    // These response is sent to start result on activity back
    private static final String APP_FLIP_ERROR_TYPE = "ERROR_TYPE";
    private static final String APP_FLIP_ERROR_DESCRIPTION = "ERROR_DESCRIPTION";
    private static final String APP_FLIP_ERROR_CODE = "ERROR_CODE";
    private static final String APP_FLIP_REDIRECT_URI = "REDIRECT_URI";
    /**
     * sendIntentErrorToGoogle always sends APP_FLIP_ERROR_TYPE_UNRECOVERABLE under ERROR_TYPE.
     */
    private static final int APP_FLIP_ERROR_TYPE_RECOVERABLE = 1;
    private static final int APP_FLIP_ERROR_TYPE_UNRECOVERABLE = 2;
    private static final int APP_FLIP_ERROR_TYPE_INVALID = 3;
    // User denies the authentication
    private static final int APP_FLIP_AUTHENTICATION_DENIED_BY_USER = 13;
    // Error when user cancels the request on AMC screen
    private static final int APP_FLIP_CANCELLED_BY_USER = 14;
    /**
     * Sent under ERROR_CODE, a different key from ERROR_TYPE, so sharing the value 2 with
     * APP_FLIP_ERROR_TYPE_UNRECOVERABLE causes no clash.
     */
    private static final int APP_FLIP_NO_INTERNET_CONNECTION = 2;
    private static final int APP_FLIP_FAILURE_OTHER = 15;
    private static final int APP_FLIP_USER_AUTHENTICATION_FAILED = 16;
    /**
     * Result code for every error path; it differs from RESULT_OK (-1) and RESULT_CANCELED (0).
     */
    private static final int APP_FLIP_RESULT_ERROR = -2;

    private static final String EXTRA_APP_FLIP_AUTHORIZATION_CODE = "AUTHORIZATION_CODE";
    // These extras are from Google App
    private static final String EXTRA_APP_FLIP_CLIENT_ID = "CLIENT_ID";
    private static final String EXTRA_APP_FLIP_SCOPES = "SCOPE";
    private static final String EXTRA_APP_FLIP_REDIRECT_URI ="REDIRECT_URI";

    private static final String EXTRA_APP_FLIP_USER_DENIED_REQUEST = "User Denied request";
    private static final String EXTRA_APP_FLIP_USER_CANCELLED_REQUEST = "User Cancelled Request";
    private static final String EXTRA_APP_FLIP_NO_INTERNET = "No Internet Connection";
    private static final String EXTRA_APP_FLIP_FAILURE_ERROR = "Error";

    /**
     * Int extra read by onNewIntent; when it is absent the default 0 matches neither SUCCESS_LOGIN
     * nor CANCEL_REQUEST, so nothing happens.
     */
    private static final String REQUEST_TYPE = "request_type";

    /**
     * These three are filled in onCreate only when CLIENT_ID is present; redirect_uri reads the
     * same extra as redirectUri.
     */
    private String clientId;
    private String scopes;
    private String redirect_uri;

    private WebView webView;

    // this variable stores the redirect url required for getting the authorization code after success
    private String redirectUri;

    /**
     * The request_type values that onNewIntent acts on.
     */
    private static final int SUCCESS_LOGIN = 1;
    private static final int CANCEL_REQUEST = 2;

    /**
     * Delay in milliseconds, as taken by Handler.postDelayed.
     */
    private static final int SPLASH_SCREEN_DURATION = 100;


    /**
     * Starts the app flip activity with the given request type
     */
    public static void startAsIntentForAppFlip(Context context, int requestType){
        // With CLEAR_TOP and SINGLE_TOP, a running instance at the top receives onNewIntent
        // instead of a new instance being created, so the fields set by the first onCreate
        // survive.
        Intent appFlipActivityIntent = new Intent(context, AppFlipActivity.class);
        appFlipActivityIntent.putExtra(REQUEST_TYPE,requestType);
        appFlipActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(appFlipActivityIntent);
    }

    /**
     * Starts the app flip activity without a request type
     */
    public static void startIntentAppFlip(Context context){
        // Carries no CLIENT_ID and no flags, so onCreate in the new instance only logs.
        Intent appFlipActivityIntent = new Intent(context, AppFlipActivity.class);
        context.startActivity(appFlipActivityIntent);
    }

    /**
     * This static intent returns the user back to google screen with the error state
     * Used for app flip use case
     */
    public static void startAsIntentForAppFlipCancelled(Context context, int requestType){
        // Builds the same intent as startAsIntentForAppFlip; the request type passed in decides
        // what onNewIntent does.
        Intent appFlipActivityIntent = new Intent(context, AppFlipActivity.class);
        appFlipActivityIntent.putExtra(REQUEST_TYPE,requestType);
        appFlipActivityIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        context.startActivity(appFlipActivityIntent);
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding= ActivityAppflipBinding.inflate(getLayoutInflater());
        View view=binding.getRoot();
        setContentView(view);

        // Init the view model
        model = new ViewModelProvider(this).get(AppFlipActivityViewModel.class);

        Intent intent = getIntent();
        // Read before the CLIENT_ID check, so redirectUri is set even when the flow does not
        // start.
        redirectUri = intent.getStringExtra(EXTRA_APP_FLIP_REDIRECT_URI);

        // Without CLIENT_ID the activity stays open, showing only the inflated layout.
        if (intent.hasExtra(EXTRA_APP_FLIP_CLIENT_ID)) {
            clientId = intent.getExtras().getString(EXTRA_APP_FLIP_CLIENT_ID);
            scopes = intent.getExtras().getString(EXTRA_APP_FLIP_SCOPES);
            redirect_uri = intent.getExtras().getString(EXTRA_APP_FLIP_REDIRECT_URI);

            if (model.isUserLoggedIn(this)) {
                showAppFlipFragment();
            } else {
                //Delay to show the splash screen/animation before opening login/signup
                new Handler().postDelayed(()-> openLoginPage(), SPLASH_SCREEN_DURATION);
            }
        } else {
            Log.d(TAG, "couldn't find extra CLIENT_ID");
        }
    }

    /**
     * Handles the request type when the activity is started again:
     * shows the app flip fragment after login or returns the cancel error
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra reads as 0 and falls through both branches.
        int requestType = intent.getIntExtra(REQUEST_TYPE,0);
        if(requestType == SUCCESS_LOGIN){
            // Removes the first task from ActivityManager.getAppTasks before showing the fragment.
            excludeRecentActivityFromStack();
            showAppFlipFragment();
        }
        else if(requestType == CANCEL_REQUEST){
            sendIntentErrorToGoogle(GoogleErrorState.USER_CANCELLED_REQUEST);
        }
    }

    private void showAppFlipFragment() {
        AppFlipFragment mFragment = AppFlipFragment.newInstance(redirectUri);
        showFragment(mFragment);
    }

    @Override
    public void onBackPressed() {
        // super is not called, so back never navigates normally; it always ends the activity with
        // the cancel error.
        sendIntentErrorToGoogle(GoogleErrorState.USER_CANCELLED_REQUEST);
    }

    /**
     * open login page if user is not logged in
     */
    private void openLoginPage(){
        // Passes the email the model reports; the login screen later returns through onNewIntent.
        LoginActivity.startAsIntentForAppFlip(this,model.getUserEmailId());
        // Zero animation resources turn off the transition.
        overridePendingTransition(0, 0);
    }

    @Override
    public void googleError(GoogleErrorState googleErrorState) {
        sendIntentErrorToGoogle(googleErrorState);
    }

    @Override
    public void googleSuccess(String authorizationCode) {
        Intent returnIntent = new Intent();
        returnIntent.putExtra(EXTRA_APP_FLIP_AUTHORIZATION_CODE, authorizationCode);
        // RESULT_OK with the AUTHORIZATION_CODE extra is the only success result this activity
        // sets.
        setResult(Activity.RESULT_OK, returnIntent);
        finish();
    }

    public enum GoogleErrorState {
        ACCESS_DENIED,
        ERROR,
        USER_CANCELLED_REQUEST,
        NO_INTERNET_CONNECTION
    }

    public void sendIntentErrorToGoogle(GoogleErrorState googleErrorState){
        Intent googleErrorIntent = new Intent();

        // Mapping: ACCESS_DENIED gives 13 "User Denied request", ERROR gives 15 "Error",
        // USER_CANCELLED_REQUEST gives 14 "User Cancelled Request" and also removes the first app
        // task, and NO_INTERNET_CONNECTION gives 2 "No Internet Connection".
        switch (googleErrorState) {
            case ACCESS_DENIED: {
                googleErrorIntent.putExtra(APP_FLIP_ERROR_CODE, APP_FLIP_AUTHENTICATION_DENIED_BY_USER);
                googleErrorIntent.putExtra(APP_FLIP_ERROR_DESCRIPTION, EXTRA_APP_FLIP_USER_DENIED_REQUEST);
            }
            break;
            case ERROR: {
                googleErrorIntent.putExtra(APP_FLIP_ERROR_CODE, APP_FLIP_FAILURE_OTHER);
                googleErrorIntent.putExtra(APP_FLIP_ERROR_DESCRIPTION, EXTRA_APP_FLIP_FAILURE_ERROR);
            }
            break;
            case USER_CANCELLED_REQUEST: {
                googleErrorIntent.putExtra(APP_FLIP_ERROR_CODE, APP_FLIP_CANCELLED_BY_USER);
                googleErrorIntent.putExtra(APP_FLIP_ERROR_DESCRIPTION, EXTRA_APP_FLIP_USER_CANCELLED_REQUEST);
                excludeRecentActivityFromStack();
            }
            break;
            case NO_INTERNET_CONNECTION: {
                googleErrorIntent.putExtra(APP_FLIP_ERROR_CODE, APP_FLIP_NO_INTERNET_CONNECTION);
                googleErrorIntent.putExtra(APP_FLIP_ERROR_DESCRIPTION, EXTRA_APP_FLIP_NO_INTERNET);
            }
            break;
        }
        googleErrorIntent.putExtra(APP_FLIP_ERROR_TYPE, APP_FLIP_ERROR_TYPE_UNRECOVERABLE);
        setResult(APP_FLIP_RESULT_ERROR, googleErrorIntent);
        // Ends the activity and removes its task from recents, delivering the result set just
        // above.
        finishAndRemoveTask();
    }

    /**
     * This method attempts to remove the recently invoked Activity i.e. the current one from the recent activities queue.
     */
    public void excludeRecentActivityFromStack(){
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        if (activityManager != null) {
            List<ActivityManager.AppTask> appTaskList = activityManager.getAppTasks();
            // Only the first task in the list is finished; when getAppTasks returns null or an
            // empty list, nothing happens.
            if (appTaskList != null && appTaskList.size() > 0) {
                appTaskList.get(0).finishAndRemoveTask();
            }
        }
    }
}
