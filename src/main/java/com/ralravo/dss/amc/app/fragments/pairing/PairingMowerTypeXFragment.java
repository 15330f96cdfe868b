/*
 * Fills three fixed rows from one helper, each with a label, a mower image and the MowerType it
 * reports on click. The host activity receives the choice through mowerTypeSelected.
 */
package com.ralravo.dss.amc.app.fragments.pairing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldatix.automowerconnect.R;
import com.soldatix.automowerconnect.databinding.FragmentPairingXLineModelBinding;
import com.soldatix.automowerconnect.databinding.ItemFoundDeviceBinding;
import com.ralravo.dss.amc.app.helpers.MowerImageHelper;
import com.ralravo.dss.amc.blelib.domain.mower.MowerModel;
import com.ralravo.dss.amc.blelib.domain.mower.MowerVariant;

/**
 * Choice within the X line. The rows report x, p25x (435X AWD) and p16.
 */
public class PairingMowerTypeXFragment extends PairingMowerTypeFragment
{
    /**
     * Set in onCreateView; row clicks read it only when they happen, so a click goes to the host
     * of the current view.
     */
    PairingMowerTypeFragmentListener listener;

    public static PairingMowerTypeXFragment newInstance()
    {
        PairingMowerTypeXFragment fragment = new PairingMowerTypeXFragment();

        Bundle args = new Bundle();
        // The bundle is empty; the screen takes no arguments.
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected String getTitle()
    {
        return getString(R.string.pairing_select_model_x_line);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // The hosting activity must implement PairingMowerTypeFragmentListener, or this cast
        // throws.
        listener = (PairingMowerTypeFragmentListener) getActivity();
        FragmentPairingXLineModelBinding binding = FragmentPairingXLineModelBinding.inflate(inflater, container, false);

        // MowerModel picks only the row's image, and MowerType is what the host gets; for example,
        // the AWD row shows the T image and reports p25x.
        setupRow(binding.mowerTypeX, R.string.pairing_select_model_x_line_models_without_p16, MowerModel.H, MowerType.x);
        setupRow(binding.mowerTypeXAWD, R.string.mower_model_435x_awd, MowerModel.T, MowerType.p25x);
        setupRow(binding.mowerTypeXP16, R.string.pairing_select_model_x_line_models_only_p16, MowerModel.AB, MowerType.p16);

        return binding.getRoot();
    }

    private void setupRow(ItemFoundDeviceBinding row, int nameId, MowerModel mowerModel, MowerType mowerType)
    {
        row.textViewName.setText(nameId);
        // The extra text line is hidden, as these rows show only a name.
        row.textViewExtra.setVisibility(View.GONE);
        row.imageViewDevice.setImageResource(MowerImageHelper.getImageResource(mowerModel, MowerVariant.UNKNOWN));
        row.getRoot().setOnClickListener(view -> listener.mowerTypeSelected(mowerType));
    }
}
