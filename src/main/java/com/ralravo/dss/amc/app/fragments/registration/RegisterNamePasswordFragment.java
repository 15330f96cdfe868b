/*
 * Collects first name, last name and password for a sign-up whose email address arrives as a
 * fragment argument, and hands the result to the hosting activity. newInstance stores the email in
 * the arguments bundle. onCreateView binds the views, hides the keyboard and shows the trimmed
 * email, and onAttach casts the activity to the listener interface. A click on the register button
 * validates all three fields and only proceeds if every check passes. It then builds a
 * RegisterUserData from the fields plus the app language and country and passes it to
 * accountInformationEntered. The host activity must implement
 * RegisterNamePasswordFragmentListener, or the cast in onAttach throws.
 */
package com.ralravo.dss.amc.app.fragments.registration;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.fragments.BaseFragment;
import com.ralravo.dss.amc.app.helpers.InputValidationHelper;
import com.ralravo.dss.amc.app.helpers.LocaleHelper;
import com.ralravo.dss.amc.data.backend.iam.RegisterUserRequest;

public class RegisterNamePasswordFragment extends BaseFragment {

  private static final String TAG = "RegisterNamePasswordFragment";

  /**
   * Bundle key written by newInstance and read back in onCreateView; both sides must use the same
   * key for the email to arrive.
   */
  private static final String REGISTRATION_EMAIL = "email";

  @BindView(R.id.textViewEmail)
  TextView textViewEmail;

  @BindView(R.id.firstname)
  EditText editTextFirstName;

  @BindView(R.id.lastname)
  EditText editTextLastName;

  @BindView(R.id.password)
  EditText editTextPassword;

  @BindView(R.id.textInputLayoutFirstName)
  TextInputLayout textInputLayoutFirstName;

  @BindView(R.id.textInputLayoutLastName)
  TextInputLayout textInputLayoutLastName;

  @BindView(R.id.textInputLayoutPassword)
  TextInputLayout textInputLayoutPassword;

  @BindView(R.id.textview_privacy_policy)
  protected TextView mPrivacyPolicy;

  /**
   * Assigned in onAttach from the host activity; performRegister calls it without a null check, so
   * it must be set before the register button can be clicked.
   */
  protected RegisterNamePasswordFragmentListener listener;

  /**
   * Passing the email through the arguments bundle instead of a constructor lets the framework
   * recreate the fragment with the same email, for example after a configuration change.
   */
  public static RegisterNamePasswordFragment newInstance(String email) {
    RegisterNamePasswordFragment fragment = new RegisterNamePasswordFragment();
    Bundle args = new Bundle();
    args.putString(REGISTRATION_EMAIL, email);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  protected String getTitle() {
    return getString(R.string.sign_up_title);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View fragmentView = inflater.inflate(R.layout.fragment_signup_name_password, container, false);
    ButterKnife.bind(this, fragmentView);
    final View layout = fragmentView;

    // Closes any keyboard still open from the previous screen. It uses the decor view's window
    // token, so it does not depend on which view holds focus.
    final InputMethodManager input = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
    input.hideSoftInputFromWindow(getActivity().getWindow().getDecorView().getWindowToken(), 0);

    // Masking is applied here in code, so the password is hidden however the layout declares the
    // field; the default typeface keeps its font in line with a plain text field.
    editTextPassword.setTypeface(Typeface.DEFAULT);
    editTextPassword.setTransformationMethod(new PasswordTransformationMethod());

    Bundle args = getArguments();
    // A missing email falls back to "" so trim cannot fail on null; the trimmed value shown here
    // is what performRegister later reads back as the account email.
    String email = args.getString(REGISTRATION_EMAIL, "").trim();

    // The privacy notice is opened outside the app through openUrl.
    mPrivacyPolicy.setOnClickListener(v -> openUrl(Uri.parse("https://privacyportal.example/int/privacy-notice/")));

    textViewEmail.setText(email);

    return layout;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(getContext());
    listener = (RegisterNamePasswordFragmentListener) getActivity();
  }

  /**
   * Registration is only attempted when every field passes validation; otherwise the click just
   * leaves the error messages on screen.
   */
  @OnClick(R.id.register_button)
  protected void registerButtonClicked() {
    boolean allEnteredAreValid = validateAllEntered();
    if (!allEnteredAreValid) {
      return;
    }
    performRegister();
  }

  /**
   * Old errors are cleared first, so a field fixed since the last attempt loses its message. Each
   * check runs even if an earlier one failed, so an empty first name and a bad password are both
   * flagged in one pass rather than one per click.
   */
  private boolean validateAllEntered() {
    textInputLayoutFirstName.setError(null);
    textInputLayoutLastName.setError(null);
    textInputLayoutPassword.setError(null);

    boolean validated = true;

    if (!InputValidationHelper.validateNotEmpty(getContext(), editTextFirstName, textInputLayoutFirstName)) {
      validated = false;
    }
    if (!InputValidationHelper.validateNotEmpty(getContext(), editTextLastName, textInputLayoutLastName)) {
      validated = false;
    }
    if (!InputValidationHelper.validatePassword(getContext(), editTextPassword, textInputLayoutPassword)) {
      validated = false;
    }
    return validated;
  }

  /**
   * The email comes from the displayed TextView, so it is the trimmed argument. Names and password
   * go out exactly as typed, untrimmed. Language and country come from LocaleHelper, not from user
   * input.
   */
  private void performRegister() {
    RegisterUserRequest.RegisterUserData registerUserData = new RegisterUserRequest.RegisterUserData();

    registerUserData.firstname = editTextFirstName.getText().toString();
    registerUserData.lastname = editTextLastName.getText().toString();

    registerUserData.email = textViewEmail.getText().toString();
    registerUserData.password = editTextPassword.getText().toString();

    registerUserData.language = LocaleHelper.getAppLanguage();
    registerUserData.country = LocaleHelper.getCountry();

    listener.accountInformationEntered(registerUserData);
  }

  /**
   * Hands the URI to whichever app handles ACTION_VIEW for it.
   */
  private void openUrl(Uri uri) {
    Intent browserIntent = new Intent(Intent.ACTION_VIEW, uri);
    startActivity(browserIntent);
  }

  /**
   * Implemented by the host activity, which receives the assembled registration data and decides
   * what happens next.
   */
  public interface RegisterNamePasswordFragmentListener {
    void accountInformationEntered(RegisterUserRequest.RegisterUserData accountInformation);
  }
}
