/*
 * Gives typed access to the views of the content_agree_and_continue layout: two TextViews, a
 * CheckBox and a Button under a LinearLayout root. inflate builds the tree and passes it to bind.
 * bind looks up the four children in a fixed order and stops at the first one that is absent, so a
 * binding that gets built always holds every reference.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class ContentAgreeAndContinueBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView additionalText;

  @NonNull
  public final CheckBox checkBoxTerms;

  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView textViewTermsMessageAndLink;

  private ContentAgreeAndContinueBinding(@NonNull LinearLayout rootView,
      @NonNull TextView additionalText, @NonNull CheckBox checkBoxTerms,
      @NonNull Button continueButton, @NonNull TextView textViewTermsMessageAndLink) {
    this.rootView = rootView;
    this.additionalText = additionalText;
    this.checkBoxTerms = checkBoxTerms;
    this.continueButton = continueButton;
    this.textViewTermsMessageAndLink = textViewTermsMessageAndLink;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAgreeAndContinueBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentAgreeAndContinueBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attachToParent false even when attaching is wanted, so the addView
    // below is the only attach. A null parent is allowed only when the flag is false.
    View root = inflater.inflate(R.layout.content_agree_and_continue, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentAgreeAndContinueBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so the exception after the block names the child that was not
    // found.
    int id;
    missingId: {
      id = R.id.additionalText;
      TextView additionalText = rootView.findViewById(id);
      if (additionalText == null) {
        break missingId;
      }

      id = R.id.checkBoxTerms;
      CheckBox checkBoxTerms = rootView.findViewById(id);
      if (checkBoxTerms == null) {
        break missingId;
      }

      id = R.id.continueButton;
      Button continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.textViewTermsMessageAndLink;
      TextView textViewTermsMessageAndLink = rootView.findViewById(id);
      if (textViewTermsMessageAndLink == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded. A root that is not a LinearLayout throws
      // ClassCastException here.
      return new ContentAgreeAndContinueBinding((LinearLayout) rootView, additionalText,
          checkBoxTerms, continueButton, textViewTermsMessageAndLink);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
