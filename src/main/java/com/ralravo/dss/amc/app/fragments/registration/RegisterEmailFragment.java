/*
 * First sign-up step. It checks the email format locally, then asks UsernameAvailableRequest
 * whether the address is free, showing a SpinnerDialog while the request runs. A free address goes
 * to the host through validationDone, and a taken one offers a switch to login through showLogin.
 * An invalid-email answer marks the field, and other errors show an alert. onAttach casts the host
 * activity to RegisterEmailFragmentListener, and every request callback is ignored once the
 * fragment is no longer added.
 */
package com.ralravo.dss.amc.app.fragments.registration;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.dialogs.SpinnerDialog;
import com.ralravo.dss.amc.app.fragments.BaseFragment;
import com.ralravo.dss.amc.app.helpers.InputValidationHelper;
import com.ralravo.dss.amc.data.backend.iam.UsernameAvailableRequest;

public class RegisterEmailFragment extends BaseFragment {
    // Views
    @BindView(R.id.textInputLayoutEmail) protected TextInputLayout textInputLayoutEmail;
    @BindView(R.id.email) protected EditText editTextEmail;
    @BindView(R.id.textview_privacy_policy) protected TextView mPrivacyPolicy;

    // Members
    RegisterEmailFragmentListener listener;

    /**
     * validationDone receives the trimmed address the server accepted; showLogin receives the
     * field text as typed.
     */
    public interface RegisterEmailFragmentListener {
        void validationDone(String email);
        void showLogin(String email);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.sign_up_title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_signup_email, container, false);

        ButterKnife.bind(this, view);

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Opens the privacy notice through an ACTION_VIEW intent.
        mPrivacyPolicy.setOnClickListener(v -> openUrl(Uri.parse("https://privacy.example/int/privacy-notice/")));
        // The keyboard's next action on the email field runs the same path as the continue button.
        editTextEmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                if (id == EditorInfo.IME_ACTION_NEXT) {
                    continueClicked();
                    return true;
                }
                return false;
            }
        });

        return view;
    }

    /**
     * The host is cast on attach, so the listener is set before any click can reach
     * continueClicked; a host without the interface fails with ClassCastException.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(getContext());

        // Assign listener
        listener = (RegisterEmailFragmentListener)getActivity();
    }


    /** OnClick handling **/

    @OnClick(R.id.continue_button)
    protected void continueClicked() {
        // A local format failure shows its error through InputValidationHelper and sends no
        // request.
        if (!validateFields()) return;

        // Shown with an empty message until one of the three callbacks dismisses it.
        final SpinnerDialog spinnerDialog = SpinnerDialog.show(getContext(), "");

        final String email = editTextEmail.getText().toString().trim();

        // Check if the user is already registered
        UsernameAvailableRequest request = new UsernameAvailableRequest(email);
        request.send(new UsernameAvailableRequest.UsernameAvailableRequestListener() {
            @Override
            public void usernameAvailable() {
                // Responses can arrive after the fragment is detached, when getActivity and
                // getString have no host, so they are dropped.
                if (!isAdded()) return;

                spinnerDialog.dismiss();

                listener.validationDone(email);
            }

            @Override
            public void usernameNotAvailable() {
                if (!isAdded()) return;

                spinnerDialog.dismiss();

                showUsernameAlreadyRegisteredDialog();
            }

            @Override
            public void validationFailed(UsernameAvailableRequest.Error error) {
                if (!isAdded()) return;

                spinnerDialog.dismiss();

                showValidationFailed(error);
            }
        });
    }


    /** Validation components **/

    private boolean validateFields() {
        // Validate e-mail
        return InputValidationHelper.validateEmailAddress(getContext(), editTextEmail, textInputLayoutEmail);
    }

    private void showUsernameAlreadyRegisteredDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(getString(R.string.sign_up_account_already_exists_title));
        builder.setMessage(getString(R.string.sign_up_account_already_exists_text));
        builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // Passes the untrimmed field text, unlike validationDone, which gets the trimmed
                // value.
                listener.showLogin(editTextEmail.getText().toString());
            }
        });
        // Cancel only closes the dialog and leaves the email in place for editing.
        builder.setNegativeButton(android.R.string.cancel, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
            }
        });
        builder.show();
    }

    private void showValidationFailed(UsernameAvailableRequest.Error error) {
        // A server InvalidEmail answer is shown on the EditText itself, not on the TextInputLayout
        // that local validation uses.
        if (error == UsernameAvailableRequest.Error.InvalidEmail) {
            editTextEmail.setError(getString(R.string.error_invalid_email));
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle(getString(R.string.sign_up_validate_email_failed_title));
            builder.setMessage(getString(R.string.sign_up_validate_email_failed_text));
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.show();
        }
    }


    /** Helpers **/

    private void openUrl(Uri url) {
        // Hands the URL to whichever app handles ACTION_VIEW for it.
        Intent intent = new Intent(Intent.ACTION_VIEW, url);
        startActivity(intent);
    }
}
