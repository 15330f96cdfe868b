/*
 * Wraps an inflated consent layout whose root is a ConstraintLayout, and exposes eleven of its
 * child views as final fields so callers reach the buttons, texts, image and scroll container
 * without searching again. Callers either use one of the two inflate overloads, which both end in
 * bind, or call bind directly on a view they already have. bind looks up every child once, in a
 * fixed order. It then either builds the object with all of them or throws, so a constructed
 * instance never holds a null field.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class FragmentInAppMessageConsentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout buttonLayout;

  @NonNull
  public final Button buttonNo;

  @NonNull
  public final Button buttonRemindMeLater;

  @NonNull
  public final Button buttonYes;

  @NonNull
  public final TextView detailsText;

  @NonNull
  public final View edge;

  @NonNull
  public final TextView headerText;

  @NonNull
  public final TextView privacyPolicyText;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView titleImage;

  @NonNull
  public final TextView titleText;

  /**
   * Private, so instances come only from bind, which has already checked that each argument was
   * found; the constructor stores the references as given without checking them again.
   */
  private FragmentInAppMessageConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout buttonLayout, @NonNull Button buttonNo,
      @NonNull Button buttonRemindMeLater, @NonNull Button buttonYes,
      @NonNull TextView detailsText, @NonNull View edge, @NonNull TextView headerText,
      @NonNull TextView privacyPolicyText, @NonNull ScrollView scrollView,
      @NonNull ImageView titleImage, @NonNull TextView titleText) {
    this.rootView = rootView;
    this.buttonLayout = buttonLayout;
    this.buttonNo = buttonNo;
    this.buttonRemindMeLater = buttonRemindMeLater;
    this.buttonYes = buttonYes;
    this.detailsText = detailsText;
    this.edge = edge;
    this.headerText = headerText;
    this.privacyPolicyText = privacyPolicyText;
    this.scrollView = scrollView;
    this.titleImage = titleImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that was handed to bind, typed as ConstraintLayout so callers
    // need no cast.
    return rootView;
  }

  @NonNull
  public static FragmentInAppMessageConsentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attachment, so the root gets no layout params from a container and
    // the caller must add it to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInAppMessageConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachment forced off even when the caller asked for it, so the parent only
    // supplies matching layout params; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.fragment_in_app_message_consent, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after attaching, so if a child is missing the exception comes once the root is
    // already inside the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentInAppMessageConsentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Each step stores its id before searching, so when a check breaks out of the block, id still
    // names the view that was missing. Lookups run in field order: if both button_no and
    // title_text are absent, only button_no is reported.
    missingId: {
      id = R.id.buttonLayout;
      // findViewById searches rootView and all its descendants, so the child may sit at any depth
      // of the layout.
      LinearLayout buttonLayout = rootView.findViewById(id);
      if (buttonLayout == null) {
        break missingId;
      }

      id = R.id.button_no;
      Button buttonNo = rootView.findViewById(id);
      if (buttonNo == null) {
        break missingId;
      }

      id = R.id.button_remind_me_later;
      Button buttonRemindMeLater = rootView.findViewById(id);
      if (buttonRemindMeLater == null) {
        break missingId;
      }

      id = R.id.button_yes;
      Button buttonYes = rootView.findViewById(id);
      if (buttonYes == null) {
        break missingId;
      }

      id = R.id.details_text;
      TextView detailsText = rootView.findViewById(id);
      if (detailsText == null) {
        break missingId;
      }

      id = R.id.edge;
      View edge = rootView.findViewById(id);
      if (edge == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = rootView.findViewById(id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.privacy_policy_text;
      TextView privacyPolicyText = rootView.findViewById(id);
      if (privacyPolicyText == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title_image;
      ImageView titleImage = rootView.findViewById(id);
      if (titleImage == null) {
        break missingId;
      }

      id = R.id.title_text;
      TextView titleText = rootView.findViewById(id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast assumes the layout root is a
      // ConstraintLayout; any other root type throws ClassCastException here instead of the
      // missing-view error.
      return new FragmentInAppMessageConsentBinding((ConstraintLayout) rootView, buttonLayout,
          buttonNo, buttonRemindMeLater, buttonYes, detailsText, edge, headerText,
          privacyPolicyText, scrollView, titleImage, titleText);
    }
    // Turns the numeric id into a readable name for the message, such as
    // "com.soldatix.automowerconnect:id/button_no".
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never get a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
