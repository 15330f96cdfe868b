/*
 * Displays a single marketing message full screen: title, a description as plain text or styled
 * HTML, an optional call-to-action, and a pager of its images. The message arrives in the
 * arguments bundle and is read in onCreateView. init fills the views and then sets up the view
 * model. Taps on call-to-action and dismiss, and back press, are forwarded to the view model. The
 * view model answers through its actions LiveData, either opening the action link or popping this
 * fragment. Each resume also reports the message as shown.
 */
package com.ralravo.dss.amc.app.fragments.meno;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.soldatix.automowerconnect.R;
import com.soldatix.automowerconnect.databinding.FragmentMenoBinding;
import com.ralravo.dss.amc.app.adapters.MenoPagerAdapter;
import com.ralravo.dss.amc.app.fragments.BaseFragment;
import com.ralravo.dss.amc.app.fragments.interfaces.BackPressInterface;
import com.ralravo.dss.amc.app.viewmodels.MenoMessageViewModel;
import com.ralravo.dss.amc.domain.model.app.InAppMedia;
import com.ralravo.dss.amc.domain.model.app.MenoMessage;

import java.util.ArrayList;

public class MenoMessageFragment extends BaseFragment implements BackPressInterface {

    private FragmentMenoBinding binding;
    private MenoMessage message;
    private static final String MEDIA_IMAGE = "image";
    private static final String MENO_MESSAGE_KEY = "MenoMessageKey";
    /**
     * Request code attached when the call-to-action link is started.
     */
    private static final int CALL_TO_ACTION_CODE = 823;

    private MenoMessageViewModel model;

    // Set only by MenoMessageFragment_ViewBinding, which this screen no longer uses.
    TextView textHeader, textDescription;
    Button buttonAction, buttonDeny;
    ImageView image;

    /**
     * These forward to the same view model calls as the click listeners set in initViewModel.
     */
    void actionButtonClicked() {
        model.callToActionPressed(message);
    }

    void denyButtonClicked() {
        model.dismissCrossPressed(message);
    }


    public static MenoMessageFragment newInstance(MenoMessage menoMessage) {
        MenoMessageFragment messageFragment = new MenoMessageFragment();
        Bundle args = new Bundle();
        args.putParcelable(MENO_MESSAGE_KEY, menoMessage);
        messageFragment.setArguments(args);
        return messageFragment;
    }

    @Override
    protected String getTitle() {
        return null;
    }

    @Override
    public void onResume() {
        super.onResume();
        showHideActivityToolbar(false);
        showHideStatusBar(false);
        // Called on every resume, so returning to this screen reports the message as shown again.
        model.onMessageShown(message);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentMenoBinding.inflate(getLayoutInflater());
        // May be null; init then skips filling the views but still sets up the view model.
        message = getArguments().getParcelable(MENO_MESSAGE_KEY);
        init();
        return binding.getRoot();
    }

