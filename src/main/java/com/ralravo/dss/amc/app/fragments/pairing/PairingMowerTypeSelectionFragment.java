/*
 * Shows the first model choice of pairing, with three tiles for the S line, the X line and the CLG
 * line. Each tile reports MowerType.s, MowerType.x or MowerType.pro to the host activity through
 * the shared listener. The CLG tile reports pro here, while clg is reported only by a tile in
 * PairingMowerTypeProFragment. This screen does not call ButterKnife.bind itself; each
 * MowerTypeView binds its own children.
 */
package com.ralravo.dss.amc.app.fragments.pairing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.helpers.MowerImageHelper;
import com.ralravo.dss.amc.blelib.domain.mower.MowerModel;
import com.ralravo.dss.amc.blelib.domain.mower.MowerVariant;

public class PairingMowerTypeSelectionFragment extends PairingMowerTypeFragment
{
    PairingMowerTypeFragmentListener listener;
    MowerTypeView mowerTypeViewS;
    MowerTypeView mowerTypeViewX;
    MowerTypeView mowerTypeViewCLG;

    public static PairingMowerTypeSelectionFragment newInstance()
    {
        PairingMowerTypeSelectionFragment fragment = new PairingMowerTypeSelectionFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected String getTitle()
    {
        return getString(R.string.pairing_mower_model_title);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Throws ClassCastException if the host activity does not implement
        // PairingMowerTypeFragmentListener.
        listener = (PairingMowerTypeFragmentListener) getActivity();
        View rootView = inflater.inflate(R.layout.fragment_pairing_select_mower_model, container, false);

        // The tile ids must exist in this layout; otherwise findViewById returns null and the
        // MowerTypeView binding fails.
        mowerTypeViewS = new MowerTypeView(rootView.findViewById(R.id.mowerTypeS));
        mowerTypeViewS.textViewName.setText(R.string.pairing_select_model_s_line);
        mowerTypeViewS.textViewExtra.setText(R.string.pairing_select_model_s_line_models);
        mowerTypeViewS.view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                listener.mowerTypeSelected(MowerType.s);
            }
        });
        mowerTypeViewS.imageViewDevice.setImageResource(MowerImageHelper.getImageResource(MowerModel.E, MowerVariant.UNKNOWN));

        mowerTypeViewX = new MowerTypeView(rootView.findViewById(R.id.mowerTypeX));
        mowerTypeViewX.textViewName.setText(R.string.pairing_select_model_x_line);
        mowerTypeViewX.textViewExtra.setText(R.string.pairing_select_model_x_line_models);
        mowerTypeViewX.view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                listener.mowerTypeSelected(MowerType.x);
            }
        });
        mowerTypeViewX.imageViewDevice.setImageResource(MowerImageHelper.getImageResource(MowerModel.H, MowerVariant.UNKNOWN));

        mowerTypeViewCLG = new MowerTypeView(rootView.findViewById(R.id.mowerTypeCLG));
        mowerTypeViewCLG.textViewName.setText(R.string.pairing_select_model_clg_line);
        // The extra text lists the pro models under the CLG line name, matching the pro value
        // reported on click.
        mowerTypeViewCLG.textViewExtra.setText(R.string.pairing_select_model_pro_models);
        mowerTypeViewCLG.view.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                listener.mowerTypeSelected(MowerType.pro);
            }
        });
        mowerTypeViewCLG.imageViewDevice.setImageResource(MowerImageHelper.getImageResource(MowerModel.P, MowerVariant.UNKNOWN));

        return rootView;
    }
}
