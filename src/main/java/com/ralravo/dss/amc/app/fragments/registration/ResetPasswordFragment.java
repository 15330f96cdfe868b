/*
 * Confirms that a password-reset email was sent to the address passed to newInstance, and lets the
 * user return to login with that address. onCreateView casts the host activity to
 * ResetPasswordFragmentListener, binds the views, stores the email and fills in the message. The
 * return button passes the stored email to backToLogin.
 */
package com.ralravo.dss.amc.app.fragments.registration;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.fragments.BaseFragment;

public class ResetPasswordFragment extends BaseFragment {
  private static final String ARGUMENT_EMAIL = "email";
  @BindView(R.id.textViewVerificationSent)
  protected TextView textViewVerificationSent;

  @BindView(R.id.imageViewVerifyEmail)
  protected ImageView imageViewVerifyEmail;

  private String mEmail;

  ResetPasswordFragmentListener listener;

  @Override
  protected String getTitle() {
    return getString(R.string.reset_password_title);
  }

  public static ResetPasswordFragment newInstance(String email) {
    ResetPasswordFragment fragment = new ResetPasswordFragment();
    Bundle args = new Bundle();
    args.putString(ARGUMENT_EMAIL, email);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // The listener is taken here rather than in onAttach, which still sets it before the return
    // button can exist.
    listener = (ResetPasswordFragmentListener) getActivity();
    View fragmentView = inflater.inflate(R.layout.fragment_reset_password, container, false);
    ButterKnife.bind(this, fragmentView);

    // Defaults to "" when the key is absent, so neither the message nor backToLogin receives null.
    mEmail = getArguments().getString(ARGUMENT_EMAIL, "");
    imageViewVerifyEmail.setImageDrawable(getResources().getDrawable(R.drawable.mail_light_48));
    // The email is formatted into the string resource and the result parsed as HTML, so markup in
    // the resource styles the displayed message.
    textViewVerificationSent.setText(Html.fromHtml(getString(R.string.reset_password_check_email_text, mEmail)));

    return fragmentView;
  }

  @OnClick(R.id.buttonReturnToLogin)
  protected void returnToLoginClicked() {
    listener.backToLogin(mEmail);
  }

  public interface ResetPasswordFragmentListener {
    public void backToLogin(String email);
  }
}
