/*
 * Binds the firmware update instructions layout: a RelativeLayout root with two buttons and an
 * instructions text view. The inflate overloads create the views and pass the root to bind. bind
 * finds the three views in a fixed order, throws naming the first one missing, and otherwise hands
 * all of them to the constructor.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class FragmentFirmwareUpdateInstructionsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonInstallNow;

  @NonNull
  public final Button buttonParkMower;

  @NonNull
  public final TextView textInstructions;

  private FragmentFirmwareUpdateInstructionsBinding(@NonNull RelativeLayout rootView,
      @NonNull Button buttonInstallNow, @NonNull Button buttonParkMower,
      @NonNull TextView textInstructions) {
    this.rootView = rootView;
    this.buttonInstallNow = buttonInstallNow;
    this.buttonParkMower = buttonParkMower;
    this.textInstructions = textInstructions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFirmwareUpdateInstructionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFirmwareUpdateInstructionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the RelativeLayout root is what bind receives.
    View root = inflater.inflate(R.layout.fragment_firmware_update_instructions, parent, false);
    // Requires a non-null parent whenever attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFirmwareUpdateInstructionsBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Breaking out leaves id at the lookup that failed; the return inside the block is reached
    // only when all three views exist.
    missingId: {
      // The id mixes snake and camel case (button_installNow). The R.id name must match the layout
      // id exactly, or this lookup breaks out.
      id = R.id.button_installNow;
      Button buttonInstallNow = rootView.findViewById(id);
      if (buttonInstallNow == null) {
        break missingId;
      }

      id = R.id.button_park_mower;
      Button buttonParkMower = rootView.findViewById(id);
      if (buttonParkMower == null) {
        break missingId;
      }

      id = R.id.text_instructions;
      TextView textInstructions = rootView.findViewById(id);
      if (textInstructions == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new FragmentFirmwareUpdateInstructionsBinding((RelativeLayout) rootView,
          buttonInstallNow, buttonParkMower, textInstructions);
    }
    // Example: if text_instructions is missing, both buttons are found and the message names that
    // id in "package:id/text_instructions" form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
