/*
 * Connects the views of an inflated settings layout to the fields of a
 * SettingsAutomowerConnectFragment and wires its two buttons to fragment methods. The constructor
 * looks up each view by id and assigns it to the fragment. It also installs debouncing click
 * listeners that call newPairing and showRemoveAllPairingsConfirmationDialog. unbind reverses this
 * by clearing every field and detaching both listeners, and it may run only once per binding
 * object.
 */
package com.ralravo.dss.amc.app.fragments.settings;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class SettingsAutomowerConnectFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value means the bindings have already been released.
   */
  private SettingsAutomowerConnectFragment target;

  /**
   * The button views are kept here so that unbind can still remove their click listeners after it
   * has nulled the fragment's fields.
   */
  private View buttonNewPairingView;

  private View buttonRemoveAllPairingsView;

  public SettingsAutomowerConnectFragment_ViewBinding(
      final SettingsAutomowerConnectFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type; the quoted text names the field in that error.
    target.textViewName =
        Utils.findRequiredViewAsType(
            source, R.id.textViewName, "field 'textViewName'", TextView.class);
    target.textViewDescription =
        Utils.findRequiredViewAsType(
            source, R.id.textViewDescription, "field 'textViewDescription'", TextView.class);
    target.switchAmcEnabled =
        Utils.findRequiredViewAsType(
            source, R.id.switchSettingEnabled, "field 'switchAmcEnabled'", Switch.class);
    target.textViewSignalStrength =
        Utils.findRequiredViewAsType(
            source, R.id.textViewSignalStrength, "field 'textViewSignalStrength'", TextView.class);
    target.textViewConnectionStatus =
        Utils.findRequiredViewAsType(
            source, R.id.textViewConnectionStatus, "field 'textViewConnectionStatus'",
            TextView.class);
    // The view is found first and cast second because the same view is both stored as a field and
    // used as the click source, and the description string covers both uses.
    view =
        Utils.findRequiredView(source, R.id.buttonNewPairing, "field 'buttonNewPairing' and method 'newPairing'");
    target.buttonNewPairing = Utils.castView(view, R.id.buttonNewPairing, "field 'buttonNewPairing'", Button.class);
    buttonNewPairingView = view;
    // The debouncing listener drops clicks that follow one another too quickly, so a double tap
    // starts only one pairing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.newPairing();
      }
    });
    view =
        Utils.findRequiredView(source, R.id.buttonRemoveAllPairings, "field 'buttonRemoveAllPairings' and method 'showRemoveAllPairingsConfirmationDialog'");
    target.buttonRemoveAllPairings = Utils.castView(view, R.id.buttonRemoveAllPairings, "field 'buttonRemoveAllPairings'", Button.class);
    buttonRemoveAllPairingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showRemoveAllPairingsConfirmationDialog();
      }
    });
    // layoutConnectionStatus is bound as a plain View with no type check.
    target.layoutConnectionStatus = Utils.findRequiredView(source, R.id.layoutConnectionStatus, "field 'layoutConnectionStatus'");
    target.imageViewimageViewSignalStrength =
        Utils.findRequiredViewAsType(
            source, R.id.imageViewSignalStrength, "field 'imageViewimageViewSignalStrength'", ImageView.class);
    target.imageViewConnectionStatus =
        Utils.findRequiredViewAsType(
            source, R.id.imageViewConnectionStatus, "field 'imageViewConnectionStatus'",
            ImageView.class);
    target.layoutDisconnected =
        Utils.findRequiredViewAsType(
            source, R.id.layoutDisconnected, "field 'layoutDisconnected'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SettingsAutomowerConnectFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding can be released only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding its old view hierarchy after the views
    // are gone.
    target.textViewName = null;
    target.textViewDescription = null;
    target.switchAmcEnabled = null;
    target.textViewSignalStrength = null;
    target.textViewConnectionStatus = null;
    target.buttonNewPairing = null;
    target.buttonRemoveAllPairings = null;
    target.layoutConnectionStatus = null;
    target.imageViewimageViewSignalStrength = null;
    target.imageViewConnectionStatus = null;
    target.layoutDisconnected = null;

    // Removing the listeners breaks the link from the views back to the fragment through the
    // anonymous click classes.
    buttonNewPairingView.setOnClickListener(null);
    buttonNewPairingView = null;
    buttonRemoveAllPairingsView.setOnClickListener(null);
    buttonRemoveAllPairingsView = null;
  }
}