    private void init() {
        if (message != null) {
            binding.scrollView.setFillViewport(true);
            binding.tvTitleHeader.setText(message.getInAppDetail().getTitle());

            // Format names are compared ignoring case, so "text" and "TEXT" both select the plain
            // TextView; any other value goes to the WebView as HTML.
            if (message.getTextFormat().equalsIgnoreCase(MenoMessage.TextFormat.TEXT.name())) {
                binding.tvDescription.setVisibility(View.VISIBLE);
                binding.webViewDescription.setVisibility(View.GONE);
                binding.tvDescription.setText(message.getInAppDetail().getDescription());
            } else {
                binding.tvDescription.setVisibility(View.GONE);
                binding.webViewDescription.setVisibility(View.VISIBLE);
                // The font's resource entry name is passed to addCssStyle to build the font-face
                // URL; the base and history URLs are null.
                binding.webViewDescription.loadDataWithBaseURL(null, addCssStyle(message.getInAppDetail().getDescription(), getResources().getResourceEntryName(R.font.soldatix_gothic_regular)), "text/html", "utf-8", null);
            }

            binding.tvCallAction.setText(message.getInAppDetail().getCtaAction());
            // The text is set first, and then the whole row is hidden when there is no link to
            // open.
            if (!message.getInAppDetail().hasCallToActionUrl()) {
                binding.tvCallAction.setVisibility(View.GONE);
            }

            if (message.getInAppDetail().getInAppMediaList() != null &&
                    !message.getInAppDetail().getInAppMediaList().isEmpty()) {
                ArrayList<InAppMedia> list = new ArrayList<>();

                // Media types are matched exactly against "image", so any other type is left out
                // of the pager.
                for (int i = 0; i < message.getInAppDetail().getInAppMediaList().size(); i++) {
                    //Only include images in the pager
                    if (message.getInAppDetail().getInAppMediaList().get(i).getMediaType().equals(MEDIA_IMAGE))
                        list.add(message.getInAppDetail().getInAppMediaList().get(i));
                }

                // The child fragment manager ties the pager's pages to this fragment.
                MenoPagerAdapter adapter = new MenoPagerAdapter(getChildFragmentManager(), list);
                binding.viewpagerMeno.setAdapter(adapter);
                // Dots appear only for two or more images; with one image, or none left after
                // filtering, the indicator is hidden.
                if (list.size() > 1) {
                    addIndicator();
                } else {
                    binding.indicator.setVisibility(View.GONE);
                }
            }
        }
        // Runs even when the message is null, so the model is always set before onResume uses it.
        initViewModel();
    }

    private void initViewModel() {
        model = new ViewModelProvider(this).get(MenoMessageViewModel.class);
        // Observed with the view lifecycle, so actions stop arriving once the view is destroyed.
        model.getActions().observe(getViewLifecycleOwner(), action -> {
            switch (action){
                case callToActionWithUrl:
                    openCallToActionUrl();
                    break;
                // A call-to-action without a link closes the message the same way dismiss does.
                case calltoActionWithoutUrl:
                case dismiss:
                    goBackToPrevious();
                    break;
            }
        });
        binding.tvCallAction.setOnClickListener(view -> model.callToActionPressed(message));
        binding.imgDismiss.setOnClickListener(view -> model.dismissCrossPressed(message));
    }

    private void openCallToActionUrl() {
        // The link is read from the message's in-app detail when the action arrives.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(message.getInAppDetail().getActionLink()));
        try {
            startActivityForResult(intent, CALL_TO_ACTION_CODE);
        } catch (ActivityNotFoundException e) {
            // No app can open this link, so it is ignored.
        }
    }

    private void goBackToPrevious() {
        // Pops the top entry of the parent fragment manager's back stack, which removes this
        // screen when it was added as that entry.
        getParentFragmentManager().popBackStack();
    }

    /**
     * Wraps the body in a document whose head declares the font as CustomFont for body text. For
     * example, fontName "soldatix_gothic_regular" gives src
     * url("file:/android_res/font/soldatix_gothic_regular").
     */
    public String addCssStyle(String originalHTML, String fontName) {
        return "<!DOCTYPE html>\n" +
                "<html>\n" +
                "<head><style type=\"text/css\">" +
                "@font-face {" +
                "font-family: CustomFont;" +
                "src: url(\"file:/android_res/font/" + fontName + "\")" +
                "}" +
                "body{font-family: CustomFont}" +
                "</style></head>" +
                originalHTML;
    }

    @Override
    public boolean onBackPressed() {
        // Back press acts like the dismiss cross, so the view model decides when to leave;
        // returning true stops the default back handling.
        model.dismissCrossPressed(message);
        return true;
    }

    private void addIndicator() {
        binding.indicator.setViewPager(binding.viewpagerMeno);
        binding.indicator.setCentered(true);
        // The selected page dot uses the orange color and the rest use transparent black, with
        // radius 10 and no stroke.
        binding.indicator.setFillColor(ContextCompat.getColor(getActivity(), R.color.soldatix_orange));
        binding.indicator.setPageColor(ContextCompat.getColor(getActivity(), R.color.black_transparent));
        // With snap off, the filled dot follows the swipe instead of jumping once the page
        // settles.
        binding.indicator.setSnap(false);
        binding.indicator.setStrokeWidth(0f);
        binding.indicator.setRadius(10f);
    }
}
