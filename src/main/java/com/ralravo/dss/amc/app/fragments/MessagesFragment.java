/*
 * Shows the mower's messages from a MessageViewModel in a RecyclerView, with a loading spinner, an
 * empty-list text and a banner for when the mower is disconnected. The view model is fetched and
 * observed when the view is created. Each value it emits dismisses the spinner and then either
 * rebuilds the adapter or, for a null value, may show a failure snackbar. While the fragment is
 * resumed, a receiver for CONNECTION_STATUS_CHANGED refreshes the banner and asks the model to
 * reload. Selecting a message opens TroubleshootFragment with texts looked up from the message's
 * code.
 */
package com.ralravo.dss.amc.app.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.adapters.MessagesAdapter;
import com.ralravo.dss.amc.app.dialogs.SpinnerDialog;
import com.ralravo.dss.amc.app.helpers.ErrorCodesHelper;
import com.ralravo.dss.amc.app.viewmodels.MessageViewModel;
import com.ralravo.dss.amc.blelib.domain.mower.MowerMessage;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerConnection;

import java.util.List;

public class MessagesFragment extends BaseFragment implements MessagesAdapter.OnMessageSelectedListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.textViewNoMessages)
    TextView textViewNoMessages;
    @BindView(R.id.layoutDisconnected)
    LinearLayout layoutDisconnected;

    /**
     * Replaced with a new instance on every update from the view model rather than updated in
     * place.
     */
    MessagesAdapter adapter;
    /**
     * Set in loadMessages during onCreateView. reloadMessages assumes it is set, which holds
     * because the receiver is only registered later, in onResume.
     */
    private MessageViewModel model;
    /**
     * Null whenever no spinner is showing. Every path that dismisses it also nulls it, so a dialog
     * is dismissed at most once and reloadMessages can tell whether one is already visible.
     */
    SpinnerDialog spinnerDialog;

    public static MessagesFragment newInstance() {
        MessagesFragment fragment = new MessagesFragment();
        return fragment;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.menu_messages);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_messages, container, false);

        ButterKnife.bind(this, view);

        loadMessages();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Hide or show the disconnected information
        hideShowDisconnectInformation();

        // Register to a broadcast receiver to get notified
        IntentFilter filter = new IntentFilter("CONNECTION_STATUS_CHANGED");
        // Paired with the unregister in onPause, so connection changes are only handled while the
        // fragment is resumed.
        getActivity().registerReceiver(broadcastReceiver, filter);
    }

    @Override
    public void onPause() {
        super.onPause();

        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered. That case is swallowed here.
        try {
            getActivity().unregisterReceiver(broadcastReceiver);
        } catch (IllegalArgumentException e) {
        }
    }

    @Override
    public void onDestroyView() {
        // The observer is bound to the view's lifecycle, so once the view is destroyed no emission
        // can dismiss a pending spinner. It is dismissed here instead.
        if (spinnerDialog != null) {
            spinnerDialog.dismiss();
            spinnerDialog = null;
        }
        super.onDestroyView();
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // A connection change does two things: it updates the banner, and it triggers a reload
            // whose result arrives through the observer set up in loadMessages.
            if (intent.getAction() != null && intent.getAction().equals("CONNECTION_STATUS_CHANGED")) {

                // Hide or show the disconnected icon
                hideShowDisconnectInformation();

                // Reload the messages
                reloadMessages();
            }
        }
    };

    @Override
    public void messageSelected(MowerMessage message, boolean showReportProblemButton) {


        // The same looked-up text is passed as both of the first two arguments. The last argument
        // records whether an active mower exists at the moment of selection.
        String messageText = ErrorCodesHelper.getMessage(message.getCode());
        TroubleshootFragment mowerMessageDetailFragment = TroubleshootFragment.newInstance(messageText, messageText, ErrorCodesHelper.getDescriptionMessage(message.getCode()), showReportProblemButton, Data.getInstance().getActiveMower() != null);

        // Replaces the list in the shared container and adds the change to the back stack, so Back
        // returns to the messages list.
        getActivity()
                .getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, mowerMessageDetailFragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Hides the list and shows the no-messages text when the list is empty, and does the reverse
     * otherwise. The spinner is also cleared here, so it is gone whichever path leads here.
     */
    private void updateAdapter(List<MowerMessage> messages) {
        adapter = new MessagesAdapter(messages, this);
        recyclerView.setAdapter(adapter);

        // Show the message that we don't have any messages
        if (messages.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            textViewNoMessages.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            textViewNoMessages.setVisibility(View.GONE);
        }

        // Remove the spinner
        if (spinnerDialog != null) {
            spinnerDialog.dismiss();
            spinnerDialog = null;
        }
    }

    private void hideShowDisconnectInformation() {
        // The banner follows the Bluetooth connection only: it is visible whenever
        // isConnectedToBluetooth is false.
        if (!Data.getInstance().getMowerConnection().isConnectedToBluetooth()) {
            layoutDisconnected.setVisibility(View.VISIBLE);
        } else {
            layoutDisconnected.setVisibility(View.GONE);
        }
    }

    private void loadMessages() {

        // Shown before the observer is attached. The first emission dismisses it.
        spinnerDialog = SpinnerDialog.show(getContext(), getString(R.string.messages_loading_spinner));

        // The view model is scoped to this fragment, so it and its LiveData persist across view
        // recreations of the same fragment instance.
        model = ViewModelProviders.of(this).get(MessageViewModel.class);

        // Bound to the view's lifecycle, so updates are only delivered while it is started.
        model.getMessages().observe(getViewLifecycleOwner(), new Observer<List<MowerMessage>>() {
            @Override
            public void onChanged(@Nullable List<MowerMessage> messages) {

                if (spinnerDialog != null) {
                    spinnerDialog.dismiss();
                    spinnerDialog = null;
                }

                // A null list is treated as a failed load; any non-null list, even an empty one,
                // goes to updateAdapter.
                if (messages == null) {

                    MowerConnection mowerConnection = Data.getInstance().getMowerConnection();

                    // The failure snackbar appears only when there is no connection object or the
                    // mower reports connected. A failure while disconnected stays silent.
                    if (mowerConnection == null || mowerConnection.isConnected()) {
                        showFailedToLoadMessages();
                    }
                } else {
                    updateAdapter(messages);
                }
            }
        });
    }

    /**
     * An already visible spinner is reused. Otherwise a new one with the generic loading text is
     * shown, and the observer dismisses it when the reload emits.
     */
    private void reloadMessages() {
        // Show the loading spinner if we didn't have one
        if (spinnerDialog == null) {
            spinnerDialog = SpinnerDialog.show(getContext(), getString(R.string.spinner_loading));
        }

        // Tell the view model to reload the messages
        model.loadMessages();
    }

    /**
     * The isAdded check keeps getView and getString from running on a fragment that is no longer
     * attached.
     */
    private void showFailedToLoadMessages() {
        if (isAdded()) {
            Snackbar.make(getView(), getString(R.string.messages_failed_to_load), Snackbar.LENGTH_LONG).show();
        }
    }
}
