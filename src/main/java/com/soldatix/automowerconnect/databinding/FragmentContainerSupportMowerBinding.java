/*
 * Binds the mower support screen: a LinearLayout root holding a help-center button, an image, a
 * model text view and six included sections, each exposed as a nested binding. Callers go through
 * inflate or bind, and both reach the private constructor. bind looks up every view by id in a
 * fixed order and hands each included subtree to its own binding's bind. It throws on the first id
 * it cannot find, so a binding that is returned has no null field.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class FragmentContainerSupportMowerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOpenHelpCenter;

  @NonNull
  public final FailedServiceHistoryBinding contentFailedServiceHistory;

  /**
   * Same binding type as contentOperatorsManual and contentTroubleShooting. Each wraps a separate
   * included view found under its own id, so the three do not share children.
   */
  @NonNull
  public final ItemSettingsMenuServiceHistoryBinding contentMaintenance;

  @NonNull
  public final NoServiceHistoryBinding contentNoServiceHistory;

  @NonNull
  public final ItemSettingsMenuServiceHistoryBinding contentOperatorsManual;

  @NonNull
  public final SupportServiceHistoryBinding contentServiceHistory;

  @NonNull
  public final ItemSettingsMenuServiceHistoryBinding contentTroubleShooting;

  @NonNull
  public final ImageView imgServiceInfo;

  @NonNull
  public final TextView tvMowerModelValue;

  /**
   * Only bind calls this constructor, after every lookup has succeeded. It performs no checks of
   * its own.
   */
  private FragmentContainerSupportMowerBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnOpenHelpCenter, @NonNull FailedServiceHistoryBinding contentFailedServiceHistory,
      @NonNull ItemSettingsMenuServiceHistoryBinding contentMaintenance,
      @NonNull NoServiceHistoryBinding contentNoServiceHistory,
      @NonNull ItemSettingsMenuServiceHistoryBinding contentOperatorsManual,
      @NonNull SupportServiceHistoryBinding contentServiceHistory,
      @NonNull ItemSettingsMenuServiceHistoryBinding contentTroubleShooting,
      @NonNull ImageView imgServiceInfo, @NonNull TextView tvMowerModelValue) {
    this.rootView = rootView;
    this.btnOpenHelpCenter = btnOpenHelpCenter;
    this.contentFailedServiceHistory = contentFailedServiceHistory;
    this.contentMaintenance = contentMaintenance;
    this.contentNoServiceHistory = contentNoServiceHistory;
    this.contentOperatorsManual = contentOperatorsManual;
    this.contentServiceHistory = contentServiceHistory;
    this.contentTroubleShooting = contentTroubleShooting;
    this.imgServiceInfo = imgServiceInfo;
    this.tvMowerModelValue = tvMowerModelValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentContainerSupportMowerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerSupportMowerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached returns the layout root itself, which bind then casts. Parent must be
    // non-null when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.fragment_container_support_mower, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentContainerSupportMowerBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Every failed lookup breaks out of this labeled block with id still holding the id just
    // tried. That skips the remaining lookups and the return, so control only reaches the code
    // after the block when a view is missing.
    missingId: {
      // id is set before each lookup so that the error path reports the view that was actually
      // absent, not the last one checked.
      id = R.id.btn_open_help_center;
      Button btnOpenHelpCenter = rootView.findViewById(id);
      if (btnOpenHelpCenter == null) {
        break missingId;
      }

      id = R.id.content_failed_service_history;
      View contentFailedServiceHistory = rootView.findViewById(id);
      if (contentFailedServiceHistory == null) {
        break missingId;
      }
      // The nested bind works within the included view's subtree. It can throw for a view missing
      // inside that include before the later ids here are checked.
      FailedServiceHistoryBinding binding_contentFailedServiceHistory = FailedServiceHistoryBinding.bind(contentFailedServiceHistory);

      id = R.id.content_maintenance;
      View contentMaintenance = rootView.findViewById(id);
      if (contentMaintenance == null) {
        break missingId;
      }
      // Example: if content_maintenance is absent, btn_open_help_center and
      // content_failed_service_history are found, and the failed-history include is bound first.
      // The break then leaves id equal to R.id.content_maintenance.
      ItemSettingsMenuServiceHistoryBinding binding_contentMaintenance = ItemSettingsMenuServiceHistoryBinding.bind(contentMaintenance);

      id = R.id.content_no_service_history;
      View contentNoServiceHistory = rootView.findViewById(id);
      if (contentNoServiceHistory == null) {
        break missingId;
      }
      NoServiceHistoryBinding binding_contentNoServiceHistory = NoServiceHistoryBinding.bind(contentNoServiceHistory);

      id = R.id.content_operators_manual;
      View contentOperatorsManual = rootView.findViewById(id);
      if (contentOperatorsManual == null) {
        break missingId;
      }
      ItemSettingsMenuServiceHistoryBinding binding_contentOperatorsManual = ItemSettingsMenuServiceHistoryBinding.bind(contentOperatorsManual);

      id = R.id.content_service_history;
      View contentServiceHistory = rootView.findViewById(id);
      if (contentServiceHistory == null) {
        break missingId;
      }
      SupportServiceHistoryBinding binding_contentServiceHistory = SupportServiceHistoryBinding.bind(contentServiceHistory);

      id = R.id.content_trouble_shooting;
      View contentTroubleShooting = rootView.findViewById(id);
      if (contentTroubleShooting == null) {
        break missingId;
      }
      ItemSettingsMenuServiceHistoryBinding binding_contentTroubleShooting = ItemSettingsMenuServiceHistoryBinding.bind(contentTroubleShooting);

      id = R.id.img_service_info;
      ImageView imgServiceInfo = rootView.findViewById(id);
      if (imgServiceInfo == null) {
        break missingId;
      }

      id = R.id.tv_mower_model_value;
      TextView tvMowerModelValue = rootView.findViewById(id);
      if (tvMowerModelValue == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new FragmentContainerSupportMowerBinding((LinearLayout) rootView, btnOpenHelpCenter,
          binding_contentFailedServiceHistory, binding_contentMaintenance,
          binding_contentNoServiceHistory, binding_contentOperatorsManual,
          binding_contentServiceHistory, binding_contentTroubleShooting, imgServiceInfo,
          tvMowerModelValue);
    }
    // getResourceName returns the full "package:type/entry" form, so the example above gives a
    // name ending in ":id/content_maintenance". It throws Resources.NotFoundException if the id
    // has no resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException whose message carries the resolved id
    // name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
