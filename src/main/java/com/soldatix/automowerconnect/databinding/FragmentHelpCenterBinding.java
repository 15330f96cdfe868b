/*
 * Binds the help-center layout, whose LinearLayout root holds two included sub-layouts: an error
 * page and the help content. Each sub-layout is exposed through its own binding rather than as a
 * raw view. inflate builds and optionally attaches the tree, then bind finds both children by ID
 * and binds each one as soon as it is found.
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

public final class FragmentHelpCenterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding for the included error page, so callers reach its views through its fields.
   */
  @NonNull
  public final LayoutSupportHelpCenterErrorBinding contentErrorPageHelpCenter;

  @NonNull
  public final ContentMavenoidBinding contentHelpCenter;

  private FragmentHelpCenterBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutSupportHelpCenterErrorBinding contentErrorPageHelpCenter,
      @NonNull ContentMavenoidBinding contentHelpCenter) {
    this.rootView = rootView;
    this.contentErrorPageHelpCenter = contentErrorPageHelpCenter;
    this.contentHelpCenter = contentHelpCenter;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached by hand; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_help_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpCenterBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to report its ID.
    int id;
    missingId: {
      id = R.id.content_error_page_help_center;
      View contentErrorPageHelpCenter = rootView.findViewById(id);
      if (contentErrorPageHelpCenter == null) {
        break missingId;
      }
      // This nested bind runs before the content lookup, so a view missing inside the error page
      // throws from LayoutSupportHelpCenterErrorBinding.bind before content_help_center is
      // checked.
      LayoutSupportHelpCenterErrorBinding binding_contentErrorPageHelpCenter = LayoutSupportHelpCenterErrorBinding.bind(contentErrorPageHelpCenter);

      id = R.id.content_help_center;
      View contentHelpCenter = rootView.findViewById(id);
      if (contentHelpCenter == null) {
        break missingId;
      }
      ContentMavenoidBinding binding_contentHelpCenter = ContentMavenoidBinding.bind(contentHelpCenter);

      // Both included layouts were found and bound; the root must be a LinearLayout, or the cast
      // throws ClassCastException.
      return new FragmentHelpCenterBinding((LinearLayout) rootView, binding_contentErrorPageHelpCenter,
          binding_contentHelpCenter);
    }
    // id is R.id.content_error_page_help_center if the first lookup failed, or
    // R.id.content_help_center if only the second failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
