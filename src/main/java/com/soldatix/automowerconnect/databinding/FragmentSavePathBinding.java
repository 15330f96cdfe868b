/*
 * Wraps the save-path form from R.layout.fragment_save_path: the root is inflated detached,
 * optionally added to a parent, then handed to bind, which looks up two buttons, a TextInputLayout
 * and the path-name EditText. bind is the single place an instance is made, so a binding never
 * holds a null view. A missing view aborts construction with a NullPointerException naming its
 * resource, and a root of another type than RelativeLayout fails the cast.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.soldatix.automowerconnect.R;

public final class FragmentSavePathBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final TextInputLayout editTextLayout;

  @NonNull
  public final EditText editTextPathName;

  /**
   * Only bind calls this, after every lookup has succeeded, which keeps all fields non-null.
   */
  private FragmentSavePathBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonCancel,
      @NonNull Button buttonSave, @NonNull TextInputLayout editTextLayout,
      @NonNull EditText editTextPathName) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
    this.editTextLayout = editTextLayout;
    this.editTextPathName = editTextPathName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSavePathBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the caller positions the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSavePathBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced false here and done by hand below, so the result is always this layout's
    // root.
    View root = inflater.inflate(R.layout.fragment_save_path, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSavePathBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so the first missing view can be reported.
    int id;
    // Each step sets id before searching, so a break leaves id pointing at the first absent view;
    // if editTextLayout is missing, editText_path_name is never looked up.
    missingId: {
      id = R.id.button_cancel;
      Button buttonCancel = rootView.findViewById(id);
      if (buttonCancel == null) {
        break missingId;
      }

      id = R.id.button_save;
      Button buttonSave = rootView.findViewById(id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.editTextLayout;
      TextInputLayout editTextLayout = rootView.findViewById(id);
      if (editTextLayout == null) {
        break missingId;
      }

      id = R.id.editText_path_name;
      EditText editTextPathName = rootView.findViewById(id);
      if (editTextPathName == null) {
        break missingId;
      }

      // All four lookups succeeded; the root must be a RelativeLayout for this cast.
      return new FragmentSavePathBinding((RelativeLayout) rootView, buttonCancel, buttonSave,
          editTextLayout, editTextPathName);
    }
    // getResourceName yields the full package, type and entry name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
