/*
 * Holds the views of the fragment_mower_support_manual layout: its ConstraintLayout root, a
 * WebView and a nested binding for the included load-failed content. Both inflate overloads end in
 * bind. bind finds each required child by id and builds the binding only when all are present,
 * otherwise throwing a NullPointerException that names the first missing id.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class FragmentMowerSupportManualBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LayoutSupportManualLoadFailedBinding contentManualLoadFailed;

  @NonNull
  public final WebView webViewLoadSupportManuals;

  private FragmentMowerSupportManualBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutSupportManualLoadFailedBinding contentManualLoadFailed,
      @NonNull WebView webViewLoadSupportManuals) {
    this.rootView = rootView;
    this.contentManualLoadFailed = contentManualLoadFailed;
    this.webViewLoadSupportManuals = webViewLoadSupportManuals;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMowerSupportManualBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMowerSupportManualBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout's own root. A given parent only
    // supplies layout params, and attaching happens in the next step, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mower_support_manual, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMowerSupportManualBinding bind(@NonNull View rootView) {
    // Each lookup records its id; a missing view breaks out and is reported by that id.
    int id;
    missingId: {
      id = R.id.content_manual_load_failed;
      View contentManualLoadFailed = rootView.findViewById(id);
      if (contentManualLoadFailed == null) {
        break missingId;
      }
      // Binding the included view now checks its own required children before the WebView is
      // looked up.
      LayoutSupportManualLoadFailedBinding binding_contentManualLoadFailed = LayoutSupportManualLoadFailedBinding.bind(contentManualLoadFailed);

      id = R.id.webView_load_support_manuals;
      WebView webViewLoadSupportManuals = rootView.findViewById(id);
      if (webViewLoadSupportManuals == null) {
        break missingId;
      }

      return new FragmentMowerSupportManualBinding((ConstraintLayout) rootView,
          binding_contentManualLoadFailed, webViewLoadSupportManuals);
    }
    // This is reached only through a break, so id holds the lookup that failed; getResourceName
    // turns it into a package:id/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
