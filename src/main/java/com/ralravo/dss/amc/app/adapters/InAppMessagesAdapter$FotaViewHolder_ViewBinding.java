/*
 * Assigns the discard and install buttons of the fota message card to the holder and nulls both on
 * unbind. No click listeners are attached here, since the holder wires them itself. A repeated
 * unbind throws because target is cleared first.
 */
package com.ralravo.dss.amc.app.adapters;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class InAppMessagesAdapter$FotaViewHolder_ViewBinding implements Unbinder {
  private InAppMessagesAdapter.FotaViewHolder target;

  public InAppMessagesAdapter$FotaViewHolder_ViewBinding(
      InAppMessagesAdapter.FotaViewHolder target, View source) {
    this.target = target;

    target.discardButton = Utils.findRequiredViewAsType(source, R.id.button_discard_fota_message, "field 'discardButton'", Button.class);
    target.installButton = Utils.findRequiredViewAsType(source, R.id.button_install_fota_message, "field 'installButton'", Button.class);
  }

  @Override
  public void unbind() {
    InAppMessagesAdapter.FotaViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.discardButton = null;
    target.installButton = null;
  }
}
