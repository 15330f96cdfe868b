/*
 * Binds the item_sitemap_delete_settings layout to typed fields: a RelativeLayout root with two
 * ImageViews, a LinearLayout and a TextView beneath it. inflate builds the tree and hands it to
 * bind. bind resolves the four children by id in order and throws a NullPointerException naming
 * the first that is absent. settingDelete is not a child: it is the root cast, so it and getRoot()
 * return one and the same view.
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

public final class ItemSitemapDeleteSettingsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView iconBtDisconnected;

    @NonNull
    public final LinearLayout settingContent;

    /**
     * Same object as rootView, exposed under its own name; changes made through either field
     * affect the same view.
     */
    @NonNull
    public final RelativeLayout settingDelete;

    @NonNull
    public final ImageView settingImg;

    @NonNull
    public final TextView txtSettingDelete;

    private ItemSitemapDeleteSettingsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconBtDisconnected,
            @NonNull LinearLayout settingContent, @NonNull RelativeLayout settingDelete,
            @NonNull ImageView settingImg, @NonNull TextView txtSettingDelete) {
        this.rootView = rootView;
        this.iconBtDisconnected = iconBtDisconnected;
        this.settingContent = settingContent;
        this.settingDelete = settingDelete;
        this.settingImg = settingImg;
        this.txtSettingDelete = txtSettingDelete;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSitemapDeleteSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, leaving the root detached and without container layout
        // parameters until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSitemapDeleteSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false keeps attachment under this method's control while the parent still
        // supplies layout parameters. attachToParent true with a null parent throws from addView.
        View root = inflater.inflate(R.layout.item_sitemap_delete_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSitemapDeleteSettingsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // The four lookups run in the order iconBtDisconnected, settingContent, settingImg,
        // txtSettingDelete. A null result breaks out at once, so with settingContent and
        // settingImg both missing only setting_content is reported.
        missingId: {
            id = R.id.icon_bt_disconnected;
            ImageView iconBtDisconnected = rootView.findViewById(id);
            if (iconBtDisconnected == null) {
                break missingId;
            }
            id = R.id.setting_content;
            LinearLayout settingContent = rootView.findViewById(id);
            if (settingContent == null) {
                break missingId;
            }
            // Cast from the root rather than found by id, so it is never the missing id. A root of
            // another class fails here with a ClassCastException.
            RelativeLayout settingDelete = (RelativeLayout) rootView;
            id = R.id.setting_img;
            ImageView settingImg = rootView.findViewById(id);
            if (settingImg == null) {
                break missingId;
            }
            id = R.id.txt_setting_delete;
            TextView txtSettingDelete = rootView.findViewById(id);
            if (txtSettingDelete == null) {
                break missingId;
            }
            return new ItemSitemapDeleteSettingsBinding((RelativeLayout) rootView, iconBtDisconnected,
                    settingContent, settingDelete, settingImg, txtSettingDelete);
        }
        // Converts the last id assigned before the break into its resource name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
