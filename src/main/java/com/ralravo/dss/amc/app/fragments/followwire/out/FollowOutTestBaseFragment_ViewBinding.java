/*
 * Connects the views of FollowOutTestBaseFragment to its fields by id, and clears them again. The
 * constructor looks up each view in the inflated layout and requires it to exist, and to be of the
 * field's type where a type is given. unbind nulls the same fields. The subclass bindings call
 * this constructor first and this unbind last, after detaching their own click listeners.
 */
package com.ralravo.dss.amc.app.fragments.followwire.out;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ifttt.connect.R;

public class FollowOutTestBaseFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null marks that the bindings are cleared.
     */
    private FollowOutTestBaseFragment target;

    public FollowOutTestBaseFragment_ViewBinding(FollowOutTestBaseFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent from the layout or the view has
        // another class; the quoted field name appears in that error.
        target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
        target.progressBar = Utils.findRequiredViewAsType(source, com.soldatix.automowerconnect.R.id.progressBar, "field 'progressBar'", ProgressBar.class);
        target.descriptionHeader = Utils.findRequiredViewAsType(source, com.soldatix.automowerconnect.R.id.descriptionHeader, "field 'descriptionHeader'", TextView.class);
        target.distance = Utils.findRequiredViewAsType(source, com.soldatix.automowerconnect.R.id.distance, "field 'distance'", TextView.class);
        target.description = Utils.findRequiredViewAsType(source, com.soldatix.automowerconnect.R.id.description, "field 'description'", TextView.class);
        target.header = Utils.findRequiredViewAsType(source, com.soldatix.automowerconnect.R.id.header, "field 'header'", TextView.class);
        target.directionValue = Utils.findRequiredViewAsType(source, com.soldatix.automowerconnect.R.id.directionValue, "field 'directionValue'", TextView.class);
        target.distanceValue = Utils.findRequiredViewAsType(source, com.soldatix.automowerconnect.R.id.distanceValue, "field 'distanceValue'", TextView.class);
        target.button = Utils.findRequiredViewAsType(source, com.soldatix.automowerconnect.R.id.button, "field 'button'", Button.class);
        target.parkButton = Utils.findRequiredViewAsType(source, com.soldatix.automowerconnect.R.id.button_park_mower, "field 'parkButton'", Button.class);
        target.stopTestButton = Utils.findRequiredViewAsType(source, com.soldatix.automowerconnect.R.id.stopTestButton, "field 'stopTestButton'", Button.class);
        // disconnectMessage is only shown and hidden, so a plain View lookup with no type check is
        // enough.
        target.disconnectMessage = Utils.findRequiredView(source, com.soldatix.automowerconnect.R.id.disconnectMessage, "field 'disconnectMessage'");
    }

    @Override
    public void unbind() {
        FollowOutTestBaseFragment target = this.target;
        // A second unbind throws rather than doing nothing, because the first call nulls target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the view references, so the fragment holds no part of the
        // discarded view hierarchy.
        target.image = null;
        target.progressBar = null;
        target.descriptionHeader = null;
        target.distance = null;
        target.description = null;
        target.header = null;
        target.directionValue = null;
        target.distanceValue = null;
        target.button = null;
        target.parkButton = null;
        target.stopTestButton = null;
        target.disconnectMessage = null;
    }
}
