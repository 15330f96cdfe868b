/*
 * Attaches MowerDetailsOverviewFragment's view fields to the views of its inflated layout and
 * routes clicks on the install button to installUpdatePressed through a debouncing listener;
 * unbind reverses this. ButterKnife.bind in the fragment's onCreateView builds an instance from
 * the fragment and the root view.
 */
package com.ralravo.dss.amc.app.fragments.details;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class MowerDetailsOverviewFragment_ViewBinding implements Unbinder {
  private MowerDetailsOverviewFragment target;

  /**
   * Holds the install button apart from the target so unbind can still clear its click listener
   * after the target reference is dropped.
   */
  private View view7f0900b8;

  public MowerDetailsOverviewFragment_ViewBinding(final MowerDetailsOverviewFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup by id fails with an exception naming the field when the layout lacks that view,
    // and the typed variants also check the view's class, so layout ids and field types must stay
    // in step.
    target.serialInformationGroup = Utils.findRequiredView(source, R.id.serial_information_group, "field 'serialInformationGroup'");
    target.softwareInformationGroup = Utils.findRequiredView(source, R.id.software_information_group, "field 'softwareInformationGroup'");
    target.mowerImage = Utils.findRequiredViewAsType(source, R.id.mower_image, "field 'mowerImage'", ImageView.class);
    target.mowerName = Utils.findRequiredViewAsType(source, R.id.mower_name, "field 'mowerName'", TextView.class);
    target.mowerModel = Utils.findRequiredViewAsType(source, R.id.mower_model, "field 'mowerModel'", TextView.class);
    target.mowerSerial = Utils.findRequiredViewAsType(source, R.id.mower_serial, "field 'mowerSerial'", TextView.class);
    target.mowerSoftware = Utils.findRequiredViewAsType(source, R.id.mower_software, "field 'mowerSoftware'", TextView.class);
    target.editNameButton = Utils.findRequiredViewAsType(source, R.id.edit_name_button, "field 'editNameButton'", Button.class);
    target.checkFirmwareUpdateSwitch = Utils.findRequiredViewAsType(source, R.id.switch_autoCheck_firmwareUpdate, "field 'checkFirmwareUpdateSwitch'", Switch.class);
    // One lookup serves both the field and the click handler, which is why the description names
    // both.
    view = Utils.findRequiredView(source, R.id.button_install_software, "field 'installSoftwareButton' and method 'installUpdatePressed'");
    target.installSoftwareButton = Utils.castView(view, R.id.button_install_software, "field 'installSoftwareButton'", Button.class);
    view7f0900b8 = view;
    // The debouncing listener suppresses rapid repeat clicks before calling the fragment's
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.installUpdatePressed();
      }
    });
  }

  @Override
  public void unbind() {
    MowerDetailsOverviewFragment target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serialInformationGroup = null;
    target.softwareInformationGroup = null;
    target.mowerImage = null;
    target.mowerName = null;
    target.mowerModel = null;
    target.mowerSerial = null;
    target.mowerSoftware = null;
    target.editNameButton = null;
    target.checkFirmwareUpdateSwitch = null;
    target.installSoftwareButton = null;

    // Detaches whatever click listener the install button holds at this point, then drops the
    // reference.
    view7f0900b8.setOnClickListener(null);
    view7f0900b8 = null;
  }
}
