/*
 * Binds the item_sitemap_charging_station layout, whose RelativeLayout root holds an ImageView
 * (setting_img) and a TextView (txt_charging_station). inflate creates the tree and passes it to
 * bind. bind looks up both children in that order and fails with a NullPointerException naming the
 * first id not found. sitemapChargingStation is the root itself rather than a separate child, so
 * it and getRoot() are the same object.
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

public final class ItemSitemapChargingStationBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView settingImg;

    @NonNull
    public final RelativeLayout sitemapChargingStation;

    @NonNull
    public final TextView txtChargingStation;

    private ItemSitemapChargingStationBinding(@NonNull RelativeLayout rootView, @NonNull ImageView settingImg,
            @NonNull RelativeLayout sitemapChargingStation, @NonNull TextView txtChargingStation) {
        this.rootView = rootView;
        this.settingImg = settingImg;
        this.sitemapChargingStation = sitemapChargingStation;
        this.txtChargingStation = txtChargingStation;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSitemapChargingStationBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attachment: the caller gets a detached root with no container layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSitemapChargingStationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; the parent only shapes the root's layout parameters. Asking
        // for attachment with a null parent makes addView throw.
        View root = inflater.inflate(R.layout.item_sitemap_charging_station, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSitemapChargingStationBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.setting_img;
            ImageView settingImg = rootView.findViewById(id);
            if (settingImg == null) {
                break missingId;
            }
            // Taken from the cast root, not found by id, so this field cannot be missing. A
            // non-RelativeLayout root throws a ClassCastException here.
            RelativeLayout sitemapChargingStation = (RelativeLayout) rootView;
            id = R.id.txt_charging_station;
            TextView txtChargingStation = rootView.findViewById(id);
            if (txtChargingStation == null) {
                break missingId;
            }
            return new ItemSitemapChargingStationBinding((RelativeLayout) rootView, settingImg, sitemapChargingStation,
                    txtChargingStation);
        }
        // id at this point is setting_img's if the image was missing, else txt_charging_station's.
        // getResourceName turns it into a readable resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
