/*
 * Connects the AMC help text in a PairingMowerTypeSFragment's view to onClickHowDoIKnowAMC through
 * a debouncing listener, and removes that listener on unbind.
 */
package com.ralravo.dss.amc.app.fragments.pairing;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class PairingMowerTypeSFragment_ViewBinding implements Unbinder
{
    private PairingMowerTypeSFragment target;

    private View view7f0903f3;

    public PairingMowerTypeSFragment_ViewBinding(final PairingMowerTypeSFragment target, View source)
    {
        this.target = target;

        View view;
        // Throws if the layout lacks this view; the text names the method for the error message.
        view = Utils.findRequiredView(source, R.id.textViewHowDoIKnowAMC, "method 'onClickHowDoIKnowAMC'");
        view7f0903f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.onClickHowDoIKnowAMC();
            }
        });
    }

    @Override
    public void unbind()
    {
        // Unbinding twice throws. The fragment reference is cleared before the listener is
        // removed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        view7f0903f3.setOnClickListener(null);
        view7f0903f3 = null;
    }
}
