/*
 * Final step of the follow-out test: it shows the distance travelled against the total in the
 * progress bar, and its button pops the back stack. It adds two distance values to the bundle made
 * by the base factory.
 */
package com.ralravo.dss.amc.app.fragments.followwire.out;

import android.view.View;

import butterknife.OnClick;

import com.soldatix.automowerconnect.R;

public class FollowOutTestDoneFragment extends FollowOutTestBaseFragment {

    private static String TRAVEL_DISTANCE_KEY = "travel_distance_key";
    private static String TOTAL_DISTANCE_KEY = "total_distance_key";

    public static FollowOutTestDoneFragment newInstance(int areaNumber, int travelDistance, int totalDistance) {
        // The base factory has already attached a bundle, so the distances go into that same
        // bundle; this relies on the factory returning a fragment rather than null.
        FollowOutTestDoneFragment fragment = (FollowOutTestDoneFragment) newInstance(FollowOutTestDoneFragment.class, areaNumber);
        fragment.getArguments().putInt(TRAVEL_DISTANCE_KEY, travelDistance);
        fragment.getArguments().putInt(TOTAL_DISTANCE_KEY, totalDistance);
        return fragment;
    }

    @Override
    protected void loadView() {
        final int travelDistance = getArguments().getInt(TRAVEL_DISTANCE_KEY, 0);
        // The default total of 1 keeps the progress maximum positive when the key is missing. For
        // example, travel 30 with total 120 shows the bar a quarter full.
        final int totalDistance = getArguments().getInt(TOTAL_DISTANCE_KEY, 1);

        image.setImageResource(R.drawable.test_area_setup_completed);
        progressBar.setVisibility(View.VISIBLE);
        progressBar.setMax(totalDistance);
        progressBar.setProgress(travelDistance);
        descriptionHeader.setText(R.string.test_out_distance_travelled);
        distance.setVisibility(View.VISIBLE);
        description.setText(R.string.test_out_done_instructions);
        parkButton.setVisibility(View.GONE);
        button.setText(R.string.test_out_button_done);
        // Enabled here, but the disconnect check right after loadView disables it when Bluetooth
        // is down, and with an empty updateView it stays disabled until the view is recreated.
        button.setEnabled(true);
    }

    @Override
    protected void updateView() {
    }

    @OnClick(R.id.button)
    protected void doneTestButtonPressed() {
        // The Not Ready and Ready screens swap in without back stack entries, so this leaves the
        // whole test flow at once.
        getActivity().getSupportFragmentManager().popBackStack();
    }
}
