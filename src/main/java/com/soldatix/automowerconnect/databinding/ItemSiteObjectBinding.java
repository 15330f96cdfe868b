/*
 * Binds the item_site_object layout: a RelativeLayout root with an ImageView icon and a TextView
 * tvArea. inflate builds the tree and hands it to bind, which resolves the two children by id and
 * throws a NullPointerException naming the first one it cannot find. The layout field is the root
 * itself, so it and getRoot() return the same object.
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

public final class ItemSiteObjectBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final TextView tvArea;

    private ItemSiteObjectBinding(@NonNull RelativeLayout rootView, @NonNull ImageView icon,
            @NonNull RelativeLayout layout, @NonNull TextView tvArea) {
        this.rootView = rootView;
        this.icon = icon;
        this.layout = layout;
        this.tvArea = tvArea;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSiteObjectBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the returned root is detached and has no layout parameters
        // from a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSiteObjectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attachment is never delegated to the inflater; parent only supplies layout parameters
        // here and must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.item_site_object, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSiteObjectBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        missingId: {
            id = R.id.icon;
            ImageView icon = rootView.findViewById(id);
            if (icon == null) {
                break missingId;
            }
            // layout is the root view cast, not a child found by id, so it can never send bind
            // into the missing-view path. A root of another type throws a ClassCastException here.
            RelativeLayout layout = (RelativeLayout) rootView;
            id = R.id.tvArea;
            TextView tvArea = rootView.findViewById(id);
            if (tvArea == null) {
                break missingId;
            }
            return new ItemSiteObjectBinding((RelativeLayout) rootView, icon, layout, tvArea);
        }
        // Reached only through a break: id holds icon's id if icon was missing, otherwise
        // tvArea's.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
