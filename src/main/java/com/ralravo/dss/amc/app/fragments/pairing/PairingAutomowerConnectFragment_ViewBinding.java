/*
 * Connects PairingAutomowerConnectFragment to its inflated layout. The constructor finds the
 * description text, the done and skip buttons and the top image by id, stores them in the
 * fragment, and routes clicks on done and skip to buttonDoneClicked and buttonSkipClicked. The two
 * clicked views are kept in the view7f fields so unbind can remove their listeners. unbind may run
 * only once.
 */
package com.ralravo.dss.amc.app.fragments.pairing;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class PairingAutomowerConnectFragment_ViewBinding implements Unbinder {

    private PairingAutomowerConnectFragment target;

    private View view7f090093;
    private View view7f0900a8;

    @UiThread
    public PairingAutomowerConnectFragment_ViewBinding(final PairingAutomowerConnectFragment target, View source) {
        this.target = target;

        View view;
        // Views without a click handler are found and cast in one step and are not kept here.
        target.pairingDescription = Utils.findRequiredViewAsType(source, R.id.pairingDescription, "field 'pairingDescription'", TextView.class);
        view = Utils.findRequiredView(source, R.id.buttonDone, "field 'buttonDone' and method 'buttonDoneClicked'");
        target.buttonDone = Utils.castView(view, R.id.buttonDone, "field 'buttonDone'", Button.class);
        view7f090093 = view;
        // Debouncing keeps a rapid double tap from starting enableAmcAndPair twice and opening two
        // spinners.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buttonDoneClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.buttonSkip, "field 'skipButton' and method 'buttonSkipClicked'");
        target.skipButton = Utils.castView(view, R.id.buttonSkip, "field 'skipButton'", Button.class);
        view7f0900a8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.buttonSkipClicked();
            }
        });
        target.topImageView = Utils.findRequiredViewAsType(source, R.id.imageView_pairing_amc, "field 'topImageView'", ImageView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PairingAutomowerConnectFragment target = this.target;
        // Clearing target first makes a repeated unbind fail at the check above.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pairingDescription = null;
        target.buttonDone = null;
        target.skipButton = null;
        target.topImageView = null;

        // Only done and skip were given listeners, so only those two are detached.
        view7f090093.setOnClickListener(null);
        view7f090093 = null;
        view7f0900a8.setOnClickListener(null);
        view7f0900a8 = null;

    }
}
