/*
 * Binds MyMowersFragment's recycler view and routes fabAdd clicks to addButtonClicked; unbind
 * clears the field and removes the click listener.
 */
package com.ralravo.dss.amc.app.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class MyMowersFragment_ViewBinding implements Unbinder {
    private MyMowersFragment target;

    /**
     * Kept so unbind can detach the listener from the same view.
     */
    private View fabAddView;

    public MyMowersFragment_ViewBinding(final MyMowersFragment target, View source) {
        this.target = target;

        View view;
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.fabAdd, "method 'addButtonClicked'");
        fabAddView = view;
        // A DebouncingOnClickListener ignores extra taps that arrive right after a handled one, so
        // a quick double tap starts pairing only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.addButtonClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MyMowersFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;

        // Removing the listener stops a later tap from calling into a fragment whose bindings are
        // cleared.
        fabAddView.setOnClickListener(null);
        fabAddView = null;
    }
}
