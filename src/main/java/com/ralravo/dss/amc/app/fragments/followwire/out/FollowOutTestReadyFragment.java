/*
 * Ready step of the follow-out test: the start button is enabled according to the readiness rule
 * on each status update. Pressing it sends testFollowOut for the area; success replaces this
 * screen with the running screen, and failure shows a snackbar.
 */
package com.ralravo.dss.amc.app.fragments.followwire.out;

import android.view.View;

import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerInterface;

public class FollowOutTestReadyFragment extends FollowOutTestBaseFragment {

    public static FollowOutTestReadyFragment newInstance(int areaNumber) {
        return (FollowOutTestReadyFragment) newInstance(FollowOutTestReadyFragment.class, areaNumber);
    }

    @Override
    protected void loadView() {
        image.setImageResource(R.drawable.test_area_setup_ready);
        progressBar.setVisibility(View.GONE);

        descriptionHeader.setText(R.string.test_out_is_ready);
        if (isG4(Data.getInstance().getActiveMower())) {
            description.setText(R.string.test_out_ready_instructions);
        } else {
            // Non-G4 mowers get the same instruction text as on the not-ready screen.
            description.setText(R.string.test_out_not_ready_instructions_p2c);
        }
        // Parking is not offered here, since reaching this screen already required a parked or
        // ready mower.
        parkButton.setVisibility(View.GONE);
    }

    @Override
    protected void updateView() {
        // Example: a non-G4 mower arriving parked but not stopped shows start disabled until a
        // broadcast reports the stopped state.
        button.setEnabled(isReadyToStartTest(Data.getInstance().getActiveMower()));
    }

    @OnClick(R.id.button)
    protected void startTestButtonPressed() {
        // Read once and captured, so the request names the area shown when the button was pressed.
        final int areaNumber = getAreaNumber();

        Data.getInstance().getMowerConnection().testFollowOut(areaNumber, new MowerInterface.ResponseListener() {
            @Override
            public void success() {
                // Success may arrive after the fragment is detached; navigateToTestRunningFragment
                // checks isAdded before touching the activity.
                navigateToTestRunningFragment();
            }

            @Override
            public void failure() {
                View view = getView();
                if (view == null) {
                    return;
                }
                Snackbar.make(view, R.string.test_out_start_test_failed, Snackbar.LENGTH_LONG).show();
            }
        });
    }

    private void navigateToTestRunningFragment() {
        if (!isAdded()) {
            return;
        }
        // Replaces without a back stack entry, so Back from the running screen does not return
        // here.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, FollowOutTestRunningFragment.newInstance(getAreaNumber()))
                .commit();
    }
}
