/*
 * Binds the rename-object layout, a RelativeLayout root with a Button, a TextInputLayout, an
 * EditText and a LinearLayout. inflate loads R.layout.fragment_rename_site_map_object, and bind
 * resolves the four IDs. The resource IDs use underscores while the fields use camel case. bind
 * then builds the binding or throws NullPointerException with the name of the first ID it could
 * not find.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.soldatix.automowerconnect.R;

public final class FragmentRenameSiteMapObjectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonSave;

  /**
   * Holds the TextInputLayout found under R.id.editText_name; the EditText is the separate
   * editTextRenameObject field from R.id.editText_rename_object.
   */
  @NonNull
  public final TextInputLayout editTextName;

  @NonNull
  public final EditText editTextRenameObject;

  @NonNull
  public final LinearLayout layoutChangePassword;

  private FragmentRenameSiteMapObjectBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonSave, @NonNull TextInputLayout editTextName,
      @NonNull EditText editTextRenameObject, @NonNull LinearLayout layoutChangePassword) {
    this.rootView = rootView;
    this.buttonSave = buttonSave;
    this.editTextName = editTextName;
    this.editTextRenameObject = editTextRenameObject;
    this.layoutChangePassword = layoutChangePassword;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRenameSiteMapObjectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRenameSiteMapObjectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind gets the RelativeLayout root; attaching by hand below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_rename_site_map_object, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRenameSiteMapObjectBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.button_save;
      Button buttonSave = rootView.findViewById(id);
      if (buttonSave == null) {
        break missingId;
      }

      id = R.id.editText_name;
      // If the view under R.id.editText_name is not a TextInputLayout, this assignment throws
      // ClassCastException instead of reaching the missing-ID message.
      TextInputLayout editTextName = rootView.findViewById(id);
      if (editTextName == null) {
        break missingId;
      }

      id = R.id.editText_rename_object;
      EditText editTextRenameObject = rootView.findViewById(id);
      if (editTextRenameObject == null) {
        break missingId;
      }

      id = R.id.layoutChangePassword;
      LinearLayout layoutChangePassword = rootView.findViewById(id);
      if (layoutChangePassword == null) {
        break missingId;
      }

      return new FragmentRenameSiteMapObjectBinding((RelativeLayout) rootView, buttonSave,
          editTextName, editTextRenameObject, layoutChangePassword);
    }
    // If button_save is found but editText_name is not, id is R.id.editText_name. The message then
    // ends with that resource's underscore name, not the field name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
