/*
 * Connects a MessagesAdapter row holder to its severity icon, title and time views by finding each
 * one in the row view during construction. unbind later sets those holder fields back to null. A
 * binding can be unbound only once.
 */
package com.ralravo.dss.amc.app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class MessagesAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessagesAdapter.ViewHolder target;

  public MessagesAdapter$ViewHolder_ViewBinding(MessagesAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup fails if the id is missing from the row or the view has another type, and the
    // quoted field name appears in that failure message.
    target.imageViewSeverity = Utils.findRequiredViewAsType(source, R.id.imageViewSeverity, "field 'imageViewSeverity'", ImageView.class);
    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.textViewTime = Utils.findRequiredViewAsType(source, R.id.textViewTime, "field 'textViewTime'", TextView.class);
  }

  @Override
  public void unbind() {
    MessagesAdapter.ViewHolder target = this.target;
    // Because target is cleared right after this check, a second unbind call takes this branch and
    // throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageViewSeverity = null;
    target.textViewTitle = null;
    target.textViewTime = null;
  }
}
