/*
 * Shown while the mower is not yet in the state needed to start the test. It keeps the start
 * button disabled and offers a park command. On each status update it checks readiness and
 * replaces itself with the ready screen once the mower qualifies.
 */
package com.ralravo.dss.amc.app.fragments.followwire.out;

import android.view.View;

import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.helpers.MowerStateHelper;
import com.ralravo.dss.amc.blelib.domain.mower.Mower;
import com.ralravo.dss.amc.blelib.domain.mower.MowerActivity;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerInterface;

public class FollowOutTestNotReadyFragment extends FollowOutTestBaseFragment {

    public static FollowOutTestNotReadyFragment newInstance(int areaNumber) {
        return (FollowOutTestNotReadyFragment) newInstance(FollowOutTestNotReadyFragment.class, areaNumber);
    }

    @Override
    protected void loadView() {
        image.setImageResource(R.drawable.test_area_setup_not_ready);
        progressBar.setVisibility(View.GONE);

        // Starting is never possible from this screen; only the ready screen enables this button.
        button.setEnabled(false);

        descriptionHeader.setText(R.string.test_out_not_ready);

        // G4 mowers are told to park in the station, other mowers to stop, matching the two
        // readiness rules in the base class.
        if (isG4(Data.getInstance().getActiveMower())) {
            description.setText(R.string.test_out_not_ready_instructions);
        } else {
            description.setText(R.string.test_out_not_ready_instructions_p2c);
        }
    }

    @Override
    protected void updateView() {
        final Mower activeMower = Data.getInstance().getActiveMower();
        // Built fresh on each update from the current status, schedule, capabilities and
        // connection, so the park decision uses the latest broadcast.
        final MowerStateHelper mowerStateHelper = new MowerStateHelper(
                activeMower.getStatus(),
                activeMower.getSchedule(),
                activeMower.getCapabilities(),
                Data.getInstance().getMowerConnection().isConnectedToBluetooth()
        );

        // Park stays disabled once the mower is parked or charging, even if the helper would allow
        // it.
        final boolean isParked = activeMower.getStatus().getActivity() == MowerActivity.parkedInCs || activeMower.getStatus().getActivity() == MowerActivity.charging;
        parkButton.setEnabled(mowerStateHelper.isParkButtonEnabled() && !isParked);

        // For G4 mowers isParked matches the readiness rule. A parked non-G4 mower moves on even
        // when it is not stopped, and the ready screen then keeps start disabled until the state
        // becomes stopped. Because updateView also runs during view creation, this can navigate
        // immediately.
        if (isReadyToStartTest(Data.getInstance().getActiveMower()) || isParked) {
            navigateToTestReadyFragment();
        }
    }

    @OnClick(R.id.button_park_mower)
    void parkButtonPressed() {
        // Disabled while the request is pending, to stop repeats. Only failure re-enables it;
        // after success, the next status update decides.
        parkButton.setEnabled(false);

        Data.getInstance().getMowerConnection().parkUntilNextStart(new MowerInterface.ResponseListener() {
            @Override
            public void success() {
                // The response can arrive after the view is gone, and a snackbar needs a view to
                // attach to.
                if (getView() == null) {
                    return;
                }
                Snackbar.make(getView(), R.string.test_out_parking_in_progress, Snackbar.LENGTH_LONG).show();
            }

            @Override
            public void failure() {
                // Skips re-enabling if the bound field has been cleared by the time the failure
                // arrives.
                if (parkButton == null) {
                    return;
                }
                parkButton.setEnabled(true);
            }
        });
    }

    private void navigateToTestReadyFragment() {
        // A late broadcast can reach a fragment that is no longer attached, and then getActivity
        // would not give a usable host.
        if (!isAdded()) {
            return;
        }
        // Replaces without adding to the back stack, so Back does not return to this screen.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, FollowOutTestReadyFragment.newInstance(getAreaNumber()))
                .commit();
    }
}
