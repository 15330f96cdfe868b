/*
 * Binds the reset-password layout into final fields for direct access: a RelativeLayout root with
 * a Button, an ImageView, a LinearLayout and two TextViews. inflate loads
 * R.layout.fragment_reset_password and hands the root to bind, which looks up the five children in
 * order. Once all are found, bind constructs the binding through the private constructor;
 * otherwise it throws NullPointerException naming the first absent ID. getRoot returns that same
 * root view.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class FragmentResetPasswordBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonReturnToLogin;

  @NonNull
  public final ImageView imageViewVerifyEmail;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewVerificationSent;

  /**
   * Private: only bind creates instances, after confirming that every argument is non-null.
   */
  private FragmentResetPasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonReturnToLogin, @NonNull ImageView imageViewVerifyEmail,
      @NonNull LinearLayout linearLayout2, @NonNull TextView textViewTitle,
      @NonNull TextView textViewVerificationSent) {
    this.rootView = rootView;
    this.buttonReturnToLogin = buttonReturnToLogin;
    this.imageViewVerifyEmail = imageViewVerifyEmail;
    this.linearLayout2 = linearLayout2;
    this.textViewTitle = textViewTitle;
    this.textViewVerificationSent = textViewVerificationSent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentResetPasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is passed as false so the inflater returns the layout root that bind expects,
    // not parent.
    View root = inflater.inflate(R.layout.fragment_reset_password, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws here, before any lookup.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentResetPasswordBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.buttonReturnToLogin;
      Button buttonReturnToLogin = rootView.findViewById(id);
      if (buttonReturnToLogin == null) {
        break missingId;
      }

      id = R.id.imageViewVerifyEmail;
      ImageView imageViewVerifyEmail = rootView.findViewById(id);
      if (imageViewVerifyEmail == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.textViewTitle;
      TextView textViewTitle = rootView.findViewById(id);
      if (textViewTitle == null) {
        break missingId;
      }

      id = R.id.textViewVerificationSent;
      TextView textViewVerificationSent = rootView.findViewById(id);
      if (textViewVerificationSent == null) {
        break missingId;
      }

      // All five views were found; the cast throws ClassCastException if rootView is not a
      // RelativeLayout.
      return new FragmentResetPasswordBinding((RelativeLayout) rootView, buttonReturnToLogin,
          imageViewVerifyEmail, linearLayout2, textViewTitle, textViewVerificationSent);
    }
    // If only textViewVerificationSent is missing, the four earlier lookups succeed and id is left
    // at R.id.textViewVerificationSent, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
