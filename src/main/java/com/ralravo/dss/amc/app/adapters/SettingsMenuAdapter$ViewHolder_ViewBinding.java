/*
 * Binds the settings menu row's title TextView and icon ImageView onto a
 * SettingsMenuAdapter.ViewHolder by looking them up in its item view, and clears both references
 * on unbind; the constructor fills the fields and unbind may succeed only once.
 */
package com.ralravo.dss.amc.app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class SettingsMenuAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SettingsMenuAdapter.ViewHolder target;

  public SettingsMenuAdapter$ViewHolder_ViewBinding(SettingsMenuAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textViewTitle = Utils.findRequiredViewAsType(source, R.id.textViewTitle, "field 'textViewTitle'", TextView.class);
    target.imageViewIcon = Utils.findRequiredViewAsType(source, R.id.imageViewIcon, "field 'imageViewIcon'", ImageView.class);
  }

  @Override
  public void unbind() {
    SettingsMenuAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already nulled and throws, so at most one unbind call
    // succeeds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textViewTitle = null;
    target.imageViewIcon = null;
  }
}
