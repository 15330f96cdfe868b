/*
 * Inflates a confirmation panel with a title, a message and two buttons, binds the widgets with
 * ButterKnife, and forwards button clicks to one ConfirmActionViewListener. The constructors used
 * for XML inflation also read the four texts from the ConfirmActionView styleable attributes,
 * while the code-only constructor leaves them to the setters.
 */
package com.ralravo.dss.amc.app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldatix.automowerconnect.R;

public class ConfirmActionView extends LinearLayout {

    /**
     * Callback for the two buttons: the primary button maps to the positive call and the secondary
     * button to the negative one.
     */
    public interface ConfirmActionViewListener {
        void onPositiveButtonClicked();

        void onNegativeButtonClicked();
    }

    private ConfirmActionViewListener viewListener;

    @BindView(R.id.txt_title)
    TextView titleTxt;
    @BindView(R.id.txt_message)
    TextView messageTxt;
    @BindView(R.id.btn_primary)
    Button actionPrimaryBtn;
    @BindView(R.id.btn_secondary)
    Button actionSecondaryBtn;

    /**
     * Built from code, so there are no attributes and the texts must be supplied through the
     * setters.
     */
    public ConfirmActionView(Context context) {
        super(context);
        init(context);
    }

    public ConfirmActionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initializeView(context, attrs);
    }

    public ConfirmActionView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initializeView(context, attrs);
    }

    /**
     * Inflating with this as root must come before bind, because the bound fields are looked up in
     * the inflated hierarchy. The click handlers read viewListener at click time, so
     * setViewListener must be called before either button is pressed.
     */
    private void init(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_confirm_action_view, this);
        ButterKnife.bind(this, view);
        actionPrimaryBtn.setOnClickListener(view1 -> {
            viewListener.onPositiveButtonClicked();
        });
        actionSecondaryBtn.setOnClickListener(view1 -> {
            viewListener.onNegativeButtonClicked();
        });
    }

    private void initializeView(Context context, AttributeSet attrs) {
        init(context);

        // Indices follow the styleable's attribute order: 3 is the title, 2 the message, 0 the
        // primary button and 1 the secondary button. An attribute left unset yields null text, and
        // recycle releases the array afterwards.
        TypedArray attributeArray = context.obtainStyledAttributes
                (attrs, R.styleable.ConfirmActionView, 0, 0);

        titleTxt.setText(attributeArray.getString(3));
        messageTxt.setText(attributeArray.getString(2));
        actionPrimaryBtn.setText(attributeArray.getString(0));
        actionSecondaryBtn.setText(attributeArray.getString(1));
        attributeArray.recycle();
    }

    public void setViewListener(ConfirmActionViewListener viewListener) {
        this.viewListener = viewListener;
    }

    public void setMessageTxt(String messageTxt) {
        this.messageTxt.setText(messageTxt);
    }

    public void setTitleTxt(String titleTxt) {
        this.titleTxt.setText(titleTxt);
    }

    public void setActionPrimaryBtnTxt(String actionPrimaryBtnTxt) {
        this.actionPrimaryBtn.setText(actionPrimaryBtnTxt);
    }

    public void setActionSecondaryBtnTxt(String actionSecondaryBtnTxt) {
        this.actionSecondaryBtn.setText(actionSecondaryBtnTxt);
    }
}
