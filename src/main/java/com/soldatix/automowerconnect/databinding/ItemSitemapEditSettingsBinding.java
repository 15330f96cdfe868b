/*
 * Binds the item_sitemap_edit_settings layout: a RelativeLayout root containing three ImageViews,
 * two LinearLayouts and a TextView. inflate creates the tree and passes it to bind. bind looks up
 * the six children by id in a fixed order and returns a binding only if all are present; otherwise
 * it throws a NullPointerException naming the first missing id. settingEdit is the root itself, so
 * it and getRoot() refer to one object.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class ItemSitemapEditSettingsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView iconBtDisconnected;

    @NonNull
    public final ImageView imgFrd;

    @NonNull
    public final LinearLayout settingContent;

    @NonNull
    public final LinearLayout settingDetail;

    /**
     * Holds the root view again under a second name, not a separate child.
     */
    @NonNull
    public final RelativeLayout settingEdit;

    @NonNull
    public final ImageView settingImg;

    @NonNull
    public final TextView txtSettingEdit;

    private ItemSitemapEditSettingsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconBtDisconnected,
            @NonNull ImageView imgFrd, @NonNull LinearLayout settingContent, @NonNull LinearLayout settingDetail,
            @NonNull RelativeLayout settingEdit, @NonNull ImageView settingImg, @NonNull TextView txtSettingEdit) {
        this.rootView = rootView;
        this.iconBtDisconnected = iconBtDisconnected;
        this.imgFrd = imgFrd;
        this.settingContent = settingContent;
        this.settingDetail = settingDetail;
        this.settingEdit = settingEdit;
        this.settingImg = settingImg;
        this.txtSettingEdit = txtSettingEdit;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root passed to bind, typed as RelativeLayout.
        return rootView;
    }

    @NonNull
    public static ItemSitemapEditSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is returned detached and without layout parameters from any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSitemapEditSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater is told not to attach even when attachToParent is true, so the view is
        // added exactly once, by addView below. That call needs a non-null parent.
        View root = inflater.inflate(R.layout.item_sitemap_edit_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSitemapEditSettingsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Lookup order is iconBtDisconnected, imgFrd, settingContent, settingDetail, settingImg,
        // txtSettingEdit. The first null breaks out, so, for example, missing setting_detail and
        // txt_setting_edit reports only setting_detail.
        missingId: {
            id = R.id.icon_bt_disconnected;
            ImageView iconBtDisconnected = rootView.findViewById(id);
            if (iconBtDisconnected == null) {
                break missingId;
            }
            id = R.id.img_frd;
            ImageView imgFrd = rootView.findViewById(id);
            if (imgFrd == null) {
                break missingId;
            }
            id = R.id.setting_content;
            LinearLayout settingContent = rootView.findViewById(id);
            if (settingContent == null) {
                break missingId;
            }
            id = R.id.setting_detail;
            LinearLayout settingDetail = rootView.findViewById(id);
            if (settingDetail == null) {
                break missingId;
            }
            // Cast from the root instead of found by id, so this step never breaks out. It throws
            // a ClassCastException if the root is not a RelativeLayout.
            RelativeLayout settingEdit = (RelativeLayout) rootView;
            id = R.id.setting_img;
            ImageView settingImg = rootView.findViewById(id);
            if (settingImg == null) {
                break missingId;
            }
            id = R.id.txt_setting_edit;
            TextView txtSettingEdit = rootView.findViewById(id);
            if (txtSettingEdit == null) {
                break missingId;
            }
            return new ItemSitemapEditSettingsBinding((RelativeLayout) rootView, iconBtDisconnected, imgFrd,
                    settingContent, settingDetail, settingEdit, settingImg, txtSettingEdit);
        }
        // id still holds the lookup that failed, because each id is assigned before its
        // findViewById.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
