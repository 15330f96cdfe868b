/*
 * Shows the support screen for the active mower: a model heading, three manual menu rows, a help
 * center button and a service history table. Manual rows and the help center button push other
 * fragments through the host activity, which must implement AppNavigation. The service history is
 * driven by three LiveData streams from a fragment-scoped MowerSupportViewModel. The record list
 * fills the table, the spinner state starts or stops the loading animation, and the record state
 * picks which of three panels is visible. A title passed to newInstance overrides the view model's
 * title.
 */
package com.ralravo.dss.amc.app.fragments.details;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.soldatix.automowerconnect.R;
import com.soldatix.automowerconnect.databinding.FragmentContainerSupportMowerBinding;
import com.ralravo.dss.amc.app.activities.AppNavigation;
import com.ralravo.dss.amc.app.dialogs.CustomAlertDialog;
import com.ralravo.dss.amc.app.fragments.BaseFragment;
import com.ralravo.dss.amc.app.helpers.MowerModelHelper;
import com.ralravo.dss.amc.app.viewmodels.details.MowerSupportViewModel;
import com.ralravo.dss.amc.blelib.domain.mower.Mower;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.domain.model.ccm.Manual;

import java.util.List;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

public class MowerSupportFragment extends BaseFragment {
    /**
     * Bundle key for the title argument, shared by newInstance and onCreateView.
     */
    private static String TITLE = "title";

    FragmentContainerSupportMowerBinding binding;
    MowerSupportViewModel model;
    AnimationDrawable progressAnimation;

    /**
     * Stays null when no title argument was given, which makes getTitle fall back to the view
     * model.
     */
    String title = null;

    public static MowerSupportFragment newInstance(String title) {
        MowerSupportFragment mowerSupportFragment = new MowerSupportFragment();
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        mowerSupportFragment.setArguments(args);
        return mowerSupportFragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Assumes arguments were set, as newInstance does; a fragment created without them would
        // throw here.
        title = getArguments().getString(TITLE);

        binding = FragmentContainerSupportMowerBinding.inflate(getLayoutInflater());

        // Must run after binding is assigned, because it writes the model heading through binding
        // while looking up the menu rows from the passed root.
        updateSupportLayoutViews(binding.getRoot());

        inObservers();

        // The spinner's background is replaced by the animation resource and then cast back, so
        // spin_animation must be an animation drawable. LiveData delivers to a view-lifecycle
        // observer only once that lifecycle is started, which is after this method returns, so
        // progressAnimation is already set when the spinner observer first fires.
        binding.contentServiceHistory.progressCircularSpinner.setBackgroundResource(R.drawable.spin_animation);
        progressAnimation = (AnimationDrawable) binding.contentServiceHistory.progressCircularSpinner.getBackground();

        binding.btnOpenHelpCenter.setOnClickListener(view -> openHelpCenterButtonClicked());

        binding.imgServiceInfo.setOnClickListener(view -> showServiceHistoryMessage());
        // Retry calls inObservers again. That returns the same view model instance and registers
        // fresh observers, each of which immediately receives the latest value.
        binding.contentFailedServiceHistory.btnRetry.setOnClickListener(view -> inObservers());

        return binding.getRoot();
    }

    /**
     * ViewModelProvider scoped to this fragment returns one instance for its lifetime, including
     * across configuration changes. Observers are tied to the view lifecycle, so they are removed
     * when the view is destroyed.
     */
    private void inObservers() {
        model = new ViewModelProvider(this).get(MowerSupportViewModel.class);

        model.getServiceRecordLiveData().observe(getViewLifecycleOwner(), serviceRecords -> {
            // A null list is ignored, so the table keeps whatever rows it had.
            if (serviceRecords != null) {
                createTableLayout(serviceRecords);
            }
        });

        model.getSpinnerStateEvent().observe(getViewLifecycleOwner(), spinnerStates -> {
            // Switching on a null enum throws, so null states are dropped before the switch.
            if (spinnerStates == null) {
                return;
            }
            // Only loading shows the spinner; hidden, success and failed all hide it.
            switch (spinnerStates) {
                case hidden:
                    hideSpinnerLoader();
                    break;
                case loading:
                    showSpinnerLoader();
                    break;
                case success:
                    hideSpinnerLoader();
                    break;
                case failed:
                    hideSpinnerLoader();
                    break;
            }
        });

        model.getServiceRecordState().observe(getViewLifecycleOwner(), serviceRecordsState -> {
            // The state is switched on without a null check, so this stream must never carry null.
            // Success and none both show the table panel, while empty and failed each show their
            // own panel.
            switch (serviceRecordsState) {
                case success:
                    defaultView();
                    break;
                case empty:
                    emptyView();
                    break;
                case failed:
                    failedView();
                    break;
                case none:
                    defaultView();
                    break;
            }
        });
    }


