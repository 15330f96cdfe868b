/*
 * Shows a bottom-sheet confirmation with a title, a message and two buttons, all text passed in
 * through newInstance. The texts travel in the arguments Bundle and are applied to
 * ConfirmActionView in onViewCreated. Button taps are forwarded to an optional ViewListener, and
 * the sheet is then dismissed.
 */
package com.ralravo.dss.amc.app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.views.ConfirmActionView;

public class ConfirmActionBottomSheetDialogFragment extends BottomSheetDialogFragment {

    public static final String TAG = "ConfirmActionBottomSheetDialogFragment";
    private static final String ARG_TITLE = "title";
    private static final String ARG_MESSAGE = "message";
    private static final String ARG_PRIMARY_BUTTON_TXT = "buttonTxt";
    private static final String ARG_SECONDARY_BUTTON_TXT = "secondaryBtnTxt";

    @BindView(R.id.confirm_save_action_view) ConfirmActionView confirmActionView;
    /**
     * This is a plain field set by the caller, not part of the arguments, so it can be null. Each
     * callback checks for null.
     */
    private ViewListener viewListener;

    /**
     * The texts are stored as fragment arguments rather than fields, so the framework can restore
     * them when it recreates the fragment.
     */
    public static ConfirmActionBottomSheetDialogFragment newInstance(String title, String message,
                                                                     String buttonTxt, String secondaryBtnTxt) {
        ConfirmActionBottomSheetDialogFragment fragment = new ConfirmActionBottomSheetDialogFragment();

        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        args.putString(ARG_MESSAGE, message);
        args.putString(ARG_PRIMARY_BUTTON_TXT, buttonTxt);
        args.putString(ARG_SECONDARY_BUTTON_TXT, secondaryBtnTxt);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_confirm_action_bottomsheet_dialog,
                container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Taps outside the sheet do not dismiss it, so the user has to choose one of the buttons.
        getDialog().setCanceledOnTouchOutside(false);
        confirmActionView.setTitleTxt(getArguments().getString(ARG_TITLE));
        confirmActionView.setMessageTxt(getArguments().getString(ARG_MESSAGE));
        confirmActionView.setActionPrimaryBtnTxt(getArguments().getString(ARG_PRIMARY_BUTTON_TXT));
        confirmActionView.setActionSecondaryBtnTxt(getArguments().getString(ARG_SECONDARY_BUTTON_TXT));
        confirmActionView.setViewListener(new ConfirmActionView.ConfirmActionViewListener() {
            @Override
            public void onPositiveButtonClicked() {
                // The listener runs before dismiss, so it is called while the dialog is still
                // attached.
                if (viewListener != null) viewListener.onPositiveButtonClicked();
                dismiss();
            }

            @Override
            public void onNegativeButtonClicked() {
                if (viewListener != null) viewListener.onNegativeButtonClicked();
                dismiss();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // The dialog window is required to exist when the fragment stops.
        getDialog().getWindow().setWindowAnimations(-1);
    }

    public void setViewListener(ViewListener viewListener) {
        this.viewListener = viewListener;
    }

    public interface ViewListener {
        void onPositiveButtonClicked();
        void onNegativeButtonClicked();
    }
}
