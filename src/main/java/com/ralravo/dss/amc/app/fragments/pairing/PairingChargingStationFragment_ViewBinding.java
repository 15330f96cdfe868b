/*
 * Binds PairingChargingStationFragment's button and text fields and wires its two buttons. The
 * constructor looks up buttonDone and buttonSkip, stores each in the target field and in a private
 * view field, and sets a DebouncingOnClickListener that calls buttonDoneClicked or
 * buttonSkipClicked. unbind nulls the target's fields and then removes both click listeners
 * through the kept views.
 */
package com.ralravo.dss.amc.app.fragments.pairing;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class PairingChargingStationFragment_ViewBinding implements Unbinder {
  private PairingChargingStationFragment target;

  /**
   * Kept so unbind can remove the click listener from the buttonDone view after the target's field
   * has been cleared.
   */
  private View view7f090093;

  private View view7f0900a8;

  public PairingChargingStationFragment_ViewBinding(final PairingChargingStationFragment target,
      View source) {
    this.target = target;

    View view;
    // The buttonDone view goes into the field buttonPair, so the id and the field name differ. The
    // failure message names both the field and the bound method.
    view = Utils.findRequiredView(source, R.id.buttonDone, "field 'buttonPair' and method 'buttonDoneClicked'");
    target.buttonPair = Utils.castView(view, R.id.buttonDone, "field 'buttonPair'", Button.class);
    view7f090093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonDoneClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonSkip, "field 'buttonSkip' and method 'buttonSkipClicked'");
    target.buttonSkip = Utils.castView(view, R.id.buttonSkip, "field 'buttonSkip'", Button.class);
    view7f0900a8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.buttonSkipClicked();
      }
    });
    target.textViewDescription = Utils.findRequiredViewAsType(source, R.id.textViewDescription, "field 'textViewDescription'", TextView.class);
  }

  @Override
  public void unbind() {
    PairingChargingStationFragment target = this.target;
    // A second unbind throws, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.buttonPair = null;
    target.buttonSkip = null;
    target.textViewDescription = null;

    view7f090093.setOnClickListener(null);
    view7f090093 = null;
    view7f0900a8.setOnClickListener(null);
    view7f0900a8 = null;
  }
}
