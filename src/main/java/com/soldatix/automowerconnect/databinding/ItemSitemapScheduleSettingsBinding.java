/*
 * Binds the item_sitemap_schedule_settings layout: a RelativeLayout root over two ImageViews, two
 * LinearLayouts and a TextView. inflate creates the tree and passes it to bind. bind looks up the
 * five children by id in a fixed order and either returns a complete binding or throws a
 * NullPointerException naming the first absent id. settingSchedule is the root itself rather than
 * a looked-up child, so it and getRoot() return the same object.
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

public final class ItemSitemapScheduleSettingsBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView imgFrd;

    @NonNull
    public final LinearLayout settingContent;

    @NonNull
    public final LinearLayout settingDetail;

    @NonNull
    public final ImageView settingImg;

    /**
     * Same instance as rootView, published under this name.
     */
    @NonNull
    public final RelativeLayout settingSchedule;

    @NonNull
    public final TextView txtSettingSchedule;

    private ItemSitemapScheduleSettingsBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imgFrd,
            @NonNull LinearLayout settingContent, @NonNull LinearLayout settingDetail, @NonNull ImageView settingImg,
            @NonNull RelativeLayout settingSchedule, @NonNull TextView txtSettingSchedule) {
        this.rootView = rootView;
        this.imgFrd = imgFrd;
        this.settingContent = settingContent;
        this.settingDetail = settingDetail;
        this.settingImg = settingImg;
        this.settingSchedule = settingSchedule;
        this.txtSettingSchedule = txtSettingSchedule;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSitemapScheduleSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is inflated detached and without layout parameters from a
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSitemapScheduleSettingsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false and adding the view afterwards means it is added once.
        // Passing parent still gives the root layout parameters suited to that container. A null
        // parent with attachToParent true throws from addView.
        View root = inflater.inflate(R.layout.item_sitemap_schedule_settings, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSitemapScheduleSettingsBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Lookups run imgFrd, settingContent, settingDetail, settingImg, txtSettingSchedule. Each
        // null breaks out immediately, so if settingContent and txtSettingSchedule are both
        // missing, only setting_content appears in the message.
        missingId: {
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
            id = R.id.setting_img;
            ImageView settingImg = rootView.findViewById(id);
            if (settingImg == null) {
                break missingId;
            }
            // Cast from the root, not found by id, so it cannot trigger the missing-view path. A
            // non-RelativeLayout root throws a ClassCastException here.
            RelativeLayout settingSchedule = (RelativeLayout) rootView;
            id = R.id.txt_setting_schedule;
            TextView txtSettingSchedule = rootView.findViewById(id);
            if (txtSettingSchedule == null) {
                break missingId;
            }
            return new ItemSitemapScheduleSettingsBinding((RelativeLayout) rootView, imgFrd, settingContent,
                    settingDetail, settingImg, settingSchedule, txtSettingSchedule);
        }
        // Only reachable through a break, with id naming the failed lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
