/*
 * Lets a user request a password reset by email. newInstance stores a user name in the arguments,
 * and onCreateView puts it in the email field and casts the host activity to
 * ForgotPasswordFragmentListener. Submitting through the button or the keyboard action validates
 * the address and sends a ResetPasswordRequest with the trimmed text. On success it hides the
 * keyboard and passes the address to the activity; on failure it marks the field for an invalid
 * email or shows a dialog for any other error. Both callbacks do nothing once the fragment is
 * detached.
 */
package com.ralravo.dss.amc.app.fragments.registration;

import android.app.Activity;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.fragments.BaseFragment;
import com.ralravo.dss.amc.app.helpers.InputValidationHelper;
import com.ralravo.dss.amc.data.backend.iam.ResetPasswordRequest;

public class ForgotPasswordFragment extends BaseFragment
{
    //region Fields
    private static final String LOGIN_EMAIL_TAG = "loginEmailTag";
    @BindView(R.id.email)
    EditText textViewEmail;

    @BindView(R.id.textInputLayoutEmail)
    TextInputLayout textInputLayoutEmail;

    // To callback activities
    ForgotPasswordFragmentListener listener;

    @Override
    protected String getTitle() {
        return getString(R.string.forgot_password_title);
    }

    //endregion

    //region Ctor
    public interface ForgotPasswordFragmentListener
    {
        /**
         * Receives the trimmed address once the reset request succeeds.
         */
        void resetPassword(String email);
    }

    /**
     * Create forgot password fragment
     *
     * @param userName - user name to enter email/username
     * @return instance of forgot password fragment
     */
    public static ForgotPasswordFragment newInstance(final String userName)
    {
        Bundle args = new Bundle();
        // Arguments are kept when the fragment is recreated, so the prefilled name comes back
        // after recreation.
        args.putString(LOGIN_EMAIL_TAG, userName);
        ForgotPasswordFragment fragment = new ForgotPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }
    //endregion

    //region Fragments
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host activity must implement the listener, or this cast throws ClassCastException.
        listener = (ForgotPasswordFragment.ForgotPasswordFragmentListener) getActivity();

        View view = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        ButterKnife.bind(this, view);

        // Restore from arguments
        Bundle args = getArguments();
        String userName = args.getString(LOGIN_EMAIL_TAG);
        // A missing argument gives null here, which leaves the field empty.
        textViewEmail.setText(userName);

        textViewEmail.setOnEditorActionListener(new TextView.OnEditorActionListener()
        {

            @Override
            public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event)
            {
                // An invalid address keeps focus on the field; a valid one clears the error and
                // submits, and forgotPasswordClicked checks the address again.
                if (!InputValidationHelper.validateEmailAddress(getContext(), textViewEmail, textInputLayoutEmail))
                {
                    textViewEmail.requestFocus();
                }
                else
                {
                    textInputLayoutEmail.setError(null);
                    forgotPasswordClicked();
                }

                // Returning false reports the action as not consumed, so the editor's default
                // handling still runs.
                return false;
            }
        });
        return view;
    }
    //endregion

    //region Click events
    @OnClick(R.id.forgotpassword_submit_button)
    protected void forgotPasswordClicked()
    {
        if (!validateFields())
        {
            return;
        }

        // Trimmed so leading or trailing spaces are not sent with the request or passed to the
        // listener.
        final String email = textViewEmail.getText().toString().trim();

        ResetPasswordRequest resetPasswordRequest = new ResetPasswordRequest(email);
        resetPasswordRequest.send(new ResetPasswordRequest.ResetPasswordRequestListener()
        {
            @Override
            public void resetPasswordSuccessful()
            {
                // A response after detach is dropped, since the activity and views may be gone.
                if (!isAdded())
                {
                    return;
                }

                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(textViewEmail.getWindowToken(), 0);

                // Hands the same trimmed address that was sent to the host activity.
                listener.resetPassword(email);
            }

            @Override
            public void resetPasswordFailed(ResetPasswordRequest.ResetError error)
            {
                if (!isAdded())
                {
                    return;
                }

                // An invalid email is shown on the field itself; every other error goes to a
                // dialog.
                if (error == ResetPasswordRequest.ResetError.InvalidEmail)
                {
                    textViewEmail.setError(getString(R.string.error_invalid_email));
                }
                else
                {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                    builder.setTitle(R.string.forgot_password_reset_failed_title);
                    // Unknown-error text is the default; UserNotFound gets its own message.
                    String message = getString(R.string.alert_unknown_error_message);
                    switch (error)
                    {
                        case UnknownError:
                            message = getString(R.string.alert_unknown_error_message);
                            break;
                        case UserNotFound:
                            message = getString(R.string.forgot_password_user_not_found);
                            break;
                        case InvalidEmail:
                            message = getString(R.string.error_invalid_email);
                            break;
                    }

                    builder.setMessage(message);
                    builder.setPositiveButton(android.R.string.ok, null);
                    builder.show();
                }
            }
        });
    }
    //endregion

    //region Private
    private boolean validateFields()
    {
        // Uses the same email check as the keyboard action, with the activity as context.
        return InputValidationHelper.validateEmailAddress(getActivity(), textViewEmail, textInputLayoutEmail);
    }
    //endregion
}
