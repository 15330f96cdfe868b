/*
 * Collects sign-up data from fragments that call back into this activity and keeps the account
 * data and accepted contract ids. It sends one registration request when a newsletter consent
 * value arrives. AgreementViewModel holds the contract ids and the consent, and its consent
 * LiveData is what starts the request. Success moves to email verification and failure shows an
 * alert. Login-related callbacks hand off to LoginActivity.
 */
package com.ralravo.dss.amc.app.activities;

import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProviders;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.dialogs.SpinnerDialog;
import com.ralravo.dss.amc.app.fragments.agreements.NewsLetterFragment;
import com.ralravo.dss.amc.app.fragments.agreements.TermsAgreementInterface;
import com.ralravo.dss.amc.app.fragments.agreements.TermsFragment;
import com.ralravo.dss.amc.app.fragments.registration.ForgotPasswordFragment;
import com.ralravo.dss.amc.app.fragments.registration.LoginFragment;
import com.ralravo.dss.amc.app.fragments.registration.RegisterEmailFragment;
import com.ralravo.dss.amc.app.fragments.registration.RegisterNamePasswordFragment;
import com.ralravo.dss.amc.app.fragments.registration.ResetPasswordFragment;
import com.ralravo.dss.amc.app.fragments.registration.VerifyEmailFragment;
import com.ralravo.dss.amc.app.helpers.AnalyticsHelper;
import com.ralravo.dss.amc.app.viewmodels.AgreementViewModel;
import com.ralravo.dss.amc.data.backend.ccm.ContractType;
import com.ralravo.dss.amc.data.backend.iam.RegisterUserRequest;

/**
 * Steps run email, name and password, terms, newsletter, registration request, then the
 * verify-email screen. Each step replaces the single fragment container. The verify-email screen
 * may hand over to login, with its forgot and reset password screens, in the same container.
 */
