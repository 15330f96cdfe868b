/*
 * Holds direct references to the three buttons of the dialog_start_epos layout, whose root is a
 * LinearLayout. Both inflate overloads build the view tree and hand it to bind, which looks the
 * buttons up by id in a fixed order. It constructs the instance only once all three are found.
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

public final class DialogStartEposBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnChooseAreaToMow;

  @NonNull
  public final Button btnRemoteControlDrive;

  @NonNull
  public final Button btnResumeSchedule;

  /**
   * Private, so instances come only from bind, where every field has already been checked for
   * null.
   */
  private DialogStartEposBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnChooseAreaToMow, @NonNull Button btnRemoteControlDrive,
      @NonNull Button btnResumeSchedule) {
    this.rootView = rootView;
    this.btnChooseAreaToMow = btnChooseAreaToMow;
    this.btnRemoteControlDrive = btnRemoteControlDrive;
    this.btnResumeSchedule = btnResumeSchedule;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStartEposBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStartEposBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false; parent is passed only so the inflater can build layout
    // params, and attaching is done by hand below.
    View root = inflater.inflate(R.layout.dialog_start_epos, parent, false);
    // When attachToParent is true, parent must be non-null or addView fails.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStartEposBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btn_choose_area_to_mow;
      Button btnChooseAreaToMow = (Button) rootView.findViewById(id);
      if (btnChooseAreaToMow == null) {
        break missingId;
      }

      id = R.id.btn_remote_control_drive;
      Button btnRemoteControlDrive = (Button) rootView.findViewById(id);
      if (btnRemoteControlDrive == null) {
        break missingId;
      }

      id = R.id.btn_resume_schedule;
      Button btnResumeSchedule = (Button) rootView.findViewById(id);
      if (btnResumeSchedule == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout.
      return new DialogStartEposBinding((LinearLayout) rootView, btnChooseAreaToMow,
          btnRemoteControlDrive, btnResumeSchedule);
    }
    // id still holds the lookup that failed, for example R.id.btn_remote_control_drive when only
    // the first button was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
