/*
 * Binds the drive screen: a ConstraintLayout root with back and done buttons, a DriveSignals view,
 * and two included sections held as nested bindings. inflate produces the view tree and passes its
 * root to bind. bind resolves each id in a fixed order and stops at the first one missing by
 * throwing, so the constructor only ever receives non-null views.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.views.DriveSignals;

public final class FragmentDriveBaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final Button buttonDone;

  /**
   * findViewById is generic, so the result is cast to DriveSignals on assignment in bind. A view
   * with this id but of another class throws ClassCastException there, not the missing-view
   * exception.
   */
  @NonNull
  public final DriveSignals driveSignalsView;

  @NonNull
  public final ContentDisconnectedBinding layoutDisconnected;

  @NonNull
  public final ContentDriveBinding layoutDrive;

  private FragmentDriveBaseBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnBack, @NonNull Button buttonDone,
      @NonNull DriveSignals driveSignalsView, @NonNull ContentDisconnectedBinding layoutDisconnected,
      @NonNull ContentDriveBinding layoutDrive) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.buttonDone = buttonDone;
    this.driveSignalsView = driveSignalsView;
    this.layoutDisconnected = layoutDisconnected;
    this.layoutDrive = layoutDrive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDriveBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDriveBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout's own ConstraintLayout root for bind.
    View root = inflater.inflate(R.layout.fragment_drive_base, parent, false);
    // parent is required to be non-null on this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDriveBaseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // A break jumps past the return with id set to the lookup that failed. The code after the
    // block therefore runs only for a missing view.
    missingId: {
      id = R.id.btn_back;
      ImageButton btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.button_done;
      Button buttonDone = rootView.findViewById(id);
      if (buttonDone == null) {
        break missingId;
      }

      // The ids here mix styles (btn_back, driveSignalsView, layoutDisconnected, layout_drive).
      // Each R.id name must match the layout's id exactly.
      id = R.id.driveSignalsView;
      DriveSignals driveSignalsView = rootView.findViewById(id);
      if (driveSignalsView == null) {
        break missingId;
      }

      id = R.id.layoutDisconnected;
      View layoutDisconnected = rootView.findViewById(id);
      if (layoutDisconnected == null) {
        break missingId;
      }
      // Binds the included disconnected section's own children. That call throws if one of them is
      // missing, before layout_drive is checked.
      ContentDisconnectedBinding binding_layoutDisconnected = ContentDisconnectedBinding.bind(layoutDisconnected);

      id = R.id.layout_drive;
      View layoutDrive = rootView.findViewById(id);
      if (layoutDrive == null) {
        break missingId;
      }
      ContentDriveBinding binding_layoutDrive = ContentDriveBinding.bind(layoutDrive);

      // Casting to ConstraintLayout ties this binding to a layout whose root is that class.
      return new FragmentDriveBaseBinding((ConstraintLayout) rootView, btnBack, buttonDone,
          driveSignalsView, binding_layoutDisconnected, binding_layoutDrive);
    }
    // Example: if layout_drive is absent, the first four lookups succeed, id equals
    // R.id.layout_drive, and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
