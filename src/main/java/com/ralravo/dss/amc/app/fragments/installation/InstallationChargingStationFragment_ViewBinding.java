/*
 * Attaches the installation fragment's two @OnClick handlers to its remote-control and pair
 * buttons; no fields are bound. Each button is looked up as required, so a missing id throws at
 * bind time. Each button view is kept for unbind.
 */
package com.ralravo.dss.amc.app.fragments.installation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class InstallationChargingStationFragment_ViewBinding implements Unbinder {
  private InstallationChargingStationFragment target;

  private View view7f0900a2;

  private View view7f09009e;

  public InstallationChargingStationFragment_ViewBinding(
      final InstallationChargingStationFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.buttonRemoteControl, "method 'buttonRemoteControlClicked'");
    view7f0900a2 = view;
    // Debouncing ignores a repeat tap until the first is handled, so a double tap does not start
    // the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buttonRemoteControlClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.buttonPairChargingStation, "method 'buttonPairChargingStationClicked'");
    view7f09009e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.buttonPairChargingStationClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InstallationChargingStationFragment target = this.target;
    // A second unbind throws. The first one clears the listeners so the buttons no longer
    // reference the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    view7f0900a2.setOnClickListener(null);
    view7f0900a2 = null;
    view7f09009e.setOnClickListener(null);
    view7f09009e = null;
  }
}
