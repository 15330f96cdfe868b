/*
 * Shows an error screen built from five arguments and lets the user start a reset through
 * TroubleshootViewModel. newInstance puts the titles, the message and two flags into the arguments
 * bundle. setupViews reads them to fill the text, shows the reset group only for confirmable
 * errors, and wires the expandable description. setupViewModel then observes the reset state: it
 * shows a spinner while the reset runs, opens the dashboard through MainActivity when it is done,
 * and shows a snackbar when it fails. While the screen is resumed, a receiver forwards each
 * MOWER_STATUS_UPDATED broadcast to the view model.
 */
package com.ralravo.dss.amc.app.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.snackbar.Snackbar;
import com.soldatix.automowerconnect.R;
import com.soldatix.automowerconnect.databinding.FragmentTroubleshootBinding;
import com.ralravo.dss.amc.app.activities.MainActivity;
import com.ralravo.dss.amc.app.viewmodels.TroubleshootViewModel;

public class TroubleshootFragment extends BaseFragment {

    /**
     * Bundle keys shared by newInstance and by the readers in setupViews and getTitle; renaming a
     * key on one side only loses that value.
     */
    private static final String WINDOW_TITLE_ARGUMENT = "windowTitle";
    private static final String ERROR_TITLE_ARGUMENT = "errorTitle";
    private static final String ERROR_MESSAGE_ARGUMENT = "errorMessage";
    private static final String ERROR_CONFIRMABLE_ARGUMENT = "errorConfirmable";
    private static final String STATUS_DISCONNECTED_ARGUMENT = "statusDisconnected";

    /**
     * Assigned in setupViewModel, after setupViews has already installed listeners that use it.
     */
    private TroubleshootViewModel viewModel;

    // Set only by TroubleshootFragment_ViewBinding, which this screen no longer uses.
    TextView textViewTitle, textViewDescription;
    View groupReset;

    /**
     * Forwards to the view model in the same way as the btnReset listener.
     */
    void buttonResetPressed() {
        viewModel.resetPressed();
    }

    public static TroubleshootFragment newInstance(String windowTitle, String errorTitle, String errorMessage, boolean errorConfirmable, boolean statusDisconnected) {
        Bundle args = new Bundle();

        TroubleshootFragment fragment = new TroubleshootFragment();

        args.putString(WINDOW_TITLE_ARGUMENT, windowTitle);
        args.putString(ERROR_TITLE_ARGUMENT, errorTitle);
        args.putString(ERROR_MESSAGE_ARGUMENT, errorMessage);
        args.putBoolean(ERROR_CONFIRMABLE_ARGUMENT, errorConfirmable);
        args.putBoolean(STATUS_DISCONNECTED_ARGUMENT, statusDisconnected);
        fragment.setArguments(args);

        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_troubleshoot, container, false);

        setupViews(view);
        // Runs after setupViews. The listeners created there only use viewModel when they are
        // clicked, and by then this call has assigned it.
        setupViewModel();

        return view;
    }

    private void setupViewModel() {
        this.viewModel = new ViewModelProvider(this, this.viewModelFactory).get(TroubleshootViewModel.class);
        // Uses the view lifecycle owner, so updates stop reaching this observer once the view is
        // destroyed.
        viewModel.getResetState().observe(getViewLifecycleOwner(), resetState -> {
            // A null state counts as idle: any spinner is hidden and nothing else changes.
            if (resetState == null) {
                hideSpinner();
                return;
            }

            switch (resetState) {
                case RESET_IN_PROGRESS: {
                    showSpinner(getString(R.string.messages_reset_spinner_message));
                    break;
                }
                case RESET_DONE: {
                    hideSpinner();

                    ((MainActivity)getActivity()).addDashboard();
                    break;
                }
                case RESET_FAILED: {
                    hideSpinner();

                    // The root view from onCreateView anchors the snackbar.
                    Snackbar.make(getView(), R.string.messages_reset_error_during_reset, Snackbar.LENGTH_SHORT)
                            .show();
                }
            }
        });
    }

    private void setupViews(View view) {
        FragmentTroubleshootBinding binding = FragmentTroubleshootBinding.bind(view);

        String errorTitle = getArguments().getString(ERROR_TITLE_ARGUMENT);
        String errorDescription = getArguments().getString(ERROR_MESSAGE_ARGUMENT);
        // A missing flag defaults to false, which hides the reset group.
        boolean errorConfirmable = getArguments().getBoolean(ERROR_CONFIRMABLE_ARGUMENT,false);
        // Taken from STATUS_DISCONNECTED_ARGUMENT. When it is true, every view in groupExpand is
        // hidden, so the description cannot be expanded.
        boolean showFotaTitle = getArguments().getBoolean(STATUS_DISCONNECTED_ARGUMENT);

        binding.tvTitle.setText(errorTitle);
        binding.tvDescription.setText(errorDescription);
        binding.groupReset.setVisibility(errorConfirmable ? View.VISIBLE : View.GONE);

        // The description starts collapsed, and the handlers below toggle it.
        binding.tvDisconnectFotaDescription.setVisibility(View.GONE);

        binding.btnReset.setOnClickListener(view1 -> {
            viewModel.resetPressed();
        });

        // Every view referenced by groupExpand gets the same toggle handler, so tapping any of
        // them expands or collapses the description.
        for (int id : binding.groupExpand.getReferencedIds()) {
            if (showFotaTitle) {
                view.findViewById(id).setVisibility(View.GONE);
            } else {
                view.findViewById(id).setVisibility(View.VISIBLE);
                view.findViewById(id).setOnClickListener(view1 -> {
                    // The isShown check inside this call reads the state before the flip; the
                    // check below reads the new state to pick the arrow icon.
                    binding.tvDisconnectFotaDescription.setVisibility(binding.tvDisconnectFotaDescription.isShown() ? View.GONE : View.VISIBLE);
                    if (binding.tvDisconnectFotaDescription.isShown()) {
                        binding.imgBtnExpandDropDown.setImageResource(R.drawable.ic_arrow_drop_up_black_24dp);
                    } else {
                        binding.imgBtnExpandDropDown.setImageResource(R.drawable.ic_arrow_drop_down_black_24dp);
                    }
                    // The scroll is posted to a later main-thread message, so the target position
                    // is read after the visibility change instead of inside the click.
                    new Handler().post(() -> {
                        binding.svContainer.smoothScrollTo(0, binding.tvDisconnectFotaDescription.getTop());
                    });
                });
            }
        }
    }

    @Override
    protected String getTitle() {
        // The window title comes straight from the arguments and is null if newInstance received
        // null.
        return getArguments().getString(WINDOW_TITLE_ARGUMENT);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered here and unregistered in onPause, so status updates reach the view model only
        // while the screen is in the foreground.
        IntentFilter statusUpdatedFilter = new IntentFilter("MOWER_STATUS_UPDATED");
        getActivity().registerReceiver(broadcastReceiver, statusUpdatedFilter);

    }

    @Override
    public void onPause() {
        super.onPause();

        hideSpinner();

        // unregisterReceiver throws IllegalArgumentException when the receiver is not registered;
        // the exception is swallowed so that onPause always completes.
        try {
            getActivity().unregisterReceiver(broadcastReceiver);
        } catch (IllegalArgumentException e) {
        }
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The null-safe action check lets only MOWER_STATUS_UPDATED reach the view model.
            if (intent.getAction() != null && intent.getAction().equals("MOWER_STATUS_UPDATED")) {
                viewModel.mowerStatusUpdated();
            }
        }
    };
}
