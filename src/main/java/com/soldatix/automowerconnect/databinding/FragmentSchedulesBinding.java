/*
 * Wraps the schedules screen from R.layout.fragment_schedules: a LinearLayout root holding a
 * TabLayout named tabs and a ViewPager named viewpager. inflate produces the tree and bind finds
 * both children, throwing a NullPointerException that names the first one missing.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.soldatix.automowerconnect.R;

public final class FragmentSchedulesBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under id tabs, the first lookup in bind.
   */
  @NonNull
  public final TabLayout tabs;

  /**
   * Found under id viewpager, checked only after tabs is present.
   */
  @NonNull
  public final ViewPager viewpager;

  /**
   * Only bind calls this, with both views already confirmed present.
   */
  private FragmentSchedulesBinding(@NonNull LinearLayout rootView, @NonNull TabLayout tabs,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSchedulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root stays detached without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSchedulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false during inflation so the returned view is this layout's root.
    View root = inflater.inflate(R.layout.fragment_schedules, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attaching, else NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSchedulesBinding bind(@NonNull View rootView) {
    // Keeps the id of each lookup so the first missing view can be reported.
    int id;
    // If tabs is missing the break happens before viewpager is looked up, so only tabs is
    // reported.
    missingId: {
      id = R.id.tabs;
      TabLayout tabs = rootView.findViewById(id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed.
      return new FragmentSchedulesBinding((LinearLayout) rootView, tabs, viewpager);
    }
    // Builds the error text from the resource name of the id left set at the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
