/*
 * Connects the recycler view and the three disconnected-banner views of the card layout to fields
 * of SettingsCardBaseFragment. The constructor looks up each view by id, and each lookup throws if
 * the id is missing or the view has the wrong type. unbind clears the four fields so the fragment
 * no longer keeps old views, and it throws if the bindings were already released, so it runs only
 * once.
 */
package com.ralravo.dss.amc.app.fragments.settings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class SettingsCardBaseFragment_ViewBinding implements Unbinder {
  private SettingsCardBaseFragment target;

  public SettingsCardBaseFragment_ViewBinding(SettingsCardBaseFragment target, View source) {
    this.target = target;

    target.recyclerView =
        Utils.findRequiredViewAsType(
            source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.layoutDisconnected =
        Utils.findRequiredViewAsType(
            source, R.id.layoutDisconnected, "field 'layoutDisconnected'", LinearLayout.class);
    target.textViewDisconnected =
        Utils.findRequiredViewAsType(
            source, R.id.textViewDisconnected, "field 'textViewDisconnected'", TextView.class);
    target.textViewDisconnectedSubTitle =
        Utils.findRequiredViewAsType(
            source, R.id.textViewDisconnectedSubTitle, "field 'textViewDisconnectedSubTitle'",
            TextView.class);
  }

  @Override
  public void unbind() {
    SettingsCardBaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.layoutDisconnected = null;
    target.textViewDisconnected = null;
    target.textViewDisconnectedSubTitle = null;
  }
}
