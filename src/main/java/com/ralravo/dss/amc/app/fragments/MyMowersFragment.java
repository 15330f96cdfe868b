/*
 * Lists paired mowers with the active mower first, and lets the user make another mower active,
 * open details, start pairing or unpair a mower. Each resume rebuilds the paired-mower repository
 * for the current user, rebuilds the list and starts a timer that polls mower status every ten
 * seconds. Three broadcast actions trigger refreshes while the fragment is resumed. The mowers
 * list is the adapter's own backing list, so every change edits it in place and is followed by an
 * adapter notify call. Unpairing asks for confirmation and, for mowers known to the backend,
 * removes them there before removing them locally.
 */
package com.ralravo.dss.amc.app.fragments;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.activities.MainActivity;
import com.ralravo.dss.amc.app.adapters.MowersAdapter;
import com.ralravo.dss.amc.app.fragments.details.MowerDetailsFragment;
import com.ralravo.dss.amc.app.viewmodels.AppViewModel;
import com.ralravo.dss.amc.app.viewmodels.SettingsViewModel;
import com.ralravo.dss.amc.blelib.domain.mower.Mower;
import com.ralravo.dss.amc.blelib.domain.mower.MowerState;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerEntry;
import com.ralravo.dss.amc.data.backend.BaseRequest;
import com.ralravo.dss.amc.data.backend.mower.RemoveMowerRequest;
import com.ralravo.dss.amc.data.repositories.PairedMowersRepository;
import com.ralravo.dss.amc.data.repositories.PairedMowersRepositoryFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class MyMowersFragment extends BaseFragment implements MowersAdapter.MowersAdapterListener {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Created once per view over the mowers list, so that list must be mutated, never reassigned.
     */
    MowersAdapter adapter;

    /**
     * Recreated in every onResume. setupMowerList, the polling and the click handlers all rely on
     * onResume having run first.
     */
    private PairedMowersRepository pairedMowersRepository;

    /**
     * Null whenever polling is stopped. The non-null check in the unpair callback depends on this.
     */
    private Timer timer;
    /**
     * The active mower's state as last recorded by updateMowerList or updateActiveMowerWithStatus.
     * It is used to skip adapter refreshes when the state has not changed.
     */
    MowerState lastActiveState;

    /**
     * Built by updateMowerList: the active mower at index 0, followed by the other paired mowers
     * sorted by name.
     */
    List<Mower> mowers = new ArrayList<>();


    public static MyMowersFragment newInstance() {
        MyMowersFragment fragment = new MyMowersFragment();

        // An empty arguments bundle; nothing is read back from it.
        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.menu_my_mowers);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my_mowers, container, false);

        ButterKnife.bind(this, view);

        // The adapter receives the same list instance that updateMowerList later clears and
        // refills.
        adapter = new MowersAdapter(mowers, this);
        recyclerView.setAdapter(adapter);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // Built anew on each resume, so a change of the signed-in user is picked up the next time
        // the screen is shown.
        pairedMowersRepository = PairedMowersRepositoryFactory.create(getContext(), Data.getInstance().getUser());

        setupMowerList();

        // Register to a broadcast receiver to get notified
        IntentFilter filter = new IntentFilter("CONNECTION_STATUS_CHANGED");
        // One receiver instance serves all three actions, and onReceive tells them apart by the
        // intent action.
        getActivity().registerReceiver(broadcastReceiver, filter);

        // Register to a broadcast receiver to get notified
        IntentFilter filter1 = new IntentFilter("MOWER_STATUS_UPDATED");
        getActivity().registerReceiver(broadcastReceiver, filter1);

        // Register to a broadcast receiver to get notified
        IntentFilter filter2 = new IntentFilter("MOWER_CHANGED");
        getActivity().registerReceiver(broadcastReceiver, filter2);
    }

    @Override
    public void onStop() {
        super.onStop();

        // Polling stops in onStop and is restarted by setupMowerList on the next onResume.
        stopPollMowersStatus();

        try {
            getActivity().unregisterReceiver(broadcastReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // A connection change or a status update only refreshes the active mower's row.
            // MOWER_CHANGED rebuilds the whole list and restarts polling.
            if (intent.getAction() != null && intent.getAction().equals("CONNECTION_STATUS_CHANGED")) {

                // Refresh the active mower if its state changed
                updateActiveMowerWithStatus();
            } else if (intent.getAction() != null && intent.getAction().equals("MOWER_STATUS_UPDATED")) {
                updateActiveMowerWithStatus();
            } else if (intent.getAction() != null && intent.getAction().equals("MOWER_CHANGED")) {
                setupMowerList();
            }
        }
    };

    private void startPollMowersStatus() {
        // A Timer runs its task on its own background thread. A delay of 0 means the first poll
        // happens immediately, then every 10000 ms.
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                updateMowersWithStatus();
            }
        };
        timer.schedule(timerTask, 0, 10000);
    }

    private void stopPollMowersStatus() {
        // cancel drops any scheduled runs. Nulling the field makes startPollMowersStatus create a
        // new Timer, since a cancelled one cannot be reused.
        if (timer != null) {
            timer.cancel();
        }
        timer = null;
    }

    /**
     * Handles three cases. No paired mowers empties the list. No active mower asks the repository
     * to pick one, without rebuilding the list here. Otherwise the list is rebuilt and the active
     * id is passed to the adapter. Polling is restarted in every case.
     */
    private void setupMowerList() {
        if (pairedMowersRepository.loadPairedMowers().isEmpty()) {
            mowers.clear();
            adapter.notifyDataSetChanged();
        } else {
            if (Data.getInstance().getActiveMower() == null) {
                setupNewActiveMower();
            } else {
                String activeMowerId = Data.getInstance().getActiveMower().getId();

                updateMowerList();

                adapter.setActiveMowerid(activeMowerId);

                adapter.notifyDataSetChanged();
            }
        }

        // Stopping first means repeated calls, for example from MOWER_CHANGED, never leave an
        // older timer running alongside the new one.
        stopPollMowersStatus();
        startPollMowersStatus();
    }

    private void setupNewActiveMower() {
        // Scoped to the activity, so other fragments of the same activity see the mower entry set
        // here.
        final AppViewModel appViewModel = new ViewModelProvider(getActivity()).get(AppViewModel.class);
        // On success the chosen entry is read back from the repository and handed to AppViewModel.
        // A failure is ignored.
        pairedMowersRepository.setOneMowerAsActive(new PairedMowersRepository.SelectActiveMowerListener() {

            @Override
            public void mowerSelected(MowerEntry mowerEntry) {
                MowerEntry activeMowerEntry = pairedMowersRepository.getActiveMowerEntry();
                appViewModel.setMowerEntry(activeMowerEntry);
            }

            @Override
            public void failedToSelectMower() {

            }
        });
    }

    /**
     * Rebuilds the list from scratch. It stays empty when nothing is paired, or when no mower is
     * active, in which case a selection is started and the method returns.
     */
    private void updateMowerList() {

        mowers.clear();

        if (pairedMowersRepository.loadPairedMowers().isEmpty()) {
            return;
        }

        if (Data.getInstance().getActiveMower() == null) {
            setupNewActiveMower();
            return;
        }

        String activeMowerId = Data.getInstance().getActiveMower().getId();
        // The active mower object itself is placed first, rather than an object built from its
        // stored entry.
        mowers.add(Data.getInstance().getActiveMower());

        lastActiveState = Data.getInstance().getActiveMower().getStatus().getState();

        final List<MowerEntry> mowerEntries = pairedMowersRepository.loadPairedMowers();
        // Case-insensitive sort by stored name, for example "alpha", "Beta", "gamma".
        Collections.sort(mowerEntries, new Comparator<MowerEntry>() {
            @Override
            public int compare(MowerEntry mowerEntry1, MowerEntry mowerEntry2) {
                return mowerEntry1.name.compareToIgnoreCase(mowerEntry2.name);
            }
        });

        for (MowerEntry entry : mowerEntries) {
            // Every entry except the active mower becomes a fresh Mower object. One flagged
            // bluetoothConnected is shown with the state disconnected.
            if (!entry.isSameMowerSerial(activeMowerId)) {
                Mower mower = entry.getAsMowerObject();
                if (entry.bluetoothConnected) {
                    mower.getStatus().setState(MowerState.disconnected);
                }
                mowers.add(mower);
            } else {
                // The active mower takes the stored entry's name when the two differ, so a rename
                // saved in the repository shows up in the list.
                if (!Data.getInstance().getActiveMower().getName().equals(entry.name)) {
                    Data.getInstance().getActiveMower().setName(entry.name);
                }
            }
        }
    }

    /**
     * The adapter row is refreshed only when the active mower's state differs from
     * lastActiveState, and the new state is recorded afterwards.
     */
    private void updateActiveMowerWithStatus() {

        if (Data.getInstance().getActiveMower() == null) {
            return;
        }
        if (lastActiveState != Data.getInstance().getActiveMower().getStatus().getState()) {
            adapter.notifyItemChanged(1);
            lastActiveState = Data.getInstance().getActiveMower().getStatus().getState();
        }
    }

    /**
     * Called from the Timer thread. On success the list is rebuilt, then each non-active mower
     * copies the status of the refreshed mower with the same id. A failure is ignored, and the
     * next tick tries again.
     */
    private void updateMowersWithStatus() {

        pairedMowersRepository.refreshMowersList(new PairedMowersRepository.RefreshMowersListener() {
            @Override
            public void onSuccess(List<Mower> updatedMowers) {
                updateMowerList();

                for (Mower mower : mowers) {
                    // The active mower is skipped, so it keeps the status already held on its own
                    // object rather than the polled one.
                    if (mower.getId().equals(Data.getInstance().getActiveMower().getId())) {
                        continue;
                    }
                    // A linear search by id; the first match wins, and a mower with no match keeps
                    // its status.
                    for (Mower updatedMower : updatedMowers) {
                        if (mower.getId().equals(updatedMower.getId())) {
                            mower.setStatus(updatedMower.getStatus());
                            break;
                        }
                    }
                }
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure() {

            }
        });

    }

    /**
     * Stores the new active id, publishes its entry through AppViewModel and clears
     * SettingsViewModel's LiveData. It then offers a snackbar link to the dashboard.
     */
    @Override
    public void mowerSelected(String mowerId) {

        // Store the new active mower and pass it to the app view model
        pairedMowersRepository.storeActiveMowerId(mowerId);
        final AppViewModel appViewModel = new ViewModelProvider(getActivity()).get(AppViewModel.class);
        appViewModel.setMowerEntry(pairedMowersRepository.getMowerEntry(mowerId));
        // Clear the model to reset the liveData
        final SettingsViewModel model = new ViewModelProvider(getActivity()).get(SettingsViewModel.class);
        model.clearLiveDataSettings();

        String message = getString(R.string.my_mowers_new_current_mower);
        Snackbar.make(recyclerView, message, Snackbar.LENGTH_LONG)
                .setAction(getString(R.string.my_mowers_new_current_mower_dashboard_link), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Under MainActivity the dashboard is added by the activity. Any other
                        // host replaces the container without a back-stack entry.
                        if (getActivity() instanceof MainActivity) {
                            ((MainActivity) getActivity()).addDashboard();
                        } else {
                            DashboardFragment dashboardFragment = DashboardFragment.newInstance();
                            getActivity()
                                    .getSupportFragmentManager()
                                    .beginTransaction()
                                    .replace(R.id.fragment_container, dashboardFragment)
                                    .commit();
                        }
                    }
                })
                .show();
    }

    @OnClick(R.id.fabAdd)
    public void addButtonClicked() {
        // Does nothing when the fragment is hosted by any activity other than MainActivity.
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).openPairingActivity();
        }
    }

    /**
     * Pushes the details screen onto the back stack under MowerDetailsFragment.TAG, so Back
     * returns here.
     */
    @Override
    public void mowerDetailsButtonClicked(Mower mower) {
        MowerDetailsFragment fragment = MowerDetailsFragment.newInstance();

        getActivity()
                .getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .addToBackStack(MowerDetailsFragment.TAG)
                .commit();
    }

    @Override
    public void unpairButtonClicked(final Mower mower) {

        // Looked up before the dialog opens; the dialog's callbacks use this captured value.
        final MowerEntry mowerEntry = pairedMowersRepository.getMowerEntry(mower.getId());

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(getContext());

        alertDialogBuilder.setTitle(getString(R.string.my_mowers_unpair_dialog_title));
        alertDialogBuilder.setMessage(String.format(getString(R.string.my_mowers_unpair_dialog_description), mower.getName()));
        alertDialogBuilder.setPositiveButton(getString(R.string.my_mowers_unpair_dialog_unpair_button), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // A mower with no stored entry, or one not connected to the backend, is removed
                // locally only. Otherwise the backend removal has to succeed first.
                if (mowerEntry == null || !mowerEntry.backendConnected) {
                    removeMower(mower);
                } else {
                    RemoveMowerRequest removeMowerRequestTask = new RemoveMowerRequest();
                    removeMowerRequestTask.removeMower(mower.getId(), new RemoveMowerRequest.RemoveMowerRequestListener() {
                        @Override
                        public void onRemoveMowerFinished() {
                            // The UI work is posted to BaseRequest's handler before it touches the
                            // views and the adapter.
                            BaseRequest.getHandler().post(new Runnable() {
                                @Override
                                public void run() {
                                    if (!isAdded()) {
                                        // The backend has unpaired it, so the stored list drops it too.
                                        pairedMowersRepository.removeMower(mower.getId());
                                        return;
                                    }
                                    removeMower(mower);
                                    // Polling is restarted only when it was already running, so a
                                    // removal finishing after onStop does not start a timer.
                                    if (timer != null) {
                                        stopPollMowersStatus();
                                        startPollMowersStatus();
                                    }
                                }
                            });
                        }

                        @Override
                        public void onRemoveMowerFailed() {
                            // On failure the list and the repository stay unchanged; the snackbar
                            // appears only while the fragment is attached.
                            if (isAdded()) {
                                String message = String.format(getString(R.string.my_mowers_unpair_snackbar_failure), mower.getName());
                                Snackbar.make(recyclerView, message, Snackbar.LENGTH_LONG).show();
                            }
                        }
                    });
                }
            }
        });

        alertDialogBuilder.setNegativeButton(android.R.string.cancel, null);

        alertDialogBuilder.show();
    }

    private void removeMower(Mower mower) {
        // lastIndexOf returns -1 when the mower is no longer in the list, for example after a poll
        // rebuilt it. The repository removal and the active-mower check still run in that case.
        int position = mowers.lastIndexOf(mower);
        if (position != -1) {
            mowers.remove(position);
        }
        pairedMowersRepository.removeMower(mower.getId());
        checkIfActiveMowerWasUnpaired(mower);
        showUnpairedToastMessage(mower.getName());
        adapter.notifyDataSetChanged();
    }

    /**
     * If the removed mower was the active one, AppViewModel's mower entry is cleared to null.
     */
    private void checkIfActiveMowerWasUnpaired(Mower removedMower) {

        if (Data.getInstance().getActiveMower() == null) {
            return;
        }

        String activeMowerId = Data.getInstance().getActiveMower().getId();

        if (removedMower.getId().equals(activeMowerId)) {
            final AppViewModel appViewModel = new ViewModelProvider(getActivity()).get(AppViewModel.class);
            appViewModel.setMowerEntry(null);
        }
    }

    /**
     * The success text is a format string that takes the mower name.
     */
    private void showUnpairedToastMessage(String mowerName) {
        String message = String.format(getString(R.string.my_mowers_unpair_snackbar_success), mowerName);
        Snackbar.make(recyclerView, message, Snackbar.LENGTH_LONG).show();
    }
}
