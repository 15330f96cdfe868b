/*
 * Holds typed references to a pairing-instructions navigation layout: two Buttons and one
 * TextView. inflate inflates the layout and passes its root to bind. bind finds the three views by
 * ID in a fixed order, casts the root to ConstraintLayout and builds the object. If a view is
 * missing, bind throws NullPointerException naming its ID.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class ContentPairingInstructionsP25xNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonP25XInstructionsNext;

  @NonNull
  public final Button buttonP25XInstructionsPrevious;

  /**
   * Typed as TextView, unlike the two Button fields. A Button with this ID would still bind, since
   * Button extends TextView, but a plain View would throw ClassCastException in bind.
   */
  @NonNull
  public final TextView txtskipInstructions;

  private ContentPairingInstructionsP25xNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonP25XInstructionsNext,
      @NonNull Button buttonP25XInstructionsPrevious, @NonNull TextView txtskipInstructions) {
    this.rootView = rootView;
    this.buttonP25XInstructionsNext = buttonP25XInstructionsNext;
    this.buttonP25XInstructionsPrevious = buttonP25XInstructionsPrevious;
    this.txtskipInstructions = txtskipInstructions;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPairingInstructionsP25xNavigationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPairingInstructionsP25xNavigationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout's root; the parent, when non-null, only
    // supplies LayoutParams.
    View root = inflater.inflate(R.layout.content_pairing_instructions_p25x_navigation, parent,
        false);
    // A null parent with attachToParent true throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPairingInstructionsP25xNavigationBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      id = R.id.buttonP25XInstructionsNext;
      Button buttonP25XInstructionsNext = rootView.findViewById(id);
      if (buttonP25XInstructionsNext == null) {
        break missingId;
      }

      id = R.id.buttonP25XInstructionsPrevious;
      Button buttonP25XInstructionsPrevious = rootView.findViewById(id);
      if (buttonP25XInstructionsPrevious == null) {
        break missingId;
      }

      id = R.id.txtskipInstructions;
      TextView txtskipInstructions = rootView.findViewById(id);
      if (txtskipInstructions == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException.
      return new ContentPairingInstructionsP25xNavigationBinding((ConstraintLayout) rootView,
          buttonP25XInstructionsNext, buttonP25XInstructionsPrevious, txtskipInstructions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
