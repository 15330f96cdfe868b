/*
 * Base for the model-choice screens of pairing. It holds the set of choices they report, a holder
 * for one option tile and the callback the host activity implements.
 */
package com.ralravo.dss.amc.app.fragments.pairing;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.fragments.BaseFragment;

public abstract class PairingMowerTypeFragment extends BaseFragment
{
    /**
     * The values reported to mowerTypeSelected. Each subclass maps its tiles to some of these.
     */
    public enum MowerType
    {
        s, h115, x, p25x, clg, amc, p16, pro, p3
    }

    /**
     * Wraps one option tile: the constructor binds its image and two text views and keeps the root
     * view so a click listener can be set on the whole tile.
     */
    class MowerTypeView
    {
        @BindView(R.id.imageViewDevice) ImageView imageViewDevice;
        @BindView(R.id.textViewExtra) TextView textViewExtra;
        @BindView(R.id.textViewName) TextView textViewName;
        View view;

        public MowerTypeView(View view)
        {
            ButterKnife.bind(this, view);

            this.view = view;
        }
    }

    public interface PairingMowerTypeFragmentListener
    {
        void mowerTypeSelected(MowerType mowerType);
    }

}
