/*
 * Binds layout_fota_success, whose RelativeLayout root holds a done Button, an ImageView and two
 * TextViews, exposing each as a final field. bind resolves the four IDs in order and builds the
 * binding only when every lookup succeeds, and both inflate overloads end in bind, so a failed
 * lookup surfaces as NullPointerException at inflation time.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class LayoutFotaSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonDone;

  @NonNull
  public final ImageView imageSuccess;

  @NonNull
  public final TextView textInstallationComplete;

  @NonNull
  public final TextView textSwVersion;

  private LayoutFotaSuccessBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonDone,
      @NonNull ImageView imageSuccess, @NonNull TextView textInstallationComplete,
      @NonNull TextView textSwVersion) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.imageSuccess = imageSuccess;
    this.textInstallationComplete = textInstallationComplete;
    this.textSwVersion = textSwVersion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutFotaSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutFotaSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself; attaching, if
    // requested, is done separately.
    View root = inflater.inflate(R.layout.layout_fota_success, parent, false);
    if (attachToParent) {
      // A null parent here with attachToParent true throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutFotaSuccessBinding bind(@NonNull View rootView) {
    // Each ID is recorded before its lookup so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.button_done;
      Button buttonDone = rootView.findViewById(id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.image_success;
      ImageView imageSuccess = rootView.findViewById(id);
      if (imageSuccess == null) {
        break missingId;
      }

      id = R.id.text_installation_complete;
      TextView textInstallationComplete = rootView.findViewById(id);
      if (textInstallationComplete == null) {
        break missingId;
      }

      // Last lookup; reaching the constructor below means all four views were found.
      id = R.id.text_sw_version;
      TextView textSwVersion = rootView.findViewById(id);
      if (textSwVersion == null) {
        break missingId;
      }

      return new LayoutFotaSuccessBinding((RelativeLayout) rootView, buttonDone, imageSuccess,
          textInstallationComplete, textSwVersion);
    }
    // Example: if only text_sw_version is missing, the first three checks pass, id ends as
    // R.id.text_sw_version, and getResourceName turns it into the name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
