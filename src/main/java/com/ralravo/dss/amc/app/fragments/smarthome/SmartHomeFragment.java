/*
 * Lists the user's IFTTT connections. On every resume it registers observers again for the view
 * model's spinner state and connection list. A non-null list builds a fresh adapter for the
 * recycler view. A null list shows a dialog about multiple accounts whose buttons leave the
 * screen. Tapping a row logs the connection id and opens IFTTTActivity with the position and the
 * whole list.
 */
package com.ralravo.dss.amc.app.fragments.smarthome;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.soldatix.automowerconnect.R;
import com.soldatix.automowerconnect.databinding.FragmentSmartHomeBinding;
import com.ralravo.dss.amc.app.Constants;
import com.ralravo.dss.amc.app.activities.IFTTTActivity;
import com.ralravo.dss.amc.app.adapters.IFTTTConnectionAdapter;
import com.ralravo.dss.amc.app.dialogs.CustomAlertDialog;
import com.ralravo.dss.amc.app.fragments.BaseFragment;
import com.ralravo.dss.amc.app.helpers.AnalyticsHelper;
import com.ralravo.dss.amc.app.viewmodels.smarthome.SmartHomeViewModel;
import com.ralravo.dss.amc.domain.model.ifttt.IFTTTList;

public class SmartHomeFragment extends BaseFragment implements IFTTTConnectionAdapter.GetSelectedConnectionListener {

    FragmentSmartHomeBinding smartHomeBinding;
    IFTTTConnectionAdapter adapter;
    /**
     * Points to this fragment, which the adapter calls back with the tapped position.
     */
    IFTTTConnectionAdapter.GetSelectedConnectionListener listener;
    SmartHomeViewModel smartHomeViewModel;
    /**
     * The list last shown; onConnectionSelected indexes into it by position.
     */
    IFTTTList iftttListObject;
    /**
     * Once created, never cleared, so the multiple-accounts dialog appears at most once per
     * fragment instance, even across resumes.
     */
    CustomAlertDialog builder;

    public static SmartHomeFragment newInstance() {
        return new SmartHomeFragment();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.menu_smart_home);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        smartHomeBinding = FragmentSmartHomeBinding.inflate(getLayoutInflater());
        smartHomeViewModel = new ViewModelProvider(this).get(SmartHomeViewModel.class);
        // Set before any list arrives, so initRecyclerView can hand it to each new adapter.
        listener = this;
        return smartHomeBinding.getRoot();
    }

    /**
     * Each emission replaces the adapter and the stored list, keeping positions in step with what
     * is displayed.
     */
    private void initRecyclerView(IFTTTList iftttConnectionList) {
        iftttListObject = iftttConnectionList;
        adapter = new IFTTTConnectionAdapter(iftttListObject, listener);
        smartHomeBinding.recyclerView.setAdapter(adapter);
    }

    @Override
    public void onConnectionSelected(int position) {
        AnalyticsHelper.smart_home_connection_selected(iftttListObject.getConnectionList().get(position).getId());
        IFTTTActivity.startIntentAs(getActivity(), position, iftttListObject);
    }

    private void getIFTTTConnection() {
        // Called from every onResume, so earlier observers are removed before both are registered again.
        smartHomeViewModel.getSpinnerStateEvent().removeObservers(getViewLifecycleOwner());
        smartHomeViewModel.getSpinnerStateEvent().observe(getViewLifecycleOwner(), state -> {
            // A null state is ignored and leaves the spinner as it was.
            if (state == null) {
                return;
            }
            switch (state) {
                case loading:
                    showSpinner(getString(R.string.spinner_loading));
                    break;
                // Success and failure both only hide the spinner; a failure is then shown through
                // the connection list, not here.
                case success:
                case failed:
                    hideSpinner();
                    break;
            }
        });
        LiveData<IFTTTList> connectionList = smartHomeViewModel.getIFTTTConnectionList();
        // Removes observers from the same LiveData before observing it again, so resuming does not
        // stack duplicate observers.
        connectionList.removeObservers(getViewLifecycleOwner());
        connectionList.observe(getViewLifecycleOwner(), iftttList -> {
            if (iftttList != null) {
                initRecyclerView(iftttList);
            } else {
                // A null list means the account cannot be used here; the dialog is built and
                // logged only the first time.
                if (builder == null) {
                    builder = new CustomAlertDialog(getActivity());
                    builder.setTitle(getString(R.string.smart_home_ifttt_error_multiple_accounts_title));
                    builder.setMessage(getString(R.string.smart_home_ifttt_error_multiple_accounts_description));
                    builder.setCancelable(false);
                    // The negative slot carries the settings label and the positive slot the
                    // cancel label; both leave the screen through the activity's back press, the
                    // settings button after opening the IFTTT settings address.
                    builder.setNegativeButton(getString(R.string.smart_home_ifttt_settings), positiveButton -> {
                        openUrl(Constants.IFTTTConstant.IFTTT_SETTING_URL);
                        getActivity().onBackPressed();
                        builder.dismiss();
                    });
                    builder.setPositiveButton(getString(R.string.cancel), negativeButton -> {
                        getActivity().onBackPressed();
                        builder.dismiss();
                    });
                    builder.show();
                    AnalyticsHelper.smart_home_multiple_accounts();
                }
            }
        });
    }

    /**
     * Started from the activity; this throws if no app can handle ACTION_VIEW for the address.
     */
    private void openUrl(Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        getActivity().startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on each resume so the list is fetched again, for example after returning from a
        // connection screen.
        getIFTTTConnection();
    }
}
