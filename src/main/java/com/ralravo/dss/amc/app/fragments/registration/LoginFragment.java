/*
 * Runs the sign-in screen. It validates the entered email and password, calls ValidateUserRequest,
 * and on success stores the user in UserRepository and in the shared Data singleton, which the
 * later steps read back. Those steps check whether the account carries the "amc" group. If it does
 * not, a contract check either starts TermsActivity or adds the group, and both routes that reach
 * the group end by marking one paired mower active and opening the next activity. Each
 * asynchronous callback first checks isAdded, and showProgress keeps the form hidden until a
 * failure or the terms screen restores it.
 */
package com.ralravo.dss.amc.app.fragments.registration;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.DialogInterface;
import android.graphics.Color;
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

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputLayout;
import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.activities.MainActivity;
import com.ralravo.dss.amc.app.activities.TermsActivity;
import com.ralravo.dss.amc.app.fragments.BaseFragment;
import com.ralravo.dss.amc.app.helpers.AnalyticsHelper;
import com.ralravo.dss.amc.app.helpers.InputValidationHelper;
import com.ralravo.dss.amc.appflip.AppFlipActivity;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerEntry;
import com.ralravo.dss.amc.data.backend.BaseRequest;
import com.ralravo.dss.amc.data.backend.iam.AddGroupRequest;
import com.ralravo.dss.amc.data.backend.iam.GetUserRequest;
import com.ralravo.dss.amc.data.backend.iam.ValidateUserRequest;
import com.ralravo.dss.amc.data.repositories.ContractRepository;
import com.ralravo.dss.amc.data.repositories.PairedMowersRepository;
import com.ralravo.dss.amc.data.repositories.PairedMowersRepositoryFactory;
import com.ralravo.dss.amc.data.repositories.UserRepository;
import com.ralravo.dss.amc.domain.model.account.User;

import java.util.List;

public class LoginFragment extends BaseFragment {
    /**
     * Bundle key under which newInstance stores the prefilled email and onCreateView reads it
     * back.
     */
    private static final String ARGUMENT_EMAIL = "email";
    /**
     * Extra on the host activity's intent; a non-null value marks a launch from AppFlipActivity
     * and changes where openMainActivity goes.
     */
    private static final String EXTRA_UNIQUE_ID = "uniqueId";

    /**
     * Result code handed to AppFlipActivity.startAsIntentForAppFlip after a completed login.
     */
    private static final int SUCCESS_LOGIN = 1;

    @BindView(R.id.login_progress) protected View progressIndicator;
    @BindView(R.id.email) protected EditText editTextEmail;
    @BindView(R.id.password) protected EditText editTextPassword;
    @BindView(R.id.login_form) protected View layoutLogin;
    @BindView(R.id.textInputLayoutEmail) protected TextInputLayout textInputLayoutEmail;
    @BindView(R.id.textInputLayoutPassword) protected TextInputLayout textInputLayoutPassword;

    // Members
    LoginFragmentListener listener;

