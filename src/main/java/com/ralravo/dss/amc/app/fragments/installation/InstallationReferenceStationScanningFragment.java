/*
 * Lists the reference stations a scan finds and pairs the one the user taps. Found stations flow
 * from the view model's LiveData into the adapter. A tap opens a spinner dialog and asks the view
 * model to pair. The resulting request status comes back on a second LiveData, which turns that
 * same spinner into a success or error result. The spinner field is shared between selection and
 * status handling, and dismissing a success result pops the back stack to the installation menu.
 */
package com.ralravo.dss.amc.app.fragments.installation;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.activities.AppNavigation;
import com.ralravo.dss.amc.app.adapters.ReferenceStationAdapter;
import com.ralravo.dss.amc.app.dialogs.SpinnerDialog;
import com.ralravo.dss.amc.app.fragments.BaseFragment;
import com.ralravo.dss.amc.app.interactors.ReferenceStationInteractor;
import com.ralravo.dss.amc.app.viewmodels.installation.InstallationReferenceStationScanningViewModel;
import com.ralravo.dss.amc.domain.model.p3.ReferenceStation;

public class InstallationReferenceStationScanningFragment extends BaseFragment {

    /**
     * Scoped to this fragment through ViewModelProviders; both observers below and the selection
     * handler use the same instance.
     */
    InstallationReferenceStationScanningViewModel model;
    /**
     * Opened by a selection, or by the first status if no selection opened it, and then reused for
     * every later status.
     */
    private SpinnerDialog spinnerDialog;
    ReferenceStationAdapter adapter;
    LiveData<ReferenceStationInteractor.RequestStatus> pairingData;

    @BindView(R.id.recyclerViewFoundMowers)
    RecyclerView recyclerViewFoundReferenceStations;

    public static InstallationReferenceStationScanningFragment newInstance() {
        return new InstallationReferenceStationScanningFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_installation_base_station_scan, container, false);
        // Binding must come first, because setupAdapter uses the recycler view field that it
        // fills.
        ButterKnife.bind(this, view);

        // The adapter must exist before the observers are registered, because the station observer
        // writes into it.
        setupAdapter();

        model = ViewModelProviders.of(InstallationReferenceStationScanningFragment.this).get(InstallationReferenceStationScanningViewModel.class);

        model.getReferenceStations().observe(getViewLifecycleOwner(), new Observer<ReferenceStation>() {
            @Override
            public void onChanged(final ReferenceStation referenceStation) {
                // Each emitted station is handed to the adapter one at a time, as it arrives.
                adapter.foundReferenceStation(referenceStation);
            }
        });

        // Every status, whether success or not, goes to handleRequestStatuses.
        model.getRequestStatusLiveData().observe(getViewLifecycleOwner(), new Observer<ReferenceStationInteractor.RequestStatus>() {
            @Override
            public void onChanged(ReferenceStationInteractor.RequestStatus requestStatus) {
                handleRequestStatuses(requestStatus);
            }
        });

        return view;
    }

    private void setupAdapter() {
        adapter = new ReferenceStationAdapter(this::selectReferenceStation);
        recyclerViewFoundReferenceStations.setAdapter(adapter);
    }

    private void selectReferenceStation(ReferenceStation referenceStation){
        // The message is empty; the spinner stays up until handleRequestStatuses turns it into a
        // result.
        spinnerDialog = SpinnerDialog.show(getContext(), "");
        model.selectReferenceStation(referenceStation);
    }

    private void handleRequestStatuses(ReferenceStationInteractor.RequestStatus status) {
        // A status can arrive with no spinner showing, so one is opened here to carry the result.
        if (spinnerDialog == null) {
            spinnerDialog = SpinnerDialog.show(getContext(), "");
        }
        switch (status) {
            case BT_PAIRING_REFERENCE_STATION_SUCCESS:
                spinnerDialog.setPositiveResult(getString(R.string.reference_station_pairing_complete), new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        ((AppNavigation) getActivity()).popBacksStackTillFragment("InstallationMenu");
                    }
                });
                break;
            // Any status other than pairing success shows the generic unexpected-error result,
            // with no dismiss action.
            default:
                spinnerDialog.setNegativeResult(getString(R.string.unexpected_error), null);
                break;
        }
    }

    @Override
    protected String getTitle() {
        return getString(R.string.basic_settings_reference_station_setup_label);
    }
}
