/*
 * Binds the privacy layout, a LinearLayout root holding two included rows that are exposed through
 * their own binding classes. inflate loads R.layout.fragment_privacy and passes its root to bind.
 * bind finds each include by ID, wraps it in its binding, and constructs this object only when
 * both are present. Otherwise it throws NullPointerException with the missing include's resource
 * name.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class FragmentPrivacyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view found under R.id.layoutPrivacyPolicy goes to
   * ItemSettingsPrivacyPolicyMenuBinding.bind, while the one under R.id.layoutTermsandConditions
   * goes to ItemSettingsMenuBinding.bind.
   */
  @NonNull
  public final ItemSettingsPrivacyPolicyMenuBinding layoutPrivacyPolicy;

  @NonNull
  public final ItemSettingsMenuBinding layoutTermsandConditions;

  private FragmentPrivacyBinding(@NonNull LinearLayout rootView,
      @NonNull ItemSettingsPrivacyPolicyMenuBinding layoutPrivacyPolicy,
      @NonNull ItemSettingsMenuBinding layoutTermsandConditions) {
    this.rootView = rootView;
    this.layoutPrivacyPolicy = layoutPrivacyPolicy;
    this.layoutTermsandConditions = layoutTermsandConditions;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so bind receives the LinearLayout root; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.layoutPrivacyPolicy;
      View layoutPrivacyPolicy = rootView.findViewById(id);
      if (layoutPrivacyPolicy == null) {
        break missingId;
      }
      // Built before the second lookup, so it exists even when layoutTermsandConditions is missing
      // and the method goes on to throw.
      ItemSettingsPrivacyPolicyMenuBinding binding_layoutPrivacyPolicy = ItemSettingsPrivacyPolicyMenuBinding.bind(layoutPrivacyPolicy);

      id = R.id.layoutTermsandConditions;
      View layoutTermsandConditions = rootView.findViewById(id);
      if (layoutTermsandConditions == null) {
        break missingId;
      }
      ItemSettingsMenuBinding binding_layoutTermsandConditions = ItemSettingsMenuBinding.bind(layoutTermsandConditions);

      return new FragmentPrivacyBinding((LinearLayout) rootView, binding_layoutPrivacyPolicy,
          binding_layoutTermsandConditions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
