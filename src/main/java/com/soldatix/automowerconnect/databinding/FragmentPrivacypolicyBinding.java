/*
 * Binds a LinearLayout root whose single required child, found by R.id.layout_privacypolicy, is
 * wrapped in a ContentTermsBinding. inflate loads R.layout.fragment_privacypolicy and calls bind,
 * which either returns the binding or throws NullPointerException naming that ID.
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

public final class FragmentPrivacypolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The field is camel case while the resource ID is R.id.layout_privacypolicy; bind maps one to
   * the other.
   */
  @NonNull
  public final ContentTermsBinding layoutPrivacypolicy;

  private FragmentPrivacypolicyBinding(@NonNull LinearLayout rootView,
      @NonNull ContentTermsBinding layoutPrivacypolicy) {
    this.rootView = rootView;
    this.layoutPrivacypolicy = layoutPrivacypolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacypolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPrivacypolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToParent false so the LinearLayout root, not parent, reaches bind;
    // addView below needs a non-null parent when attaching.
    View root = inflater.inflate(R.layout.fragment_privacypolicy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacypolicyBinding bind(@NonNull View rootView) {
    // A missing required view breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.layout_privacypolicy;
      View layoutPrivacypolicy = rootView.findViewById(id);
      if (layoutPrivacypolicy == null) {
        break missingId;
      }
      ContentTermsBinding binding_layoutPrivacypolicy = ContentTermsBinding.bind(layoutPrivacypolicy);

      return new FragmentPrivacypolicyBinding((LinearLayout) rootView, binding_layoutPrivacypolicy);
    }
    // There is only one lookup, so id here is always R.id.layout_privacypolicy.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
