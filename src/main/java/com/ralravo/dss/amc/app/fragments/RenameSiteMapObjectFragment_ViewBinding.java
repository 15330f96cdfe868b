/*
 * Connects RenameSiteMapObjectFragment's three annotated fields to views in the inflated layout,
 * and routes taps on the save button to renameSiteMapObject. Required lookups fail with an
 * exception if a view id is missing. unbind nulls the fields and removes the click listener, and
 * it may run only once per binding.
 */
package com.ralravo.dss.amc.app.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.soldatix.automowerconnect.R;

public class RenameSiteMapObjectFragment_ViewBinding implements Unbinder {

    private RenameSiteMapObjectFragment target;

    /**
     * Keeps the save button so unbind can detach its click listener.
     */
    private View view7f0900c0;

    public RenameSiteMapObjectFragment_ViewBinding(final RenameSiteMapObjectFragment target, View source) {
        this.target = target;

        View view;
        target.textInputLayout = Utils.findRequiredViewAsType(source, R.id.editText_name, "field 'textInputLayout'", TextInputLayout.class);
        target.newName = Utils.findRequiredViewAsType(source, R.id.editText_rename_object, "field 'newName'", EditText.class);
        // One lookup serves both the save field and the click handler.
        view = Utils.findRequiredView(source, R.id.button_save, "field 'save' and method 'renameSiteMapObject'");
        target.save = Utils.castView(view, R.id.button_save, "field 'save'", Button.class);
        view7f0900c0 = view;
        // The debouncing listener drops rapid repeat taps, so a double tap does not start two
        // renames.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.renameSiteMapObject();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RenameSiteMapObjectFragment target = this.target;
        // A second unbind call throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textInputLayout = null;
        target.newName = null;
        target.save = null;

        view7f0900c0.setOnClickListener(null);
        view7f0900c0 = null;
    }
}
