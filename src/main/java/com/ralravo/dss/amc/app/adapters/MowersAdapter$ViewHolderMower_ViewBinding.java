/*
 * Connects one mower list row's child views to a MowersAdapter.ViewHolderMower and later releases
 * them. The constructor finds each required view in the inflated row by resource id, casts it to
 * the widget type the holder field expects and stores it on the holder. The three buttons also get
 * click listeners that call the holder's matching click method. unbind undoes all of this and may
 * run only once per binding. The button views are also kept in this object's own fields, so their
 * listeners can still be detached after the holder's fields are nulled.
 */
package com.ralravo.dss.amc.app.adapters;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class MowersAdapter$ViewHolderMower_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here makes a second unbind throw.
   */
  private MowersAdapter.ViewHolderMower target;

  /**
   * These three fields keep the button views apart from the holder, so unbind can remove the click
   * listeners attached in the constructor.
   */
  private View view7f0900c6;

  private View view7f0900bb;

  private View view7f0900c5;

  public MowersAdapter$ViewHolderMower_ViewBinding(final MowersAdapter.ViewHolderMower target,
      View source) {
    this.target = target;

    View view;
    // itemBackground is declared as a plain View, so no cast is needed.
    target.itemBackground = Utils.findRequiredView(source, R.id.itemBackground, "field 'itemBackground'");
    target.imageView = Utils.findRequiredViewAsType(source, R.id.list_item_image, "field 'imageView'", ImageView.class);
    target.imageViewState = Utils.findRequiredViewAsType(source, R.id.imageViewState, "field 'imageViewState'", ImageView.class);
    target.textMowerName = Utils.findRequiredViewAsType(source, R.id.list_item_name, "field 'textMowerName'", TextView.class);
    target.textMowerStatus = Utils.findRequiredViewAsType(source, R.id.list_item_status, "field 'textMowerStatus'", TextView.class);
    target.layoutEditMower = Utils.findRequiredViewAsType(source, R.id.layoutEditMower, "field 'layoutEditMower'", LinearLayout.class);
    // The description names both the field and the click method, because this one view serves
    // both; it is the text reported if the id is absent from the row.
    view = Utils.findRequiredView(source, R.id.button_use_mower_as_current, "field 'buttonUseMowerAsCurrent' and method 'useAsCurrentMowerClicked'");
    target.buttonUseMowerAsCurrent = Utils.castView(view, R.id.button_use_mower_as_current, "field 'buttonUseMowerAsCurrent'", Button.class);
    view7f0900c6 = view;
    // The debouncing listener drops clicks that arrive in quick succession, so one tap reaches the
    // holder once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.useAsCurrentMowerClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_mower_details, "field 'buttonMowerDetails' and method 'mowerDetailsButtonClicked'");
    target.buttonMowerDetails = Utils.castView(view, R.id.button_mower_details, "field 'buttonMowerDetails'", Button.class);
    view7f0900bb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mowerDetailsButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_unpair_mower, "field 'buttonUnpairMower' and method 'unpairButtonClicked'");
    target.buttonUnpairMower = Utils.castView(view, R.id.button_unpair_mower, "field 'buttonUnpairMower'", Button.class);
    view7f0900c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.unpairButtonClicked();
      }
    });
    target.layoutSpacer = Utils.findRequiredViewAsType(source, R.id.layoutSpacer, "field 'layoutSpacer'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MowersAdapter.ViewHolderMower target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are nulled, so any later unbind call throws
    // above.
    this.target = null;

    target.itemBackground = null;
    target.imageView = null;
    target.imageViewState = null;
    target.textMowerName = null;
    target.textMowerStatus = null;
    target.layoutEditMower = null;
    target.buttonUseMowerAsCurrent = null;
    target.buttonMowerDetails = null;
    target.buttonUnpairMower = null;
    target.layoutSpacer = null;

    // Listeners are removed through the kept views because the holder's button fields are already
    // null here.
    view7f0900c6.setOnClickListener(null);
    view7f0900c6 = null;
    view7f0900bb.setOnClickListener(null);
    view7f0900bb = null;
    view7f0900c5.setOnClickListener(null);
    view7f0900c5 = null;
  }
}
