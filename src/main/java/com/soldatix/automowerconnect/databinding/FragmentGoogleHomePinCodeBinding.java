/*
 * Binds a PIN-code screen's layout: an error view, a PIN entry view, an image, a scroll view and
 * two included sub-layouts, one named for having a PIN and one for having none. Each included
 * sub-layout is wrapped in its own binding. The inflate overloads build the tree and defer to
 * bind, which resolves every child by ID in a fixed order and fails on the first one not found.
 * Both included layouts are always bound, so both must exist in the layout for a binding to be
 * created.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.views.PinCodeErrorView;
import com.ralravo.dss.amc.app.views.PinCodeView;

public final class FragmentGoogleHomePinCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PinCodeErrorView errorView;

  /**
   * A nested binding built from the included view, so its children are reached through its fields.
   */
  @NonNull
  public final ContentGoogleHomePinNoPinBinding hasNoPinLayout;

  @NonNull
  public final ContentGoogleHomeHasPinCodeBinding hasPinLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final PinCodeView pinCodeview;

  @NonNull
  public final ScrollView scrollView;

  private FragmentGoogleHomePinCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull PinCodeErrorView errorView,
      @NonNull ContentGoogleHomePinNoPinBinding hasNoPinLayout,
      @NonNull ContentGoogleHomeHasPinCodeBinding hasPinLayout, @NonNull ImageView imageView,
      @NonNull PinCodeView pinCodeview, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.hasNoPinLayout = hasNoPinLayout;
    this.hasPinLayout = hasPinLayout;
    this.imageView = imageView;
    this.pinCodeview = pinCodeview;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGoogleHomePinCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGoogleHomePinCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned view is the layout root; it is attached to parent only
    // when asked, and then parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_google_home_pin_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGoogleHomePinCodeBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.error_view;
      PinCodeErrorView errorView = rootView.findViewById(id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.has_no_pin_layout;
      View hasNoPinLayout = rootView.findViewById(id);
      if (hasNoPinLayout == null) {
        break missingId;
      }
      // Built before the has-pin lookup, so a view missing inside the no-pin layout's own bind
      // throws before the later IDs here are checked.
      ContentGoogleHomePinNoPinBinding binding_hasNoPinLayout = ContentGoogleHomePinNoPinBinding.bind(hasNoPinLayout);

      id = R.id.has_pin_layout;
      View hasPinLayout = rootView.findViewById(id);
      if (hasPinLayout == null) {
        break missingId;
      }
      ContentGoogleHomeHasPinCodeBinding binding_hasPinLayout = ContentGoogleHomeHasPinCodeBinding.bind(hasPinLayout);

      id = R.id.image_view;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.pin_codeview;
      PinCodeView pinCodeview = rootView.findViewById(id);
      if (pinCodeview == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = rootView.findViewById(id);
      if (scrollView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentGoogleHomePinCodeBinding((ConstraintLayout) rootView, errorView,
          binding_hasNoPinLayout, binding_hasPinLayout, imageView, pinCodeview, scrollView);
    }
    // For example, id is R.id.pin_codeview when the error view, both included layouts and the
    // image view were all found. The message gives its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
