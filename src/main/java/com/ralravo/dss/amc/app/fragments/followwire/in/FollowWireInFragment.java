/*
 * Shows whether a follow-wire-in test can start for one loop wire, and starts it. newInstance
 * stores the wire number in the arguments, and onCreateView reads it, labels the screen and calls
 * updateUi. updateUi shows one of three status layouts and enables the start button only when the
 * activity-scoped FollowWireInViewModel reports its preconditions met. Between onResume and
 * onPause a broadcast receiver re-runs updateUi on connection and mower status broadcasts. Tapping
 * start asks the mower connection to test the wire from getLoopWire, and on success replaces this
 * screen with FollowWireInProgressFragment for the same wire.
 */
package com.ralravo.dss.amc.app.fragments.followwire.in;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.fragments.BaseFragment;
import com.ralravo.dss.amc.app.viewmodels.settings.FollowWireInViewModel;
import com.ralravo.dss.amc.blelib.domain.mower.LoopWire;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerInterface;

public class FollowWireInFragment extends BaseFragment {

    /**
     * Bundle key shared by newInstance and onCreateView; the wire value must be written under it
     * before the fragment is shown.
     */
    private static final String WIRE_KEY = "wire";
    /**
     * Back stack entry name that FollowWireInProgressFragment's done button pops to, inclusive.
     */
    public static final String POP_TAG = "follow_wire_in_pop_tag";

    @BindView(R.id.follow_wire_wire_n)
    TextView followWireWireN;
    @BindView(R.id.include_not_ok_p25)
    ConstraintLayout notOkP25Layout;
    @BindView(R.id.include_not_ok_p2)
    ConstraintLayout notOkP2Layout;
    @BindView(R.id.include_ok)
    ConstraintLayout okLayout;
    @BindView(R.id.follow_wire_in_start_button)
    Button followWireInStartButton;

    FollowWireInViewModel model;
    /**
     * Wire number from the arguments: 0 selects the boundary text and leftBoundaryWire, 1 to 3
     * select guide wires. It is set in onCreateView and read by getLoopWire and by the start
     * callback.
     */
    private int wire;

    public static FollowWireInFragment newInstance(int wire) {
        FollowWireInFragment fragment = new FollowWireInFragment();

        Bundle args = new Bundle();
        args.putInt(WIRE_KEY, wire);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The ViewModel comes from the activity's store, so this fragment and
        // FollowWireInProgressFragment share one instance.
        model = new ViewModelProvider(getActivity()).get(FollowWireInViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_follow_wire_in, container, false);
        ButterKnife.bind(this, view);

        // Requires the fragment to be built through newInstance, since getArguments() is otherwise
        // null.
        wire = getArguments().getInt(WIRE_KEY);

        // Wire 0 gets the boundary text; any other value is formatted into the guide text, so wire
        // 2 fills the string's argument with 2.
        if (wire == 0) {
            followWireWireN.setText(getString(R.string.settings_find_charging_station_follow_boundary_home));
        } else {
            followWireWireN.setText(getString(R.string.settings_find_charging_station_follow_guide_home, wire));
        }

        // Sets the initial layouts and button state before any broadcast arrives.
        updateUi();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Registers for both actions, and onReceive re-runs updateUi on either one.
        IntentFilter intentFilterConnection = new IntentFilter("CONNECTION_STATUS_CHANGED");
        getActivity().registerReceiver(broadcastReceiver, intentFilterConnection);

        IntentFilter intentFilterStatusCheck = new IntentFilter("MOWER_STATUS_UPDATED");
        getActivity().registerReceiver(broadcastReceiver, intentFilterStatusCheck);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that isn't
            // registered, so the catch lets onPause end without crashing.
            getActivity().unregisterReceiver(broadcastReceiver);
        } catch (IllegalArgumentException e) {
            return;
        }
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The null check avoids calling equals on an intent that has no action.
            if (intent.getAction() != null && intent.getAction().equals("CONNECTION_STATUS_CHANGED")) {
                updateUi();
            }

            if (intent.getAction() != null && intent.getAction().equals("MOWER_STATUS_UPDATED")) {
                updateUi();
            }
        }
    };

    /**
     * After each call exactly one of the three status layouts is visible, and INVISIBLE rather
     * than GONE keeps each layout's space reserved. When preconditions fail, isG4 picks the P25
     * layout and otherwise the P2 layout, and the start button stays disabled.
     */
    private void updateUi() {
        if (model.isPreconditionsFulfilled()) {
            followWireInStartButton.setEnabled(true);
            notOkP2Layout.setVisibility(View.INVISIBLE);
            notOkP25Layout.setVisibility(View.INVISIBLE);
            okLayout.setVisibility(View.VISIBLE);
        } else {
            followWireInStartButton.setEnabled(false);
            okLayout.setVisibility(View.INVISIBLE);
            if (model.isG4()) {
                notOkP2Layout.setVisibility(View.INVISIBLE);
                notOkP25Layout.setVisibility(View.VISIBLE);
            } else {
                notOkP25Layout.setVisibility(View.INVISIBLE);
                notOkP2Layout.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected String getTitle() {
        return getString(R.string.follow_wire_in_title);
    }

    @OnClick(R.id.follow_wire_in_start_button)
    public void onStartTestClicked() {
        // The response arrives through the listener. Both callbacks check isAdded because the
        // fragment may have been detached by then, when getActivity() and getContext() return
        // null.
        Data.getInstance().getMowerConnection().testFollowIn(getLoopWire(), new MowerInterface.ResponseListener() {
            @Override
            public void success() {
                if (isAdded()) {
                    FollowWireInProgressFragment progressFragment = FollowWireInProgressFragment.newInstance(wire);
                    // On success the progress screen replaces this one in an unnamed back stack
                    // entry, so back navigation returns here.
                    getActivity().getSupportFragmentManager()
                            .beginTransaction()
                            .replace(R.id.fragment_container, progressFragment)
                            .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                            .addToBackStack(null)
                            .commit();
                }
            }

            @Override
            public void failure() {
                if (isAdded()) {
                    Toast.makeText(getContext(), R.string.follow_wire_in_failed_to_start_test, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Maps the wire number to a LoopWire: 0 is leftBoundaryWire, 1 to 3 are guide1 to guide3, and
     * any other value, such as 4 or -1, falls to rightBoundaryWire.
     */
    private LoopWire getLoopWire() {
        switch (wire) {
            case 0:
                return LoopWire.leftBoundaryWire;
            case 1:
                return LoopWire.guide1;
            case 2:
                return LoopWire.guide2;
            case 3:
                return LoopWire.guide3;
            default:
                return LoopWire.rightBoundaryWire;
        }
    }

}
