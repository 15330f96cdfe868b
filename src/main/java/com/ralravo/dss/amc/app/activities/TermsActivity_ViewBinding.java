/*
 * Binds TermsActivity's fragmentContainer field to the fragment_container view found under the
 * given root, which by default is the window's decor view; findRequiredView fails if the view is
 * absent. unbind clears the field once and throws on a second call.
 */
package com.ralravo.dss.amc.app.activities;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class TermsActivity_ViewBinding implements Unbinder {
    private TermsActivity target;

    public TermsActivity_ViewBinding(TermsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TermsActivity_ViewBinding(TermsActivity target, View source) {
        this.target = target;

        target.fragmentContainer = Utils.findRequiredView(source, R.id.fragment_container, "field 'fragmentContainer'");
    }

    @Override
    public void unbind() {
        TermsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.fragmentContainer = null;
    }
}
