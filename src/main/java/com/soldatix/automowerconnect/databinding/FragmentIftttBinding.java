/*
 * Binds the layout of a screen built around a ConnectButton from the IFTTT connect library. The
 * layout also holds a title, a description, an image, a settings image button and a privacy-policy
 * card with consent texts. Both inflate overloads lead to bind, which resolves ten child views by
 * ID in a fixed order and builds the binding only when all are found. The first view that is
 * missing ends the lookup and raises an exception naming its ID, so no public field is ever left
 * null.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;
import com.ifttt.connect.ui.ConnectButton;

public final class FragmentIftttBinding implements ViewBinding {
  /**
   * Kept private; callers get it through getRoot, typed as the ConstraintLayout that bind casts
   * the given view to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewIftttPrivacyPolicy;

  @NonNull
  public final ConnectButton connectButton;

  @NonNull
  public final LinearLayout contentMain;

  @NonNull
  public final TextView description;

  @NonNull
  public final ImageButton iftttSetting;

  @NonNull
  public final ImageView imgSmartHome;

  @NonNull
  public final LinearLayout llPrivacyPolicy;

  @NonNull
  public final TextView tvIfttConsent;

  @NonNull
  public final TextView tvIfttConsentUrl;

  @NonNull
  public final TextView tvTitle;

  private FragmentIftttBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewIftttPrivacyPolicy, @NonNull ConnectButton connectButton,
      @NonNull LinearLayout contentMain, @NonNull TextView description,
      @NonNull ImageButton iftttSetting, @NonNull ImageView imgSmartHome,
      @NonNull LinearLayout llPrivacyPolicy, @NonNull TextView tvIfttConsent,
      @NonNull TextView tvIfttConsentUrl, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cardViewIftttPrivacyPolicy = cardViewIftttPrivacyPolicy;
    this.connectButton = connectButton;
    this.contentMain = contentMain;
    this.description = description;
    this.iftttSetting = iftttSetting;
    this.imgSmartHome = imgSmartHome;
    this.llPrivacyPolicy = llPrivacyPolicy;
    this.tvIfttConsent = tvIfttConsent;
    this.tvIfttConsentUrl = tvIfttConsentUrl;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIftttBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIftttBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so the inflater returns the layout root that bind expects. When
    // attachToParent is true, it is added to parent here, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_ifttt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIftttBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.card_view_ifttt_privacy_policy;
      // findViewById returns its result as the declared local type, so a view of another class
      // under this ID throws ClassCastException here instead of breaking out. The same holds for
      // each later lookup.
      CardView cardViewIftttPrivacyPolicy = rootView.findViewById(id);
      if (cardViewIftttPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.connect_button;
      // The connect button's type comes from the com.ifttt library, so the layout must declare
      // that exact view class under this ID.
      ConnectButton connectButton = rootView.findViewById(id);
      if (connectButton == null) {
        break missingId;
      }

      id = R.id.content_main;
      LinearLayout contentMain = rootView.findViewById(id);
      if (contentMain == null) {
        break missingId;
      }

      id = R.id.description;
      TextView description = rootView.findViewById(id);
      if (description == null) {
        break missingId;
      }

      id = R.id.ifttt_setting;
      ImageButton iftttSetting = rootView.findViewById(id);
      if (iftttSetting == null) {
        break missingId;
      }

      id = R.id.img_smart_home;
      ImageView imgSmartHome = rootView.findViewById(id);
      if (imgSmartHome == null) {
        break missingId;
      }

      id = R.id.ll_privacy_policy;
      LinearLayout llPrivacyPolicy = rootView.findViewById(id);
      if (llPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.tv_iftt_consent;
      TextView tvIfttConsent = rootView.findViewById(id);
      if (tvIfttConsent == null) {
        break missingId;
      }

      id = R.id.tv_iftt_consent_url;
      TextView tvIfttConsentUrl = rootView.findViewById(id);
      if (tvIfttConsentUrl == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all ten lookups succeed; the root must be a ConstraintLayout, or the
      // cast throws ClassCastException.
      return new FragmentIftttBinding((ConstraintLayout) rootView, cardViewIftttPrivacyPolicy,
          connectButton, contentMain, description, iftttSetting, imgSmartHome, llPrivacyPolicy,
          tvIfttConsent, tvIfttConsentUrl, tvTitle);
    }
    // id is the first ID not found; for example, it is R.id.tv_iftt_consent when the
    // privacy-policy container and everything before it were present. It is expanded to its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
