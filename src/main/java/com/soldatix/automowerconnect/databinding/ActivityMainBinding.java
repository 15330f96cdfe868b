/*
 * Holds typed references to the inflated activity_main layout: a DrawerLayout root holding an app
 * bar, a toolbar, a navigation view, a LinearLayout content area and a FrameLayout fragment
 * container. It also keeps a nested binding for the fleetbar view. bind resolves children in a
 * fixed order, passes the fleetbar subtree to ItemFleetbarBinding.bind, and throws on the first id
 * it cannot find. The root is exposed twice, as getRoot() and as the mainLayout field.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.navigation.NavigationView;
import com.soldatix.automowerconnect.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final LinearLayout contentMain;

  @NonNull
  public final ItemFleetbarBinding fleetbar;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final DrawerLayout mainLayout;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final Toolbar toolbar;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull AppBarLayout appBarLayout,
      @NonNull LinearLayout contentMain, @NonNull ItemFleetbarBinding fleetbar,
      @NonNull FrameLayout fragmentContainer, @NonNull DrawerLayout mainLayout,
      @NonNull NavigationView navView, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.appBarLayout = appBarLayout;
    this.contentMain = contentMain;
    this.fleetbar = fleetbar;
    this.fragmentContainer = fragmentContainer;
    this.mainLayout = mainLayout;
    this.navView = navView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params here. Attaching is done by the addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.appBarLayout;
      AppBarLayout appBarLayout = (AppBarLayout) rootView.findViewById(id);
      if (appBarLayout == null) {
        break missingId;
      }

      id = R.id.content_main;
      LinearLayout contentMain = (LinearLayout) rootView.findViewById(id);
      if (contentMain == null) {
        break missingId;
      }

      id = R.id.fleetbar;
      // fleetbar is fetched as a plain View and handed to ItemFleetbarBinding.bind, so any checks
      // on the views inside it happen in that call, not in this block.
      View fleetbar = rootView.findViewById(id);
      if (fleetbar == null) {
        break missingId;
      }
      ItemFleetbarBinding binding_fleetbar = ItemFleetbarBinding.bind(fleetbar);

      id = R.id.fragment_container;
      FrameLayout fragmentContainer = (FrameLayout) rootView.findViewById(id);
      if (fragmentContainer == null) {
        break missingId;
      }

      // mainLayout is the root itself, not a child lookup, so it needs no id and cannot trigger
      // the missing-view path. It is the same object that getRoot() returns.
      DrawerLayout mainLayout = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = (NavigationView) rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView has already been cast to DrawerLayout for mainLayout, so a wrong root type fails
      // earlier, right after the fragment container is found.
      return new ActivityMainBinding((DrawerLayout) rootView, appBarLayout, contentMain,
          binding_fleetbar, fragmentContainer, mainLayout, navView, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
