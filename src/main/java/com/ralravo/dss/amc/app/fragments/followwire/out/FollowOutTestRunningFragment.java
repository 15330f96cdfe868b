/*
 * Runs the follow-out wire test screen. It tracks how far the mower has travelled along the wire
 * and shows that distance against the area's configured running distance. Tasks registered on the
 * lifecycle in onCreate report the travelled distance, plus the test state on the P25 platform,
 * and both write the shared progress field that updateProgressBar draws on the main thread. On P25
 * a DONE state ends the test; on other platforms the test ends when the distance reaches
 * totalDistance after a zero reading. Either way the mower is paused and this screen is replaced
 * by the done screen, while a manual stop asks whether to save the reached distance before popping
 * back.
 */
package com.ralravo.dss.amc.app.fragments.followwire.out;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.OnClick;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.dialogs.SpinnerDialog;
import com.ralravo.dss.amc.app.viewmodels.SettingsViewModel;
import com.ralravo.dss.amc.blelib.domain.mower.Mower;
import com.ralravo.dss.amc.blelib.domain.mower.MowerPlatform;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.AreaSettings;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.MowerSettings;
import com.ralravo.dss.amc.blelib.domain.mower.MowerState;
import com.ralravo.dss.amc.blelib.domain.mower.MowerTestState;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerInterface;
import com.ralravo.dss.amc.data.tasks.FollowWireTestStateTask;
import com.ralravo.dss.amc.data.tasks.TravelDistanceTask;

public class FollowOutTestRunningFragment extends FollowOutTestBaseFragment {

    private static String TAG = "FollowOutTestRunning";
    /**
     * Running distance in meters for this area, read in loadView; it is the progress bar maximum
     * and the stop threshold checked in checkP2CDistance.
     */
    int totalDistance;
    /**
     * Non-P25 readings are ignored until a distance of 0 arrives after loadView, so only counting
     * from a fresh start is shown or compared.
     */
    boolean startedCounting = false;
    /**
     * Last distance shown, in meters; it is the value offered as the new running distance on a
     * manual stop and the value passed to the done screen.
     */
    private int progress = 0;
    private boolean isP25 = false;

    @OnClick(R.id.stopTestButton)
    protected void stopTestButtonPressed() {
        abortTestAndShowDialog();
    }

    /**
     * The dialog appears only after the mower confirms the stop; on failure nothing is shown to
     * the user and the error is only logged.
     */
    private void abortTestAndShowDialog() {
        Data.getInstance().getMowerConnection().stopTestFollowOut(Data.getInstance().getActiveMower().getCapabilities(), new MowerInterface.ResponseListener() {
            @Override
            public void success() {
                showDialog();
            }

            @Override
            public void failure() {
                Log.e(TAG, "failed to pause mower");
            }
        });
    }

