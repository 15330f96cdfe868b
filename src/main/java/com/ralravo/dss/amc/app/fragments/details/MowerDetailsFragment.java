package com.ralravo.dss.amc.app.fragments.details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.soldatix.automowerconnect.R;
import com.soldatix.automowerconnect.databinding.FragmentMowerDetailsBinding;
import com.ralravo.dss.amc.app.adapters.FragmentPageAdapter;
import com.ralravo.dss.amc.app.fragments.BaseFragment;
import com.ralravo.dss.amc.data.Data;

import java.util.ArrayList;

/**
 * Details of the active mower in tabs: the overview, and the live sensor data for mowers that
 * report it.
 */
public class MowerDetailsFragment extends BaseFragment {
    public static final String TAG = MowerDetailsFragment.class.getSimpleName();

    private FragmentMowerDetailsBinding binding;

    public static MowerDetailsFragment newInstance() {
        return new MowerDetailsFragment();
    }

    @Override
    protected String getTitle() {
        return Data.getInstance().getActiveMower().getName();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMowerDetailsBinding.inflate(inflater, container, false);

        // The overview's firmware update flow pops back to this screen by TAG.
        ArrayList<Fragment> pages = new ArrayList<>();
        pages.add(MowerDetailsOverviewFragment.newInstance(TAG));
        boolean hasSensorData = Data.getInstance().getActiveMower().getCapabilities().hasSensorData();
        if (hasSensorData) {
            pages.add(MowerSensorDataFragment.newInstance());
        }

        binding.viewpager.setAdapter(new FragmentPageAdapter(getChildFragmentManager(), pages));
        binding.tabs.setupWithViewPager(binding.viewpager);
        binding.tabs.getTabAt(0).setText(R.string.mower_details_overview);
        if (hasSensorData) {
            binding.tabs.getTabAt(1).setText(R.string.mower_details_sensor_data);
        }

        return binding.getRoot();
    }

    /**
     * Back from a later tab returns to the overview and keeps the press; from the overview it
     * returns true so the host goes back.
     */
    public boolean onBackPressed() {
        if (binding.viewpager.getCurrentItem() > 0) {
            binding.viewpager.setCurrentItem(0);
            return false;
        }
        return true;
    }
}
