/*
 * Connects the logout button in an AccountFragment view to logoutClicked, and detaches it again on
 * unbind.
 */
package com.ralravo.dss.amc.app.fragments;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class AccountFragment_ViewBinding implements Unbinder {
  private AccountFragment target;

  private View view7f0900b9;

  public AccountFragment_ViewBinding(final AccountFragment target, View source) {
    this.target = target;

    View view;
    // Throws if the layout has no button_logout, which makes a layout mismatch fail at bind time.
    view = Utils.findRequiredView(source, R.id.button_logout, "method 'logoutClicked'");
    view7f0900b9 = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so logout is not prompted twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.logoutClicked();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind is an error. The target is cleared first so the fragment is no longer held.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0900b9.setOnClickListener(null);
    view7f0900b9 = null;
  }
}
