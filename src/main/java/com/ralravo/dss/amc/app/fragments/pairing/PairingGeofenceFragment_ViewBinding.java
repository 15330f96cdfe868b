/*
 * Connects the Set and Skip buttons in a PairingGeofenceFragment's view to its buttonSetClicked
 * and buttonSkipClicked methods, and detaches them again on unbind. Both listeners are debouncing,
 * so rapid repeated taps are collapsed into one call.
 */
package com.ralravo.dss.amc.app.fragments.pairing;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class PairingGeofenceFragment_ViewBinding implements Unbinder
{
    private PairingGeofenceFragment target;

    /**
     * Kept so that unbind can remove the click listeners from these exact views.
     */
    private View view7f0900a6;
    private View view7f0900a8;

    public PairingGeofenceFragment_ViewBinding(final PairingGeofenceFragment target, View source)
    {
        this.target = target;

        View view;
        // Throws if the layout has no view with this id; the text names the method for the error
        // message.
        view = Utils.findRequiredView(source, R.id.buttonSet, "method 'buttonSetClicked'");
        view7f0900a6 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.buttonSetClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonSkip, "method 'buttonSkipClicked'");
        view7f0900a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener()
        {
            @Override
            public void doClick(View p0)
            {
                target.buttonSkipClicked();
            }
        });
    }

    @Override
    public void unbind()
    {
        // A second unbind throws. The fragment reference is cleared before the listeners are
        // removed.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        view7f0900a6.setOnClickListener(null);
        view7f0900a6 = null;
        view7f0900a8.setOnClickListener(null);
        view7f0900a8 = null;
    }
}
