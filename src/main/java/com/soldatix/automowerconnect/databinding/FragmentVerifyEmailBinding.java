/*
 * Binds the fragment_verify_email layout, whose root is a RelativeLayout, to six public typed view
 * fields. The inflate methods create the tree and delegate to bind. bind checks each ID in field
 * order and either returns a fully populated binding or throws a NullPointerException naming the
 * first absent ID.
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

/**
 * Every field is final and set once, so a binding stays tied to the single view tree it was built
 * from; another tree needs a new inflate or bind call.
 */
public final class FragmentVerifyEmailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonStart;

  @NonNull
  public final ImageView imageViewVerifyEmail;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView textViewResend;

  @NonNull
  public final TextView textViewTitle;

  @NonNull
  public final TextView textViewVerificationSent;

  private FragmentVerifyEmailBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonStart, @NonNull ImageView imageViewVerifyEmail,
      @NonNull LinearLayout linearLayout2, @NonNull TextView textViewResend,
      @NonNull TextView textViewTitle, @NonNull TextView textViewVerificationSent) {
    this.rootView = rootView;
    this.buttonStart = buttonStart;
    this.imageViewVerifyEmail = imageViewVerifyEmail;
    this.linearLayout2 = linearLayout2;
    this.textViewResend = textViewResend;
    this.textViewTitle = textViewTitle;
    this.textViewVerificationSent = textViewVerificationSent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyEmailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is created detached and without layout
    // parameters derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyEmailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the RelativeLayout root; attaching,
    // if requested, happens afterwards via addView.
    View root = inflater.inflate(R.layout.fragment_verify_email, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyEmailBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out of this block with id still set to that view's ID, which the code
    // below turns into the exception message.
    missingId: {
      id = R.id.buttonStart;
      Button buttonStart = rootView.findViewById(id);
      if (buttonStart == null) {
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

      id = R.id.textViewResend;
      TextView textViewResend = rootView.findViewById(id);
      if (textViewResend == null) {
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

      // The cast requires the root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new FragmentVerifyEmailBinding((RelativeLayout) rootView, buttonStart,
          imageViewVerifyEmail, linearLayout2, textViewResend, textViewTitle,
          textViewVerificationSent);
    }
    // Example: if textViewResend is absent, the lookups for buttonStart, imageViewVerifyEmail and
    // linearLayout2 succeed, the block breaks with id set to R.id.textViewResend, and the message
    // names that ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
