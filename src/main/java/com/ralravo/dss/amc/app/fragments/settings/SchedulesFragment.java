/*
 * Top-level schedule screen with two modes fixed when the fragment is created. With missions, a
 * tabbed ViewPager shows one page per mission; without them, an untabbed pager shows the mower's
 * schedule. The view model supplies the missions, connection state and an edit-navigation event.
 * The edit menu item only notifies the view model, and the mission it then emits is pushed as a
 * ScheduleEditFragment. On each resume the missions reload and a receiver for connection and
 * status broadcasts is registered, then removed on pause.
 */
package com.ralravo.dss.amc.app.fragments.settings;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.activities.AppNavigation;
import com.ralravo.dss.amc.app.adapters.ScheduleViewAdapter;
import com.ralravo.dss.amc.app.fragments.BaseFragment;
import com.ralravo.dss.amc.app.viewmodels.settings.SchedulesViewModel;
import com.ralravo.dss.amc.blelib.domain.mower.MowerSettings.Mission;

import java.util.List;

public class SchedulesFragment extends BaseFragment
{
	private static final String SHOULD_SHOW_MISSIONS = "SHOULD_SHOW_MISSIONS";

	@BindView(R.id.tabs) TabLayout tabLayout;
	@BindView(R.id.viewpager) ViewPager viewPager;
	@BindView(R.id.layoutDisconnected) LinearLayout layoutDisconnected;

	private SchedulesViewModel viewModel;
	private ScheduleViewAdapter adapter;
	private ViewPager.OnPageChangeListener pageChangeListener;

	/**
	 * hasMissions is read once and stored in the arguments, so the mode survives fragment
	 * recreation but does not change for this instance.
	 */
	public static SchedulesFragment newInstance()
	{
		Bundle args = new Bundle();
		args.putBoolean(SHOULD_SHOW_MISSIONS, SchedulesViewModel.hasMissions());
		SchedulesFragment fragment = new SchedulesFragment();
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected String getTitle()
	{
		return getString(R.string.settings_menu_schedule);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_schedules, container, false);
		ButterKnife.bind(this, view);
		setHasOptionsMenu(true);
		setupViewModel();
		return view;
	}

	private void setupViewModel()
	{
		viewModel = new ViewModelProvider(this).get(SchedulesViewModel.class);

		// getArguments() is non-null because newInstance always sets a Bundle. In mission mode the
		// spinner stays up until the first mission list arrives.
		if (this.getArguments().getBoolean(SHOULD_SHOW_MISSIONS, false))
		{
			showSpinner(this.getString(R.string.spinner_loading));
			viewModel.getMissionLiveData().observe(this.getViewLifecycleOwner(), missions ->
			{
				hideSpinner();
				setupMissionSchedule(missions);
				// Every emission installs a new adapter, so the page held by the view model is
				// reapplied afterwards to keep the user on the same tab.
				viewPager.setCurrentItem(viewModel.getAdapterPosition());
			});
		}
		else
		{
			setupMowerSchedule();
		}

		viewModel.getConnectedData().observe(this.getViewLifecycleOwner(), connected ->
		{
			if (connected != null && connected)
			{
				layoutDisconnected.setVisibility(View.GONE);
			}
			else
			{
				layoutDisconnected.setVisibility(View.VISIBLE);
			}
		});

		viewModel.getNavigateEditMissionEvent().observe(this.getViewLifecycleOwner(), mission -> navigateToEdit(mission));
	}

	private void setupMowerSchedule()
	{
		// The child fragment manager ties the page fragments to this fragment. Tabs are hidden in
		// this mode.
		adapter = new ScheduleViewAdapter(this.getChildFragmentManager());
		viewPager.setAdapter(adapter);
		tabLayout.setVisibility(View.GONE);
	}

	/**
	 * The previous listener is removed before the new one is added, so repeated mission emissions
	 * never stack listeners. Each selected page is reported to the view model, which supplies the
	 * position restored in setupViewModel.
	 */
	private void setupMissionSchedule(List<Mission> missions)
	{
		adapter = new ScheduleViewAdapter(this.getChildFragmentManager(), missions);
		viewPager.setAdapter(adapter);
		tabLayout.setupWithViewPager(viewPager);
		viewPager.removeOnPageChangeListener(pageChangeListener);
		pageChangeListener = new ViewPager.OnPageChangeListener()
		{
			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
			{
				// do nothing
			}

			@Override
			public void onPageSelected(int position)
			{
				viewModel.onPageSelected(position);
			}

			@Override
			public void onPageScrollStateChanged(int state)
			{
				// do nothing
			}
		};
		viewPager.addOnPageChangeListener(pageChangeListener);
	}

	@Override
	public void onResume()
	{
		super.onResume();
		// Missions reload on every resume. Both filters register the same receiver, so the one
		// unregister call in onPause removes both.
		viewModel.loadMissions();
		IntentFilter filterConnected = new IntentFilter("CONNECTION_STATUS_CHANGED");
		getActivity().registerReceiver(broadcastReceiver, filterConnected);
		IntentFilter filterStatus = new IntentFilter("MOWER_STATUS_UPDATED");
		getActivity().registerReceiver(broadcastReceiver, filterStatus);

	}

	@Override
	public void onPause()
	{
		super.onPause();
		// The IllegalArgumentException from unregistering a receiver that is not registered is
		// swallowed.
		try
		{
			getActivity().unregisterReceiver(broadcastReceiver);
		}
		catch (IllegalArgumentException e)
		{
			// do nothing
		}
	}

	/**
	 * Casts the host activity to AppNavigation. ScheduleEditFragment.newInstance accepts a null
	 * mission and then leaves out the mission argument.
	 */
	private void navigateToEdit(Mission mission)
	{
		((AppNavigation) this.getActivity()).pushFragment(ScheduleEditFragment.newInstance(mission));
	}

	private BroadcastReceiver broadcastReceiver = new BroadcastReceiver()
	{

		@Override
		public void onReceive(Context context, Intent intent)
		{
			// Intents without an action, and actions other than the two registered ones, do
			// nothing.
			if (intent.getAction() != null && intent.getAction().equals("CONNECTION_STATUS_CHANGED"))
			{
				viewModel.connectionStatusChanged();
			}
			if (intent.getAction() != null && intent.getAction().equals("MOWER_STATUS_UPDATED"))
			{
				viewModel.mowerStatusUpdated();
			}

		}
	};

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater)
	{
		inflater.inflate(R.menu.schedule, menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		switch (item.getItemId())
		{
			case R.id.action_edit:
				// The press only notifies the view model. Navigation follows when its
				// navigate-edit event reaches the observer set up in setupViewModel.
				if (viewModel != null)
				{
					viewModel.editPressed();
				}
				return true;
		}
		return super.onOptionsItemSelected(item);
	}
}
