/*
 * Page fragment for a video item in the in-app message slider, built on the same slide layout as
 * the image page; it reads the media item from its arguments and sets only the title.
 */
package com.ralravo.dss.amc.app.fragments.meno;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldatix.automowerconnect.databinding.FragmentMenoSlidePageBinding;
import com.ralravo.dss.amc.app.fragments.BaseFragment;
import com.ralravo.dss.amc.domain.model.app.InAppMedia;

public class InAppSlideVideoFragment extends BaseFragment {
    private static final String IN_APP_LIST = "InAppList";

    FragmentMenoSlidePageBinding binding;
    InAppMedia message;

    public static InAppSlideVideoFragment newInstance(InAppMedia inAppMessage) {
        InAppSlideVideoFragment slideVideoFragment = new InAppSlideVideoFragment();
        Bundle args = new Bundle();
        args.putParcelable(IN_APP_LIST, inAppMessage);
        slideVideoFragment.setArguments(args);
        return slideVideoFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentMenoSlidePageBinding.inflate(getLayoutInflater());
        // Read after inflation so that init can fill the binding; the key must match the one
        // newInstance writes.
        message = getArguments().getParcelable(IN_APP_LIST);
        init();
        return binding.getRoot();
    }

    private void init() {
        // Only the title is filled; the image view and title row keep whatever the layout gives
        // them.
        binding.tvTitle.setText(message.getMediaTitle());
    }

    @Override
    protected String getTitle() {
        return "";
    }
}
