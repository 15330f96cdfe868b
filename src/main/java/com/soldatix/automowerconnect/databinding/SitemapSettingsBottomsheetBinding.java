/*
 * Binds the sitemap_settings_bottomsheet layout: a RecyclerView, a LinearLayout and three
 * TextViews under a FrameLayout root, which is also exposed as sitemapSettingsBottomsheet. inflate
 * delegates to bind. bind checks the five children in a fixed order and casts the root after the
 * second one. It returns only when every lookup and the cast succeed, and otherwise throws, naming
 * the first missing id.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class SitemapSettingsBottomsheetBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerViewAreaSettings;

  @NonNull
  public final LinearLayout siteMapDetailLayout;

  /**
   * The root view again, the same object that getRoot() returns.
   */
  @NonNull
  public final FrameLayout sitemapSettingsBottomsheet;

  @NonNull
  public final TextView txtActionSave;

  @NonNull
  public final TextView txtSettingName;

  @NonNull
  public final TextView txtSiteObjectType;

  private SitemapSettingsBottomsheetBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView recyclerViewAreaSettings, @NonNull LinearLayout siteMapDetailLayout,
      @NonNull FrameLayout sitemapSettingsBottomsheet, @NonNull TextView txtActionSave,
      @NonNull TextView txtSettingName, @NonNull TextView txtSiteObjectType) {
    this.rootView = rootView;
    this.recyclerViewAreaSettings = recyclerViewAreaSettings;
    this.siteMapDetailLayout = siteMapDetailLayout;
    this.sitemapSettingsBottomsheet = sitemapSettingsBottomsheet;
    this.txtActionSave = txtActionSave;
    this.txtSettingName = txtSettingName;
    this.txtSiteObjectType = txtSiteObjectType;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SitemapSettingsBottomsheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SitemapSettingsBottomsheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so root is the layout's root view rather than the parent.
    View root = inflater.inflate(R.layout.sitemap_settings_bottomsheet, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SitemapSettingsBottomsheetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.recycler_view_area_settings;
      RecyclerView recyclerViewAreaSettings = rootView.findViewById(id);
      if (recyclerViewAreaSettings == null) {
        break missingId;
      }

      id = R.id.siteMapDetailLayout;
      LinearLayout siteMapDetailLayout = rootView.findViewById(id);
      if (siteMapDetailLayout == null) {
        break missingId;
      }

      // Placed after the second lookup. A non-FrameLayout root throws ClassCastException before
      // the three TextViews are checked.
      FrameLayout sitemapSettingsBottomsheet = (FrameLayout) rootView;

      // The id is written as txt_action_Save; renaming it in the layout without changing it here
      // makes this lookup fail.
      id = R.id.txt_action_Save;
      TextView txtActionSave = rootView.findViewById(id);
      if (txtActionSave == null) {
        break missingId;
      }

      id = R.id.txt_setting_name;
      TextView txtSettingName = rootView.findViewById(id);
      if (txtSettingName == null) {
        break missingId;
      }

      // Final check. The binding is built only if this TextView exists as well.
      id = R.id.txt_site_object_type;
      TextView txtSiteObjectType = rootView.findViewById(id);
      if (txtSiteObjectType == null) {
        break missingId;
      }

      return new SitemapSettingsBottomsheetBinding((FrameLayout) rootView, recyclerViewAreaSettings,
          siteMapDetailLayout, sitemapSettingsBottomsheet, txtActionSave, txtSettingName,
          txtSiteObjectType);
    }
    // If the first four children exist but txt_site_object_type does not, id is
    // R.id.txt_site_object_type and its name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
