/*
 * Shows a progress dialog with a message that the user cannot cancel. The caller can then swap the
 * spinner for a success or failure icon and have the dialog close after a short delay. A static
 * field tracks the single active spinner. show dismisses any earlier spinner before creating a new
 * one, and dismiss clears that field only when it still points to the instance being dismissed.
 */
package com.ralravo.dss.amc.app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldatix.automowerconnect.R;

public class SpinnerDialog {

    /**
     * How long, in milliseconds, the result icon stays visible before the dialog closes.
     */
    private static final int RESULT_DISPLAY_TIME = 600;

    /**
     * Shared by all callers; at most one spinner is tracked at a time.
     */
    private static SpinnerDialog activeSpinner = null;

    private Dialog dialog;

    @BindView(R.id.textViewMessage)
    TextView textViewMessage;

    @BindView(R.id.imageViewSuccess)
    ImageView imageViewSuccess;
    @BindView(R.id.imageViewFailure)
    ImageView imageViewFailure;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Private so that every spinner is created through show, which keeps activeSpinner up to date.
     * The dialog is shown as soon as it is built.
     */
    private SpinnerDialog(Context context, String message) {
        dialog = new Dialog(context);
        View rootView = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null);
        ButterKnife.bind(this, rootView);

        textViewMessage.setText(message);
        // Back and outside touches do not close it; it closes only through dismiss, dismissAll or
        // a result delay.
        dialog.setCancelable(false);
        // Has to be requested before setContentView, which comes later in this constructor.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // A transparent window background lets the layout's own shape show without the default
        // dialog frame.
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        dialog.setContentView(rootView);
        dialog.show();
    }

    public static SpinnerDialog show(Context context, String message) {
        if (activeSpinner != null) {
            Log.i("SpinnerDialog", "Dismissing old spinner.");
            activeSpinner.dismiss();
        }

        activeSpinner = new SpinnerDialog(context, message);
        return activeSpinner;
    }

    /**
     * The identity check stops a late dismiss of an older spinner, such as one from a pending
     * result delay, from clearing the tracker for a newer spinner.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (activeSpinner == this) {
            activeSpinner = null;
        }
    }

    /**
     * Closes whichever spinner is active, without the caller needing a reference to it.
     */
    public static void dismissAll() {
        if (activeSpinner != null && activeSpinner.dialog != null) {
            activeSpinner.dialog.dismiss();
            activeSpinner = null;
        }
    }

    public void setPositiveResult(String message, DialogInterface.OnDismissListener listener) {
        setPositiveResult(message, RESULT_DISPLAY_TIME, listener);
    }

    /**
     * Hides the progress bar, shows the success icon with the new message, and closes the dialog
     * after delay milliseconds (600 when the shorter overload is used).
     */
    public void setPositiveResult(String message, int delay, DialogInterface.OnDismissListener listener) {
        textViewMessage.setText(message);
        progressBar.setVisibility(View.GONE);
        imageViewSuccess.setVisibility(View.VISIBLE);
        dismissAfterDelay(delay, listener);
    }

    public void setNegativeResult(String message, DialogInterface.OnDismissListener listener) {
        setNegativeResult(message, RESULT_DISPLAY_TIME, listener);
    }

    /**
     * Works like setPositiveResult, but shows the failure icon.
     */
    public void setNegativeResult(String message, int delay, DialogInterface.OnDismissListener listener) {
        textViewMessage.setText(message);
        progressBar.setVisibility(View.GONE);
        imageViewFailure.setVisibility(View.VISIBLE);
        dismissAfterDelay(delay, listener);
    }

    /**
     * Posts to the main looper, so the close runs on the main thread. After delay milliseconds it
     * dismisses the dialog and then calls the listener with it. The listener is not registered on
     * the dialog, so closing the dialog any other way does not call it.
     */
    private void dismissAfterDelay(int delay, final DialogInterface.OnDismissListener listener) {
        (new Handler(Looper.getMainLooper())).postDelayed(new Runnable() {
            @Override
            public void run() {
                dismiss();
                if (listener != null) {
                    listener.onDismiss(dialog);
                }
            }
        }, delay);
    }

}
