/*
 * Extends the base binding by wiring the shared button to doneTestButtonPressed, and detaches that
 * listener before the base bindings are cleared.
 */
package com.ralravo.dss.amc.app.fragments.followwire.out;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class FollowOutTestDoneFragment_ViewBinding extends FollowOutTestBaseFragment_ViewBinding {
    private FollowOutTestDoneFragment target;

    /**
     * Kept so that unbind can detach the click listener from the same view.
     */
    private View doneButton;

    public FollowOutTestDoneFragment_ViewBinding(final FollowOutTestDoneFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.button, "method 'doneTestButtonPressed'");
        doneButton = view;
        // The debouncing listener drops a quick repeat click, so a double tap pops the back stack
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doneTestButtonPressed();
            }
        });
    }

    @Override
    public void unbind() {
        // Checked before super.unbind, so a second unbind fails here, before any field is touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        doneButton.setOnClickListener(null);
        doneButton = null;

        super.unbind();
    }
}
