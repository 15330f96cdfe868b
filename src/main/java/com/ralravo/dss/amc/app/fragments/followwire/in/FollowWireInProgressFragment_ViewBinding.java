/*
 * Binds FollowWireInProgressFragment's annotated fields to views in its inflated layout and sends
 * done button taps to onDoneButtonClicked. The constructor assigns every field from source before
 * the fragment uses them. unbind sets them all to null, removes the button's listener, and throws
 * if run twice.
 */
package com.ralravo.dss.amc.app.fragments.followwire.in;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class FollowWireInProgressFragment_ViewBinding implements Unbinder {
  private FollowWireInProgressFragment target;

  /**
   * The done button, kept so unbind can clear its listener after the fragment field is nulled.
   */
  private View view7f090171;

  public FollowWireInProgressFragment_ViewBinding(final FollowWireInProgressFragment target,
      View source) {
    this.target = target;

    View view;
    target.followInProgressWireN = Utils.findRequiredViewAsType(source, R.id.follow_in_progress_wire_N, "field 'followInProgressWireN'", TextView.class);
    // The untyped lookup is used here because the same view serves both the field and the click
    // listener; castView then checks that it is a Button.
    view = Utils.findRequiredView(source, R.id.follow_in_done_button, "field 'followInDoneButton' and method 'onDoneButtonClicked'");
    target.followInDoneButton = Utils.castView(view, R.id.follow_in_done_button, "field 'followInDoneButton'", Button.class);
    view7f090171 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDoneButtonClicked();
      }
    });
    // Each lookup fails with its field description if the id is missing from the layout or has the
    // wrong type.
    target.layoutInProgress = Utils.findRequiredViewAsType(source, R.id.follow_in_content_layout_in_progress, "field 'layoutInProgress'", ConstraintLayout.class);
    target.layoutDone = Utils.findRequiredViewAsType(source, R.id.follow_in_content_layout_done, "field 'layoutDone'", ConstraintLayout.class);
    target.followInProgressImageView = Utils.findRequiredViewAsType(source, R.id.follow_in_progress_image_view, "field 'followInProgressImageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    FollowWireInProgressFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.followInProgressWireN = null;
    target.followInDoneButton = null;
    target.layoutInProgress = null;
    target.layoutDone = null;
    target.followInProgressImageView = null;

    // Removing the listener drops its reference back to the fragment.
    view7f090171.setOnClickListener(null);
    view7f090171 = null;
  }
}
