/*
 * Binds the item_sitemap_setting layout: a RelativeLayout root with two LinearLayouts, an
 * ImageView and two TextViews. inflate creates the tree and passes it to bind. bind looks up the
 * five children by id in order and either returns a binding with every field set or throws a
 * NullPointerException naming the first missing id. The root is exposed only through getRoot(),
 * not under a second field.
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

public final class ItemSitemapSettingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final LinearLayout settingContent;

    @NonNull
    public final LinearLayout settingDetail;

    @NonNull
    public final ImageView settingImg;

    @NonNull
    public final TextView settingName;

    @NonNull
    public final TextView settingVal;

    private ItemSitemapSettingBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout settingContent,
            @NonNull LinearLayout settingDetail, @NonNull ImageView settingImg, @NonNull TextView settingName,
            @NonNull TextView settingVal) {
        this.rootView = rootView;
        this.settingContent = settingContent;
        this.settingDetail = settingDetail;
        this.settingImg = settingImg;
        this.settingName = settingName;
        this.settingVal = settingVal;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root passed to bind; the binding holds no other state.
        return rootView;
    }

    @NonNull
    public static ItemSitemapSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the returned root is detached and has no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSitemapSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attach is always false for the inflater, so addView below is the only attachment and
        // needs a non-null parent. The parent argument still lets the root receive layout
        // parameters for that container.
        View root = inflater.inflate(R.layout.item_sitemap_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSitemapSettingBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Lookups go setting_content, setting_detail, setting_img, setting_name, setting_val. A
        // missing view ends the block at once, so with setting_img and setting_val both absent
        // only setting_img is reported.
        missingId: {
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
            id = R.id.setting_img;
            ImageView settingImg = rootView.findViewById(id);
            if (settingImg == null) {
                break missingId;
            }
            id = R.id.setting_name;
            TextView settingName = rootView.findViewById(id);
            if (settingName == null) {
                break missingId;
            }
            id = R.id.setting_val;
            TextView settingVal = rootView.findViewById(id);
            if (settingVal == null) {
                break missingId;
            }
            // All five children are non-null here. Only the root cast can still fail, with a
            // ClassCastException for a root that is not a RelativeLayout.
            return new ItemSitemapSettingBinding((RelativeLayout) rootView, settingContent, settingDetail,
                    settingImg, settingName, settingVal);
        }
        // id holds whichever lookup failed, since each is assigned before its findViewById call.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
