/*
 * Wraps the save-area form: inflate builds the view tree from R.layout.fragment_save_area and
 * passes its root to bind, which finds the cancel and save buttons, the text input layout and the
 * name field and stores them in final fields. Instances come only from bind, either called
 * directly or through either inflate, so every field is non-null once one exists. The tree is
 * reached through getRoot, whose RelativeLayout type is enforced by a cast in bind.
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

public final class FragmentSaveAreaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonSave;

  @NonNull
  public final TextInputLayout editTextMowerNameLayout;

  @NonNull
  public final EditText editTextName;

  /**
   * Private, so each instance is built by bind after all four lookups have returned a view.
   */
  private FragmentSaveAreaBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonCancel, @NonNull Button buttonSave,
      @NonNull TextInputLayout editTextMowerNameLayout, @NonNull EditText editTextName) {
    this.rootView = rootView;
    this.buttonCancel = buttonCancel;
    this.buttonSave = buttonSave;
    this.editTextMowerNameLayout = editTextMowerNameLayout;
    this.editTextName = editTextName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSaveAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root detached and without layout parameters from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSaveAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the returned view is the layout's own root, not the
    // parent; the parent still supplies matching layout parameters.
    View root = inflater.inflate(R.layout.fragment_save_area, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true, otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSaveAreaBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so the first missing view can be reported.
    int id;
    // The first lookup that returns null breaks out with id still holding that view's id; e.g. if
    // button_cancel is found but button_save is not, the error names button_save and the two later
    // lookups never run.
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

      id = R.id.editTextMowerNameLayout;
      TextInputLayout editTextMowerNameLayout = rootView.findViewById(id);
      if (editTextMowerNameLayout == null) {
        break missingId;
      }

      id = R.id.editText_name;
      EditText editTextName = rootView.findViewById(id);
      if (editTextName == null) {
        break missingId;
      }

      // Reached only when all four views were found; a root that is not a RelativeLayout fails
      // here with a ClassCastException.
      return new FragmentSaveAreaBinding((RelativeLayout) rootView, buttonCancel, buttonSave,
          editTextMowerNameLayout, editTextName);
    }
    // Converts the numeric id into its resource name so the error text names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
