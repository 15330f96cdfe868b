package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.views.SettingSiteMapBottomSheetView;

/**
 * Binding whose root is the custom SettingSiteMapBottomSheetView itself. Both fields hold that
 * same instance.
 */
public final class SitemapSettingsBottomsheetParentBinding implements ViewBinding {
  @NonNull
  private final SettingSiteMapBottomSheetView rootView;

  @NonNull
  public final SettingSiteMapBottomSheetView siteMapSettingsBottomSheetView;

  private SitemapSettingsBottomsheetParentBinding(
      @NonNull SettingSiteMapBottomSheetView rootView,
      @NonNull SettingSiteMapBottomSheetView siteMapSettingsBottomSheetView) {
    this.rootView = rootView;
    this.siteMapSettingsBottomSheetView = siteMapSettingsBottomSheetView;
  }

  @Override
  @NonNull
  public SettingSiteMapBottomSheetView getRoot() {
    return rootView;
  }

  @NonNull
  public static SitemapSettingsBottomsheetParentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SitemapSettingsBottomsheetParentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the parent supplies layout params. A true flag with a null parent
    // throws on addView.
    View root = inflater.inflate(R.layout.sitemap_settings_bottomsheet_parent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SitemapSettingsBottomsheetParentBinding bind(@NonNull View rootView) {
    // The annotation does not stop null at runtime, so it is checked here with the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Any other root type fails here with ClassCastException.
    SettingSiteMapBottomSheetView siteMapSettingsBottomSheetView = (SettingSiteMapBottomSheetView) rootView;

    return new SitemapSettingsBottomsheetParentBinding(
        (SettingSiteMapBottomSheetView) rootView, siteMapSettingsBottomSheetView);
  }
}