    private void showDialog() {
        // Non-cancelable, so the user must choose: yes stores the current progress as the area's
        // running distance, no pops back with settings unchanged.
        new AlertDialog.Builder(getContext()).setTitle(R.string.test_out_stop_test_dialog_title).setMessage(R.string.test_out_stop_test_dialog).setPositiveButton(R.string.yes, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                goBackToLawnCoverageAndSetNewDistance(progress);
            }
        }).setNegativeButton(R.string.no, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                goBackToLawnCoverage();
            }
        }).setCancelable(false).show();
    }

    private void goBackToLawnCoverage() {
        // Callbacks can arrive after the fragment is detached, when getFragmentManager can no
        // longer be used, so the method returns early.
        if (!isAdded())
        {
            return;
        }
        getFragmentManager().popBackStack();
    }

    private void goBackToLawnCoverageAndSetNewDistance(int newDistance) {
        if (!isAdded())
        {
            return;
        }
        SpinnerDialog spinnerDialog = SpinnerDialog.show(getContext(), "");

        // Settings come from the activity-scoped view model. When they are delivered, the entry
        // for this area is updated, using index areaNumber - 1 because area numbers are 1-based,
        // and the whole settings object is sent to the mower.
        SettingsViewModel model = ViewModelProviders.of(getActivity()).get(SettingsViewModel.class);
        model.getSettings().observe(this, new Observer<MowerSettings>() {
            @Override
            public void onChanged(MowerSettings settings) {
                settings.getAreaCoverage().get(getAreaNumber() - 1).setRunningDistanceInMeters(newDistance);
                Data.getInstance().getMowerConnection().setSettings(settings, Data.getInstance().getActiveMower().getCapabilities(),
                        new MowerInterface.ResponseListener() {
                            @Override
                            public void success() {
                                // On success the spinner closes, the view model refreshes its
                                // saved copy, and the screen pops back; on failure the spinner
                                // closes and the user stays here.
                                spinnerDialog.dismiss();
                                model.updateSavedSettings();
                                goBackToLawnCoverage();
                            }

                            @Override
                            public void failure() {
                                spinnerDialog.dismiss();
                                Log.e(TAG, "failed to save new distance ");
                            }
                        });
            }
        });
    }

    private void navigateToTestDoneFragment(int travelledDistance) {
        if (!isAdded())
        {
            return;
        }
        // This is a replace without addToBackStack, so going back from the done screen does not
        // return to this running screen.
        getActivity().getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, FollowOutTestDoneFragment.newInstance(getAreaNumber(), travelledDistance, totalDistance)).commit();
    }

    public static FollowOutTestRunningFragment newInstance(int areaNumber) {
        return (FollowOutTestRunningFragment) FollowOutTestBaseFragment.newInstance(FollowOutTestRunningFragment.class, areaNumber);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The platform chooses how completion is detected: P25 uses the reported test state, other
        // platforms compare the distance with totalDistance.
        isP25 = Data.getInstance().getActiveMower().getCapabilities().getPlatform() == MowerPlatform.P25;

        if (isP25) {
            getLifecycle().addObserver(new FollowWireTestStateTask(new MowerInterface.GetTestStateListener() {
                @Override
                public void success(MowerTestState mowerTestState) {
                    if (!isAdded())
                    {
                        return;
                    }
                    checkP25State(mowerTestState);
                }

                @Override
                public void failure() {

                }
            }));
        }

        // On P25 the distance is only displayed; on other platforms checkP2CDistance also decides
        // whether the target has been reached.
        getLifecycle().addObserver(new TravelDistanceTask(new MowerInterface.GetTestFollowOutDistanceListener() {
            @Override
            public void success(int travelledDistance) {
                if (!isAdded())
                {
                    return;
                }
                if (isP25) {
                    progress = travelledDistance;
                    updateProgressBar();
                } else {
                    checkP2CDistance(travelledDistance);
                }
            }

            @Override
            public void failure() {

            }
        }));
    }


    @Override
    protected void loadView() {
        // For example, area 1 reads coverage entry 0.
        totalDistance = Data.getInstance().getActiveMower().getSettings().getAreaCoverage().get(getAreaNumber() - 1).getRunningDistanceInMeters();
        // Reset on every view load, so each visit waits for a new 0 reading before counting.
        startedCounting = false;

        image.setImageResource(R.drawable.test_area_setup_in_prog);

        progressBar.setVisibility(View.VISIBLE);
        progressBar.setProgress(0);
        progressBar.setMax(totalDistance);

        descriptionHeader.setText(R.string.test_out_distance_travelled);
        distance.setVisibility(View.VISIBLE);

        parkButton.setVisibility(View.GONE);
        button.setVisibility(View.GONE);

        stopTestButton.setVisibility(View.VISIBLE);
        // Stays disabled until updateView sees that the mower is no longer stopped.
        stopTestButton.setEnabled(false);
    }

    @Override
    protected void updateView() {
        Mower activeMower = Data.getInstance().getActiveMower();
        boolean isMowerStopped = activeMower.getStatus().getState() == MowerState.stopped;
        if (isMowerStopped) {
            updateTextWaitingForStart();
        } else {
            updateTextRunningTest();
        }
    }

    private void updateTextWaitingForStart() {
        description.setText(R.string.test_out_ready_instructions_waiting);
        stopTestButton.setEnabled(false);
    }

    private void updateTextRunningTest() {
        description.setText(R.string.test_out_ready_instructions_running);
        stopTestButton.setEnabled(true);
    }

    private void checkP25State(MowerTestState mowerTestState) {
        // DONE finishes the test, IDLE resets the shown distance to 0, and other states are
        // ignored.
        switch (mowerTestState) {
            case DONE:
                testDone();
                break;
            case IDLE:
                progress = 0;
                updateProgressBar();
                break;
        }
    }

    /**
     * The parameter hides the field, so this.progress is the stored value. Example with
     * totalDistance 50 and readings 12, 0, 20, 50: 12 is ignored, 0 starts counting, 20 is shown,
     * and 50 pauses the mower and opens the done screen with 50.
     */
    private void checkP2CDistance(final int progress) {
        if (progress == 0) {
            startedCounting = true;
        }
        if (startedCounting) {
            this.progress = progress;
            updateProgressBar();
        }
        if (progress >= totalDistance && startedCounting) {
            // The done screen opens whether or not the pause succeeds.
            Data.getInstance().getMowerConnection().pause(new MowerInterface.ResponseListener() {
                @Override
                public void success() {
                    navigateToTestDoneFragment(progress);
                }

                @Override
                public void failure() {
                    navigateToTestDoneFragment(progress);
                }
            });
        }
    }


    /**
     * Uses the field progress, which holds the last distance the P25 reported.
     */
    private void testDone() {
        Data.getInstance().getMowerConnection().pause(new MowerInterface.ResponseListener() {
            @Override
            public void success() {
                navigateToTestDoneFragment(progress);
            }

            @Override
            public void failure() {
                navigateToTestDoneFragment(progress);
            }
        });
    }

    private void updateProgressBar() {
        // Posting to the main looper means the views are updated on the UI thread, whatever thread
        // the listener ran on.
        new Handler(getActivity().getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                distance.setText(formatString(progress));
                progressBar.setProgress(progress);
            }
        });
    }

    private String formatString(int meters) {
        // Applies the unit format to both the travelled and the total distance and joins them with
        // " / ".
        return String.format(getString(R.string.unit_m_format), meters) + " / " + String.format(getString(R.string.unit_m_format), totalDistance);
    }

}
