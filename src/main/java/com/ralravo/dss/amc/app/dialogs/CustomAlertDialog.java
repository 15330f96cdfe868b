/*
 * Dialog with a custom title, icon, message and two text buttons, drawn from its own layout rather
 * than the platform alert style. Callers fill in these values through the setters before the
 * dialog is first created, and onCreate then copies them into the views. A button that has no
 * listener of its own just dismisses the dialog.
 */
package com.ralravo.dss.amc.app.dialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.soldatix.automowerconnect.R;

public class CustomAlertDialog extends Dialog {
    private View.OnClickListener btPositiveListener = null;
    private View.OnClickListener btNegativeListener = null;
    private String title;
    private String message;
    /**
     * Drawable resource id shown to the left of the title; 0 means no drawable is shown.
     */
    private int icon = 0;
    private String btPositive;
    private String btNegative;


    public CustomAlertDialog(Context context) {
        super(context);
    }

    public CustomAlertDialog(Context context, int theme) {
        super(context, theme);
    }

    protected CustomAlertDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Has to be requested before setContentView, or the platform throws.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.custom_alert_dialog_layout);

        TextView textViewTitle = (TextView) findViewById(R.id.textViewTitle);
        textViewTitle.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        // Values are copied into the views only here, so setter calls made after the dialog has
        // been created do not change what is shown.
        textViewTitle.setText(getTitle());

        TextView textViewMessage = (TextView) findViewById(R.id.textViewMessage);
        textViewMessage.setText(getMessage());

        TextView buttonPositive = (TextView) findViewById(R.id.PositiveButton);
        TextView buttonNegative = (TextView) findViewById(R.id.NegativeButton);

        buttonPositive.setText(btPositive);
        buttonNegative.setText(btNegative);

        // Falling back to dismiss means each button does something even when the caller supplied
        // no listener.
        if (btPositiveListener != null) {
            buttonPositive.setOnClickListener(btPositiveListener);
        } else {
            buttonPositive.setOnClickListener((view) -> {
                dismiss();
            });
        }
        if (btNegativeListener != null) {
            buttonNegative.setOnClickListener(btNegativeListener);
        } else {
            buttonNegative.setOnClickListener((view) -> {
                dismiss();
            });
        }

    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    public int getIcon() {
        return icon;
    }


    /**
     * Dismisses the dialog if it is showing, then stores the label and listener. These are applied
     * only in onCreate, so this must be called before the dialog is first shown.
     */
    public void setPositiveButton(String text, View.OnClickListener listener) {
        this.dismiss();
        btPositive = text;
        btPositiveListener = listener;
    }

    /**
     * Works the same way as setPositiveButton, but for the second button.
     */
    public void setNegativeButton(String text, View.OnClickListener listener) {
        this.dismiss();
        btNegative = text;
        btNegativeListener = listener;
    }
}
