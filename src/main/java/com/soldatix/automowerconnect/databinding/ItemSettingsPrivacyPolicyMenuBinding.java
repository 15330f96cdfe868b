/*
 * Binds the item_settings_privacy_policy_menu layout to typed fields: a LinearLayout root holding
 * two ImageViews and two TextViews. Both inflate overloads create the view tree and pass it to
 * bind, which looks up each child by id. bind either returns a binding with every field set or
 * throws, naming the first id it could not find. The fields are final and set once in the private
 * constructor, so a binding always refers to the views of the single tree it was built from.
 */
package com.soldatix.automowerconnect.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.soldatix.automowerconnect.R;

public final class ItemSettingsPrivacyPolicyMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imageViewArrow;

    @NonNull
    public final ImageView imageViewIcon;

    @NonNull
    public final TextView textViewTitle;

    @NonNull
    public final TextView textViewValue;

    private ItemSettingsPrivacyPolicyMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageViewArrow,
            @NonNull ImageView imageViewIcon, @NonNull TextView textViewTitle, @NonNull TextView textViewValue) {
        this.rootView = rootView;
        this.imageViewArrow = imageViewArrow;
        this.imageViewIcon = imageViewIcon;
        this.textViewTitle = textViewTitle;
        this.textViewValue = textViewValue;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        // Returns the view that was passed to bind, typed as LinearLayout, so callers can add it
        // to a container or set it as content without a cast.
        return rootView;
    }

    @NonNull
    public static ItemSettingsPrivacyPolicyMenuBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attachment, so the root gets no layout parameters from any
        // container and stays detached until the caller adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSettingsPrivacyPolicyMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach, so this method decides on attaching itself.
        // The parent is still passed so the root's layout parameters are generated for that
        // container. If attachToParent is true, parent must be non-null or addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_settings_privacy_policy_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSettingsPrivacyPolicyMenuBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be reported by name.
        int id;
        // Any failed lookup breaks out of this block to the error path below, with id still
        // holding the id that failed. Lookups run in field order, so if both arrow and icon views
        // are missing, only imageViewArrow's id is reported.
        missingId: {
            id = R.id.imageViewArrow;
            ImageView imageViewArrow = rootView.findViewById(id);
            if (imageViewArrow == null) {
                break missingId;
            }
            id = R.id.imageViewIcon;
            ImageView imageViewIcon = rootView.findViewById(id);
            if (imageViewIcon == null) {
                break missingId;
            }
            id = R.id.textViewTitle;
            TextView textViewTitle = rootView.findViewById(id);
            if (textViewTitle == null) {
                break missingId;
            }
            id = R.id.textViewValue;
            TextView textViewValue = rootView.findViewById(id);
            if (textViewValue == null) {
                break missingId;
            }
            // The root is cast rather than looked up, so a root that is not a LinearLayout fails
            // here with a ClassCastException instead of the missing-view message.
            return new ItemSettingsPrivacyPolicyMenuBinding((LinearLayout) rootView, imageViewArrow, imageViewIcon,
                    textViewTitle, textViewValue);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
