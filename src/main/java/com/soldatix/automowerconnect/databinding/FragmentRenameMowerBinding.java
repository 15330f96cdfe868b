/*
 * Binds the rename-mower layout into final fields: a LinearLayout root with a Button, an EditText,
 * a Material TextInputLayout and a TextView. inflate loads R.layout.fragment_rename_mower and
 * passes the root to bind. bind checks the four children in order and throws NullPointerException
 * naming the first absent ID; otherwise it builds the binding.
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

public final class FragmentRenameMowerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonSubmit;

  /**
   * Bound by its own ID, independently of textInputLayout; bind does not check how the two views
   * are nested.
   */
  @NonNull
  public final EditText editTextMowerName;

  @NonNull
  public final TextInputLayout textInputLayout;

  @NonNull
  public final TextView textView9;

  private FragmentRenameMowerBinding(@NonNull LinearLayout rootView, @NonNull Button buttonSubmit,
      @NonNull EditText editTextMowerName, @NonNull TextInputLayout textInputLayout,
      @NonNull TextView textView9) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.editTextMowerName = editTextMowerName;
    this.textInputLayout = textInputLayout;
    this.textView9 = textView9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRenameMowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRenameMowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; a true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_rename_mower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRenameMowerBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.buttonSubmit;
      Button buttonSubmit = rootView.findViewById(id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = R.id.editTextMowerName;
      EditText editTextMowerName = rootView.findViewById(id);
      if (editTextMowerName == null) {
        break missingId;
      }

      id = R.id.textInputLayout;
      // findViewById infers TextInputLayout from the assignment. If the view under this ID has
      // another type, a ClassCastException is thrown here rather than breaking out to the
      // missing-ID message.
      TextInputLayout textInputLayout = rootView.findViewById(id);
      if (textInputLayout == null) {
        break missingId;
      }

      id = R.id.textView9;
      TextView textView9 = rootView.findViewById(id);
      if (textView9 == null) {
        break missingId;
      }

      // Reached with all four views non-null; the cast throws if the root is not a LinearLayout.
      return new FragmentRenameMowerBinding((LinearLayout) rootView, buttonSubmit, editTextMowerName,
          textInputLayout, textView9);
    }
    // id is the first ID whose lookup returned null, since each success overwrites it before the
    // next check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
