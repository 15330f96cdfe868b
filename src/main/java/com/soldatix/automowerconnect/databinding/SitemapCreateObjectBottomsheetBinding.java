/*
 * Binds the sitemap_create_object_bottomsheet layout: a LinearLayout and a RecyclerView under a
 * FrameLayout root, which is also exposed as sitemapCreateObjectBottomsheet. Both inflate
 * overloads lead to bind. bind finds createObjLayout and then createObjectRecyclerView, and after
 * both are found it casts the root. A missing child raises an exception naming the first id not
 * found.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class SitemapCreateObjectBottomsheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout createObjLayout;

  @NonNull
  public final RecyclerView createObjectRecyclerView;

  /**
   * Holds the root view itself, identical to what getRoot() returns.
   */
  @NonNull
  public final FrameLayout sitemapCreateObjectBottomsheet;

  private SitemapCreateObjectBottomsheetBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout createObjLayout, @NonNull RecyclerView createObjectRecyclerView,
      @NonNull FrameLayout sitemapCreateObjectBottomsheet) {
    this.rootView = rootView;
    this.createObjLayout = createObjLayout;
    this.createObjectRecyclerView = createObjectRecyclerView;
    this.sitemapCreateObjectBottomsheet = sitemapCreateObjectBottomsheet;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SitemapCreateObjectBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SitemapCreateObjectBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated view; parent, if given, still supplies layout
    // params.
    View root = inflater.inflate(R.layout.sitemap_create_object_bottomsheet, parent, false);
    if (attachToParent) {
      // Calling with attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SitemapCreateObjectBottomsheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.createObjLayout;
      LinearLayout createObjLayout = rootView.findViewById(id);
      if (createObjLayout == null) {
        break missingId;
      }

      // Reached only once createObjLayout was found, so a failure here reports
      // createObjectRecyclerView.
      id = R.id.createObjectRecyclerView;
      RecyclerView createObjectRecyclerView = rootView.findViewById(id);
      if (createObjectRecyclerView == null) {
        break missingId;
      }

      // The cast comes after both lookups. A wrong root type therefore surfaces only when both
      // children exist, as ClassCastException.
      FrameLayout sitemapCreateObjectBottomsheet = (FrameLayout) rootView;

      return new SitemapCreateObjectBottomsheetBinding((FrameLayout) rootView, createObjLayout,
          createObjectRecyclerView, sitemapCreateObjectBottomsheet);
    }
    // Reports the id left by the last assignment before the break, in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
