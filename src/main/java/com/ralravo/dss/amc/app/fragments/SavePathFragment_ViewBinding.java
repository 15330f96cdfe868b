/*
 * Connects SavePathFragment's path name field and its Save and Cancel buttons to the inflated
 * layout, and nulls them again in unbind. The fragment sets the click listeners itself, so this
 * binding adds none.
 */
package com.ralravo.dss.amc.app.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.soldatix.automowerconnect.R;

public class SavePathFragment_ViewBinding implements Unbinder {

    private SavePathFragment target;

    public SavePathFragment_ViewBinding(SavePathFragment target, View source) {
        this.target = target;

        // Looks up editText_path_name, not the editText_name id the area screen uses; a missing id
        // throws while the view is bound.
        target.editText = Utils.findRequiredViewAsType(source, R.id.editText_path_name, "field 'editText'", EditText.class);
        target.saveBtn = Utils.findRequiredViewAsType(source, R.id.button_save, "field 'saveBtn'", Button.class);
        target.cancelBtn = Utils.findRequiredViewAsType(source, R.id.button_cancel, "field 'cancelBtn'", Button.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SavePathFragment target = this.target;
        // unbind may run once; a second call throws, because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.editText = null;
        target.saveBtn = null;
        target.cancelBtn = null;
    }
}
