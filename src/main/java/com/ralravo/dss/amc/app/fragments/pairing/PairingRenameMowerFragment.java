package com.ralravo.dss.amc.app.fragments.pairing;

import android.os.Bundle;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.fragments.base.BaseRenameFragment;

/**
 * Rename step of pairing, also opened from the mower details. A host activity that implements
 * PairingRenameMowerFragmentListener hears the new name; any other host returns to the screen
 * before.
 */
public class PairingRenameMowerFragment extends BaseRenameFragment {

    public interface PairingRenameMowerFragmentListener {
        void renameDone(String name);
    }

    public static PairingRenameMowerFragment newInstance() {
        PairingRenameMowerFragment fragment = new PairingRenameMowerFragment();

        Bundle args = new Bundle();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    protected String getTitle() {
        return getString(R.string.my_mowers_edit_mower_name);
    }

    @Override
    protected void renameSuccess() {
        if (getActivity() instanceof PairingRenameMowerFragmentListener) {
            ((PairingRenameMowerFragmentListener) getActivity()).renameDone(model.getName());
        } else {
            getParentFragmentManager().popBackStack();
        }
    }

    /**
     * The failure is shown on the spinner; the screen stays for another try.
     */
    @Override
    protected void renameFailure() {
    }
}
