/*
 * Connects PinFragment's annotated view fields to the inflated layout, routes clicks on the
 * forgot-PIN text to forgotPINClicked, and undoes both in unbind. The constructor resolves each id
 * through Utils, which reports the quoted field name when a required view is missing or has the
 * wrong type. unbind nulls the fields and the click listener and may run only once per binding.
 */
package com.ralravo.dss.amc.app.fragments.pairing;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class PinFragment_ViewBinding implements Unbinder {
    private PinFragment target;

    /**
     * Kept so unbind can detach the click listener it installed.
     */
    private View view7f0903f0;

    public PinFragment_ViewBinding(final PinFragment target, View source) {
        this.target = target;

        View view;
        target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
        target.editTextPin = Utils.findRequiredViewAsType(source, R.id.editTextPin, "field 'editTextPin'", EditText.class);
        target.textViewErrorMessage = Utils.findRequiredViewAsType(source, R.id.textViewErrorMessage, "field 'textViewErrorMessage'", TextView.class);
        target.layoutEnterPin = Utils.findRequiredView(source, R.id.layoutEnterPin, "field 'layoutEnterPin'");
        target.layoutMowerBlocked = Utils.findRequiredView(source, R.id.layoutMowerBlocked, "field 'layoutMowerBlocked'");
        target.textViewBlockedTime = Utils.findRequiredViewAsType(source, R.id.textViewBlockedTime, "field 'textViewBlockedTime'", TextView.class);
        target.imageViewMower = Utils.findRequiredViewAsType(source, R.id.imageViewMower, "field 'imageViewMower'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.textViewForgotPIN, "field 'forgotPINTextView' and method 'forgotPINClicked'");
        target.forgotPINTextView = Utils.castView(view, R.id.textViewForgotPIN, "field 'forgotPINTextView'", TextView.class);
        view7f0903f0 = view;
        // DebouncingOnClickListener suppresses clicks that arrive in quick succession, so a double
        // tap opens the forgot-PIN dialog once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.forgotPINClicked();
            }
        });
    }

    @Override
    public void unbind() {
        PinFragment target = this.target;
        // A second unbind throws because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewTitle = null;
        target.editTextPin = null;
        target.textViewErrorMessage = null;
        target.layoutEnterPin = null;
        target.layoutMowerBlocked = null;
        target.textViewBlockedTime = null;
        target.imageViewMower = null;
        target.forgotPINTextView = null;

        // Removing the listener drops the anonymous class's reference to the fragment held by the
        // view.
        view7f0903f0.setOnClickListener(null);
        view7f0903f0 = null;

    }
}
