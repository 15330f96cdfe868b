/*
 * Edits the mower name in a text field and hands it to the view model, whose status stream drives
 * a saving spinner and then a success or failure result. Submit trims and checks the text, the
 * model's status then reaches statusChanged, and the matching abstract hook runs from the result's
 * callback.
 */
package com.ralravo.dss.amc.app.fragments.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.soldatix.automowerconnect.R;
import com.soldatix.automowerconnect.databinding.FragmentRenameMowerBinding;
import com.ralravo.dss.amc.app.fragments.BaseFragment;
import com.ralravo.dss.amc.app.viewmodels.base.BaseRenameViewModel;

/**
 * Screen to rename the active mower. Subclasses say what follows a rename that the mower accepted
 * or refused.
 */
public abstract class BaseRenameFragment extends BaseFragment {
    protected FragmentRenameMowerBinding binding;
    protected BaseRenameViewModel model;

    protected abstract void renameSuccess();

    protected abstract void renameFailure();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRenameMowerBinding.inflate(inflater, container, false);
        // Scoped to this fragment, so the name and status outlive a rotation and stay with the
        // same screen.
        model = new ViewModelProvider(this).get(BaseRenameViewModel.class);

        binding.editTextMowerName.setText(model.getName());
        binding.buttonSubmit.setOnClickListener(view -> submit());
        model.getStatus().observe(getViewLifecycleOwner(), this::statusChanged);

        return binding.getRoot();
    }

    private void submit() {
        // Trimmed first, so input of only spaces counts as empty and is refused.
        String name = binding.editTextMowerName.getText().toString().trim();
        if (name.isEmpty()) {
            binding.textInputLayout.setError(getString(R.string.error_rename_object_min_characters));
            return;
        }
        // Clears an earlier error once the name passes.
        binding.textInputLayout.setError(null);
        model.buttonSubmitClicked(name);
    }

    private void statusChanged(BaseRenameViewModel.Status status) {
        switch (status) {
            case pending:
                showSpinner(getString(R.string.settings_saving_spinner));
                break;
            case success:
                // The subclass hook runs from the result callback, after the saved message is
                // shown.
                hideSpinnerWithPositiveResult(getString(R.string.settings_saved), dialog -> renameSuccess());
                break;
            case failure:
                hideSpinnerWithNegativeResult(getString(R.string.settings_saved_failed), dialog -> renameFailure());
                break;
        }
    }
}
