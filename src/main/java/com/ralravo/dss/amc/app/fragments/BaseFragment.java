/*
 * Supplies shared fragment behavior. onCreate provides the view-model factory, and onResume shows
 * the host toolbar and status bar, records the screen name for analytics and crash reports, and
 * sets the title from the subclass's getTitle. onViewCreated starts a per-view network observer
 * that keeps currentNetworkState. The spinner helpers keep at most one SpinnerDialog, and
 * onDestroyView dismisses it.
 */
package com.ralravo.dss.amc.app.fragments;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.LeadingMarginSpan;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ralravo.dss.amc.app.ApplicationEx;
import com.ralravo.dss.amc.app.ViewModelFactory;
import com.ralravo.dss.amc.app.activities.FragmentInteractionListener;
import com.ralravo.dss.amc.app.dialogs.SpinnerDialog;
import com.ralravo.dss.amc.app.helpers.AnalyticsHelper;
import com.ralravo.dss.amc.data.backend.ConnectivityLiveData;

public abstract class BaseFragment extends Fragment implements OnFragmentBackStackChangeListener {

    private ConnectivityLiveData connectivityLiveData;
    /**
     * Null until the connectivity LiveData first emits after the view is created.
     */
    protected ConnectivityLiveData.NetworkState currentNetworkState;
    private SpinnerDialog spinnerDialog;
    protected FragmentInteractionListener fragmentInteractionListener;
    protected ViewModelFactory viewModelFactory;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, so subclasses can use it from onCreateView onward.
        viewModelFactory = ApplicationEx.getAppContainer().getViewModelFactory();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The toolbar and status bar are shown again on every resume, so a subclass that hides
        // them must do so after super.onResume().
        showHideActivityToolbar(true);
        showHideStatusBar(true);
        // The simple class name, for example "AccountFragment", serves as both the analytics
        // screen name and the crash-report key value.
        String screenName = this.getClass().getSimpleName();
        AnalyticsHelper.setCurrentScreen(getActivity(), screenName, null, getContext());
        FirebaseCrashlytics.getInstance().setCustomKey("Last viewed screen", screenName);
        setFragmentTitle();
    }

    protected abstract String getTitle();

    public void setFragmentTitle() {
        getActivity().setTitle(getTitle());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A new instance is made for each view and tied to the view lifecycle, so observation
        // stops when the view is destroyed.
        connectivityLiveData = new ConnectivityLiveData(getContext());
        connectivityLiveData.observe(getViewLifecycleOwner(), state -> {
            currentNetworkState = state;
            Log.d("", "");
        });
    }

    /**
     * This does nothing when the host activity does not implement FragmentInteractionListener.
     */
    protected void showHideStatusBar(boolean show) {
        if (getActivity() instanceof FragmentInteractionListener) {
            fragmentInteractionListener = (FragmentInteractionListener) getActivity();
            fragmentInteractionListener.showHideStatusBar(show);
        }
    }

    protected void showHideActivityToolbar(boolean show) {
        if (getActivity() instanceof FragmentInteractionListener) {
            fragmentInteractionListener = (FragmentInteractionListener) getActivity();
            fragmentInteractionListener.showHideToolbar(show);
        }
    }

    /**
     * This gives a hanging indent: the first line has no margin, and wrapped lines are indented by
     * the measured width of "4. ", so they line up after a number prefix of that width.
     */
    protected void alignTextToTextView(String text, TextView textView) {
        String numberString = "4. ";
        float textWidth = textView.getPaint().measureText(numberString);
        SpannableString spannableString = new SpannableString(text);
        spannableString.setSpan(new LeadingMarginSpan.Standard(0, (int) textWidth), 0, spannableString.length(), 0);
        textView.setText(spannableString);
    }

    protected void showSpinner(String text) {
        // Dismisses any earlier spinner first, so only one is ever shown.
        hideSpinner();
        spinnerDialog = SpinnerDialog.show(getContext(), text);
    }

    /**
     * The dialog itself shows the result and calls the listener. With no spinner, the listener is
     * called at once with a null dialog. The reference is not cleared here, so the next
     * hideSpinner or showSpinner dismisses it.
     */
    protected void hideSpinnerWithPositiveResult(String text, DialogInterface.OnDismissListener dismissListener) {
        if (spinnerDialog != null) {
            spinnerDialog.setPositiveResult(text, dismissListener);
        } else if (dismissListener != null) {
            dismissListener.onDismiss(null);
        }
    }

    protected void hideSpinnerWithNegativeResult(String text, DialogInterface.OnDismissListener dismissListener) {
        if (spinnerDialog != null) {
            spinnerDialog.setNegativeResult(text, dismissListener);
        } else if (dismissListener != null) {
            dismissListener.onDismiss(null);
        }
    }

    protected void hideSpinner() {
        if (spinnerDialog != null) {
            spinnerDialog.dismiss();
            spinnerDialog = null;
        }
    }

    @Override
    public void onDestroyView() {
        // Dismisses the spinner before the view goes away, so the dialog does not outlive it.
        hideSpinner();
        super.onDestroyView();
    }

    @Override
    public void onVisibleFromBackStack() {
    }
}
