/*
 * Shows a swipeable series of pairing instruction pages for the mower model passed in the
 * arguments, then hands off to the scan step of the hosting PairingActivity. newInstance stores
 * the model. onViewCreated builds one child page per instruction layout and attaches the pages to
 * the ViewPager and the circle indicator. The next, previous and skip handlers move through those
 * pages, and going past the last page or pressing skip calls goToScanFragment. The bound view
 * fields are usable only between the bind in onCreateView and the binding's unbind.
 */
package com.ralravo.dss.amc.app.fragments.pairing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnPageChange;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.activities.PairingActivity;
import com.ralravo.dss.amc.app.adapters.FragmentPageAdapter;
import com.ralravo.dss.amc.app.fragments.BaseFragment;
import com.ralravo.dss.amc.blelib.domain.mower.MowerModel;
import com.viewpagerindicator.CirclePageIndicator;

import java.util.ArrayList;

public class InstructionsForP25XHostFragment extends BaseFragment {
    private static final String MOWER_MODEL_EXTRA = "mower_model";
    private FragmentPagerAdapter pagerAdapter;
    /**
     * Pages in display order; nextButtonPressed compares the current index with its size to detect
     * the last page.
     */
    private ArrayList<Fragment> fragmentList;

    @BindView(R.id.txtskipInstructions)
    TextView skipButton;

    @BindView(R.id.buttonP25XInstructionsNext)
    Button nextButton;

    @BindView(R.id.buttonP25XInstructionsPrevious)
    Button previousButton;

    @BindView(R.id.instructionsPager)
    ViewPager viewPager;

    @BindView(R.id.pairingInstructionsP25XHostLayout)
    ConstraintLayout hostLayout;

    /**
     * The model is stored as a Serializable argument, so it is restored with the fragment;
     * populateFragmentList reads it back under the same key.
     */
    public static InstructionsForP25XHostFragment newInstance(MowerModel mowerModel) {
        InstructionsForP25XHostFragment fragment = new InstructionsForP25XHostFragment();
        Bundle b = new Bundle();
        b.putSerializable(MOWER_MODEL_EXTRA, mowerModel);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {

        View viewRoot = inflater.inflate(R.layout.fragment_instructions_for_pairing_p25x_host, container, false);
        ButterKnife.bind(this, viewRoot);
        return viewRoot;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list must be filled before the adapter is built, because the adapter is handed this
        // list.
        populateFragmentList();
        // The child fragment manager is used because the pages are nested inside this fragment
        // rather than in the activity.
        pagerAdapter = new FragmentPageAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(pagerAdapter);
        setupCirclePageIndicator(view);
    }

    /**
     * Back handling: on any page after the first it steps one page back and returns false so the
     * caller stays here, e.g. on index 2 it moves to 1 and returns false; on page 0 it returns
     * true.
     */
    public boolean shouldGoBackToSelectModel() {
        if (viewPager.getCurrentItem() > 0) {
            viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
            return false;
        }
        return true;
    }

    private void goToScanFragment() {
        // Casts the host activity, so this fragment only works when hosted by a PairingActivity.
        PairingActivity activity = (PairingActivity) getActivity();
        activity.goToP25XScan();
    }

    private void populateFragmentList() {
        fragmentList = new ArrayList<>();

        MowerModel model = (MowerModel)getArguments().getSerializable(MOWER_MODEL_EXTRA);
        // The T model gets the four 435 layouts; every other value, including a null model, takes
        // the else branch and gets the three 535 layouts.
        if (model == MowerModel.T)
        {
            fragmentList.add(InstructionsForP25XPageFragment.newInstance(R.layout.fragment_instructions_for_pairing_435_page_1));

            fragmentList.add(InstructionsForP25XPageFragment.newInstance(R.layout.fragment_instructions_for_pairing_435_page_2));

            fragmentList.add(InstructionsForP25XPageFragment.newInstance(R.layout.fragment_instructions_for_pairing_435_page_3));

            fragmentList.add(InstructionsForP25XPageFragment.newInstance(R.layout.fragment_instructions_for_pairing_435_page_4));
        }
        else
        {
            fragmentList.add(InstructionsForP25XPageFragment.newInstance(R.layout.fragment_instructions_for_pairing_535_page_1));

            fragmentList.add(InstructionsForP25XPageFragment.newInstance(R.layout.fragment_instructions_for_pairing_535_page_2));

            fragmentList.add(InstructionsForP25XPageFragment.newInstance(R.layout.fragment_instructions_for_pairing_535_page_3));
        }
    }

    private void setupCirclePageIndicator(View view) {

        CirclePageIndicator indicator = (CirclePageIndicator) view.findViewById(R.id.pairingIndicator);

        indicator.setViewPager(viewPager);
        // Screen density turns the radius of 5 into pixels, e.g. density 2.0 gives a 10 px circle
        // radius.
        final float density = getResources().getDisplayMetrics().density;

        indicator.setCentered(true);
        indicator.setFillColor(ContextCompat.getColor(getContext(), R.color.soldatix_orange));
        indicator.setPageColor(ContextCompat.getColor(getContext(), R.color.soldatix_grey_4));
        indicator.setSnap(false);

        // A stroke width of zero draws the circles without an outline.
        indicator.setStrokeWidth(0f);
        indicator.setRadius(5 * density);
    }

    @OnPageChange(R.id.instructionsPager)
    public void pageSelected(int index) {
        // The first page has no earlier page, so the previous button is hidden there and shown on
        // every later page.
        if (index == 0) {
            previousButton.setVisibility(View.GONE);
        } else {
            previousButton.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.txtskipInstructions)
    public void skipButtonPressed() {
        goToScanFragment();
    }

    @OnClick(R.id.buttonP25XInstructionsNext)
    public void nextButtonPressed() {
        int currentPageIndex = viewPager.getCurrentItem();
        // Moves forward until the last index; with three pages, index 2 is not below 2, so the
        // scan step opens instead of paging.
        if (currentPageIndex < fragmentList.size() - 1) {
            viewPager.setCurrentItem(currentPageIndex + 1);
        } else {
            goToScanFragment();
        }
    }

    @OnClick(R.id.buttonP25XInstructionsPrevious)
    public void previousButtonPressed() {
        // Steps back one page; on the first page pageSelected keeps this button hidden.
        viewPager.setCurrentItem(viewPager.getCurrentItem() - 1);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.pairing_scan_title);
    }
}
