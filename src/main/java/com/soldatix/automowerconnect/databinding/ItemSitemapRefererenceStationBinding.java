/*
 * Binds the item_sitemap_refererence_station layout, a RelativeLayout root with an ImageView
 * (setting_img) and a TextView (txt_reference_station). inflate builds the tree and hands it to
 * bind. bind resolves the two children in order and throws a NullPointerException naming the first
 * one missing. sitemapRefStation is the root cast, not a child, so it and getRoot() are the same
 * view.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class ItemSitemapRefererenceStationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView settingImg;

    /**
     * Alias of rootView; both fields point to the same RelativeLayout.
     */
    @NonNull
    public final RelativeLayout sitemapRefStation;

    @NonNull
    public final TextView txtReferenceStation;

    private ItemSitemapRefererenceStationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView settingImg,
            @NonNull RelativeLayout sitemapRefStation, @NonNull TextView txtReferenceStation) {
        this.rootView = rootView;
        this.settingImg = settingImg;
        this.sitemapRefStation = sitemapRefStation;
        this.txtReferenceStation = txtReferenceStation;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSitemapRefererenceStationBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent with no attachment yields a detached root lacking container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSitemapRefererenceStationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false; attaching happens only through addView below, which
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.item_sitemap_refererence_station, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSitemapRefererenceStationBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // setting_img is checked before txt_reference_station, so if both are absent the message
        // names setting_img.
        missingId: {
            id = R.id.setting_img;
            ImageView settingImg = rootView.findViewById(id);
            if (settingImg == null) {
                break missingId;
            }
            // Taken directly from the cast root, so it can never be reported missing. A root of
            // another type throws a ClassCastException here.
            RelativeLayout sitemapRefStation = (RelativeLayout) rootView;
            id = R.id.txt_reference_station;
            TextView txtReferenceStation = rootView.findViewById(id);
            if (txtReferenceStation == null) {
                break missingId;
            }
            return new ItemSitemapRefererenceStationBinding((RelativeLayout) rootView, settingImg,
                    sitemapRefStation, txtReferenceStation);
        }
        // Builds the exception message from the resource name of whichever id was assigned last
        // before the break.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
