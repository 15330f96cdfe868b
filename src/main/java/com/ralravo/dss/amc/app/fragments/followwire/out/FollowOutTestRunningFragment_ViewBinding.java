/*
 * Wires the running screen's stop button to stopTestButtonPressed through a debouncing click
 * listener. It extends the base binding, so the base views are bound first in the constructor and
 * released last in unbind.
 */
package com.ralravo.dss.amc.app.fragments.followwire.out;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class FollowOutTestRunningFragment_ViewBinding extends FollowOutTestBaseFragment_ViewBinding {
  private FollowOutTestRunningFragment target;

  private View stopTestButtonView;

  public FollowOutTestRunningFragment_ViewBinding(final FollowOutTestRunningFragment target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.stopTestButton, "method 'stopTestButtonPressed'");
    stopTestButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.stopTestButtonPressed();
      }
    });
  }

  @Override
  public void unbind() {
    // A second call to unbind throws. Otherwise the click listener is cleared before the base
    // bindings are released.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    stopTestButtonView.setOnClickListener(null);
    stopTestButtonView = null;

    super.unbind();
  }
}
