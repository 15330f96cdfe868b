/*
 * Shows that a verification email was sent and, when the start button is clicked, logs in with the
 * email and password handed over at creation. After login it routes to the main screen or the
 * terms screen. buttonStartClicked runs ValidateUserRequest behind a spinner. On success,
 * handleLoginSuccessful stores the user in Data and UserRepository, then checkUserHasAmcGroup
 * fetches roles and opens MainActivity if "amc" is among them, else TermsActivity. Failures reach
 * handleLoginFailed, which alerts and, only for an invalid login, replaces this fragment with
 * LoginFragment when dismissed. Every network callback returns early once the fragment is no
 * longer added.
 */
package com.ralravo.dss.amc.app.fragments.registration;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.activities.MainActivity;
import com.ralravo.dss.amc.app.activities.TermsActivity;
import com.ralravo.dss.amc.app.dialogs.SpinnerDialog;
import com.ralravo.dss.amc.app.fragments.BaseFragment;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.backend.iam.GetUserRequest;
import com.ralravo.dss.amc.data.backend.iam.ResendActivationLinkRequest;
import com.ralravo.dss.amc.data.backend.iam.ValidateUserRequest;
import com.ralravo.dss.amc.data.repositories.UserRepository;
import com.ralravo.dss.amc.domain.model.account.User;

import java.util.List;

public class VerifyEmailFragment extends BaseFragment {

  /**
   * Argument keys written in newInstance and read in onCreateView; each pair must match.
   */
  private static final String REGISTRATION_EMAIL = "email";
  private static final String REGISTRATION_PASSWORD = "password";
  private static final String TITLE = "title";
  private static final String ICON = "icon";

  @BindView(R.id.textViewTitle)
  TextView textViewTitle;

  @BindView(R.id.textViewVerificationSent)
  TextView textViewVerificationSent;

  @BindView(R.id.imageViewVerifyEmail)
  ImageView imageViewVerifyEmail;

  /**
   * Read once in onCreateView. Both are reused by every login attempt, and email also feeds the
   * resend request and LoginFragment.
   */
  private String email;
  private String password;

  /**
   * Title and icon let the caller customise the header; icon is a drawable resource id and is read
   * back with getInt.
   */
  public static VerifyEmailFragment newInstance(String email, String password, String title, int icon) {
    VerifyEmailFragment fragment = new VerifyEmailFragment();
    Bundle args = new Bundle();
    args.putString(REGISTRATION_EMAIL, email);
    args.putString(REGISTRATION_PASSWORD, password);
    args.putString(TITLE, title);
    args.putInt(ICON, icon);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected String getTitle() {
    return getString(R.string.verify_email_title);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View fragmentView = inflater.inflate(R.layout.fragment_verify_email, container, false);

    // The email is trimmed, but the password is kept exactly as given and is null if the key is
    // absent.
    email = getArguments().getString(REGISTRATION_EMAIL, "").trim();
    password = getArguments().getString(REGISTRATION_PASSWORD);

    ButterKnife.bind(this, fragmentView);

    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    // Keeps the keyboard hidden when the screen appears and pans the window instead of resizing it
    // if the keyboard is opened.
    getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

    // ICON must hold a valid drawable resource id; getInt returns 0 when the key is absent.
    imageViewVerifyEmail.setImageDrawable(getResources().getDrawable(getArguments().getInt(ICON)));
    textViewTitle.setText(getArguments().getString(TITLE));
    textViewVerificationSent.setText(Html.fromHtml(getString(R.string.verify_email_email_sent_to_message, email)));

    // Also closes a keyboard that is already open, which the soft input mode alone does not do.
    final InputMethodManager input = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    input.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);

    return fragmentView;
  }

  @OnClick(R.id.buttonStart)
  protected void buttonStartClicked() {
    // The spinner stays up while the request runs and is dismissed in whichever callback answers.
    final SpinnerDialog spinnerDialog = SpinnerDialog.show(getContext(), "");
    new ValidateUserRequest().validateUser(email, password, new ValidateUserRequest.ValidateUserRequestListener() {
      @Override
      public void loginSuccessful(User user) {
        // The reply can arrive after the user has left this screen; without a host, the context,
        // strings and navigation used below are unavailable, so the callback stops here.
        if (!isAdded()) {
          return;
        }

        spinnerDialog.dismiss();

        handleLoginSuccessful(user);
      }

      @Override
      public void loginFailed(ValidateUserRequest.ValidationError e) {
        if (!isAdded()) {
          return;
        }

        spinnerDialog.dismiss();

        handleLoginFailed(e);
      }
    });
  }

