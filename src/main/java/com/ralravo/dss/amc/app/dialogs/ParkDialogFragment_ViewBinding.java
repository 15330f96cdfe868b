/*
 * Connects ParkDialogFragment to its inflated layout. The constructor looks up the three bound
 * views and sends the two buttons' clicks to the fragment's handler methods. unbind reverses all
 * of this. ButterKnife.bind in the fragment creates this class, so the view ids and field names
 * here must match the annotations there.
 */
package com.ralravo.dss.amc.app.dialogs;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class ParkDialogFragment_ViewBinding implements Unbinder {
    private ParkDialogFragment target;

    /**
     * Kept so that unbind can detach the click listeners from the two clickable views.
     */
    private View view7f09007f;
    private View view7f09008b;

    public ParkDialogFragment_ViewBinding(final ParkDialogFragment target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is absent from the layout; the description string
        // names the field and method in that error message.
        view = Utils.findRequiredView(source, R.id.btn_next_timer, "field 'buttonNextTimer' and method 'startOnNextTimerClicked'");
        target.buttonNextTimer = Utils.castView(view, R.id.btn_next_timer, "field 'buttonNextTimer'", Button.class);
        view7f09007f = view;
        // The debouncing listener drops a click that follows another too quickly, so a double tap
        // sends only one park command.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.startOnNextTimerClicked();
            }
        });
        target.layoutDuration = Utils.findRequiredViewAsType(source, R.id.layoutDuration, "field 'layoutDuration'", LinearLayout.class);
        target.txtDialogTitle = Utils.findRequiredViewAsType(source, R.id.txt_dialog_title, "field 'txtDialogTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_until_further_notice, "method 'untilFurtherNoticeClicked'");
        view7f09008b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.untilFurtherNoticeClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ParkDialogFragment target = this.target;
        // A second call to unbind is an error rather than a no-op.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.buttonNextTimer = null;
        target.layoutDuration = null;
        target.txtDialogTitle = null;

        // Clearing the listeners removes the views' references back to the fragment's handlers.
        view7f09007f.setOnClickListener(null);
        view7f09007f = null;
        view7f09008b.setOnClickListener(null);
        view7f09008b = null;
    }
}
