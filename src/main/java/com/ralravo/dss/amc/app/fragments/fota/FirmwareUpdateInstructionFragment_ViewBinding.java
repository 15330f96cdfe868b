/*
 * Binds the firmware instruction screen's two buttons and its instruction text by id, failing if a
 * required view is missing or has the wrong type. Clicks go through debouncing listeners to
 * parkButtonPressed and installButtonPressed. unbind clears the fields and the listeners and may
 * be called only once.
 */
package com.ralravo.dss.amc.app.fragments.fota;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class FirmwareUpdateInstructionFragment_ViewBinding implements Unbinder {
  private FirmwareUpdateInstructionFragment target;

  private View parkMowerButtonView;

  private View installSwUpdateButtonView;

  public FirmwareUpdateInstructionFragment_ViewBinding(final FirmwareUpdateInstructionFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.button_park_mower, "field 'parkMowerButton' and method 'parkButtonPressed'");
    // The cast checks that the view found is a Button and fails with the field name in the message
    // if it is not.
    target.parkMowerButton = Utils.castView(view, R.id.button_park_mower, "field 'parkMowerButton'", Button.class);
    parkMowerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.parkButtonPressed();
      }
    });
    view = Utils.findRequiredView(source, R.id.button_installNow, "field 'installSwUpdateButton' and method 'installButtonPressed'");
    target.installSwUpdateButton = Utils.castView(view, R.id.button_installNow, "field 'installSwUpdateButton'", Button.class);
    installSwUpdateButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.installButtonPressed();
      }
    });
    target.textInstructions = Utils.findRequiredViewAsType(source, R.id.text_instructions, "field 'textInstructions'", TextView.class);
  }

  @Override
  public void unbind() {
    FirmwareUpdateInstructionFragment target = this.target;
    // Copying target to a local lets the fields be nulled after this.target is cleared, and a
    // second call to unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parkMowerButton = null;
    target.installSwUpdateButton = null;
    target.textInstructions = null;

    parkMowerButtonView.setOnClickListener(null);
    parkMowerButtonView = null;
    installSwUpdateButtonView.setOnClickListener(null);
    installSwUpdateButtonView = null;
  }
}
