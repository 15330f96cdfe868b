/*
 * Extends the base binding by routing clicks on the shared button to startTestButtonPressed, and
 * removes that listener before the base fields are cleared.
 */
package com.ralravo.dss.amc.app.fragments.followwire.out;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class FollowOutTestReadyFragment_ViewBinding extends FollowOutTestBaseFragment_ViewBinding {
    private FollowOutTestReadyFragment target;

    /**
     * Kept so that unbind can detach the listener from the start button.
     */
    private View startButton;

    public FollowOutTestReadyFragment_ViewBinding(final FollowOutTestReadyFragment target, View source) {
        super(target, source);

        View view;
        this.target = target;

        view = Utils.findRequiredView(source, R.id.button, "method 'startTestButtonPressed'");
        startButton = view;
        // The debouncing listener drops a rapid repeat tap, so one double tap sends testFollowOut
        // only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.startTestButtonPressed();
            }
        });
    }

    @Override
    public void unbind() {
        // Checked before the listener is removed, so a second unbind throws instead of reaching a
        // nulled startButton.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        startButton.setOnClickListener(null);
        startButton = null;

        super.unbind();
    }
}
