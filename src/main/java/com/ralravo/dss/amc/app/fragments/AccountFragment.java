/*
 * Builds the account screen from reusable row layouts and keeps it in step with AccountViewModel.
 * onCreateView fills each row's title and value, and rows that have a click handler open a
 * sub-screen through the host's AppNavigation. The two consent switches send user clicks to the
 * model. initObservers then mirrors the model's consent and Google Home PIN values back into the
 * switches and the PIN row. googleHomePinCode is shared between the PIN observer and
 * presentGoogleHomePin, so the PIN screen receives whatever value was last observed.
 */
package com.ralravo.dss.amc.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.activities.AppNavigation;
import com.ralravo.dss.amc.app.activities.MainActivity;
import com.ralravo.dss.amc.app.fragments.registration.ChangePasswordFragment;
import com.ralravo.dss.amc.app.viewmodels.AccountViewModel;
import com.ralravo.dss.amc.domain.model.app.UnitHandler;

public class AccountFragment extends BaseFragment {

    private AccountViewModel model;
    /**
     * Starts empty, so the PIN row is blank until the model's LiveData first emits.
     */
    private String googleHomePinCode = "";
    private TextView googlePinTextView;
    private Switch appMessagesSwitch;
    private Switch newsLetterSwitch;

    public static AccountFragment newInstance() {
        return new AccountFragment();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.menu_account);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
        Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_account, container, false);
        ButterKnife.bind(this, rootView);
        model = new ViewModelProvider(this).get(AccountViewModel.class);
        // The password row shows a fixed mask, never the real password.
        setupMenuItem(rootView, R.id.layout_password, getString(R.string.account_password_title),
            "********", view ->
            {
                presentChangePassword();
            });

        // The unit text is read once, when the view is built.
        setupMenuItem(rootView, R.id.layout_units, getString(R.string.account_units_title),
            getUnitAsString(model.getUnit()), view ->
            {
                presentChangeUnits();
            });

        // Passing a null listener makes the username row read-only, with its arrow hidden.
        setupMenuItem(rootView, R.id.layout_user_name, getString(R.string.account_username_title),
            model.getUserName(), null);

        setupMenuItem(rootView, R.id.layout_privacy,
            getString(R.string.account_privacy_button), null, view ->
            {
                presentChangePrivacyAndConsent();
            });

        setupMenuItem(rootView, R.id.layout_google_home_pin_code, getString(R.string.google_home_label), googleHomePinCode, view ->
        {
            presentGoogleHomePin();
        });
        setupCardSettingsMenu(rootView, R.id.layout_news_letters,
            getString(R.string.account_news_letters),
            getString(R.string.account_news_letters_description));

        setupCardSettingsMenu(rootView, R.id.layout_app_messages,
            getString(R.string.account_app_messages_title),
            getString(R.string.account_app_messages_description));

        // Both card layouts contain a child with the same switchSettingEnabled id, so the lookup
        // is scoped to each card first.
        newsLetterSwitch = (Switch) rootView.findViewById(R.id.layout_news_letters)
            .findViewById(R.id.switchSettingEnabled);
        // A click listener fires only on user taps, so setChecked calls made by the observers
        // below do not send the value back to the model.
        newsLetterSwitch
            .setOnClickListener(view -> model.newsLetterSwitchClicked(newsLetterSwitch.isChecked()));

        appMessagesSwitch = (Switch) rootView.findViewById(R.id.layout_app_messages)
            .findViewById(R.id.switchSettingEnabled);
        appMessagesSwitch
            .setOnClickListener(view -> model.appMessagesSwitchClicked(appMessagesSwitch.isChecked()));

        // The PIN row's value view is kept so the observer can update it after the model emits.
        googlePinTextView = rootView.findViewById(R.id.layout_google_home_pin_code)
            .findViewById(R.id.textViewValue);

        // Runs after the switches and the PIN view are assigned, because the observers write to
        // them.
        initObservers();
        return rootView;
    }

    private void initObservers() {
        model.consentNewsLetter()
            .observe(getViewLifecycleOwner(), booleanState -> handleSwitch(newsLetterSwitch, booleanState));
        model.consentAppMessages()
            .observe(getViewLifecycleOwner(), booleanState -> handleSwitch(appMessagesSwitch, booleanState));
        // A null PIN is stored and shown as an empty string, which keeps presentGoogleHomePin from
        // passing null.
        model.googleHomePinCode()
            .observe(getViewLifecycleOwner(), googleTextViewValue
                -> {
                   if (googleTextViewValue == null){
                       googleHomePinCode = "";
                   } else {
                       googleHomePinCode = googleTextViewValue;
                   }
                    googlePinTextView.setText(googleHomePinCode);
                });
    }

    /**
     * A null state means the consent value is not known yet. The switch is disabled and keeps its
     * previous checked state, and a non-null value enables it and sets it.
     */
    private void handleSwitch(Switch switchView, Boolean booleanState) {
        if (booleanState == null){
            switchView.setEnabled(false);
        } else {
            switchView.setEnabled(true);
            switchView.setChecked(booleanState);
        }
    }

    /**
     * Any value other than metric, including null, shows the imperial label.
     */
    private String getUnitAsString(UnitHandler.Unit unit) {
        if (unit == UnitHandler.Unit.metric) {
            return getString(R.string.account_unit_metric);
        } else {
            return getString(R.string.account_unit_imperial);
        }
    }

    private void setupMenuItem(View view, int menuViewId, String title, String value,
        View.OnClickListener listener) {
        View menuView = view.findViewById(menuViewId);
        TextView titleTextView = menuView.findViewById(R.id.textViewTitle);
        titleTextView.setText(title);

        TextView valueTextView = menuView.findViewById(R.id.textViewValue);
        valueTextView.setText(value);

        setArrowVisibility(menuView, listener);
    }

    /**
     * INVISIBLE rather than GONE keeps the row's layout width the same whether or not the arrow
     * shows. Only rows with a listener become clickable.
     */
    private void setArrowVisibility(View menuView, View.OnClickListener listener) {
        ImageView arrowImageView = menuView.findViewById(R.id.imageViewArrow);
        if (listener == null) {
            arrowImageView.setVisibility(View.INVISIBLE);
        } else {
            menuView.setOnClickListener(listener);
        }
    }


    /**
     * This does nothing unless the host is MainActivity, which owns the logout prompt.
     */
    @OnClick(R.id.button_logout)
    protected void logoutClicked() {
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).promptLogout();
        }
    }

    /**
     * This and the following present methods cast the host without checking it, so the host must
     * implement AppNavigation.
     */
    private void presentGoogleHomePin() {
        ((AppNavigation) getActivity()).pushFragment(GoogleHomePinCodeFragment.newInstance(googleHomePinCode));
    }

    private void presentChangePassword() {
        ((AppNavigation) getActivity()).pushFragment(ChangePasswordFragment.newInstance());
    }

    private void presentChangeUnits() {
        ((AppNavigation) getActivity()).pushFragment(new UnitsFragment());
    }

    private void presentChangePrivacyAndConsent() {
        ((AppNavigation) getActivity()).pushFragment(new PrivacyFragment());
    }

    /**
     * Card rows use textViewName and textViewDescription, not the ids used by setupMenuItem, and
     * they get no click handling here.
     */
    private void setupCardSettingsMenu(View view, int menuViewId, String title,
        String description) {
        View menuView = view.findViewById(menuViewId);
        TextView titleTextView = menuView.findViewById(R.id.textViewName);
        titleTextView.setText(title);

        TextView descriptionTextView = menuView.findViewById(R.id.textViewDescription);
        descriptionTextView.setText(description);
    }


}
