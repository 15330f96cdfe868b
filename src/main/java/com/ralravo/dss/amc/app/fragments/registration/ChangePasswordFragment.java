/*
 * Lets the signed-in user change their password. A click validates both fields, swaps the form for
 * a progress indicator and sends a ChangePasswordRequest built from the shared Data user and the
 * two entered passwords. On success it hides the keyboard, validates the user again with the new
 * password to copy fresh access and refresh tokens onto that user, and shows a confirmation
 * dialog; dismissing it opens the account screen. On failure it restores the form and shows an
 * error dialog. Callbacks check isAdded before touching the UI, and the view fields must be bound
 * in onCreateView before any click or callback uses them.
 */
package com.ralravo.dss.amc.app.fragments.registration;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.activities.AppNavigation;
import com.ralravo.dss.amc.app.fragments.AccountFragment;
import com.ralravo.dss.amc.app.fragments.BaseFragment;
import com.ralravo.dss.amc.app.helpers.InputValidationHelper;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.backend.iam.ChangePasswordRequest;
import com.ralravo.dss.amc.data.backend.iam.ValidateUserRequest;
import com.ralravo.dss.amc.domain.model.account.User;

public class ChangePasswordFragment extends BaseFragment {

    //region Fields
    @BindView(R.id.progressIndicator)
    protected View progressIndicator;
    /**
     * The form container; showProgressIndicator always gives it the opposite visibility to
     * progressIndicator.
     */
    @BindView(R.id.layoutChangePassword)
    protected View layoutChangePassword;
    @BindView(R.id.editTextOldPassword)
    protected EditText editTextOldPassword;
    @BindView(R.id.editTextNewPassword)
    protected EditText editTextNewPassword;
    @BindView(R.id.textInputLayoutOldPassword)
    protected TextInputLayout textInputLayoutOldPassword;
    @BindView(R.id.textInputLayoutNewPassword)
    protected TextInputLayout textInputLayoutNewPassword;

    @Override
    protected String getTitle() {
        // Read from resources, so it needs the fragment attached to a context.
        return getString(R.string.change_password_title);
    }
    //endregion

    //region Ctor

    /**
     * Create change password fragment
     *
     * @return instance of change password fragment
     */
    public static ChangePasswordFragment newInstance() {
        ChangePasswordFragment fragment = new ChangePasswordFragment();
        // An empty Bundle means getArguments returns a non-null bundle for this fragment.
        fragment.setArguments(new Bundle());
        return fragment;
    }
    //endregion

    //region Fragments
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_change_password, container, false);
        ButterKnife.bind(this, view);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // This call sets the whole soft-input mode, so the window ends up with the keyboard hidden
        // on entry and pan adjustment, which shifts the window instead of resizing it so the
        // focused field stays visible.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        return view;
    }
    //endregion

    //region Click events
    @OnClick(R.id.buttonChangePassword)
    protected void changePasswordClicked() {
        // Invalid input shows its errors on the input layouts and sends no request.
        if (!validateInput()) return;
        showProgressIndicator(true);

        // The user comes from the shared Data singleton, and the request uses it to identify the
        // account.
        User user = Data.getInstance().getUser();
        String oldPassword = editTextOldPassword.getText().toString();
        String newPassword = editTextNewPassword.getText().toString();
        ChangePasswordRequest request = new ChangePasswordRequest(user, oldPassword, newPassword);
        request.send(new ChangePasswordRequest.ChangePasswordRequestListener() {
            @Override
            public void success() {
                // hideKeyboard reads the context, so it runs only while the fragment is attached.
                if (isAdded()) hideKeyboard();
                // Signs in again with the new password so the stored user gets new tokens; its
                // outcome does not change the dialog shown below.
                loginUser();
                // The progress indicator and dialog need an attached fragment, so a response
                // arriving after detach is dropped here.
                if (!isAdded()) return;
                showProgressIndicator(false);
                showChangePasswordOk();
            }

            @Override
            public void failure(ChangePasswordRequest.Error error) {
                if (!isAdded()) return;
                showProgressIndicator(false);
                showFailedToChangePassword(error);
            }
        });
    }
    //endregion

    //region Private
    private boolean validateInput() {
        boolean valid = true;
        // The non-short-circuit & runs both validators, so both fields show errors at once; an
        // empty old password and a rejected new password each get a message, where && would stop
        // after the first.
        valid = valid & InputValidationHelper.validateNotEmpty(getContext(), editTextOldPassword, textInputLayoutOldPassword);
        valid = valid & InputValidationHelper.validatePassword(getContext(), editTextNewPassword, textInputLayoutNewPassword);
        return valid;
    }

    /**
     * Uses the password still in editTextNewPassword and updates the same User instance that Data
     * holds, in place.
     */
    private void loginUser() {
        final User user = Data.getInstance().getUser();

        ValidateUserRequest validateUserRequest = new ValidateUserRequest();
        validateUserRequest.validateUser(user.getUserName(), editTextNewPassword.getText().toString(),
            new ValidateUserRequest.ValidateUserRequestListener() {
                @Override
                public void loginSuccessful(User validatedUser) {
                    // Only the two tokens are copied from validatedUser; the rest of the stored
                    // user is left as it was.
                    user.setAccessToken(validatedUser.getAccessToken());
                    user.setRefreshToken(validatedUser.getRefreshToken());
                }

                @Override
                public void loginFailed(ValidateUserRequest.ValidationError error) {
                }
            }
        );
    }

    private void showChangePasswordOk() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(getString(R.string.change_password_done_alert_message));
        builder.setPositiveButton(android.R.string.ok, null);
        // Dismissal by OK, back or touching outside all lead to the account screen.
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                presentAccount();
            }
        });
        builder.show();
    }

    private void showFailedToChangePassword(ChangePasswordRequest.Error error) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.change_password_failed_alert_title));
        // Unknown-error text is the default; only InvalidOldPassword has its own message, and any
        // other error value keeps the default.
        String message = getString(R.string.alert_unknown_error_message);
        switch (error) {
            case InvalidOldPassword:
                message = getString(R.string.change_password_failed_alert_invalid_old_password);
                break;
        }
        builder.setMessage(message);
        builder.setPositiveButton(android.R.string.ok, null);
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // The failure callback already restored the form, so this leaves the form visible.
                showProgressIndicator(false);
            }
        });
        builder.show();
    }

    private void showProgressIndicator(final boolean show) {
        // getResources and the animations need an attached fragment.
        if (!isAdded()) return;

        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // Visibility is set at once and set again when the fade ends; with show true the form goes
        // GONE immediately while its alpha animates to 0, and the indicator becomes VISIBLE and
        // fades to 1.
        layoutChangePassword.setVisibility(show ? View.GONE : View.VISIBLE);
        layoutChangePassword.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                layoutChangePassword.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });

        progressIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
        progressIndicator.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                progressIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void presentAccount() {
        AccountFragment fragment = AccountFragment.newInstance();
        ((AppNavigation)getActivity()).showFragment(fragment);
    }

    private void hideKeyboard() {
        // Clearing focus from both fields keeps neither field asking for the keyboard again.
        editTextOldPassword.clearFocus();
        editTextNewPassword.clearFocus();

        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Both fields share one window, so the old-password field's token closes the keyboard for
        // either.
        imm.hideSoftInputFromWindow(editTextOldPassword.getWindowToken(), 0);
    }
    //endregion
}
