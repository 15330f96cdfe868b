/*
 * Gives typed access to the forgot-password layout: an email field and its input wrapper, a submit
 * button, a prompt text and the containers around them. Both inflate overloads build the view tree
 * and pass it to bind. bind looks up each required child by ID and sets every public field once,
 * so no field is null after construction. A child that cannot be found stops construction with an
 * exception naming its resource ID, so a partly filled binding is never returned.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.soldatix.automowerconnect.R;

public final class FragmentForgotPasswordBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed as RelativeLayout because bind
   * casts the view it is given to that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText email;

  @NonNull
  public final LinearLayout emailLoginForm;

  @NonNull
  public final Button forgotpasswordSubmitButton;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final TextInputLayout textInputLayoutEmail;

  @NonNull
  public final TextView textViewEnterEmail;

  private FragmentForgotPasswordBinding(@NonNull RelativeLayout rootView, @NonNull EditText email,
      @NonNull LinearLayout emailLoginForm, @NonNull Button forgotpasswordSubmitButton,
      @NonNull LinearLayout linearLayout2, @NonNull ScrollView loginForm,
      @NonNull TextInputLayout textInputLayoutEmail, @NonNull TextView textViewEnterEmail) {
    this.rootView = rootView;
    this.email = email;
    this.emailLoginForm = emailLoginForm;
    this.forgotpasswordSubmitButton = forgotpasswordSubmitButton;
    this.linearLayout2 = linearLayout2;
    this.loginForm = loginForm;
    this.textInputLayoutEmail = textInputLayoutEmail;
    this.textViewEnterEmail = textViewEnterEmail;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's XML layout parameters are not
    // resolved against any parent, and the caller must add getRoot() to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentForgotPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so the inflater returns the layout root itself, which bind needs,
    // rather than the parent. The parent is still passed so the root gets layout parameters
    // generated for it. When attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.fragment_forgot_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentForgotPasswordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.email;
      EditText email = rootView.findViewById(id);
      if (email == null) {
        break missingId;
      }

      id = R.id.email_login_form;
      LinearLayout emailLoginForm = rootView.findViewById(id);
      if (emailLoginForm == null) {
        break missingId;
      }

      id = R.id.forgotpassword_submit_button;
      Button forgotpasswordSubmitButton = rootView.findViewById(id);
      if (forgotpasswordSubmitButton == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.login_form;
      ScrollView loginForm = rootView.findViewById(id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.textInputLayoutEmail;
      TextInputLayout textInputLayoutEmail = rootView.findViewById(id);
      if (textInputLayoutEmail == null) {
        break missingId;
      }

      id = R.id.textViewEnterEmail;
      TextView textViewEnterEmail = rootView.findViewById(id);
      if (textViewEnterEmail == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root view that is not a RelativeLayout
      // makes this cast throw ClassCastException.
      return new FragmentForgotPasswordBinding((RelativeLayout) rootView, email, emailLoginForm,
          forgotpasswordSubmitButton, linearLayout2, loginForm, textInputLayoutEmail,
          textViewEnterEmail);
    }
    // Reached only through a break, so id holds the ID of the first view not found. For example,
    // it is R.id.login_form when the first four lookups succeeded. getResourceName expands that ID
    // to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
