/*
 * Attaches the eighteen view fields of MowerSensorDataFragment to views of its inflated layout,
 * and unbind sets all of them back to null. ButterKnife.bind in the fragment's onCreateView builds
 * an instance from the fragment and the root view. There are no click handlers here, so the target
 * is the only state kept.
 */
package com.ralravo.dss.amc.app.fragments.details;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class MowerSensorDataFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; cleared by unbind so this binder no longer references it.
   */
  private MowerSensorDataFragment target;

  public MowerSensorDataFragment_ViewBinding(MowerSensorDataFragment target, View source) {
    this.target = target;

    // The two message views are bound as plain View, the rest are checked against TextView or
    // Group; a missing or mistyped view fails here with an exception naming the field, so layout
    // ids and field types must stay in step.
    target.disconnectedMessage = Utils.findRequiredView(source, R.id.textview_disconnected, "field 'disconnectedMessage'");
    target.noSensorDataMessage = Utils.findRequiredView(source, R.id.textview_no_sensor_data, "field 'noSensorDataMessage'");
    target.batteryVoltageValue = Utils.findRequiredViewAsType(source, R.id.batteryVoltageValue, "field 'batteryVoltageValue'", TextView.class);
    target.batteryCurrentValue = Utils.findRequiredViewAsType(source, R.id.batteryCurrentValue, "field 'batteryCurrentValue'", TextView.class);
    target.guideWire1Value = Utils.findRequiredViewAsType(source, R.id.guideWire1Value, "field 'guideWire1Value'", TextView.class);
    target.guideWire2Value = Utils.findRequiredViewAsType(source, R.id.guideWire2Value, "field 'guideWire2Value'", TextView.class);
    target.guideWire3Value = Utils.findRequiredViewAsType(source, R.id.guideWire3Value, "field 'guideWire3Value'", TextView.class);
    // A ConstraintLayout Group applies its visibility to every view it references, which is how
    // updateGuideUi shows or hides a whole guide-wire row with one call.
    target.guideWire1VisibilityGroup = Utils.findRequiredViewAsType(source, R.id.guideWire1VisibilityGroup, "field 'guideWire1VisibilityGroup'", Group.class);
    target.guideWire2VisibilityGroup = Utils.findRequiredViewAsType(source, R.id.guideWire2VisibilityGroup, "field 'guideWire2VisibilityGroup'", Group.class);
    target.guideWire3VisibilityGroup = Utils.findRequiredViewAsType(source, R.id.guideWire3VisibilityGroup, "field 'guideWire3VisibilityGroup'", Group.class);
    target.signalQualityValue = Utils.findRequiredViewAsType(source, R.id.signalQualityValue, "field 'signalQualityValue'", TextView.class);
    target.boundaryLoopValue = Utils.findRequiredViewAsType(source, R.id.boundaryLoopValue, "field 'boundaryLoopValue'", TextView.class);
    target.chargingStationSignalValue = Utils.findRequiredViewAsType(source, R.id.chargingStationSignalValue, "field 'chargingStationSignalValue'", TextView.class);
    target.inclineValue = Utils.findRequiredViewAsType(source, R.id.inclineValue, "field 'inclineValue'", TextView.class);
    target.waistAngleValue = Utils.findRequiredViewAsType(source, R.id.waistAngleValue, "field 'waistAngleValue'", TextView.class);
    target.waistAngleLabel = Utils.findRequiredViewAsType(source, R.id.waistAngleLabel, "field 'waistAngleLabel'", TextView.class);
    target.collisionStatusValue = Utils.findRequiredViewAsType(source, R.id.collisionStatusValue, "field 'collisionStatusValue'", TextView.class);
    target.liftStatusValue = Utils.findRequiredViewAsType(source, R.id.liftStatusValue, "field 'liftStatusValue'", TextView.class);
  }

  @Override
  public void unbind() {
    MowerSensorDataFragment target = this.target;
    // A second unbind call throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the fragment from holding views of a layout that has been torn
    // down; any later access to these fields in the fragment then finds null.
    target.disconnectedMessage = null;
    target.noSensorDataMessage = null;
    target.batteryVoltageValue = null;
    target.batteryCurrentValue = null;
    target.guideWire1Value = null;
    target.guideWire2Value = null;
    target.guideWire3Value = null;
    target.guideWire1VisibilityGroup = null;
    target.guideWire2VisibilityGroup = null;
    target.guideWire3VisibilityGroup = null;
    target.signalQualityValue = null;
    target.boundaryLoopValue = null;
    target.chargingStationSignalValue = null;
    target.inclineValue = null;
    target.waistAngleValue = null;
    target.waistAngleLabel = null;
    target.collisionStatusValue = null;
    target.liftStatusValue = null;
  }
}