    /**
     * Assumes an active mower is set. All three rows request the OPERATORS_MANUAL publication and
     * differ only in manual type, which the manual fragment uses to pick the URL.
     */
    private void updateSupportLayoutViews(View view) {
        Mower activeMower = Data.getInstance().getActiveMower();
        String mowerModelTitle = getContext().getString(R.string.support_manuals_section_title,
                MowerModelHelper.getMowerModel(activeMower.getMowerModel(), activeMower.getMowerVariant()));
        binding.tvMowerModelValue.setText(mowerModelTitle);

        setupManualsMenu(view, R.id.content_operators_manual, getString(R.string.support_section_operator_manual), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                manualSubsections(getString(R.string.support_section_operator_manual), Manual.ManualType.OPERATOR_MANUAL, Manual.PublicationType.OPERATORS_MANUAL);
            }
        });
        setupManualsMenu(view, R.id.content_maintenance, getString(R.string.support_section_maintenance), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                manualSubsections(getString(R.string.support_section_maintenance), Manual.ManualType.MAINTENANCE, Manual.PublicationType.OPERATORS_MANUAL);
            }
        });
        setupManualsMenu(view, R.id.content_trouble_shooting, getString(R.string.support_section_troubleshooting), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                manualSubsections(getString(R.string.support_section_troubleshooting), Manual.ManualType.TROUBLESHOOTING, Manual.PublicationType.OPERATORS_MANUAL);
            }
        });
    }

    /**
     * Each id must point to an included layout containing textViewTitle. When the listener is
     * null, this method leaves the row without a click handler.
     */
    private void setupManualsMenu(View root, int id, String title, @Nullable View.OnClickListener onClickListener) {
        View includeItem = root.findViewById(id);
        TextView manual = includeItem.findViewById(R.id.textViewTitle);
        manual.setText(title);
        if (onClickListener != null) {
            includeItem.setOnClickListener(onClickListener);
        }
    }

    private void manualSubsections(String title, Manual.ManualType manualType, Manual.PublicationType publicationType) {
        ((AppNavigation) getActivity()).pushFragment(MowerSupportManualFragment.newInstance(title, manualType, publicationType));
    }

    public void openHelpCenterButtonClicked() {
        ((AppNavigation) getActivity()).pushFragment(MowerSupportHelpCenterFragment.newInstance());
    }

    /**
     * The argument title wins; the view model's title is used only when no title was passed.
     */
    @Override
    protected String getTitle() {
        if (title != null) {
            return title;
        }
        return model.getTitle();
    }

    private void showServiceHistoryMessage() {
        CustomAlertDialog customAlertDialog = new CustomAlertDialog(getContext());
        customAlertDialog.setTitle(getString(R.string.support_service_history));
        customAlertDialog.setMessage(getString(R.string.support_service_history_information));
        customAlertDialog.setPositiveButton(getString(R.string.support_service_history_close), null);
        customAlertDialog.show();
    }

    private void createTableLayout(List<MowerSupportViewModel.ServiceRecords> records) {
        LayoutInflater inflater = getLayoutInflater();
        // The table is cleared first, so each new delivery replaces the rows instead of adding to
        // them.
        binding.contentServiceHistory.tableLayout.removeAllViews();

        for (MowerSupportViewModel.ServiceRecords historyData : records) {
            TableRow row = new TableRow(getContext());
            // Each record gets its own TableRow wrapping one inflated item view.
            View view = inflater.inflate(R.layout.fragment_service_history_item, null);

            TextView date = view.findViewById(R.id.service_date);
            date.setText(getDate(historyData.getRecordDate()));

            TextView dealerName = view.findViewById(R.id.service_dealer_name);
            dealerName.setText(historyData.getPerformedBy());

            row.addView(view);

            binding.contentServiceHistory.tableLayout.addView(row);
        }
    }


    /**
     * The record date is a string of epoch milliseconds; a non-numeric value throws
     * NumberFormatException. It is read in the default time zone and printed in the locale's short
     * date style with slashes turned into dashes. For example, a US short date of 3/14/21 becomes
     * 3-14-21.
     */
    private String getDate(String dateTime) {
        DateTimeFormatter fmt = DateTimeFormat.shortDate();
        DateTime parsedDate = new DateTime(Long.parseLong(dateTime));
        return fmt.print(parsedDate).replace("/", "-");
    }

    /**
     * Visibility and animation are changed together so the animation never runs while the spinner
     * is hidden.
     */
    private void hideSpinnerLoader() {
        binding.contentServiceHistory.progressCircularSpinner.setVisibility(View.GONE);
        progressAnimation.stop();
    }

    private void showSpinnerLoader() {
        binding.contentServiceHistory.progressCircularSpinner.setVisibility(View.VISIBLE);
        progressAnimation.start();
    }

    /**
     * Each of the three panel methods makes exactly one of the table, failed and empty panels
     * visible.
     */
    private void defaultView() {
        binding.contentServiceHistory.getRoot().setVisibility(View.VISIBLE);
        binding.contentFailedServiceHistory.getRoot().setVisibility(View.GONE);
        binding.contentNoServiceHistory.getRoot().setVisibility(View.GONE);
    }

    private void emptyView() {
        binding.contentNoServiceHistory.getRoot().setVisibility(View.VISIBLE);
        binding.contentServiceHistory.getRoot().setVisibility(View.GONE);
        binding.contentFailedServiceHistory.getRoot().setVisibility(View.GONE);
    }

    private void failedView() {
        binding.contentFailedServiceHistory.getRoot().setVisibility(View.VISIBLE);
        binding.contentServiceHistory.getRoot().setVisibility(View.GONE);
        binding.contentNoServiceHistory.getRoot().setVisibility(View.GONE);
    }
}
