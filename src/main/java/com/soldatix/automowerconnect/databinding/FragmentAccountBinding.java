/*
 * Binds the fragment_account layout, a ScrollView root that holds a LinearLayout, a logout Button
 * and seven included views. bind looks up nine ids in a fixed order and wraps two of the included
 * views in CardSettingsBaseContentBinding and five in ItemSettingsMenuBinding. Each nested binding
 * is built from the view found under its own id, so the five ItemSettingsMenuBinding fields are
 * separate instances. The first id not found ends the lookups with NullPointerException naming it.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class FragmentAccountBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Plain LinearLayout found under activity_empty, held directly rather than through a nested
   * binding.
   */
  @NonNull
  public final LinearLayout activityEmpty;

  @NonNull
  public final Button buttonLogout;

  @NonNull
  public final CardSettingsBaseContentBinding layoutAppMessages;

  /**
   * One of five ItemSettingsMenuBinding fields; they share a type but each wraps the view found
   * under its own id.
   */
  @NonNull
  public final ItemSettingsMenuBinding layoutGoogleHomePinCode;

  @NonNull
  public final CardSettingsBaseContentBinding layoutNewsLetters;

  @NonNull
  public final ItemSettingsMenuBinding layoutPassword;

  @NonNull
  public final ItemSettingsMenuBinding layoutPrivacy;

  @NonNull
  public final ItemSettingsMenuBinding layoutUnits;

  @NonNull
  public final ItemSettingsMenuBinding layoutUserName;

  /**
   * Private; reached only from bind, after all nine views were found.
   */
  private FragmentAccountBinding(@NonNull ScrollView rootView,
      @NonNull LinearLayout activityEmpty, @NonNull Button buttonLogout,
      @NonNull CardSettingsBaseContentBinding layoutAppMessages,
      @NonNull ItemSettingsMenuBinding layoutGoogleHomePinCode,
      @NonNull CardSettingsBaseContentBinding layoutNewsLetters,
      @NonNull ItemSettingsMenuBinding layoutPassword,
      @NonNull ItemSettingsMenuBinding layoutPrivacy,
      @NonNull ItemSettingsMenuBinding layoutUnits,
      @NonNull ItemSettingsMenuBinding layoutUserName) {
    this.rootView = rootView;
    this.activityEmpty = activityEmpty;
    this.buttonLogout = buttonLogout;
    this.layoutAppMessages = layoutAppMessages;
    this.layoutGoogleHomePinCode = layoutGoogleHomePinCode;
    this.layoutNewsLetters = layoutNewsLetters;
    this.layoutPassword = layoutPassword;
    this.layoutPrivacy = layoutPrivacy;
    this.layoutUnits = layoutUnits;
    this.layoutUserName = layoutUserName;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and attachToParent false, so the ScrollView root is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the ScrollView itself; adding to parent is done below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.activity_empty;
      LinearLayout activityEmpty = (LinearLayout) rootView.findViewById(id);
      if (activityEmpty == null) {
        break missingId;
      }

      // Checked only after activity_empty, so a layout missing both reports activity_empty.
      id = R.id.button_logout;
      Button buttonLogout = (Button) rootView.findViewById(id);
      if (buttonLogout == null) {
        break missingId;
      }

      id = R.id.layout_app_messages;
      View layoutAppMessages = rootView.findViewById(id);
      if (layoutAppMessages == null) {
        break missingId;
      }
      // Any exception from the nested bind propagates here and stops the remaining lookups.
      CardSettingsBaseContentBinding binding_layoutAppMessages = CardSettingsBaseContentBinding.bind(layoutAppMessages);

      id = R.id.layout_google_home_pin_code;
      View layoutGoogleHomePinCode = rootView.findViewById(id);
      if (layoutGoogleHomePinCode == null) {
        break missingId;
      }
      // Same type as the password, privacy, units and user-name fields; only the id differs.
      ItemSettingsMenuBinding binding_layoutGoogleHomePinCode = ItemSettingsMenuBinding.bind(layoutGoogleHomePinCode);

      id = R.id.layout_news_letters;
      View layoutNewsLetters = rootView.findViewById(id);
      if (layoutNewsLetters == null) {
        break missingId;
      }
      CardSettingsBaseContentBinding binding_layoutNewsLetters = CardSettingsBaseContentBinding.bind(layoutNewsLetters);

      id = R.id.layout_password;
      View layoutPassword = rootView.findViewById(id);
      if (layoutPassword == null) {
        break missingId;
      }
      ItemSettingsMenuBinding binding_layoutPassword = ItemSettingsMenuBinding.bind(layoutPassword);

      id = R.id.layout_privacy;
      View layoutPrivacy = rootView.findViewById(id);
      if (layoutPrivacy == null) {
        break missingId;
      }
      ItemSettingsMenuBinding binding_layoutPrivacy = ItemSettingsMenuBinding.bind(layoutPrivacy);

      id = R.id.layout_units;
      View layoutUnits = rootView.findViewById(id);
      if (layoutUnits == null) {
        break missingId;
      }
      ItemSettingsMenuBinding binding_layoutUnits = ItemSettingsMenuBinding.bind(layoutUnits);

      id = R.id.layout_user_name;
      View layoutUserName = rootView.findViewById(id);
      if (layoutUserName == null) {
        break missingId;
      }
      ItemSettingsMenuBinding binding_layoutUserName = ItemSettingsMenuBinding.bind(layoutUserName);

      // Arguments must follow the constructor's parameter order; the cast requires the root to be
      // a ScrollView.
      return new FragmentAccountBinding((ScrollView) rootView, activityEmpty, buttonLogout,
          binding_layoutAppMessages, binding_layoutGoogleHomePinCode, binding_layoutNewsLetters,
          binding_layoutPassword, binding_layoutPrivacy, binding_layoutUnits,
          binding_layoutUserName);
    }
    // Names the first absent of the nine ids, in the order checked above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
