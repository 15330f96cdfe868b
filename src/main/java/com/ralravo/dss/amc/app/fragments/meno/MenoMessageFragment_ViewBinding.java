/*
 * Connects a MenoMessageFragment to its layout. The constructor assigns the header and description
 * text, the action and deny buttons, and the image. Each button gets a debounced click listener,
 * which forwards to actionButtonClicked or denyButtonClicked. unbind nulls every field on the
 * fragment and removes both listeners. A second call throws IllegalStateException.
 */
package com.ralravo.dss.amc.app.fragments.meno;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class MenoMessageFragment_ViewBinding implements Unbinder {

    private MenoMessageFragment target;

    private View buttonActionView;
    private View buttonDenyView;

    public MenoMessageFragment_ViewBinding(final MenoMessageFragment target, View root) {

        this.target = target;

        target.textHeader = Utils.findRequiredViewAsType(root,
                R.id.textHeader, "field 'textHeader'", TextView.class);

        target.textDescription = Utils.findRequiredViewAsType(root,
                R.id.textDescription, "field 'textDescription'", TextView.class);

        View view;

        // The description names both the field and the method. A missing view therefore produces
        // an error that mentions every use of that id.
        view = Utils.findRequiredView(root,
                R.id.buttonAction, "field 'buttonAction' and method 'actionButtonClicked'");
        // castView checks that the found view really is a Button and fails with the field
        // description if it is not.
        target.buttonAction = Utils.castView(view, R.id.buttonAction,
                "field 'buttonAction'", Button.class);
        // A local copy of the raw view is kept so that unbind can detach the listener even after
        // the fragment field is nulled.
        buttonActionView = view;

        buttonActionView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.actionButtonClicked();
            }
        });

        view = Utils.findRequiredView(root,
                R.id.buttonDeny, "field 'buttonDeny' and method 'denyButtonClicked'");
        target.buttonDeny = Utils.castView(view, R.id.buttonDeny,
                "field 'buttonDeny'", Button.class);
        buttonDenyView = view;

        buttonDenyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.denyButtonClicked();
            }
        });

        // The field is called image but is bound from the id menoImage.
        target.image = Utils.findRequiredViewAsType(root,
                R.id.menoImage, "field 'image'", ImageView.class);
    }

    @Override
    public void unbind() {
        MenoMessageFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.textHeader = null;
        target.textDescription = null;
        target.buttonAction = null;
        target.buttonDeny = null;
        target.image = null;

        // Both listeners are cleared before the references are dropped, so a click arriving after
        // unbind never touches the nulled fields.
        buttonActionView.setOnClickListener(null);
        buttonActionView = null;
        buttonDenyView.setOnClickListener(null);
        buttonDenyView = null;
    }
}
