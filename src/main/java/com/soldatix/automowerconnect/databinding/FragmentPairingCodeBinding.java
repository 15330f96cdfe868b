/*
 * Holds the views of the fragment_pairing_code layout: a LinearLayout root, a submit button, an
 * EditText for the pairing code, its TextInputLayout and two text views. inflate creates the tree
 * without attaching it during inflation and calls bind. bind resolves each child by id in a fixed
 * order and throws a NullPointerException naming the first id it cannot find.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.soldatix.automowerconnect.R;

public final class FragmentPairingCodeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final EditText editTextPairingCode;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView textView9;

  @NonNull
  public final TextView textViewSteps;

  /**
   * Only bind calls this constructor, so every public field is non-null once a binding exists.
   */
  private FragmentPairingCodeBinding(@NonNull LinearLayout rootView, @NonNull Button buttonSubmit,
      @NonNull EditText editTextPairingCode, @NonNull TextInputLayout textInputLayout,
      @NonNull TextView textView9, @NonNull TextView textViewSteps) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.editTextPairingCode = editTextPairingCode;
    this.textInputLayout = textInputLayout;
    this.textView9 = textView9;
    this.textViewSteps = textViewSteps;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPairingCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPairingCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used here only for layout params. Adding the root to it follows when
    // attachToParent is true, which requires the parent to be non-null.
    View root = inflater.inflate(R.layout.fragment_pairing_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPairingCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out and is reported by that id.
    int id;
    missingId: {
      id = R.id.buttonSubmit;
      Button buttonSubmit = rootView.findViewById(id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.editTextPairingCode;
      // The target type comes from the variable, so a view with this id that is not an EditText
      // fails with ClassCastException rather than the missing-view error.
      EditText editTextPairingCode = rootView.findViewById(id);
      if (editTextPairingCode == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      TextInputLayout textInputLayout = rootView.findViewById(id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      id = R.id.textViewSteps;
      TextView textViewSteps = rootView.findViewById(id);
      if (textViewSteps == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new FragmentPairingCodeBinding((LinearLayout) rootView, buttonSubmit, editTextPairingCode,
          textInputLayout, textView9, textViewSteps);
    }
    // Example: if textView9 is absent, the buttonSubmit, editTextPairingCode and textInputLayout
    // lookups have passed, id equals R.id.textView9, and the message ends in :id/textView9.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
