/*
 * Binds UnitsFragment's views for ButterKnife. The constructor finds the two check-mark images and
 * the two option layouts in the source view, fails if any is missing, and routes their clicks to
 * the fragment's handlers. unbind clears those references and listeners, and it may run only once.
 */
package com.ralravo.dss.amc.app.fragments;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class UnitsFragment_ViewBinding implements Unbinder {
  private UnitsFragment target;

  /**
   * Kept so that unbind can remove the click listeners set in the constructor.
   */
  private View layoutMetricView;
  private View layoutImperialView;

  public UnitsFragment_ViewBinding(final UnitsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view has another type; the quoted
    // text names the member in that error.
    target.imageViewMetricCheck = Utils.findRequiredViewAsType(source, R.id.imageViewMetricCheck, "field 'imageViewMetricCheck'", ImageView.class);
    target.imageViewImperialCheck = Utils.findRequiredViewAsType(source, R.id.imageViewImperialCheck, "field 'imageViewImperialCheck'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.layoutMetric, "method 'layoutMetricClicked'");
    layoutMetricView = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, so one double tap does not run
    // the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutMetricClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.layoutImperial, "method 'layoutImperialClicked'");
    layoutImperialView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.layoutImperialClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UnitsFragment target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewMetricCheck = null;
    target.imageViewImperialCheck = null;

    // Removing the listeners stops the views from calling into the fragment after unbinding.
    layoutMetricView.setOnClickListener(null);
    layoutMetricView = null;
    layoutImperialView.setOnClickListener(null);
    layoutImperialView = null;
  }
}
