/*
 * Wires the EPOS start dialog's three buttons. Each one is found by id, stored in its field on the
 * target, and given a debounced listener that calls one target method: resume schedule, choose
 * area to mow, or remote control drive. The layout must be inflated before construction. unbind
 * removes the listeners, then the fields, and may run only once.
 */
package com.ralravo.dss.amc.app.dialogs;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

/**
 * Connects the dialog's three option buttons to their fields and click handlers; unbind undoes it.
 */
public class StartDialogEPOSFragment_ViewBinding implements Unbinder {
    private StartDialogEPOSFragment target;

    /**
     * target is final so that the anonymous listeners below can capture it.
     */
    public StartDialogEPOSFragment_ViewBinding(final StartDialogEPOSFragment target, View source) {
        this.target = target;

        target.buttonResumeSchedule = Utils.findRequiredViewAsType(source, R.id.btn_resume_schedule, "field 'buttonResumeSchedule' and method 'resumeScheduleClicked'", Button.class);
        // A debounced listener ignores further clicks on any debounced view until the main thread
        // runs its reset, so a double tap calls the handler once.
        target.buttonResumeSchedule.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.resumeScheduleClicked();
            }
        });
        target.buttonChooseAreaToMow = Utils.findRequiredViewAsType(source, R.id.btn_choose_area_to_mow, "field 'buttonChooseAreaToMow' and method 'chooseAreaToMowClicked'", Button.class);
        target.buttonChooseAreaToMow.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.chooseAreaToMowClicked();
            }
        });
        target.remoteControlButton = Utils.findRequiredViewAsType(source, R.id.btn_remote_control_drive, "field 'remoteControlButton' and method 'remoteControlDriveClicked'", Button.class);
        target.remoteControlButton.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.remoteControlDriveClicked();
            }
        });
    }

    @Override
    public void unbind() {
        StartDialogEPOSFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // The listeners are removed while the fields still reach the buttons; after the nulling
        // below they could not be.
        target.buttonResumeSchedule.setOnClickListener(null);
        target.buttonChooseAreaToMow.setOnClickListener(null);
        target.remoteControlButton.setOnClickListener(null);
        // Dropping the view references lets the views be freed while the dialog object lives on.
        target.buttonResumeSchedule = null;
        target.buttonChooseAreaToMow = null;
        target.remoteControlButton = null;
    }
}
