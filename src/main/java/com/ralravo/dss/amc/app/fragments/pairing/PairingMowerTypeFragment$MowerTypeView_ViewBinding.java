/*
 * Fills the three child-view fields of a MowerTypeView from its tile view and nulls them on
 * unbind. The ButterKnife.bind call in the MowerTypeView constructor reaches this class, so the
 * fields are set before that constructor returns.
 */
package com.ralravo.dss.amc.app.fragments.pairing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class PairingMowerTypeFragment$MowerTypeView_ViewBinding implements Unbinder
{
    private PairingMowerTypeFragment.MowerTypeView target;

    public PairingMowerTypeFragment$MowerTypeView_ViewBinding(PairingMowerTypeFragment.MowerTypeView target, View source)
    {
        this.target = target;

        // Each lookup throws if the id is missing or the view is not of the requested type.
        target.textViewName = Utils.findRequiredViewAsType(source, R.id.textViewName, "field 'textViewName'", TextView.class);
        target.textViewExtra = Utils.findRequiredViewAsType(source, R.id.textViewExtra, "field 'textViewExtra'", TextView.class);
        target.imageViewDevice = Utils.findRequiredViewAsType(source, R.id.imageViewDevice, "field 'imageViewDevice'", ImageView.class);
    }

    @Override
    public void unbind()
    {
        // The target is copied to a local first, so its fields can still be nulled after the
        // stored reference is cleared.
        PairingMowerTypeFragment.MowerTypeView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.textViewName = null;
        target.textViewExtra = null;
        target.imageViewDevice = null;
    }
}
