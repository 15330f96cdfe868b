/*
 * Offers three S-line choices. The 115 alone without AMC reports MowerType.h115. The other S-line
 * models without AMC report MowerType.s. S-line models with AMC report MowerType.amc. The AMC help
 * text opens an explanation dialog through the click binding that ButterKnife.bind sets up in
 * onCreateView. Each tile reports its choice through the host activity, which must implement
 * PairingMowerTypeFragmentListener.
 */
package com.ralravo.dss.amc.app.fragments.pairing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.helpers.MowerImageHelper;
import com.ralravo.dss.amc.blelib.domain.mower.MowerModel;
import com.ralravo.dss.amc.blelib.domain.mower.MowerVariant;

public class PairingMowerTypeSFragment extends PairingMowerTypeFragment
{
    PairingMowerTypeFragmentListener listener;
    MowerTypeView mowerTypeView115;
    MowerTypeView mowerTypeViewS;
    MowerTypeView mowerTypeViewAMC;

    public static PairingMowerTypeSFragment newInstance()
    {
        PairingMowerTypeSFragment fragment = new PairingMowerTypeSFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected String getTitle()
    {
        return getString(R.string.pairing_select_model_s_line);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Throws ClassCastException if the host activity does not implement the listener.
        listener = (PairingMowerTypeFragmentListener) getActivity();
        View rootView = inflater.inflate(R.layout.fragment_pairing_s_line_model, container, false);
        // Without this call the help text has no click listener.
        ButterKnife.bind(this, rootView);

        mowerTypeView115 = new MowerTypeView(rootView.findViewById(R.id.mowerType115));
        mowerTypeView115.textViewName.setText(getString(R.string.pairing_select_model_s_line_models_only_115));
        // Uses the resource-id overload of setText, so no getString call is needed here.
        mowerTypeView115.textViewExtra.setText(R.string.pairing_select_model_without_amc);
        mowerTypeView115.view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                listener.mowerTypeSelected(MowerType.h115);
            }
        });
        mowerTypeView115.imageViewDevice.setImageResource(MowerImageHelper.getImageResource(MowerModel.S, MowerVariant.UNKNOWN));

        mowerTypeViewS = new MowerTypeView(rootView.findViewById(R.id.mowerTypeS));
        mowerTypeViewS.textViewName.setText(getString(R.string.pairing_select_model_s_line_models_without_115));
        // Shares the without-AMC note with the 115 tile; only the AMC tile shows the with-AMC
        // text.
        mowerTypeViewS.textViewExtra.setText(R.string.pairing_select_model_without_amc);
        mowerTypeViewS.view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                listener.mowerTypeSelected(MowerType.s);
            }
        });
        mowerTypeViewS.imageViewDevice.setImageResource(MowerImageHelper.getImageResource(MowerModel.E, MowerVariant.UNKNOWN));

        mowerTypeViewAMC = new MowerTypeView(rootView.findViewById(R.id.mowerTypeAMC));
        mowerTypeViewAMC.textViewName.setText(getString(R.string.pairing_select_model_s_line_models));
        mowerTypeViewAMC.textViewExtra.setText(R.string.pairing_select_model_with_amc);
        mowerTypeViewAMC.view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                listener.mowerTypeSelected(MowerType.amc);
            }
        });
        // The AMC tile uses a fixed drawable instead of asking MowerImageHelper for a model image.
        mowerTypeViewAMC.imageViewDevice.setImageResource(R.drawable.amc_kit);

        return rootView;
    }

    @OnClick(R.id.textViewHowDoIKnowAMC)
    protected void onClickHowDoIKnowAMC()
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(getString(R.string.pairing_select_model_how_do_i_know_amc));
        builder.setMessage(getString(R.string.pairing_select_model_how_do_i_know_amc_text));
        // The null listener means OK only closes the dialog.
        builder.setPositiveButton(android.R.string.ok, null);
        builder.show();
    }
}
