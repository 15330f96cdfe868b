/*
 * Binds the edit-area screen: a ConstraintLayout root with a save button, a back image button, a
 * MapView, a HorizontalNumberPicker and a RelativeLayout container. It holds only direct views and
 * no nested bindings. bind looks the five views up in a fixed order and throws naming the first
 * missing one; otherwise it builds the binding through the private constructor.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.maps.MapView;
import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.views.HorizontalNumberPicker;

public final class FragmentEditAreaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageButton imgBtnBack;

  /**
   * The binding only holds a reference to the MapView. Any lifecycle forwarding the map view needs
   * from its host must be done by the owner of this binding.
   */
  @NonNull
  public final MapView mapView;

  @NonNull
  public final HorizontalNumberPicker npLength;

  @NonNull
  public final RelativeLayout rlContainer;

  private FragmentEditAreaBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnSave,
      @NonNull ImageButton imgBtnBack, @NonNull MapView mapView,
      @NonNull HorizontalNumberPicker npLength, @NonNull RelativeLayout rlContainer) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.imgBtnBack = imgBtnBack;
    this.mapView = mapView;
    this.npLength = npLength;
    this.rlContainer = rlContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation returns the layout root itself; parent is used only for layout params
    // here.
    View root = inflater.inflate(R.layout.fragment_edit_area, parent, false);
    // attachToParent true with a null parent fails on this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditAreaBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each failed lookup breaks out with id set to the id just tried, skipping the remaining
    // lookups and the constructor call.
    missingId: {
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.img_btn_back;
      ImageButton imgBtnBack = rootView.findViewById(id);
      if (imgBtnBack == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      // Example: if np_length is absent, btn_save, img_btn_back and map_view are found first. The
      // break leaves id equal to R.id.np_length for the error message.
      id = R.id.np_length;
      HorizontalNumberPicker npLength = rootView.findViewById(id);
      if (npLength == null) {
        break missingId;
      }

      id = R.id.rl_container;
      RelativeLayout rlContainer = rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; another root type throws ClassCastException.
      return new FragmentEditAreaBinding((ConstraintLayout) rootView, btnSave, imgBtnBack, mapView,
          npLength, rlContainer);
    }
    // getResourceName expands the failed id to its "package:id/name" form, and may throw
    // Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
