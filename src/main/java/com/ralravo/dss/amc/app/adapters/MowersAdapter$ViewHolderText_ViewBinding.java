/*
 * Attaches the single text view of a MowersAdapter header row to its ViewHolderText by resource id
 * and type. unbind clears that field and throws if it is called a second time.
 */
package com.ralravo.dss.amc.app.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class MowersAdapter$ViewHolderText_ViewBinding implements Unbinder {
  private MowersAdapter.ViewHolderText target;

  public MowersAdapter$ViewHolderText_ViewBinding(MowersAdapter.ViewHolderText target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
  }

  @Override
  public void unbind() {
    MowersAdapter.ViewHolderText target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
