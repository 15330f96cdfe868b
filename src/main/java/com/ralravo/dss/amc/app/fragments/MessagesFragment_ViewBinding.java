/*
 * Binds MessagesFragment's three view fields by looking each id up in the inflated layout, and
 * unbind later nulls those fields and releases the target.
 */
package com.ralravo.dss.amc.app.fragments;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class MessagesFragment_ViewBinding implements Unbinder {
    private MessagesFragment target;

    public MessagesFragment_ViewBinding(MessagesFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception when the id is missing from the layout or
        // the view has a different type, so layout mismatches show up at bind time.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.textViewNoMessages = Utils.findRequiredViewAsType(source, R.id.textViewNoMessages, "field 'textViewNoMessages'", TextView.class);
        target.layoutDisconnected = Utils.findRequiredViewAsType(source, R.id.layoutDisconnected, "field 'layoutDisconnected'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MessagesFragment target = this.target;
        // Because target is cleared on the first call, a second unbind throws instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.textViewNoMessages = null;
        target.layoutDisconnected = null;
    }
}
