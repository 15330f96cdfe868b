/*
 * Binds the sitemap_bottomsheet_listing layout: an add-object ImageView, a LinearLayout, a
 * RecyclerView and a NestedScrollView under a FrameLayout root. The root is also exposed as
 * sitemapBottomsheet. inflate delegates to bind. bind checks the four children in order and throws
 * on the first missing one. The root cast sits between the third and fourth checks, so the order
 * of failures depends on it.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class SitemapBottomsheetListingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imgActionAddObject;

  @NonNull
  public final LinearLayout siteLayout;

  @NonNull
  public final RecyclerView siteObjectListView;

  /**
   * Same FrameLayout as getRoot(); bind assigns the root to both fields.
   */
  @NonNull
  public final FrameLayout sitemapBottomsheet;

  @NonNull
  public final NestedScrollView sitemapScrollView;

  private SitemapBottomsheetListingBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView imgActionAddObject, @NonNull LinearLayout siteLayout,
      @NonNull RecyclerView siteObjectListView, @NonNull FrameLayout sitemapBottomsheet,
      @NonNull NestedScrollView sitemapScrollView) {
    this.rootView = rootView;
    this.imgActionAddObject = imgActionAddObject;
    this.siteLayout = siteLayout;
    this.siteObjectListView = siteObjectListView;
    this.sitemapBottomsheet = sitemapBottomsheet;
    this.sitemapScrollView = sitemapScrollView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SitemapBottomsheetListingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SitemapBottomsheetListingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so root is the layout's own root view; a supplied parent still
    // shapes its layout params.
    View root = inflater.inflate(R.layout.sitemap_bottomsheet_listing, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SitemapBottomsheetListingBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.img_action_add_object;
      ImageView imgActionAddObject = rootView.findViewById(id);
      if (imgActionAddObject == null) {
        break missingId;
      }

      id = R.id.siteLayout;
      LinearLayout siteLayout = rootView.findViewById(id);
      if (siteLayout == null) {
        break missingId;
      }

      id = R.id.site_object_list_view;
      RecyclerView siteObjectListView = rootView.findViewById(id);
      if (siteObjectListView == null) {
        break missingId;
      }

      // Runs before the scroll view check. If the root is not a FrameLayout, ClassCastException is
      // thrown even when sitemap_scroll_view is also missing.
      FrameLayout sitemapBottomsheet = (FrameLayout) rootView;

      // Last lookup. It is reached only after the three earlier children were found and the root
      // cast succeeded.
      id = R.id.sitemap_scroll_view;
      NestedScrollView sitemapScrollView = rootView.findViewById(id);
      if (sitemapScrollView == null) {
        break missingId;
      }

      return new SitemapBottomsheetListingBinding((FrameLayout) rootView, imgActionAddObject,
          siteLayout, siteObjectListView, sitemapBottomsheet, sitemapScrollView);
    }
    // With the image, layout and list present but no scroll view, id is R.id.sitemap_scroll_view,
    // and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
