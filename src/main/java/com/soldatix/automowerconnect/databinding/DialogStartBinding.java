/*
 * Binds the dialog_start layout: a Button and three LinearLayouts under a LinearLayout root, each
 * held in a final field. Inflating here and binding an existing root both run bind. bind resolves
 * buttonStartMainArea, layoutOverrideTimerDuration, layoutSecondaryArea and
 * layoutSecondaryAreaDuration in that order and throws a NullPointerException naming the first one
 * missing.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class DialogStartBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view under buttonStartMainArea must be a Button or subclass, since bind assigns it to a
   * Button variable.
   */
  @NonNull
  public final Button buttonStartMainArea;

  @NonNull
  public final LinearLayout layoutOverrideTimerDuration;

  @NonNull
  public final LinearLayout layoutSecondaryArea;

  @NonNull
  public final LinearLayout layoutSecondaryAreaDuration;

  private DialogStartBinding(@NonNull LinearLayout rootView, @NonNull Button buttonStartMainArea,
      @NonNull LinearLayout layoutOverrideTimerDuration, @NonNull LinearLayout layoutSecondaryArea,
      @NonNull LinearLayout layoutSecondaryAreaDuration) {
    this.rootView = rootView;
    this.buttonStartMainArea = buttonStartMainArea;
    this.layoutOverrideTimerDuration = layoutOverrideTimerDuration;
    this.layoutSecondaryArea = layoutSecondaryArea;
    this.layoutSecondaryAreaDuration = layoutSecondaryAreaDuration;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attaching happens after inflation, so the
    // method still receives the dialog_start root.
    View root = inflater.inflate(R.layout.dialog_start, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStartBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the ID before the lookup, so after a break id names the layout ID that had
    // no view.
    missingId: {
      id = R.id.buttonStartMainArea;
      Button buttonStartMainArea = rootView.findViewById(id);
      if (buttonStartMainArea == null) {
        break missingId;
      }

      id = R.id.layoutOverrideTimerDuration;
      LinearLayout layoutOverrideTimerDuration = rootView.findViewById(id);
      if (layoutOverrideTimerDuration == null) {
        break missingId;
      }

      id = R.id.layoutSecondaryArea;
      LinearLayout layoutSecondaryArea = rootView.findViewById(id);
      if (layoutSecondaryArea == null) {
        break missingId;
      }

      id = R.id.layoutSecondaryAreaDuration;
      LinearLayout layoutSecondaryAreaDuration = rootView.findViewById(id);
      if (layoutSecondaryAreaDuration == null) {
        break missingId;
      }

      // The root must be a LinearLayout, as getRoot returns it under that type.
      return new DialogStartBinding((LinearLayout) rootView, buttonStartMainArea,
          layoutOverrideTimerDuration, layoutSecondaryArea, layoutSecondaryAreaDuration);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For an absent layoutSecondaryArea, the message is the fixed prefix followed by the full
    // resource name of R.id.layoutSecondaryArea.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
