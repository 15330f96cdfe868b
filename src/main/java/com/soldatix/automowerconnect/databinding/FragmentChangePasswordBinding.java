/*
 * Binds the fragment_change_password layout, a RelativeLayout root with two EditTexts, two
 * TextInputLayouts, a Button, a ProgressBar, a ScrollView and two LinearLayouts. inflate creates
 * the tree and passes it to bind, which resolves the nine ids one by one and builds the binding
 * only if all are present. Field names are camelCase forms of the ids, so login_form becomes
 * loginForm while ids already in camelCase keep their spelling.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.soldatix.automowerconnect.R;

public final class FragmentChangePasswordBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonChangePassword;

  /**
   * EditText for the new password, separate from the TextInputLayout field that also carries
   * NewPassword in its name; each is found by its own id.
   */
  @NonNull
  public final EditText editTextNewPassword;

  @NonNull
  public final EditText editTextOldPassword;

  @NonNull
  public final LinearLayout layoutChangePassword;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * Found under id login_form, the only id here written with an underscore.
   */
  @NonNull
  public final ScrollView loginForm;

  @NonNull
  public final ProgressBar progressIndicator;

  @NonNull
  public final TextInputLayout textInputLayoutNewPassword;

  @NonNull
  public final TextInputLayout textInputLayoutOldPassword;

  /**
   * Private, so every instance comes from bind with all nine views non-null.
   */
  private FragmentChangePasswordBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonChangePassword, @NonNull EditText editTextNewPassword,
      @NonNull EditText editTextOldPassword, @NonNull LinearLayout layoutChangePassword,
      @NonNull LinearLayout linearLayout2, @NonNull ScrollView loginForm,
      @NonNull ProgressBar progressIndicator, @NonNull TextInputLayout textInputLayoutNewPassword,
      @NonNull TextInputLayout textInputLayoutOldPassword) {
    this.rootView = rootView;
    this.buttonChangePassword = buttonChangePassword;
    this.editTextNewPassword = editTextNewPassword;
    this.editTextOldPassword = editTextOldPassword;
    this.layoutChangePassword = layoutChangePassword;
    this.linearLayout2 = linearLayout2;
    this.loginForm = loginForm;
    this.progressIndicator = progressIndicator;
    this.textInputLayoutNewPassword = textInputLayoutNewPassword;
    this.textInputLayoutOldPassword = textInputLayoutOldPassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, unattached result.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot fixed at false so bind receives the RelativeLayout root; with attachToParent
    // true the parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_change_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChangePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // First id checked, so a layout missing every view reports buttonChangePassword.
      id = R.id.buttonChangePassword;
      Button buttonChangePassword = (Button) rootView.findViewById(id);
      if (buttonChangePassword == null) {
        break missingId;
      }

      id = R.id.editTextNewPassword;
      EditText editTextNewPassword = (EditText) rootView.findViewById(id);
      if (editTextNewPassword == null) {
        break missingId;
      }

      id = R.id.editTextOldPassword;
      EditText editTextOldPassword = (EditText) rootView.findViewById(id);
      if (editTextOldPassword == null) {
        break missingId;
      }

      id = R.id.layoutChangePassword;
      LinearLayout layoutChangePassword = (LinearLayout) rootView.findViewById(id);
      if (layoutChangePassword == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.login_form;
      ScrollView loginForm = (ScrollView) rootView.findViewById(id);
      if (loginForm == null) {
        break missingId;
      }

      id = R.id.progressIndicator;
      ProgressBar progressIndicator = (ProgressBar) rootView.findViewById(id);
      if (progressIndicator == null) {
        break missingId;
      }

      id = R.id.textInputLayoutNewPassword;
      // Cast to the Material TextInputLayout; a view of another class under this id throws
      // ClassCastException.
      TextInputLayout textInputLayoutNewPassword = (TextInputLayout) rootView.findViewById(id);
      if (textInputLayoutNewPassword == null) {
        break missingId;
      }

      id = R.id.textInputLayoutOldPassword;
      TextInputLayout textInputLayoutOldPassword = (TextInputLayout) rootView.findViewById(id);
      if (textInputLayoutOldPassword == null) {
        break missingId;
      }

      // Argument order matches the constructor; the root cast requires a RelativeLayout.
      return new FragmentChangePasswordBinding((RelativeLayout) rootView, buttonChangePassword,
          editTextNewPassword, editTextOldPassword, layoutChangePassword, linearLayout2, loginForm,
          progressIndicator, textInputLayoutNewPassword, textInputLayoutOldPassword);
    }
    // id holds the first absent id, for example progressIndicator if the six before it were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
