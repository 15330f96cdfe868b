/*
 * Lets the user rename a site map object. The Site and SiteObject arrive as Parcelable arguments
 * and are read in onCreate. onCreateView binds the views and subscribes to the view model's
 * request status. onViewCreated sets the keyboard mode and a text watcher that enables Save only
 * while the name passes validation. Save shows a spinner and asks the view model to rename. The
 * status stream then shows a success dialog, which updates the local object's name and goes back,
 * or a failure dialog.
 */
package com.ralravo.dss.amc.app.fragments;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.activities.AppNavigation;
import com.ralravo.dss.amc.app.helpers.InputValidationHelper;
import com.ralravo.dss.amc.app.viewmodels.RenameSiteMapObjectViewModel;
import com.ralravo.dss.amc.blelib.domain.site.Site;
import com.ralravo.dss.amc.blelib.domain.site.SiteObject;

public class RenameSiteMapObjectFragment extends BaseFragment {

    /**
     * These keys must match between newInstance, which writes them, and onCreate, which reads
     * them.
     */
    private static final String SITE_OBJECT = "siteObject";
    private static final String SITE_DATA = "siteData";

    @BindView(R.id.editText_name) TextInputLayout textInputLayout;
    @BindView(R.id.editText_rename_object) EditText newName;
    @BindView(R.id.button_save) Button save;

    /**
     * Its current name is shown in the title, and it is overwritten locally only after a confirmed
     * successful rename.
     */
    private SiteObject siteObject;
    private Site siteData;

    private RenameSiteMapObjectViewModel renameViewModel;

    public static RenameSiteMapObjectFragment newInstance(Site siteData, SiteObject siteObject) {
        RenameSiteMapObjectFragment fragment = new RenameSiteMapObjectFragment();

        Bundle args = new Bundle();
        args.putParcelable(SITE_DATA, siteData);
        args.putParcelable(SITE_OBJECT, siteObject);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            siteObject = getArguments().getParcelable(SITE_OBJECT);
            siteData = getArguments().getParcelable(SITE_DATA);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_rename_site_map_object, container, false);
        ButterKnife.bind(this, view);
        initViewModel();
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        init();
    }

    private void initViewModel() {
        // Scoped to this fragment through BaseFragment's viewModelFactory, so the same view model
        // survives configuration changes.
        renameViewModel = new ViewModelProvider(this, viewModelFactory).get(RenameSiteMapObjectViewModel.class);
        // Observed with the view lifecycle owner, so the observer is removed in onDestroyView and
        // added again when the view is recreated.
        renameViewModel.getRequestStatusLiveData()
                .observe(getViewLifecycleOwner(), status -> handleRequestStatus(status));
    }

    private void init() {

        // Each setSoftInputMode call replaces the window's whole soft input mode, so the hidden
        // state and pan adjustment are set together.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        newName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Do nothing
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Validation runs on every keystroke; its boolean result directly enables or
                // disables the Save button.
                enableDisableSave(InputValidationHelper.isSiteMapObjectNameInputValid(getContext(), newName, textInputLayout));
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Do nothing
            }
        });
    }

    private void enableDisableSave(boolean enable) {
        save.setEnabled(enable);
    }

    @Override
    protected String getTitle() {
        // Reads siteObject's name, so the arguments must have been read in onCreate before the
        // title is requested.
        return getString(R.string.map_rename_object, siteObject.getName());
    }

    @OnClick(R.id.button_save)
    void renameSiteMapObject() {
        // The spinner stays up until handleRequestStatus replaces it with a positive or negative
        // result.
        showSpinner(getString(R.string.p3_save_object_saving));
        String newNameText = newName.getText().toString();
        // The returned LiveData gets a no-op observer; the outcome arrives through the request
        // status observed in initViewModel.
        renameViewModel.renameObject(siteData, siteObject, newNameText)
                .observe(getViewLifecycleOwner(), siteObj -> {});
    }

    private void handleRequestStatus(RenameSiteMapObjectViewModel.RenameRequestStatus status) {
        switch (status) {
            case RENAME_REQUEST_SUCCESS:
                // Checked because getString and the dialog need the fragment to be attached to its
                // activity.
                if (isAdded()) {
                    hideSpinnerWithPositiveResult(getString(R.string.p3_save_object_saved), dialogInterface -> {
                        // The new name is written to the in-memory object and the screen is left
                        // only when the user dismisses the success dialog.
                        siteObject.setName(newName.getText().toString());
                        ((AppNavigation) getActivity()).goBack();
                    });
                }
                break;
            case RENAME_REQUEST_FAILURE:
                // On failure the fragment stays open with the typed name, so the user can try
                // again.
                hideSpinnerWithNegativeResult(getString(R.string.p3_save_object_failed), null);
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Resets the mode to hidden-only, dropping the pan adjustment that init added for this
        // screen.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }
}
