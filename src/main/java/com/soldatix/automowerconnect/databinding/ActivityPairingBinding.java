/*
 * Holds typed references to the inflated activity_pairing layout: a CoordinatorLayout root with a
 * toolbar, a LinearLayout content area, a FrameLayout fragment container and a nested binding for
 * the fleetbar view. bind checks children in the order content_main, fleetbar, fragment_container,
 * toolbar. It builds the instance only if all of them exist.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class ActivityPairingBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout contentMain;

  @NonNull
  public final ItemFleetbarBinding fleetbar;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final Toolbar toolbar;

  private ActivityPairingBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout contentMain, @NonNull ItemFleetbarBinding fleetbar,
      @NonNull FrameLayout fragmentContainer, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.contentMain = contentMain;
    this.fleetbar = fleetbar;
    this.fragmentContainer = fragmentContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPairingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPairingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets parent's layout params without being attached. A true attachToParent adds it
    // afterwards and requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_pairing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPairingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so after a break id names the view that was missing.
    missingId: {
      id = R.id.content_main;
      LinearLayout contentMain = (LinearLayout) rootView.findViewById(id);
      if (contentMain == null) {
        break missingId;
      }

      id = R.id.fleetbar;
      // The fleetbar view is kept untyped and passed to ItemFleetbarBinding.bind, which builds the
      // nested binding stored in the fleetbar field. This runs before fragment_container and
      // toolbar are checked.
      View fleetbar = rootView.findViewById(id);
      if (fleetbar == null) {
        break missingId;
      }
      ItemFleetbarBinding binding_fleetbar = ItemFleetbarBinding.bind(fleetbar);

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast to CoordinatorLayout only after every child is found, so a wrong root
      // type surfaces as ClassCastException rather than the missing-view error.
      return new ActivityPairingBinding((CoordinatorLayout) rootView, contentMain, binding_fleetbar,
          fragmentContainer, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
