/*
 * Exposes the TabLayout and ViewPager of the fragment_mower_details layout as typed fields over a
 * ConstraintLayout root. Every inflate goes through bind, which needs both ids to be present
 * before building the object and otherwise throws with the missing id's resource name.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.soldatix.automowerconnect.R;

public final class FragmentMowerDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final ViewPager viewpager;

  /**
   * Reached only from bind, after both lookups have succeeded.
   */
  private FragmentMowerDetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TabLayout tabs,
      @NonNull ViewPager viewpager) {
    this.rootView = rootView;
    this.tabs = tabs;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMowerDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the result is not attached to any view group.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMowerDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the attach step below runs only on request and needs parent to
    // be non-null.
    View root = inflater.inflate(R.layout.fragment_mower_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMowerDetailsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block so its resource name can be reported.
    int id;
    // tabs is tried before viewpager, and a break leaves id at the failing lookup, so a missing
    // viewpager gives a message ending in id/viewpager.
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

      // Needs the root to be a ConstraintLayout for the cast to succeed.
      return new FragmentMowerDetailsBinding((ConstraintLayout) rootView, tabs, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
