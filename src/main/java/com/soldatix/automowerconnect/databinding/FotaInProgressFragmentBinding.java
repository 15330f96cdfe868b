/*
 * Binds the fota_in_progress_fragment layout, a FrameLayout root with three included sub-layouts
 * for the failed, in-progress and success states. bind finds each included root by id and hands it
 * to that sub-layout's own binding class, so the fields are bindings rather than plain views.
 * Lookups run failed, in progress, success, and any exception from a nested bind propagates before
 * later ids are checked.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class FotaInProgressFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Views inside the failed sub-layout are reached through this binding, not through the fragment
   * root.
   */
  @NonNull
  public final LayoutFotaFailedBinding viewInstallFailed;

  @NonNull
  public final LayoutFotaInProgressBinding viewInstallInProgress;

  @NonNull
  public final LayoutFotaSuccessBinding viewInstallSuccess;

  private FotaInProgressFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull LayoutFotaFailedBinding viewInstallFailed,
      @NonNull LayoutFotaInProgressBinding viewInstallInProgress,
      @NonNull LayoutFotaSuccessBinding viewInstallSuccess) {
    this.rootView = rootView;
    this.viewInstallFailed = viewInstallFailed;
    this.viewInstallInProgress = viewInstallInProgress;
    this.viewInstallSuccess = viewInstallSuccess;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FotaInProgressFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FotaInProgressFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so bind receives the new root; the manual add below needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fota_in_progress_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FotaInProgressFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.view_install_failed;
      View viewInstallFailed = rootView.findViewById(id);
      if (viewInstallFailed == null) {
        break missingId;
      }
      LayoutFotaFailedBinding binding_viewInstallFailed = LayoutFotaFailedBinding.bind(viewInstallFailed);

      id = R.id.view_install_in_progress;
      View viewInstallInProgress = rootView.findViewById(id);
      if (viewInstallInProgress == null) {
        break missingId;
      }
      LayoutFotaInProgressBinding binding_viewInstallInProgress = LayoutFotaInProgressBinding.bind(viewInstallInProgress);

      id = R.id.view_install_success;
      View viewInstallSuccess = rootView.findViewById(id);
      if (viewInstallSuccess == null) {
        break missingId;
      }
      LayoutFotaSuccessBinding binding_viewInstallSuccess = LayoutFotaSuccessBinding.bind(viewInstallSuccess);

      // The three nested bindings cover parts of the one tree under rootView; the cast requires
      // that root to be a FrameLayout.
      return new FotaInProgressFragmentBinding((FrameLayout) rootView, binding_viewInstallFailed,
          binding_viewInstallInProgress, binding_viewInstallSuccess);
    }
    // id names the first of the three ids not found, such as view_install_success when the other
    // two were present.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
