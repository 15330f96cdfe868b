/*
 * Binds the item_sitemap_seekbar_setting layout to typed fields: a RelativeLayout root with two
 * ImageViews, a SeekBar, two LinearLayouts and two TextViews. inflate builds the tree and hands it
 * to bind. bind resolves all seven children by id in a fixed order and throws a
 * NullPointerException naming the first one it cannot find. Unlike the sitemap bindings that also
 * expose the root under a second name, here the root is reachable only through getRoot().
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class ItemSitemapSeekbarSettingBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView iconBtDisconnected;

    /**
     * Found by the id seekbar; the binding only holds the reference, and reading or listening to
     * its progress is left to callers.
     */
    @NonNull
    public final SeekBar seekbar;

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

    private ItemSitemapSeekbarSettingBinding(@NonNull RelativeLayout rootView, @NonNull ImageView iconBtDisconnected,
            @NonNull SeekBar seekbar, @NonNull LinearLayout settingContent, @NonNull LinearLayout settingDetail,
            @NonNull ImageView settingImg, @NonNull TextView settingName, @NonNull TextView settingVal) {
        this.rootView = rootView;
        this.iconBtDisconnected = iconBtDisconnected;
        this.seekbar = seekbar;
        this.settingContent = settingContent;
        this.settingDetail = settingDetail;
        this.settingImg = settingImg;
        this.settingName = settingName;
        this.settingVal = settingVal;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        // Returns the root given to bind, already typed as RelativeLayout.
        return rootView;
    }

    @NonNull
    public static ItemSitemapSeekbarSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root is detached and gets no container layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSitemapSeekbarSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches, so the root is added at most once, by addView below. The
        // parent still shapes its layout parameters and must be non-null when attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_sitemap_seekbar_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSitemapSeekbarSettingBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Seven lookups in order, from icon_bt_disconnected through setting_val. The first null
        // breaks out, so, for example, with seekbar and setting_name both absent the message
        // reports seekbar.
        missingId: {
            id = R.id.icon_bt_disconnected;
            ImageView iconBtDisconnected = rootView.findViewById(id);
            if (iconBtDisconnected == null) {
                break missingId;
            }
            id = R.id.seekbar;
            SeekBar seekbar = rootView.findViewById(id);
            if (seekbar == null) {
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
            // Every child is confirmed non-null by this point. The root cast is the only step that
            // can still fail, with a ClassCastException if the root is not a RelativeLayout.
            return new ItemSitemapSeekbarSettingBinding((RelativeLayout) rootView, iconBtDisconnected, seekbar,
                    settingContent, settingDetail, settingImg, settingName, settingVal);
        }
        // getResourceName turns the last assigned id into a readable name for the exception.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
