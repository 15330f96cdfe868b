/*
 * Binds the sitemap_bottomsheet_parent layout, whose root is a SiteMapBottomSheetView. No child
 * views are looked up, so bind only checks for null and casts the root. The single public field
 * and getRoot() refer to that one view.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.views.SiteMapBottomSheetView;

public final class SitemapBottomsheetParentBinding implements ViewBinding {
  @NonNull
  private final SiteMapBottomSheetView rootView;

  /**
   * The root view under a second name; it is the same instance that getRoot() returns.
   */
  @NonNull
  public final SiteMapBottomSheetView siteMapBottomSheetView;

  private SitemapBottomsheetParentBinding(@NonNull SiteMapBottomSheetView rootView,
      @NonNull SiteMapBottomSheetView siteMapBottomSheetView) {
    this.rootView = rootView;
    this.siteMapBottomSheetView = siteMapBottomSheetView;
  }

  @Override
  @NonNull
  public SiteMapBottomSheetView getRoot() {
    return rootView;
  }

  @NonNull
  public static SitemapBottomsheetParentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SitemapBottomsheetParentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the binding wraps the inflated root and not the parent.
    View root = inflater.inflate(R.layout.sitemap_bottomsheet_parent, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SitemapBottomsheetParentBinding bind(@NonNull View rootView) {
    // A runtime check; the @NonNull annotation alone does not stop a null argument.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The layout's root must be a SiteMapBottomSheetView, or the cast throws ClassCastException.
    SiteMapBottomSheetView siteMapBottomSheetView = (SiteMapBottomSheetView) rootView;

    return new SitemapBottomsheetParentBinding((SiteMapBottomSheetView) rootView,
        siteMapBottomSheetView);
  }
}
