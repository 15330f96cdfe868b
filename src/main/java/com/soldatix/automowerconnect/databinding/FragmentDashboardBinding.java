/*
 * Binds the dashboard layout: a ConstraintLayout root with three included sections, each exposed
 * as its own nested binding rather than a raw view. Instances come from inflate or bind. bind
 * resolves the includes in a fixed order and fails on the first missing one, so a returned binding
 * never holds a null section.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class FragmentDashboardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names begin with a capital letter because they match the layout ids InAppMessageView,
   * ViewMower and ViewNoMower exactly as written.
   */
  @NonNull
  public final ContentInAppMessagesBinding InAppMessageView;

  @NonNull
  public final LayoutViewMowerBinding ViewMower;

  @NonNull
  public final LayoutNoMowerBinding ViewNoMower;

  private FragmentDashboardBinding(@NonNull ConstraintLayout rootView,
      @NonNull ContentInAppMessagesBinding InAppMessageView,
      @NonNull LayoutViewMowerBinding ViewMower, @NonNull LayoutNoMowerBinding ViewNoMower) {
    this.rootView = rootView;
    this.InAppMessageView = InAppMessageView;
    this.ViewMower = ViewMower;
    this.ViewNoMower = ViewNoMower;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that the layout root, not the parent, is returned. If attachToParent is
    // true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.InAppMessageView;
      // Looked up as a plain View. ContentInAppMessagesBinding.bind then resolves that include's
      // own children and may throw for one of them.
      View InAppMessageView = rootView.findViewById(id);
      if (InAppMessageView == null) {
        break missingId;
      }
      ContentInAppMessagesBinding binding_InAppMessageView = ContentInAppMessagesBinding.bind(InAppMessageView);

      id = R.id.ViewMower;
      View ViewMower = rootView.findViewById(id);
      if (ViewMower == null) {
        break missingId;
      }
      LayoutViewMowerBinding binding_ViewMower = LayoutViewMowerBinding.bind(ViewMower);

      // ViewMower and ViewNoMower are both required. bind does not choose between them, so both
      // must exist in the layout whichever one is shown.
      id = R.id.ViewNoMower;
      View ViewNoMower = rootView.findViewById(id);
      if (ViewNoMower == null) {
        break missingId;
      }
      LayoutNoMowerBinding binding_ViewNoMower = LayoutNoMowerBinding.bind(ViewNoMower);

      return new FragmentDashboardBinding((ConstraintLayout) rootView, binding_InAppMessageView,
          binding_ViewMower, binding_ViewNoMower);
    }
    // id still holds the first id that failed, which is turned into its "package:id/name" form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
