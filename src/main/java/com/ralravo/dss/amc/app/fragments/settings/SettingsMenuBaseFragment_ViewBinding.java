/*
 * Binds the four view fields of SettingsMenuBaseFragment to views in an inflated layout by
 * resource id, and clears them again on unbind. findRequiredViewAsType fails if a view is missing
 * or has a different type, naming the quoted field in its message. Unbinding is one-shot: the
 * target reference is nulled, so a second unbind throws IllegalStateException instead of silently
 * doing nothing.
 */
package com.ralravo.dss.amc.app.fragments.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class SettingsMenuBaseFragment_ViewBinding implements Unbinder {
  private SettingsMenuBaseFragment target;

  public SettingsMenuBaseFragment_ViewBinding(SettingsMenuBaseFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.textViewDisconnected = Utils.findRequiredViewAsType(source, R.id.textViewDisconnected, "field 'textViewDisconnected'", TextView.class);
    target.textViewDisconnectedSubTitle = Utils.findRequiredViewAsType(source, R.id.textViewDisconnectedSubTitle, "field 'textViewDisconnectedSubTitle'", TextView.class);
    target.layoutDisconnected = Utils.findRequiredViewAsType(source, R.id.layoutDisconnected, "field 'layoutDisconnected'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    SettingsMenuBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.textViewDisconnected = null;
    target.textViewDisconnectedSubTitle = null;
    target.layoutDisconnected = null;
  }
}
