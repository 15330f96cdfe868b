/*
 * Binds the consent fragment's privacy text view and wires its three buttons to the yes, no and
 * remind-me-later handlers. Each button view is kept in a field so that unbind can detach its
 * listener, and the listeners debounce clicks. Unbind runs only once: it nulls the target first,
 * so a second call throws. It then clears the text view field and every listener and view
 * reference.
 */
package com.ralravo.dss.amc.app.fragments.meno;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class InAppMessageConsentFragment_ViewBinding implements Unbinder {
    private InAppMessageConsentFragment target;

    private View buttonYesView;
    private View buttonNoView;
    private View buttonRemindMeLaterView;

    public InAppMessageConsentFragment_ViewBinding(InAppMessageConsentFragment target, View source) {
        this.target = target;

        target.privacyPolicyTextView = Utils.findRequiredViewAsType(source, R.id.privacy_policy_text, "field 'privacyPolicyTextView'", TextView.class);
        View view;
        // findRequiredView fails if the button id is missing; the description names the handler
        // method for the error message.
        view = Utils.findRequiredView(source, R.id.button_yes, "method 'yesButtonClicked'");
        buttonYesView = view;
        // The debouncing listener ignores repeat clicks in quick succession, so a double tap does
        // not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.yesButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_no, "method 'noButtonClicked'");
        buttonNoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.noButtonClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.button_remind_me_later, "method 'remindMeLaterClicked'");
        buttonRemindMeLaterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.remindMeLaterClicked();
            }
        });
    }

    @Override
    public void unbind() {
        InAppMessageConsentFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.privacyPolicyTextView = null;

        // Listeners are removed before the references are dropped, so the views no longer point
        // back to the fragment.
        buttonYesView.setOnClickListener(null);
        buttonYesView = null;
        buttonNoView.setOnClickListener(null);
        buttonNoView = null;
        buttonRemindMeLaterView.setOnClickListener(null);
        buttonRemindMeLaterView = null;
    }
}
