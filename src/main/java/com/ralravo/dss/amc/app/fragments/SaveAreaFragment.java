/*
 * Names and saves a drawn Area. The area arrives as a Parcelable argument. If the host activity
 * implements DriveFragmentsInterActionListener, it is told about the area after a save. Save opens
 * a confirmation bottom sheet; confirming shows a spinner and calls saveArea with the typed or
 * default name. The view model's status stream then shows a result dialog, and dismissing the
 * success dialog reports the area to the activity. Cancel asks whether to discard, and confirming
 * finishes the whole activity.
 */
package com.ralravo.dss.amc.app.fragments;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.fragments.interfaces.DriveFragmentsInterActionListener;
import com.ralravo.dss.amc.app.viewmodels.SaveAreaViewModel;
import com.ralravo.dss.amc.blelib.domain.site.Area;

public class SaveAreaFragment extends BaseFragment {

    private static final String ARG_AREA = "Area";

    @BindView(R.id.editText_name) EditText editText;
    @BindView(R.id.button_save) Button saveBtn;
    @BindView(R.id.button_cancel) Button cancelBtn;

    /**
     * Stays null when the host activity does not implement the interface; it is used only in the
     * success path.
     */
    private DriveFragmentsInterActionListener driveFragmentInteractionListener;

    private Area area;

    private SaveAreaViewModel saveAreaViewModel;

    /**
     * Built once per view in initView and shown again on every Save tap.
     */
    private ConfirmActionBottomSheetDialogFragment confirmActionBottomSheetDialogFragment;

    public SaveAreaFragment() {
        // Required empty public constructor
    }

    public static SaveAreaFragment newInstance(Area area) {
        SaveAreaFragment fragment = new SaveAreaFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_AREA, area);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The cast happens only after the instanceof check, so a host that does not implement the
        // interface causes no ClassCastException.
        if (getActivity() instanceof DriveFragmentsInterActionListener) {
            driveFragmentInteractionListener = (DriveFragmentsInterActionListener) getActivity();
        }

        if (getArguments() != null) {
            area = getArguments().getParcelable(ARG_AREA);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_save_area, container, false);
        ButterKnife.bind(this, view);
        initViewModel();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
    }

    private void initView() {
        confirmActionBottomSheetDialogFragment =
                ConfirmActionBottomSheetDialogFragment.newInstance(
                        getString(R.string.validation_confirm_save),
                        getString(R.string.validation_description),
                        getString(R.string.validation_save),
                        getString(R.string.validation_cancel));

        confirmActionBottomSheetDialogFragment.setViewListener(confirmChangesViewListener);

        // Save never saves directly; it only opens the confirmation sheet, whose listener starts
        // the save.
        saveBtn.setOnClickListener(view -> confirmActionBottomSheetDialogFragment
                .show(getParentFragmentManager(), ConfirmActionBottomSheetDialogFragment.TAG));

        cancelBtn.setOnClickListener(view -> new AlertDialog.Builder(getContext())
                .setTitle(R.string.save_changes_alert_title)
                .setMessage(R.string.save_changes_alert_message)
                .setPositiveButton(R.string.save_changes_discard_confirm_text, (dialog, which) -> {
                    // Confirming the discard finishes the whole host activity, not just this
                    // fragment.
                    getActivity().finish();
                })
                .setNegativeButton(R.string.save_changes_discard_cancel_text, ((dialog, which) -> {
                    dialog.dismiss();
                }))
                .show());
    }

    @Override
    protected String getTitle() {
        return "";
    }

    private void initViewModel() {
        saveAreaViewModel = new ViewModelProvider(this, viewModelFactory).get(SaveAreaViewModel.class);
        saveAreaViewModel.getSaveStatus()
                .observe(getViewLifecycleOwner(), status -> handleRequestStatus(status));
    }

    private void handleRequestStatus(SaveAreaViewModel.RequestStatus status) {
        // Returning early matters because a switch on a null enum throws NullPointerException.
        if (status == null) {
            return;
        }

        switch (status) {
            case SUCCESS:
                if (isAdded()) {
                    hideSpinnerWithPositiveResult(getString(R.string.p3_save_object_saved), dialogInterface -> {
                        // Passes the Area object from the arguments; the typed name is handed only
                        // to the view model, not set on this object here.
                        driveFragmentInteractionListener.onSiteObjectSaved(area);
                    });
                }
                break;
            case FAILURE:
                hideSpinnerWithNegativeResult(getString(R.string.p3_save_object_failed), null);
                break;
        }
    }

    /**
     * Created when the fragment is constructed, so it already exists when initView attaches it to
     * the sheet.
     */
    private ConfirmActionBottomSheetDialogFragment.ViewListener confirmChangesViewListener
            = new ConfirmActionBottomSheetDialogFragment.ViewListener() {

        @Override
        public void onPositiveButtonClicked() {
            showSpinner(getString(R.string.p3_save_object_saving));

            String areaName = editText.getText().toString();
            // isEmpty checks only length, so "" becomes "DefaultArea" while a name of spaces such
            // as "  " is saved unchanged.
            if (TextUtils.isEmpty(areaName)) {
                areaName = "DefaultArea";
            }

            // The no-op observer only subscribes to the returned LiveData; the result is handled
            // through getSaveStatus.
            saveAreaViewModel.saveArea(area, areaName)
                    .observe(getViewLifecycleOwner(), areaSaved -> {});
        }

        @Override
        public void onNegativeButtonClicked() {
            // Declining only closes the sheet; nothing is saved and the typed name stays in place.
            confirmActionBottomSheetDialogFragment.dismiss();
        }
    };
}
