/*
 * Fills the seven annotated fields of a ReferenceStationBottomSheetView by looking up each id
 * under a source view, which fails if any view is missing or has the wrong type. unbind nulls them
 * again.
 */
package com.ralravo.dss.amc.app.views;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class ReferenceStationBottomSheetView_ViewBinding implements Unbinder {
  private ReferenceStationBottomSheetView target;

  public ReferenceStationBottomSheetView_ViewBinding(ReferenceStationBottomSheetView target) {
    // With a single argument, the sheet view itself is the root that is searched.
    this(target, target);
  }

  public ReferenceStationBottomSheetView_ViewBinding(ReferenceStationBottomSheetView target,
      View source) {
    this.target = target;

    target.serialNumberView = Utils.findRequiredViewAsType(source, R.id.serialNumberView, "field 'serialNumberView'", ViewGroup.class);
    target.reInstallOptionView = Utils.findRequiredViewAsType(source, R.id.reInstallOptionView, "field 'reInstallOptionView'", ViewGroup.class);
    target.serialNumberTitle = Utils.findRequiredViewAsType(source, R.id.txt_title, "field 'serialNumberTitle'", TextView.class);
    target.serialIcon = Utils.findRequiredViewAsType(source, R.id.img_item, "field 'serialIcon'", ImageView.class);
    target.serialNumberValue = Utils.findRequiredViewAsType(source, R.id.txt_value, "field 'serialNumberValue'", TextView.class);
    target.reInstallTxt = Utils.findRequiredViewAsType(source, R.id.objectName, "field 'reInstallTxt'", TextView.class);
    // This id comes from butterknife.R rather than the app's R class, so the layout has to use
    // that resource id for the reinstall icon.
    target.reInstallIcon = Utils.findRequiredViewAsType(source, butterknife.R.id.icon, "field 'reInstallIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReferenceStationBottomSheetView target = this.target;
    // Unbinding a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.serialNumberView = null;
    target.reInstallOptionView = null;
    target.serialNumberTitle = null;
    target.serialIcon = null;
    target.serialNumberValue = null;
    target.reInstallTxt = null;
    target.reInstallIcon = null;
  }
}
