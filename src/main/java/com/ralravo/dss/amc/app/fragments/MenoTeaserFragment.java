/*
 * Shows a full-screen teaser dialog for a message: an image pager with an optional page indicator,
 * a title and a read-more button. Button taps and cancellation are passed with the message to the
 * view model, whose action stream decides whether to dismiss at once or open the full message
 * fragment first. The dialog must exist (onCreateDialog) before onCreateView sizes its window, and
 * the model is created in onViewCreated before onResume reports the teaser as shown.
 */
package com.ralravo.dss.amc.app.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import com.soldatix.automowerconnect.R;
import com.soldatix.automowerconnect.databinding.FragmentMenoTeaserBinding;
import com.ralravo.dss.amc.app.activities.AppNavigation;
import com.ralravo.dss.amc.app.adapters.MenoPagerAdapter;
import com.ralravo.dss.amc.app.fragments.meno.MenoMessageFragment;
import com.ralravo.dss.amc.app.viewmodels.MenoTeaserViewModel;
import com.ralravo.dss.amc.domain.model.app.InAppMedia;
import com.ralravo.dss.amc.domain.model.app.MenoMessage;

import java.util.ArrayList;

public class MenoTeaserFragment extends DialogFragment {
    public static final String TAG = "MenoTeaserFragment";
    private static final String MEDIA_IMAGE = "image";
    private static final String MENO_MESSAGE = "MenoMessage";
    FragmentMenoTeaserBinding binding;
    /**
     * Created in onCreateDialog; onCreateView resizes its window and so depends on it.
     */
    private Dialog mDialog;
    private MenoMessage message;
    private MenoTeaserViewModel model;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Copying the window attributes and setting them back leaves them as the style produced
        // them.
        mDialog = new Dialog(getActivity(), R.style.DialogFragment);
        WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
        windowParams.copyFrom(mDialog.getWindow().getAttributes());


        @SuppressLint("InflateParams") View rootView = View.inflate(getActivity(), R.layout.fragment_meno_teaser, null);

        mDialog.getWindow().setAttributes(windowParams);

        mDialog.setContentView(rootView);
        return mDialog;
    }

    /**
     * The message travels in the arguments bundle, which onCreate reads.
     */
    public static MenoTeaserFragment newInstance(MenoMessage message) {
        Bundle bundle = new Bundle();
        bundle.putParcelable(MENO_MESSAGE, message);
        MenoTeaserFragment fragment = new MenoTeaserFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read in onCreate so it is available before the views are bound and before onResume
        // reports it.
        message = getArguments().getParcelable(MENO_MESSAGE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMenoTeaserBinding.inflate(getLayoutInflater());
        // The window is stretched to fill the screen; outside touches do not cancel, but other
        // cancellation still reaches onCancel.
        mDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getDialog().setCanceledOnTouchOutside(false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeViews();
        intiViewModel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reported on every resume, not only the first display.
        model.onTeaserShown(message);
    }

    private void intiViewModel() {
        model = new ViewModelProvider(this).get(MenoTeaserViewModel.class);
        model.getActions().observe(getViewLifecycleOwner(), actions -> {
            // Remind-later and dismiss both just close; read-more opens the full message fragment
            // and then closes the teaser.
            switch (actions) {

                case teaserDismiss:
                case teaserRemindLater:
                    dismiss();
                    break;
                case teaserReadmore:
                    showMenoFragment();
                    dismiss();
                    break;
            }
        });
    }

    /**
     * The cast requires the host activity to implement AppNavigation.
     */
    private void showMenoFragment() {
        ((AppNavigation) getActivity()).showFragment(MenoMessageFragment.newInstance(message));
    }

    private void initializeViews() {
        binding.btnRemindLater.setOnClickListener(view2 -> model.remindLaterPressed(message));
        binding.btnReadMore.setOnClickListener(view12 -> model.readMorePressed(message));
        binding.imgTeaserClose.setOnClickListener(view1 -> model.dismissCrossPressed(message));

        // Only media whose type is "image" go into the pager; with a null or empty list no adapter
        // is set and the indicator is left unchanged.
        if (message.getMenoTeaserDetail().getTeaserMediaList() != null && !message.getMenoTeaserDetail().getTeaserMediaList().isEmpty()) {
            ArrayList<InAppMedia> mediaImageList = new ArrayList<>();
            for (int i = 0; i < message.getMenoTeaserDetail().getTeaserMediaList().size(); i++) {

                if (message.getMenoTeaserDetail().getTeaserMediaList().get(i).getMediaType().equals(MEDIA_IMAGE)) {
                    mediaImageList.add(message.getMenoTeaserDetail().getTeaserMediaList().get(i));
                }
            }

            MenoPagerAdapter adapter = new MenoPagerAdapter(getChildFragmentManager(), mediaImageList);
            binding.viewpagerMeno.setAdapter(adapter);

            // Example: two images show the indicator; exactly one, or none after filtering, hides
            // it.
            if (mediaImageList.size() > 1)
                addIndicator();
            else
                binding.indicator.setVisibility(View.GONE);
        }
        binding.contentMenoHeader.tvTitleTeaser.setText(message.getMenoTeaserDetail().getTitle());
        binding.btnReadMore.setText(message.getMenoTeaserDetail().getReadMore());
    }

    /**
     * Cancelling is reported the same way as tapping the close cross.
     */
    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        model.dismissCrossPressed(message);
    }

    /**
     * Binds the indicator to the pager as centred, borderless circles of radius 10, orange for the
     * current page and transparent black for the others.
     */
    private void addIndicator() {
        binding.indicator.setViewPager(binding.viewpagerMeno);
        binding.indicator.setCentered(true);
        binding.indicator.setFillColor(ContextCompat.getColor(getActivity(), R.color.soldatix_orange));
        binding.indicator.setPageColor(ContextCompat.getColor(getActivity(), R.color.black_transparent));
        binding.indicator.setSnap(false);
        binding.indicator.setStrokeWidth(0f);
        binding.indicator.setRadius(10);
    }
}
