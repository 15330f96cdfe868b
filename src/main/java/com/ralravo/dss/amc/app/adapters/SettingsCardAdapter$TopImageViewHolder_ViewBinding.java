/*
 * Binds the single required image view of the header row, which the adapter places at position 0.
 * The base binding also runs, leaving title and description null if the header layout lacks those
 * ids. unbind clears the image, then the base fields.
 */
package com.ralravo.dss.amc.app.adapters;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class SettingsCardAdapter$TopImageViewHolder_ViewBinding extends SettingsCardAdapter$SettingViewHolderBase_ViewBinding {
  private SettingsCardAdapter.TopImageViewHolder target;

  public SettingsCardAdapter$TopImageViewHolder_ViewBinding(
      SettingsCardAdapter.TopImageViewHolder target, View source) {
    super(target, source);

    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.imageView, "field 'imageView'", ImageView.class);
  }

  @Override
  public void unbind() {
    SettingsCardAdapter.TopImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    super.unbind();
  }
}
