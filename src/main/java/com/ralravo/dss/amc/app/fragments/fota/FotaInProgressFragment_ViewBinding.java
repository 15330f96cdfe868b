/*
 * Connects the fragment's annotated fields and click handlers to views in the inflated layout. The
 * constructor looks up each required view by id and assigns the three panels, the version text and
 * the spinner. It also attaches listeners that call onDoneButtonClicked and onCloseButtonClicked.
 * unbind reverses this and may run only once.
 */
package com.ralravo.dss.amc.app.fragments.fota;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class FotaInProgressFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null target marks the binding as already released.
   */
  private FotaInProgressFragment target;

  /**
   * The button views are kept so unbind can detach their listeners.
   */
  private View view7f0900b4;

  private View view7f0900b0;

  public FotaInProgressFragment_ViewBinding(final FotaInProgressFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout mismatch fails at bind time.
    target.view_fota_progress = Utils.findRequiredViewAsType(source, R.id.view_install_in_progress, "field 'view_fota_progress'", ViewGroup.class);
    target.view_fota_failed = Utils.findRequiredViewAsType(source, R.id.view_install_failed, "field 'view_fota_failed'", ViewGroup.class);
    target.view_fota_success = Utils.findRequiredViewAsType(source, R.id.view_install_success, "field 'view_fota_success'", ViewGroup.class);
    target.swVersionString = Utils.findRequiredViewAsType(source, R.id.text_sw_version, "field 'swVersionString'", TextView.class);
    target.progressSpinner = Utils.findRequiredViewAsType(source, R.id.progress_circular_spinner, "field 'progressSpinner'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.button_done, "method 'onDoneButtonClicked'");
    view7f0900b4 = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a double tap does not pop the back stack twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onDoneButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_close, "method 'onCloseButtonClicked'");
    view7f0900b0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FotaInProgressFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.view_fota_progress = null;
    target.view_fota_failed = null;
    target.view_fota_success = null;
    target.swVersionString = null;
    target.progressSpinner = null;

    // Removing the listeners drops their references to the fragment.
    view7f0900b4.setOnClickListener(null);
    view7f0900b4 = null;
    view7f0900b0.setOnClickListener(null);
    view7f0900b0 = null;
  }
}
