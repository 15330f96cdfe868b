/*
 * Shows a follow-wire-in test in progress for one wire and switches to a done layout once the test
 * is judged finished. How that is decided depends on the shared FollowWireInViewModel. When isG4
 * holds, a FollowWireTestStateTask observing this fragment's lifecycle reports MowerTestState
 * values, which model.isTestDone evaluates. Otherwise each MOWER_STATUS_UPDATED broadcast received
 * between onResume and onPause marks the test done if the mower is in the charging station. The
 * done button pops the back stack to FollowWireInFragment.POP_TAG.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.fragments.BaseFragment;
import com.ralravo.dss.amc.app.viewmodels.settings.FollowWireInViewModel;
import com.ralravo.dss.amc.blelib.domain.mower.MowerTestState;
import com.ralravo.dss.amc.data.MowerInterface;
import com.ralravo.dss.amc.data.tasks.FollowWireTestStateTask;

public class FollowWireInProgressFragment extends BaseFragment {

    @BindView(R.id.follow_in_done_button)
    Button followInDoneButton;
    @BindView(R.id.follow_in_progress_wire_N)
    TextView followInProgressWireN;
    @BindView(R.id.follow_in_content_layout_in_progress)
    ConstraintLayout layoutInProgress;
    @BindView(R.id.follow_in_content_layout_done)
    ConstraintLayout layoutDone;
    @BindView(R.id.follow_in_progress_image_view)
    ImageView followInProgressImageView;

    /**
     * Taken from the activity in onCreateView, so it is the same instance FollowWireInFragment
     * used; the receiver and the test state listener both read it after onCreateView has set it.
     */
    private FollowWireInViewModel model;

    /**
     * Bundle key written by newInstance and read in onCreateView.
     */
    private static final String WIRE = "wire";

    public static FollowWireInProgressFragment newInstance(int wire) {
        FollowWireInProgressFragment fragment = new FollowWireInProgressFragment();

        Bundle args = new Bundle();
        args.putInt(WIRE, wire);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_follow_wire_in_progress, container, false);
        ButterKnife.bind(this, view);

        model = new ViewModelProvider(getActivity()).get(FollowWireInViewModel.class);

        int wire = getArguments().getInt(WIRE);

        // Same labeling as the start screen: 0 gives the boundary text, and any other number is
        // formatted into the guide text.
        if (wire == 0) {
            followInProgressWireN.setText(getString(R.string.settings_find_charging_station_follow_boundary_home));
        } else {
            followInProgressWireN.setText(getString(R.string.settings_find_charging_station_follow_guide_home, wire));
        }

        if (model.isG4()) {
            // Added as a lifecycle observer, so the task receives this fragment's lifecycle events
            // and reports results through the listener below.
            getLifecycle().addObserver(new FollowWireTestStateTask(new MowerInterface.GetTestStateListener() {
                @Override
                public void success(MowerTestState mowerTestState) {
                    // Skips results that arrive after the fragment is detached.
                    if (isAdded()) {
                        updateUi(model.isTestDone(mowerTestState));
                    }
                }

                // A failed state read leaves the current layouts unchanged.
                @Override
                public void failure() {
                }
            }));
        }

        // Starts in the in-progress state until one of the two sources reports completion.
        updateUi(false);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        IntentFilter intentFilterStatusCheck = new IntentFilter("MOWER_STATUS_UPDATED");
        getActivity().registerReceiver(broadcastReceiver, intentFilterStatusCheck);
    }

    @Override
    public void onPause() {
        super.onPause();
        // As on the start screen, catching IllegalArgumentException covers a receiver that was not
        // registered.
        try {
            getActivity().unregisterReceiver(broadcastReceiver);
        } catch (IllegalArgumentException e) {
            return;
        }
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() != null && intent.getAction().equals("MOWER_STATUS_UPDATED")) {
                // For isG4 mowers status broadcasts are ignored because the test state task drives
                // the layout. For others, being in the charging station means done, and leaving it
                // switches back to in progress.
                if (!model.isG4()) {
                    updateUi(model.isMowerInChargingStation());
                }
            }
        }
    };

    /**
     * The done button appears only with the done layout, and an invisible view takes no taps, so
     * onDoneButtonClicked runs only after completion.
     */
    private void updateUi(boolean isDone) {
        if (isDone) {
            layoutInProgress.setVisibility(View.INVISIBLE);
            layoutDone.setVisibility(View.VISIBLE);
            followInDoneButton.setVisibility(View.VISIBLE);
        } else {
            layoutDone.setVisibility(View.INVISIBLE);
            followInDoneButton.setVisibility(View.INVISIBLE);
            layoutInProgress.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected String getTitle() {
        return getString(R.string.follow_wire_in_title);
    }

    @OnClick(R.id.follow_in_done_button)
    public void onDoneButtonClicked() {
        // Pops every entry above the one named POP_TAG, and because of POP_BACK_STACK_INCLUSIVE
        // that entry too; nothing is popped if no entry has that name.
        getActivity().getSupportFragmentManager().popBackStack(FollowWireInFragment.POP_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

}