public class RegistrationActivity extends AppCompatActivity implements
        RegisterEmailFragment.RegisterEmailFragmentListener,
        RegisterNamePasswordFragment.RegisterNamePasswordFragmentListener,
        TermsAgreementInterface,
        LoginFragment.LoginFragmentListener,
        ForgotPasswordFragment.ForgotPasswordFragmentListener,
        ResetPasswordFragment.ResetPasswordFragmentListener {

    private static final String TAG = "RegistrationActivity";

    /**
     * Set by accountInformationEntered and dereferenced in registerUser, so the account step must
     * run before a consent value reaches the observer.
     */
    RegisterUserRequest.RegisterUserData userData;
    private AgreementViewModel model;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_fragment_container);

        // Only a fresh start adds the email screen; after recreation the fragment manager restores
        // the current fragment and back stack.
        if (savedInstanceState == null) {
            RegisterEmailFragment fragment = new RegisterEmailFragment();
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.add(R.id.fragment_container, fragment);
            fragmentTransaction.commit();
        }

        // The model is scoped to this activity, so the collected document ids and the consent
        // outlive configuration changes.
        model = ViewModelProviders.of(this).get(AgreementViewModel.class);
        // Each consent value delivered while the activity is started triggers a registration with
        // the contract ids collected so far.
        model.getNewsletterConsent().observe(this, consent ->
                registerUser(model.getDocumentsAsArray(), consent));
    }

    @Override
    public void continueToTerms() {}

    @Override
    public void validationDone(String email) {
        // The email is handed to the next screen, and addToBackStack lets back return to the email
        // step.
        RegisterNamePasswordFragment fragment = RegisterNamePasswordFragment.newInstance(email);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void showLogin(String email) {
        LoginActivity.startAsIntent(this, email);
    }

    @Override
    public void accountInformationEntered(RegisterUserRequest.RegisterUserData data) {
        // The account data is kept here for the later request, and the terms-and-conditions
        // contract is shown next.
        userData = data;

        TermsFragment termsFragment = TermsFragment.getInstance(ContractType.TERMS_AND_CONDITIONS);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, termsFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void acceptedTerms(String contractId) {
        // The accepted id joins the view model's list, whose array goes with the request, and the
        // newsletter question follows.
        model.addDocumentId(contractId);

        NewsLetterFragment newsLetterFragment = new NewsLetterFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, newsLetterFragment);
        fragmentTransaction.addToBackStack(null);
        fragmentTransaction.commitAllowingStateLoss();
    }

    @Override
    public void selectedNewsletter(boolean accepted) {
        // This only forwards the choice to the view model; the request itself starts from the
        // consent observer set up in onCreate.
        model.selectedNewsletter(accepted);
    }

    @Override
    public void forgotPassword(String email) {
        // Forgot, reset and back-to-login all delegate to LoginActivity with the current email.
        LoginActivity.showForgotPassword(this, email);
    }

    @Override
    public void resetPassword(String email) {
        LoginActivity.showResetPassword(this, email);
    }

    @Override
    public void backToLogin(String email) {
        LoginActivity.showLogin(this, email);
    }

    private void registerUser(String[] contractIds, RegisterUserRequest.Consent newsletterConsent) {
        Log.d(TAG, "Registering user.");
        // Email and password are copied into finals so the success callback hands the values of
        // this request to the verify screen.
        final String email = userData.email;
        final String password = userData.password;

        // A null consent stops before any request is sent: it is logged, reported to analytics and
        // shown as an unknown error.
        if (newsletterConsent == null) {
            String errorDescription = "NewsletterConsent could not be loaded";
            Log.d(TAG, "Registration error " + errorDescription);
            AnalyticsHelper.sign_up_failed(errorDescription);
            presentRegistrationFailedDialog(RegisterUserRequest.RegistrationError.UnknownError);
            return;
        }

        // The spinner stays up until one of the two listener callbacks dismisses it.
        final SpinnerDialog spinnerDialog = SpinnerDialog.show(this, "");

        RegisterUserRequest registerUserRequest =
                new RegisterUserRequest(
                        userData,
                        contractIds,
                        newsletterConsent);

        registerUserRequest.send(
                new RegisterUserRequest.RegisterUserRequestListener() {
                    @Override
                    public void registrationSuccessful(String customerId) {
                        Log.d(TAG, "registrationSuccessful: " + customerId);
                        spinnerDialog.dismiss();
                        AnalyticsHelper.sign_up();
                        presentVerifyScreen(email, password);
                    }

                    @Override
                    public void registrationFailed(RegisterUserRequest.RegistrationError reason) {
                        Log.d(TAG, "Registration error " + reason.toString());
                        spinnerDialog.dismiss();
                        AnalyticsHelper.sign_up_failed(reason.toString());
                        presentRegistrationFailedDialog(reason);
                    }
                });
    }

    private void presentVerifyScreen(String email, String password) {
        // Passes the password on with a success message and icon. Unlike the earlier steps, this
        // replace is not added to the back stack.
        VerifyEmailFragment fragment = VerifyEmailFragment.newInstance(
                email,
                password,
                getString(R.string.verify_email_create_success_message),
                R.drawable.success_green_large);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.fragment_container, fragment);
        fragmentTransaction.commitAllowingStateLoss();
    }

    private void presentRegistrationFailedDialog(RegisterUserRequest.RegistrationError errorCode) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.sign_up_failed_to_create_account_title);

        String errorMessage;
        // Three codes get their own messages and any other value falls back to the unknown-error
        // text. Example: UserAlreadyExists shows the already-exists message.
        switch (errorCode) {
            case UnknownError:
                errorMessage = getString(R.string.alert_unknown_error_message);
                break;
            case UserAlreadyExists:
                errorMessage = getString(R.string.sign_up_failed_user_already_exists_message);
                break;
            case InvalidEmail:
                errorMessage = getString(R.string.error_invalid_email);
                break;
            default:
                errorMessage = getString(R.string.alert_unknown_error_message);
                break;
        }

        builder.setMessage(errorMessage);
        // OK only closes the alert, so the user stays on the current screen.
        builder.setPositiveButton(android.R.string.ok, null);
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
            }
        });
        builder.show();
    }
}
