/*
 * Displays one instruction page whose layout resource id newInstance supplies through the
 * arguments and onCreateView inflates, so one class serves every page of the host's pager.
 */
package com.ralravo.dss.amc.app.fragments.pairing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public class InstructionsForP25XPageFragment extends Fragment {
    private static final String LAYOUT_ID = "layout_id";

    private int layoutId;

    public static InstructionsForP25XPageFragment newInstance(int layoutId) {
        InstructionsForP25XPageFragment fragment = new InstructionsForP25XPageFragment();
        Bundle b = new Bundle();
        b.putInt(LAYOUT_ID, layoutId);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The id is read from the arguments on each view creation, so it is available again
        // whenever the view or the fragment is re-created.
        layoutId = getArguments().getInt(LAYOUT_ID);
        View viewRoot = inflater.inflate(layoutId, container, false);
        return viewRoot;
    }
}
