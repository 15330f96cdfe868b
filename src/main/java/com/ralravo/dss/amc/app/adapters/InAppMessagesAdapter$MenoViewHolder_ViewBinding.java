/*
 * Binds a message row: assigns the layout, icon and title views to the holder and attaches click
 * listeners to the dismiss and read-more buttons that call the holder's dismissClicked and
 * readMoreClicked. The button views are kept in fields so unbind can detach those listeners, and
 * unbind then drops every reference.
 */
package com.ralravo.dss.amc.app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class InAppMessagesAdapter$MenoViewHolder_ViewBinding implements Unbinder {
  private InAppMessagesAdapter.MenoViewHolder target;

  private View viewDismiss;

  private View viewReadMore;

  public InAppMessagesAdapter$MenoViewHolder_ViewBinding(final InAppMessagesAdapter.MenoViewHolder target,
      View source) {
    this.target = target;

    // One local is reused for both button lookups before each view is saved to its own field.
    View view;
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout_message, "field 'layout'", ConstraintLayout.class);
    target.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.img_meno_message, "field 'imageViewIcon'", ImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.title_meno_message, "field 'textViewTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.button_dismiss, "method 'dismissClicked'");
    viewDismiss = view;
    // DebouncingOnClickListener filters rapid repeated taps, so one quick double tap does not call
    // the holder method twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.dismissClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_read_more, "method 'readMoreClicked'");
    viewReadMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.readMoreClicked();
      }
    });
  }

  @Override
  public void unbind() {
    InAppMessagesAdapter.MenoViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.layout = null;
    target.imageViewIcon = null;
    target.textViewTitle = null;

    // Listeners are removed before the views are released, so a later tap cannot reach a holder
    // whose fields have been cleared.
    viewDismiss.setOnClickListener(null);
    viewDismiss = null;
    viewReadMore.setOnClickListener(null);
    viewReadMore = null;
  }
}
