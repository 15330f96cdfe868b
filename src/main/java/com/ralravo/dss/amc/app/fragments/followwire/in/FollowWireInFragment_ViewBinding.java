/*
 * Binds FollowWireInFragment's annotated fields to views in its inflated layout and routes start
 * button taps to onStartTestClicked. The constructor looks up each id in source and assigns the
 * typed view to the fragment. unbind reverses this by clearing the fields and the click listener,
 * and it may be called only once.
 */
package com.ralravo.dss.amc.app.fragments.followwire.in;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class FollowWireInFragment_ViewBinding implements Unbinder {
  private FollowWireInFragment target;

  /**
   * Keeps the start button so unbind can remove its click listener after the fragment's fields are
   * cleared.
   */
  private View view7f090176;

  public FollowWireInFragment_ViewBinding(final FollowWireInFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted field description if the layout lacks the id or
    // the view has another type.
    target.followWireWireN = Utils.findRequiredViewAsType(source, R.id.follow_wire_wire_n, "field 'followWireWireN'", TextView.class);
    target.notOkP25Layout = Utils.findRequiredViewAsType(source, R.id.include_not_ok_p25, "field 'notOkP25Layout'", ConstraintLayout.class);
    target.notOkP2Layout = Utils.findRequiredViewAsType(source, R.id.include_not_ok_p2, "field 'notOkP2Layout'", ConstraintLayout.class);
    target.okLayout = Utils.findRequiredViewAsType(source, R.id.include_ok, "field 'okLayout'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.follow_wire_in_start_button, "field 'followWireInStartButton' and method 'onStartTestClicked'");
    target.followWireInStartButton = Utils.castView(view, R.id.follow_wire_in_start_button, "field 'followWireInStartButton'", Button.class);
    view7f090176 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStartTestClicked();
      }
    });
  }

  @Override
  public void unbind() {
    FollowWireInFragment target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.followWireWireN = null;
    target.notOkP25Layout = null;
    target.notOkP2Layout = null;
    target.okLayout = null;
    target.followWireInStartButton = null;

    view7f090176.setOnClickListener(null);
    view7f090176 = null;
  }
}
