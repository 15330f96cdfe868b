/*
 * Connects a TroubleshootFragment to its inflated layout. The constructor finds the title and
 * description text views and the reset group by id and stores them in the fragment's fields. It
 * also puts a debounced click listener on the reset button, which calls buttonResetPressed. unbind
 * undoes all of this, and may be called only once.
 */
package com.ralravo.dss.amc.app.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class TroubleshootFragment_ViewBinding implements Unbinder {

    private TroubleshootFragment target;

    private View buttonResetView;

    public TroubleshootFragment_ViewBinding(final TroubleshootFragment target, View root) {

        this.target = target;

        target.textViewTitle = Utils.findRequiredViewAsType(root,
                R.id.textViewTitle, "field 'textViewTitle'", TextView.class);

        target.textViewDescription = Utils.findRequiredViewAsType(root,
                R.id.textViewDescription, "field 'textViewDescription'", TextView.class);

        target.groupReset = Utils.findRequiredView(root,
                R.id.groupReset, "field 'groupReset'");

        View view;

        view = Utils.findRequiredView(root,
                R.id.buttonReset, "method 'buttonResetPressed'");

        // The button is kept here rather than on the fragment so that unbind can remove its
        // listener later.
        buttonResetView = view;

        buttonResetView
                .setOnClickListener(new DebouncingOnClickListener() {
                    @Override
                    public void doClick(View v) {
                        target.buttonResetPressed();
                    }
                });
    }

    @Override
    public void unbind() {
        TroubleshootFragment target = this.target;
        // A second unbind finds target already null and fails fast instead of clearing the
        // bindings twice.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.textViewTitle = null;
        target.textViewDescription = null;
        target.groupReset = null;

        // Detaching the listener stops a later click from reaching a fragment whose fields are now
        // null.
        buttonResetView.setOnClickListener(null);
        buttonResetView = null;
    }
}
