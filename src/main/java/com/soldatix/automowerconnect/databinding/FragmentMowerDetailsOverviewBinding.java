/*
 * Binds the views of the fragment_mower_details_overview layout to typed fields and exposes its
 * included text block as a nested ContentMowerDetailsTextBinding rather than as a raw view. Both
 * inflate variants inflate the layout and delegate to bind, which resolves five ids in a fixed
 * order, binds the included block as soon as it is found, and only then builds the object. Each
 * field is set once, so a binding stays tied to the view tree it was built from.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class FragmentMowerDetailsOverviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonInstallSoftware;

  /**
   * Holds the nested binding made from the included view; that view is not kept as a separate
   * field.
   */
  @NonNull
  public final ContentMowerDetailsTextBinding layoutMowerDetailsText;

  @NonNull
  public final ImageView mowerImage;

  @NonNull
  public final ScrollView scrollableInclude;

  /**
   * Typed as the framework Switch, so a layout that puts some other class under this id fails with
   * a ClassCastException in bind instead of the missing-view message.
   */
  @NonNull
  public final Switch switchAutoCheckFirmwareUpdate;

  private FragmentMowerDetailsOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonInstallSoftware,
      @NonNull ContentMowerDetailsTextBinding layoutMowerDetailsText,
      @NonNull ImageView mowerImage, @NonNull ScrollView scrollableInclude,
      @NonNull Switch switchAutoCheckFirmwareUpdate) {
    this.rootView = rootView;
    this.buttonInstallSoftware = buttonInstallSoftware;
    this.layoutMowerDetailsText = layoutMowerDetailsText;
    this.mowerImage = mowerImage;
    this.scrollableInclude = scrollableInclude;
    this.switchAutoCheckFirmwareUpdate = switchAutoCheckFirmwareUpdate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMowerDetailsOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no parent layout parameters are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMowerDetailsOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false here; attaching is a separate addView below that needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_mower_details_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMowerDetailsOverviewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // The id checked last before a break is the one reported, for example R.id.mower_image when
    // the button and included block exist but the image does not.
    missingId: {
      id = R.id.button_install_software;
      Button buttonInstallSoftware = rootView.findViewById(id);
      if (buttonInstallSoftware == null) {
        break missingId;
      }

      id = R.id.layout_mower_details_text;
      // Fetched as a plain View because it is only passed to the nested binding's bind.
      View layoutMowerDetailsText = rootView.findViewById(id);
      if (layoutMowerDetailsText == null) {
        break missingId;
      }
      // Runs before mower_image, scrollable_include and switch_autoCheck_firmwareUpdate are
      // checked, so this nested bind has already happened even if one of those later lookups
      // fails.
      ContentMowerDetailsTextBinding binding_layoutMowerDetailsText = ContentMowerDetailsTextBinding.bind(layoutMowerDetailsText);

      id = R.id.mower_image;
      ImageView mowerImage = rootView.findViewById(id);
      if (mowerImage == null) {
        break missingId;
      }

      id = R.id.scrollable_include;
      ScrollView scrollableInclude = rootView.findViewById(id);
      if (scrollableInclude == null) {
        break missingId;
      }

      id = R.id.switch_autoCheck_firmwareUpdate;
      Switch switchAutoCheckFirmwareUpdate = rootView.findViewById(id);
      if (switchAutoCheckFirmwareUpdate == null) {
        break missingId;
      }

      // The cast needs the inflated root to be a ConstraintLayout.
      return new FragmentMowerDetailsOverviewBinding((ConstraintLayout) rootView,
          buttonInstallSoftware, binding_layoutMowerDetailsText, mowerImage, scrollableInclude,
          switchAutoCheckFirmwareUpdate);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