  @OnClick(R.id.textViewResend)
  protected void resendVerificationClicked() {
    // Unlike login, the spinner is not dismissed; it is switched to a positive or negative result
    // message.
    final SpinnerDialog spinnerDialog = SpinnerDialog.show(getContext(), "");
    new ResendActivationLinkRequest(email).send(new ResendActivationLinkRequest.ResendActivationLinkRequestListener() {
      @Override
      public void success() {
        if (!isAdded()) {
          return;
        }

        spinnerDialog.setPositiveResult(getString(R.string.verifiy_mail_resent), null);
      }

      @Override
      public void failed(ResendActivationLinkRequest.ResendError e) {
        if (!isAdded()) {
          return;
        }

        spinnerDialog.setNegativeResult(getString(R.string.verifiy_mail_not_sent), null);
      }
    });
  }

  /**
   * The user is stored in memory through Data and persisted through UserRepository before roles
   * are checked, so whichever screen opens next can read the logged-in user.
   */
  private void handleLoginSuccessful(User user) {
    Data.getInstance().setUser(user);

    UserRepository repository = new UserRepository(getContext());
    repository.storeUser(user);

    checkUserHasAmcGroup();
  }

  /**
   * Roles are matched by the exact string "amc". For example, ["amc", "x"] starts MainActivity,
   * while ["x"] or an empty list shows the terms screen. A failed lookup is reported like an
   * unknown login error.
   */
  private void checkUserHasAmcGroup() {
    new GetUserRequest().getUser(new GetUserRequest.GetUserRequestListener() {
      @Override
      public void getUserSuccessful(List<String> roles) {
        if (!isAdded()) {
          return;
        }

        boolean hasAmcGroup = roles.contains("amc");
        if (hasAmcGroup) {
          MainActivity.startAsIntent(getContext());
        } else {
          presentTerms();
        }
      }

      @Override
      public void getUserFailure() {
        if (!isAdded()) {
          return;
        }

        handleLoginFailed(ValidateUserRequest.ValidationError.UnknownError);
      }
    });
  }

  private void presentTerms() {
    TermsActivity.startAsIntentMissingGroup(getContext());
  }

  /**
   * Maps each error to a message. The default label shares the UnknownError branch, so any other
   * value gets the unknown-error text.
   */
  private void handleLoginFailed(ValidateUserRequest.ValidationError error) {
    AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());

    boolean presentLoginDialog;
    String alertMessage;
    switch (error) {
      default:
      case UnknownError:
        alertMessage = getString(R.string.alert_unknown_error_message);
        presentLoginDialog = false;
        break;
      case AccountInactive:
        alertMessage = getString(R.string.verify_email_please_verify_email_message);
        presentLoginDialog = false;
        break;
      case InvalidLogin:
        alertMessage = getString(R.string.login_failed_alert_invalid_login);
        presentLoginDialog = true;
        break;
    }

    alertDialogBuilder.setMessage(alertMessage);
    alertDialogBuilder.setPositiveButton(android.R.string.ok, null);

    // Only InvalidLogin sends the user to the login screen after the alert. AccountInactive and
    // unknown errors keep them here, so they can verify, resend or retry.
    if (presentLoginDialog) {
      alertDialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialogInterface) {
          presentLogin();
        }
      });
    } else {
      alertDialogBuilder.setOnDismissListener(new DialogInterface.OnDismissListener() {
        @Override
        public void onDismiss(DialogInterface dialogInterface) {
        }
      });
    }

    alertDialogBuilder.show();
  }

  /**
   * Swaps this fragment for a LoginFragment prefilled with the email. commit schedules the
   * transaction rather than running it immediately.
   */
  private void presentLogin() {
    LoginFragment loginFragment = LoginFragment.newInstance(email);
    getActivity().getSupportFragmentManager().beginTransaction()
        .replace(R.id.fragment_container, loginFragment)
        .commit();
  }
}
