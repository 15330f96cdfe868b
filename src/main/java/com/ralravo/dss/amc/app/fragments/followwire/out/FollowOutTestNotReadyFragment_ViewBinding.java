/*
 * Extends the base binding by routing clicks on the park button to parkButtonPressed, and removes
 * that listener before the base fields are cleared.
 */
package com.ralravo.dss.amc.app.fragments.followwire.out;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class FollowOutTestNotReadyFragment_ViewBinding extends FollowOutTestBaseFragment_ViewBinding {
    private FollowOutTestNotReadyFragment target;

    /**
     * The same view the base binding puts in the parkButton field, kept here so unbind can remove
     * the listener.
     */
    private View parkButton;

    public FollowOutTestNotReadyFragment_ViewBinding(final FollowOutTestNotReadyFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.button_park_mower, "method 'parkButtonPressed'");
        parkButton = view;
        // The debouncing listener ignores a quick second tap, so parkUntilNextStart is not sent
        // twice by one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.parkButtonPressed();
            }
        });
    }

    @Override
    public void unbind() {
        // Checked first, so a second unbind throws before the listener or base fields are touched.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        parkButton.setOnClickListener(null);
        parkButton = null;

        super.unbind();
    }
}
