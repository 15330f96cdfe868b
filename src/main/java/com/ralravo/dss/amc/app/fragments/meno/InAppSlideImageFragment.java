/*
 * Shows one image page of an in-app message slider. The media item given to newInstance is stored
 * in the arguments bundle, read back in onCreateView, and drawn with Picasso, with a title row
 * shown or hidden.
 */
package com.ralravo.dss.amc.app.fragments.meno;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.soldatix.automowerconnect.databinding.FragmentMenoSlidePageBinding;
import com.ralravo.dss.amc.app.fragments.BaseFragment;
import com.ralravo.dss.amc.domain.model.app.InAppMedia;
import com.squareup.picasso.Picasso;

public class InAppSlideImageFragment extends BaseFragment {
    /**
     * Bundle key shared by newInstance and onCreateView; both must use the same value.
     */
    private static final String IN_APP_LIST = "InAppList";

    FragmentMenoSlidePageBinding binding;
    InAppMedia message;

    public static InAppSlideImageFragment newInstance(InAppMedia inAppMessage) {
        InAppSlideImageFragment slideImageFragment = new InAppSlideImageFragment();
        Bundle args = new Bundle();
        // Stored as a Parcelable in the arguments, so it survives fragment recreation.
        args.putParcelable(IN_APP_LIST, inAppMessage);
        slideImageFragment.setArguments(args);
        return slideImageFragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = FragmentMenoSlidePageBinding.inflate(getLayoutInflater());
        message = getArguments().getParcelable(IN_APP_LIST);
        init();
        return binding.getRoot();
    }

    private void init() {
        // The title row shows whenever the media type is non-empty, and the title text is set only
        // in that case.
        if (!message.getMediaType().isEmpty()) {
            binding.itemImageTitle.setVisibility(View.VISIBLE);
            binding.tvTitle.setText(message.getMediaTitle());
        } else {
            binding.itemImageTitle.setVisibility(View.GONE);
        }
        // Picasso loads the media URL asynchronously into the image view.
        Picasso.get().load(message.getMediaUrl()).into(binding.imgMeno);
    }

    @Override
    protected String getTitle() {
        return "";
    }
}
