/*
 * Drives the screens of the follow-out test for one mowing area, sharing the layout, the bound
 * views and the status handling among its subclasses. onCreateView inflates the layout and binds
 * the views, then runs loadSettings, loadView, updateView and the two disconnect checks, in that
 * order. Subclasses supply loadView for content fixed at creation and updateView for content that
 * follows mower status. While the fragment is resumed, a receiver for the "MOWER_STATUS_UPDATED"
 * broadcast reruns updateView and the disconnect checks. The area number goes from newInstance,
 * through the arguments bundle, into loadSettings, which keeps it in areaNumber for subclasses.
 */
package com.ralravo.dss.amc.app.fragments.followwire.out;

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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.fragments.BaseFragment;
import com.ralravo.dss.amc.app.viewmodels.SettingsViewModel;
import com.ralravo.dss.amc.blelib.domain.mower.Mower;
import com.ralravo.dss.amc.blelib.domain.mower.MowerActivity;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.AreaSettings;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.MowerSettings;
import com.ralravo.dss.amc.blelib.domain.mower.MowerState;
import com.ralravo.dss.amc.data.Data;

public abstract class FollowOutTestBaseFragment extends BaseFragment {

    /**
     * Key under which newInstance stores the area number and loadSettings reads it back; it is a
     * non-final static, so reassigning it changes the key for every fragment.
     */
    protected static String AREA_NUMBER = "area number";
    @BindView(R.id.header)
    TextView header;
    @BindView(com.ifttt.connect.R.id.image)
    ImageView image;
    @BindView(R.id.distance)
    TextView distance;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.descriptionHeader)
    TextView descriptionHeader;
    @BindView(R.id.description)
    TextView description;

    @BindView(R.id.directionValue)
    TextView directionValue;
    @BindView(R.id.distanceValue)
    TextView distanceValue;

    @BindView(R.id.button)
    Button button;
    @BindView(R.id.button_park_mower)
    Button parkButton;
    @BindView(R.id.stopTestButton)
    Button stopTestButton;

    @BindView(R.id.disconnectMessage)
    View disconnectMessage;

    /**
     * Area number read from the arguments; it is 1-based, since loadSettings subtracts one to
     * index the area list. It stays 0 when the arguments lack the key.
     */
    private int areaNumber = 0;

    /**
     * Runs after every refresh, so the message tracks the connection state at the latest status
     * broadcast.
     */
    private void hideShowDisconnectInformation() {
        if (Data.getInstance().getMowerConnection().isConnectedToBluetooth()) {
            disconnectMessage.setVisibility(View.GONE);
        } else {
            disconnectMessage.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Both call sites run this after updateView, so a lost connection overrides whatever enabled
     * state the subclass just set. While connected it leaves the buttons as the subclass left
     * them.
     */
    private void disableButtonsDuringDisconnect() {
        if (!Data.getInstance().getMowerConnection().isConnectedToBluetooth()) {
            button.setEnabled(false);
            parkButton.setEnabled(false);
            stopTestButton.setEnabled(false);
        }
    }

    /**
     * Creates the subclass through its no-argument constructor and attaches a fresh bundle holding
     * the area number. If construction throws IllegalAccessException or InstantiationException,
     * the trace is printed and null is returned to the subclass factories.
     */
    public static FollowOutTestBaseFragment newInstance(Class fragmentClass, int areaNumber) {
        FollowOutTestBaseFragment fragment = null;
        try {
            Bundle args = new Bundle();
            args.putInt(AREA_NUMBER, areaNumber);

            fragment = (FollowOutTestBaseFragment) fragmentClass.newInstance();
            fragment.setArguments(args);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (java.lang.InstantiationException e) {
            e.printStackTrace();
        }

        return fragment;
    }

    /**
     * Decides which readiness rule and which instruction texts apply; callers pass the active
     * mower from Data.
     */
    protected static boolean isG4(Mower mower) {
        return mower.getCapabilities().isG4();
    }

    // G4 mowers must be parked or charging in the station, other mowers must be stopped.
    public static boolean isReadyToStartTest(Mower mower) {
        boolean isReadyToStartTest;

        // A G4 mower reporting activity charging is ready whatever its state; any other mower is
        // judged only by its state, so a stopped one is ready whatever its activity.
        if (isG4(mower)) {
            isReadyToStartTest = mower.getStatus().getActivity() == MowerActivity.parkedInCs || mower.getStatus().getActivity() == MowerActivity.charging;
        } else {
            isReadyToStartTest = mower.getStatus().getState() == MowerState.stopped;
        }
        return isReadyToStartTest;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views must be bound before loadAndUpdateView, because loadSettings and the subclass
        // methods write to the bound fields.
        View view = inflater.inflate(R.layout.fragment_test_out, container, false);
        ButterKnife.bind(this, view);
        loadAndUpdateView();
        return view;
    }

    private void loadAndUpdateView() {
        // The observer registered here delivers settings only once the view lifecycle is active,
        // so loadView and updateView run before the header and area texts are filled.
        loadSettings();
        loadView();
        updateView();
        hideShowDisconnectInformation();
        disableButtonsDuringDisconnect();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered on resume and removed on pause, so status is handled only in the foreground;
        // after resuming, nothing refreshes until the next broadcast arrives.
        IntentFilter statusFilter = new IntentFilter("MOWER_STATUS_UPDATED");
        getActivity().registerReceiver(broadcastReceiver, statusFilter);
    }

    @Override
    public void onPause() {
        super.onPause();
        try {
            // unregisterReceiver throws IllegalArgumentException for a receiver that is not
            // registered; that exception is swallowed so that pausing cannot crash.
            getActivity().unregisterReceiver(broadcastReceiver);
        } catch (IllegalArgumentException ignore) {
        }
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The null check guards the equals call. A status update reruns only updateView, never
            // loadView, so texts set at creation stay.
            if (intent.getAction() != null && intent.getAction().equals("MOWER_STATUS_UPDATED")) {
                updateView();
                hideShowDisconnectInformation();
                disableButtonsDuringDisconnect();
            }
        }
    };

    private void loadSettings() {
        // Without the key, no observer is registered and areaNumber stays 0, so the header and
        // area texts keep their layout defaults.
        if (!getArguments().containsKey(AREA_NUMBER)) {
            return;
        }

        areaNumber = getArguments().getInt(AREA_NUMBER, 0);

        SettingsViewModel settingsViewModel = ViewModelProviders.of(getActivity()).get(SettingsViewModel.class);
        // The fragment's view is the lifecycle owner, so the texts are refilled on each settings
        // change while the view is active.
        settingsViewModel.getSettings().observe(getViewLifecycleOwner(), new Observer<MowerSettings>() {
            @Override
            public void onChanged(MowerSettings mowerSettings) {

                header.setText(String.format(getString(R.string.test_out_starting_point_for_area), areaNumber));

                // Area 1 reads index 0 and area 3 reads index 2; an area number of 0 or beyond the
                // list size makes get throw.
                AreaSettings areaSettings = mowerSettings.getAreaCoverage().get(areaNumber - 1);

                // Any loop wire value not listed here leaves directionValue with its previous
                // text.
                switch (areaSettings.getLoopWire()) {
                    case leftBoundaryWire:
                        directionValue.setText(R.string.test_out_text_direction_boundary_left);
                        break;

                    case rightBoundaryWire:
                        directionValue.setText(R.string.test_out_text_direction_boundary_right);
                        break;

                    case guide1:
                        // The three guide cases share one format string and differ only in the
                        // guide number, 1 to 3.
                        directionValue.setText(String.format(getString(R.string.test_out_text_direction_guide), 1));
                        break;

                    case guide2:
                        directionValue.setText(String.format(getString(R.string.test_out_text_direction_guide), 2));
                        break;

                    case guide3:
                        directionValue.setText(String.format(getString(R.string.test_out_text_direction_guide), 3));
                        break;
                }

                distanceValue.setText(String.format(getString(R.string.unit_m_format), areaSettings.getRunningDistanceInMeters()));
            }
        });
    }

    public int getAreaNumber() {
        return areaNumber;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.test_out_area_title);
    }

    /**
     * Called once for each view creation, after loadSettings has registered its observer and
     * before the first updateView.
     */
    protected abstract void loadView();

    /**
     * Called at view creation and again on each status broadcast, always before the disconnect
     * checks that may override button states.
     */
    protected abstract void updateView();
}