    /**
     * Implemented by the host activity, which onCreateView casts to this type; a host without it
     * fails with ClassCastException when the view is created.
     */
    public interface LoginFragmentListener {
        void forgotPassword(String email);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.title_activity_login);
    }

    /**
     * onCreateView reads these arguments without a null check, so the fragment is meant to be
     * created here; a null email is read back as an empty string because getString with a default
     * replaces null.
     */
    public static LoginFragment newInstance(String email) {
        LoginFragment fragment = new LoginFragment();

        Bundle arguments = new Bundle();
        arguments.putString(ARGUMENT_EMAIL, email);

        fragment.setArguments(arguments);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Assign listener
        listener = (LoginFragmentListener)getActivity();

        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_login, container, false);

        // Binding must follow inflation and come before any use of the @BindView fields below.
        ButterKnife.bind(this, view);

        // Falls back to an empty string when no email was stored, which also decides the initial
        // focus further down.
        String email = getArguments().getString(ARGUMENT_EMAIL, "");

        editTextEmail.setText(email);
        // The keyboard's send action on the password field submits the form just like the sign-in
        // button; other actions return false so default handling runs.
        editTextPassword.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int id, KeyEvent keyEvent) {
                if (id == EditorInfo.IME_ACTION_SEND) {
                    attemptLogin();
                    return true;
                }
                return false;
            }
        });

        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The combined flags keep the keyboard hidden when the screen opens and pan the window
        // instead of resizing it when the keyboard appears.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // With an email already filled in, only the password is still missing, so focus starts
        // there.
        if (!email.isEmpty()) {
            editTextPassword.requestFocus();
        }

        return view;
    }


    /** OnClick handling **/

    @OnClick(R.id.textViewForgotPassword)
    protected void forgotPasswordClicked() {
        // Passes the typed text untrimmed and possibly empty to the host.
        listener.forgotPassword(editTextEmail.getText().toString());
    }

    @OnClick(R.id.email_sign_in_button)
    protected void logInClicked() {
        attemptLogin();
    }


    /** Login validation **/

    private void attemptLogin() {
        // Reset errors.
        textInputLayoutEmail.setError(null);
        textInputLayoutPassword.setError(null);

        // Only the email is trimmed; the password is sent exactly as typed, spaces included.
        String email = editTextEmail.getText().toString().trim();
        String password = editTextPassword.getText().toString();

        // Both checks always run so each field shows its own error at once; the email check runs
        // second, so when both fail focusView ends on the email field.
        boolean cancel = false;
        View focusView = null;

        // Check that a password was entered.
        if (!InputValidationHelper.validateNotEmpty(getContext(), editTextPassword, textInputLayoutPassword)) {
            focusView = editTextPassword;
            cancel = true;
        }

        // Check for a valid email address.
        if (!InputValidationHelper.validateEmailAddress(getContext(), editTextEmail, textInputLayoutEmail)) {
            focusView = editTextEmail;
            cancel = true;
        }

        if (cancel) {
            // There was an error; don't attempt login and focus the first
            // form field with an error.
            focusView.requestFocus();
        } else {
            // The form stays hidden on the success path. It comes back when a failure is
            // reported or through presentTerms.
            showProgress(true);

            // Validate user
            new ValidateUserRequest().validateUser(email, password, new ValidateUserRequest.ValidateUserRequestListener() {
                @Override
                public void loginSuccessful(User user) {
                    // Callbacks can arrive after the fragment is detached, when getContext and
                    // getString have no host, so the result is dropped.
                    if (!isAdded()) return;

                    handleLoginSuccessful(user);
                }

                @Override
                public void loginFailed(ValidateUserRequest.ValidationError error) {
                    if (!isAdded()) return;

                    handleLoginFailed(error);
                }
            });
        }
    }

    /**
     * The user must be in Data before checkUserHasAmcGroup, because the mower and contract steps
     * read it back from Data.getInstance().getUser().
     */
    private void handleLoginSuccessful(User user) {
        // Store user in repository
        UserRepository userRepository = new UserRepository(getContext());
        userRepository.storeUser(user);

        // Store user in shared memory
        Data.getInstance().setUser(user);

        checkUserHasAmcGroup();
    }

    private void checkUserHasAmcGroup() {
        // Check if user has the amc group
        GetUserRequest getUserRequest = new GetUserRequest();
        getUserRequest.getUser(new GetUserRequest.GetUserRequestListener() {
            @Override
            public void getUserSuccessful(List<String> amcGroups) {
                if (!isAdded()) return;

                // Exact, case-sensitive match on the group name; an account without it goes
                // through the contract check and then possibly addAmcGroup.
                boolean userAlreadyHasAmcGroup = amcGroups.contains("amc");
                if (userAlreadyHasAmcGroup) {
                    setActiveMowerAndStartMainActivity();
                } else {
                    checkHasUnapprovedContract();
                }

                // Logged on both branches, whatever the outcome of the group, contract or mower
                // steps.
                AnalyticsHelper.login();
            }

            @Override
            public void getUserFailure() {
                if (!isAdded()) return;

                // A failed group lookup is reported as an unknown validation error, so the user
                // sees the generic alert and the form returns.
                handleLoginFailed(ValidateUserRequest.ValidationError.UnknownError);
            }
        });
    }

    /**
     * Shared failure path for validation, user lookup and mower selection; only errors other than
     * AccountInactive restore the form, through the dialog's dismiss listener.
     */
    private void handleLoginFailed(ValidateUserRequest.ValidationError error) {
        AnalyticsHelper.login_failed(error.toString());

        // An inactive account gets no alert; this fragment is replaced by VerifyEmailFragment
        // instead.
        if (error == ValidateUserRequest.ValidationError.AccountInactive) {
            presentAccountInactive();
        } else {
            // Show alert
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

            String message;
            switch (error) {
                case InvalidLogin:
                    message = getString(R.string.login_failed_alert_invalid_login);
                    break;
                // Every value other than InvalidLogin gets the generic message.
                case UnknownError:
                default:
                    message = getString(R.string.alert_unknown_error_message);
                    break;
            }

            builder.setMessage(message);
            builder.setPositiveButton(android.R.string.ok, null);
            // Restoring on dismiss rather than on the OK click means any way of closing the dialog
            // brings the form back.
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    showProgress(false);
                }
            });

            builder.show();
        }
    }

    private void setActiveMowerAndStartMainActivity() {
        // Builds the repository for the user that handleLoginSuccessful put into Data.
        PairedMowersRepository pairedMowersRepository = PairedMowersRepositoryFactory.create(getContext(), Data.getInstance().getUser());
        // The app moves on only once one mower is marked active; a failure here falls back to the
        // generic login error alert.
        pairedMowersRepository.setOneMowerAsActive(new PairedMowersRepository.SelectActiveMowerListener() {
            @Override
            public void mowerSelected(MowerEntry mowerEntry) {
                if (!isAdded()) return;

                // Go to the main activity
                openMainActivity();
            }

            @Override
            public void failedToSelectMower() {
                if (!isAdded()) return;

                handleLoginFailed(ValidateUserRequest.ValidationError.UnknownError);
            }
        });
    }

    private void openMainActivity() {
        // Looks at the intent that launched the host activity, not at this fragment's arguments.
        boolean comingFromAppFlip = (getActivity().getIntent().getStringExtra(EXTRA_UNIQUE_ID) != null);
        if (comingFromAppFlip) {
            // In case the user came from the AppFlipActivity, that activity should reopen itself
            AppFlipActivity.startAsIntentForAppFlip(getActivity(), SUCCESS_LOGIN);

            // Close this activity
            getActivity().finish();
        } else {
            // Open the main activity
            MainActivity.startAsIntent(getContext());
        }
    }

    private void checkHasUnapprovedContract() {
        // Reached only when the account lacks the amc group; the result decides between the terms
        // screen and adding the group directly.
        ContractRepository.getInstance().hasUnapprovedContracts(Data.getInstance().getUser(), new ContractRepository.HasUnapprovedContractsListener() {
            @Override
            public void success(boolean hasUnapprovedContracts) {
                if (!isAdded()) return;

                if (hasUnapprovedContracts) {
                    // Present terms
                    presentTerms();
                } else {
                    // Add amc group for the user
                    addAmcGroup();
                }
            }

            @Override
            public void failure() {
                if (!isAdded()) return;

                // Unlike handleLoginFailed, this path shows a snackbar instead of an alert and
                // sends no failure analytics event.
                showProgress(false);
                showSnackbarWithMessage(getString(R.string.alert_unknown_error_message));
            }
        });
    }

    private void addAmcGroup() {
        AddGroupRequest addGroupRequest = new AddGroupRequest();
        // Adds the same group name checkUserHasAmcGroup looks for, then continues exactly as if
        // the account had already carried it.
        addGroupRequest.addGroup("amc", new AddGroupRequest.AddGroupRequestListener() {
            @Override
            public void addGroupSuccessful() {
                if (!isAdded()) return;

                setActiveMowerAndStartMainActivity();
            }

            @Override
            public void addGroupFailure() {
                if (!isAdded()) return;

                showProgress(false);
                showSnackbarWithMessage(getString(R.string.alert_unknown_error_message));
            }
        });
    }

    private void showSnackbarWithMessage(String message) {
        // Anchored to the fragment's root view from onCreateView, with a black background set on
        // the snackbar's own view.
        Snackbar snackbar = Snackbar.make(getView(), message, Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        snackbarView.setBackgroundColor(Color.BLACK);

        snackbar.show();
    }

    private void presentTerms() {
        // Restoring the form is queued on the BaseRequest handler rather than run inline, while
        // the terms activity is started right away.
        BaseRequest.getHandler().post(new Runnable() {
            @Override
            public void run() {
                showProgress(false);
            }
        });

        TermsActivity.startAsIntentMissingGroup(getContext());
    }

    private void presentAccountInactive() {
        // Show the verify e-mail screen
        VerifyEmailFragment fragment = VerifyEmailFragment.newInstance(editTextEmail.getText().toString().trim(), editTextPassword.getText().toString(), getString(R.string.verify_email_please_verify_email_message), R.drawable.mail_light_48);
        // Hands on the trimmed email and the raw password; the transaction is not added to the
        // back stack.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }


    /** Various **/

    /**
     * Shows the progress UI and hides the login form.
     */
    private void showProgress(final boolean show) {
        // Both fades use the platform's short animation duration.
        int shortAnimTime = getResources().getInteger(android.R.integer.config_shortAnimTime);

        // Visibility is applied at once and again when the fade ends; setListener replaces the
        // previous end action, so after a quick toggle only the latest state is reapplied.
        layoutLogin.setVisibility(show ? View.GONE : View.VISIBLE);
        layoutLogin.animate().setDuration(shortAnimTime).alpha(
                show ? 0 : 1).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                layoutLogin.setVisibility(show ? View.GONE : View.VISIBLE);
            }
        });

        // Mirrors the form: visible and opaque while show is true, gone and transparent otherwise.
        progressIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
        progressIndicator.animate().setDuration(shortAnimTime).alpha(
                show ? 1 : 0).setListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                progressIndicator.setVisibility(show ? View.VISIBLE : View.GONE);
            }
        });
    }
}
