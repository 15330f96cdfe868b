/*
 * Offers two choices within the CLG line: all models except the 535, reported as MowerType.clg,
 * and the 535 only, reported as MowerType.p25x. Both tiles hide their extra text and get the same
 * fixed name height, and the host activity receives the choice through the shared listener.
 */
package com.ralravo.dss.amc.app.fragments.pairing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.helpers.MowerImageHelper;
import com.ralravo.dss.amc.blelib.domain.mower.MowerModel;
import com.ralravo.dss.amc.blelib.domain.mower.MowerVariant;

public class PairingMowerTypeProFragment extends PairingMowerTypeFragment
{
    PairingMowerTypeFragmentListener listener;
    MowerTypeView mowerTypeViewCLG;
    MowerTypeView mowerTypeView535;

    public static PairingMowerTypeProFragment newInstance()
    {
        PairingMowerTypeProFragment fragment = new PairingMowerTypeProFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected String getTitle()
    {
        return getString(R.string.pairing_select_model_clg_line);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        // Throws ClassCastException if the host activity does not implement
        // PairingMowerTypeFragmentListener.
        listener = (PairingMowerTypeFragmentListener) getActivity();
        View rootView = inflater.inflate(R.layout.fragment_pairing_pro_model, container, false);
        ButterKnife.bind(this, rootView);

        // Converts 50 dp to pixels and rounds by adding 0.5 before truncating. For example,
        // density 2.0 gives 100.5 and so 100 px, and density 1.5 gives 75.5 and so 75 px.
        final int height = (int) (50 * getContext().getResources().getDisplayMetrics().density + 0.5f);

        mowerTypeViewCLG = new MowerTypeView(rootView.findViewById(R.id.mowerTypeCLG));
        mowerTypeViewCLG.textViewExtra.setVisibility(View.GONE);
        // Changes the height in the existing layout params object, which the text view reads when
        // it is laid out.
        mowerTypeViewCLG.textViewName.getLayoutParams().height = height;
        mowerTypeViewCLG.textViewName.setText(getString(R.string.pairing_select_model_clg_line_models_without_535));
        mowerTypeViewCLG.view.setOnClickListener(view -> listener.mowerTypeSelected(MowerType.clg));
        mowerTypeViewCLG.imageViewDevice.setImageResource(MowerImageHelper.getImageResource(MowerModel.P, MowerVariant.UNKNOWN));

        mowerTypeView535 = new MowerTypeView(rootView.findViewById(R.id.mowerType535));
        mowerTypeView535.textViewExtra.setVisibility(View.GONE);
        mowerTypeView535.textViewName.getLayoutParams().height = height;
        mowerTypeView535.textViewName.setText(getString(R.string.pairing_select_model_only_535));
        // The 535-only tile reports p25x; clg is reserved for the other tile.
        mowerTypeView535.view.setOnClickListener(view -> listener.mowerTypeSelected(MowerType.p25x));
        mowerTypeView535.imageViewDevice.setImageResource(MowerImageHelper.getImageResource(MowerModel.U, MowerVariant.UNKNOWN));

        return rootView;
    }
}
