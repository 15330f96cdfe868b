/*
 * Shows the mower statistics screen: a paged RecyclerView fed by StatisticsViewModel, plus a group
 * of disconnect information shown while the mower connection is down. Statistics arrive through a
 * LiveData observed for the view's lifecycle. onResume and connection broadcasts ask the view
 * model to fetch again and show a spinner that the observer hides. The fragment also acts as the
 * adapter's listener: it confirms and sends blade usage resets, and it flings the list when a
 * card's bottom circle is tapped.
 */
package com.ralravo.dss.amc.app.fragments.statistics;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.fragments.BaseFragment;
import com.ralravo.dss.amc.app.viewmodels.StatisticsViewModel;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.statistic.Statistic;
import com.ralravo.dss.amc.data.Data;

import java.util.List;
import java.util.Objects;

public class StatisticsFragment extends BaseFragment implements StatisticsAdapter.StatisticsAdapterListener {
    private StatisticsViewModel statisticsViewModel;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.disconnectVisibilityGroup)
    Group disconnectVisibilityGroup;

    @BindView(R.id.disconnectMessage)
    TextView disconnectMessage;

    @BindView(R.id.disconnectDate)
    TextView disconnectDate;

    /**
     * The arguments are an empty Bundle.
     */
    public static StatisticsFragment newInstance() {
        StatisticsFragment fragment = new StatisticsFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.menu_statistics);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statistics, container, false);
        ButterKnife.bind(this, view);

        // The view model must exist before initRecyclerView runs, because that method observes the
        // view model's statistics LiveData.
        statisticsViewModel = ViewModelProviders.of(this).get(StatisticsViewModel.class);

        //Fill RecyclerView
        initRecyclerView();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // The same receiver is registered once per action; the single unregisterReceiver call in
        // onPause removes both filters.
        IntentFilter connectionStatusFilter = new IntentFilter("CONNECTION_STATUS_CHANGED");
        getActivity().registerReceiver(broadcastReceiver, connectionStatusFilter);
        IntentFilter mowerStatusFilter = new IntentFilter("MOWER_STATUS_UPDATED");
        getActivity().registerReceiver(broadcastReceiver, mowerStatusFilter);

        // The disconnect group is refreshed on every resume, because broadcasts sent while paused
        // are not received.
        hideShowDisconnectInformation();
        reloadStatistics();
    }

    @Override
    public void onPause() {
        super.onPause();
        hideSpinner();
        try {
            // unregisterReceiver throws IllegalArgumentException when the receiver is not
            // registered, and that case is ignored here.
            getActivity().unregisterReceiver(broadcastReceiver);
        } catch (IllegalArgumentException ignored) {
            //avoid crash
        }
    }

    private void initRecyclerView(){
        final StatisticsAdapter adapter = new StatisticsAdapter( this);
        // The snap helper gets both the adapter and the RecyclerView, and it is attached before
        // the adapter is set.
        SnapHelper snapHelper = new StatisticsSnapHelper(adapter, recyclerView);
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new StatisticsPageIndicatorDecoration(
                getContext().getResources().getColor(R.color.soldatix_white),
                getContext().getResources().getColor(R.color.soldatix_grey_5)
        ));

        // The spinner stays visible until the first statistics emission reaches onChanged.
        showSpinner("");
        statisticsViewModel.getStatistics().observe(this.getViewLifecycleOwner(), new Observer<List<Statistic>>() {
            @Override
            public void onChanged(List<Statistic> statistics) {
                hideSpinner();
                // updateStatistics does not notify, so this explicit notifyDataSetChanged is what
                // redraws the rows.
                adapter.updateStatistics(statistics);
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void reloadStatistics() {
        showSpinner("");
        statisticsViewModel.fetchStatistics();
    }

    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A connection change refreshes the disconnect group and starts a new fetch; a status
            // update only refreshes the group. The null checks skip intents without an action.
            if(intent.getAction() != null && intent.getAction().equals("CONNECTION_STATUS_CHANGED")) {
                hideShowDisconnectInformation();
                reloadStatistics();
            }
            if(intent.getAction() != null && intent.getAction().equals("MOWER_STATUS_UPDATED")) {
                hideShowDisconnectInformation();
            }
        }
    };

    private void hideShowDisconnectInformation() {
        // When connected, the group is hidden. When disconnected, the spinner is also hidden and
        // the group shows the timestamp and message from the view model.
        if (Data.getInstance().getMowerConnection().isConnected()) {
            disconnectVisibilityGroup.setVisibility(View.GONE);
        }
        else {
            hideSpinner();
            disconnectVisibilityGroup.setVisibility(View.VISIBLE);
            disconnectDate.setText(statisticsViewModel.getTimeStamp());
            disconnectMessage.setText(statisticsViewModel.getDisconnectMessage());
        }
    }

    @Override
    public void resetBladeChangeTimerButtonClicked() {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.statistics_blade_usage_reset_title)
                .setMessage(R.string.statistics_blade_usage_reset_message)
                .setPositiveButton(R.string.statistics_blade_usage_reset_alert_positive_button, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        showSpinner("");
                        // A null or false result counts as failure. On success the adapter rebinds
                        // its current list, and no new fetch is started here.
                        statisticsViewModel.resetBladeUsageTime().observe(getViewLifecycleOwner(), new Observer<Boolean>() {
                            @Override
                            public void onChanged(Boolean succes) {
                                hideSpinner();
                                if (succes != null && succes) {
                                    Objects.requireNonNull(recyclerView.getAdapter()).notifyDataSetChanged();
                                    Snackbar.make(getView(), StatisticsFragment.this.getString(R.string.statistics_blade_usage_reset_response_success), Snackbar.LENGTH_LONG).show();
                                } else {
                                    Snackbar.make(getView(), StatisticsFragment.this.getString(R.string.statistics_blade_usage_reset_response_failure), Snackbar.LENGTH_LONG).show();
                                }
                            }
                        });
                    }
                })
                .setNegativeButton(R.string.cancel, null)
                .show();

    }

    @Override
    public void bottomCircleViewClicked() {
        // Uses a vertical velocity of 1000 px/s and no horizontal velocity. RecyclerView.fling
        // does nothing when the layout manager cannot scroll vertically or the velocity is below
        // the minimum fling velocity.
        recyclerView.fling(0, 1000);
    }
}
