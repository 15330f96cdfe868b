/*
 * Shows the active mower's image, name, model, serial number and software version, and lets the
 * user rename it, toggle automatic firmware-update checking and open firmware installation
 * instructions. onCreateView binds the views, fills them from the active mower held by Data, then
 * attaches listeners; onActivityCreated, only for mowers whose capabilities report FOTA, observes
 * the auto-check setting from FotaSettingViewModel. Flipping the switch shows a spinner and asks
 * the view model to save; each setting the observer receives closes that spinner and resyncs the
 * switch through updateSwitchState, which mutes the listener so the sync does not send another
 * save. Both navigation actions replace the contents of fragment_container and push onto the back
 * stack.
 */
package com.ralravo.dss.amc.app.fragments.details;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.dialogs.SpinnerDialog;
import com.ralravo.dss.amc.app.fragments.BaseFragment;
import com.ralravo.dss.amc.app.fragments.fota.FirmwareUpdateInstructionFragment;
import com.ralravo.dss.amc.app.fragments.pairing.PairingRenameMowerFragment;
import com.ralravo.dss.amc.app.helpers.MowerImageHelper;
import com.ralravo.dss.amc.app.helpers.MowerModelHelper;
import com.ralravo.dss.amc.app.viewmodels.fota.FotaSettingViewModel;
import com.ralravo.dss.amc.blelib.domain.mower.FotaState;
import com.ralravo.dss.amc.blelib.domain.mower.Mower;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.fota.FotaSetting;

public class MowerDetailsOverviewFragment extends BaseFragment {
    /**
     * Argument key under which newInstance stores the parent fragment tag;
     * showFirmwareUpdateInstructionFragment reads it back and passes it on to the instruction
     * fragment.
     */
    public static final String ARG_PARENT_FRAGMENT_TAG = "parent_fragment_tag";

    @BindView(R.id.mower_image)
    ImageView mowerImage;
    @BindView(R.id.mower_name)
    TextView mowerName;
    @BindView(R.id.mower_model)
    TextView mowerModel;
    @BindView(R.id.mower_serial)
    TextView mowerSerial;
    @BindView(R.id.mower_software)
    TextView mowerSoftware;
    @BindView(R.id.serial_information_group)
    View serialInformationGroup;
    @BindView(R.id.software_information_group)
    View softwareInformationGroup;

    @BindView(R.id.edit_name_button)
    Button editNameButton;

    @BindView(R.id.switch_autoCheck_firmwareUpdate)
    Switch checkFirmwareUpdateSwitch;
    @BindView(R.id.button_install_software)
    Button installSoftwareButton;

    /**
     * Created in onCreate and scoped to this fragment; supplies the auto-check setting LiveData
     * and receives save requests from switchListener.
     */
    protected FotaSettingViewModel fotaSettingViewModel;

    /**
     * Spinner opened by switchListener while a save is pending; it stays null until the switch is
     * first flipped, which is why the observer checks for null before dismissing.
     */
    private SpinnerDialog spinnerDialog;

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @return A new instance of fragment MowerDetailsOverviewFragment.
     */
    public static MowerDetailsOverviewFragment newInstance(String parentFragmentTag) {
        MowerDetailsOverviewFragment fragment = new MowerDetailsOverviewFragment();
        Bundle args = new Bundle();
        // Storing the tag in the arguments bundle rather than a field lets it survive the
        // framework recreating the fragment.
        args.putString(ARG_PARENT_FRAGMENT_TAG, parentFragmentTag);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected String getTitle() {
        // Reads the name at call time from the shared Data singleton, so the title reflects
        // whichever mower is active at that moment.
        return Data.getInstance().getActiveMower().getName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Tying the view model to this fragment keeps the same instance across view recreation, so
        // the observer registered in onActivityCreated and the save calls in switchListener talk
        // to one object.
        fotaSettingViewModel = ViewModelProviders.of(this).get(FotaSettingViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = inflater.inflate(R.layout.fragment_mower_details_overview, container, false);
        // Binding must come before initFragment, because updateViews and setViewListeners
        // dereference the bound fields.
        ButterKnife.bind(this, rootView);
        initFragment();
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // For mowers without FOTA capability neither the visibility change nor the subscription
        // happens here.
        if (Data.getInstance().getActiveMower().getCapabilities().isFotaAvailable()) {
            checkFirmwareUpdateSwitch.setVisibility(View.VISIBLE);
            // Observing with the view lifecycle owner stops delivery once the view is destroyed,
            // so a recreated view subscribes afresh rather than updating dead widgets.
            fotaSettingViewModel.getFotaUpdateAutoCheckSetting().observe(getViewLifecycleOwner(), new Observer<FotaSetting>() {
                @Override
                public void onChanged(FotaSetting fotaSetting) {
                    // Every emission, success or failure, ends a pending save; the field is null
                    // when no save was started, for example for an emission that arrives before
                    // the switch was ever flipped.
                    if (spinnerDialog != null) {
                        spinnerDialog.dismiss();
                    }
                    onSettingsChanged(fotaSetting);
                }
            });
        }
    }

    private void initFragment() {
        updateViews();
        setViewListeners();
    }

    private void updateViews() {
        Mower activeMower = Data.getInstance().getActiveMower();
        mowerImage.setImageResource(MowerImageHelper.getImageResource(activeMower.getMowerModel(), activeMower.getMowerVariant()));
        mowerName.setText(activeMower.getName());

        mowerModel.setText(MowerModelHelper.getMowerModel(activeMower.getMowerModel(), activeMower.getMowerVariant()));

        long mowerSerialNumber = activeMower.getSerialNumber();
        // A serial of 0 is treated as unknown. INVISIBLE keeps the group's space in the layout,
        // whereas the software group below uses GONE and collapses.
        if (mowerSerialNumber != 0) {
            serialInformationGroup.setVisibility(View.VISIBLE);
            mowerSerial.setText(String.valueOf(mowerSerialNumber));
        } else {
            serialInformationGroup.setVisibility(View.INVISIBLE);
        }
        String softwareVersion = activeMower.getSoftwareVersion();
        if (!TextUtils.isEmpty(softwareVersion)) {
            mowerSoftware.setText(softwareVersion);
            softwareInformationGroup.setVisibility(View.VISIBLE);
        } else {
            softwareInformationGroup.setVisibility(View.GONE);
        }

        // The install button needs both FOTA capability and a status FotaState of
        // swReadyForInstallation; any other state, or no capability, hides it.
        if (activeMower.getCapabilities().isFotaAvailable() && activeMower.getStatus().getFotaState() == FotaState.swReadyForInstallation) {
            installSoftwareButton.setVisibility(View.VISIBLE);
        } else {
            installSoftwareButton.setVisibility(View.GONE);
        }
    }

    private void setViewListeners() {
        // Opens the rename screen in place of this one; the back-stack entry lets Back return
        // here, after which onCreateView runs again and updateViews shows the new name.
        editNameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PairingRenameMowerFragment fragment = PairingRenameMowerFragment.newInstance();

                FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                fragmentTransaction
                        .replace(R.id.fragment_container, fragment)
                        .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                        .addToBackStack(null)
                        .commit();

            }
        });

        // Uses the shared field rather than a new listener so updateSwitchState can detach and
        // reattach the exact same instance.
        checkFirmwareUpdateSwitch.setOnCheckedChangeListener(switchListener);

        installSoftwareButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFirmwareUpdateInstructionFragment();
            }
        });
    }

    private void onSettingsChanged(FotaSetting fotaSetting) {
        // Each of the four handled statuses resyncs the switch to the value in the setting data,
        // so after a failed save the toggle shows whatever that data holds. A status outside these
        // cases leaves the switch untouched.
        switch (fotaSetting.getFotaRequestApiStatus()) {
            case SET_FOTA_SETTING_SUCCESS:
                updateSwitchState(fotaSetting.getFotaSettingData().isFotaAutoCheckEnabled());
                break;
            case SET_FOTA_SETTING_FAILURE:
                updateSwitchState(fotaSetting.getFotaSettingData().isFotaAutoCheckEnabled());
                // Only a failed save is reported to the user; a failed read instead disables the
                // switch below.
                Snackbar.make(getView(), getString(R.string.error_failed_sending_command), Snackbar.LENGTH_LONG).show();
                break;
            case GET_FOTA_SETTING_SUCCESS:
                updateSwitchState(fotaSetting.getFotaSettingData().isFotaAutoCheckEnabled());
                break;
            case GET_FOTA_SETTING_FAILURE:
                updateSwitchState(fotaSetting.getFotaSettingData().isFotaAutoCheckEnabled());
                // Disabling plus half alpha greys the switch out; nothing in this class enables it
                // again, so it stays disabled for the life of this view.
                checkFirmwareUpdateSwitch.setEnabled(false);
                checkFirmwareUpdateSwitch.setAlpha(0.5f);
                break;
        }
    }

    private void updateSwitchState(boolean enabled) {
        // Without removing the listener, setChecked would run switchListener, open a spinner and
        // send the value just received back to the view model as a new save.
        checkFirmwareUpdateSwitch.setOnCheckedChangeListener(null);
        checkFirmwareUpdateSwitch.setChecked(enabled);
        // Skips the thumb animation so the programmatic change appears at once.
        checkFirmwareUpdateSwitch.jumpDrawablesToCurrentState();
        checkFirmwareUpdateSwitch.setOnCheckedChangeListener(switchListener);
    }

    @OnClick(R.id.button_install_software)
    protected void installUpdatePressed() {
        showFirmwareUpdateInstructionFragment();
    }

    private void showFirmwareUpdateInstructionFragment() {
        // Requires the arguments set by newInstance; a fragment built any other way has no
        // arguments bundle and this read fails.
        String parentFragmentTag = getArguments().getString(ARG_PARENT_FRAGMENT_TAG);

        FirmwareUpdateInstructionFragment fragment = FirmwareUpdateInstructionFragment.newInstance(parentFragmentTag);

        FragmentTransaction fragmentTransaction = getActivity().getSupportFragmentManager().beginTransaction();
        fragmentTransaction
                .replace(R.id.fragment_container, fragment)
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .addToBackStack(null)
                .commit();
    }

    /**
     * Runs only on user toggles because updateSwitchState detaches it during programmatic changes;
     * the spinner it opens is closed by the observer in onActivityCreated when the view model
     * emits a new setting.
     */
    private CompoundButton.OnCheckedChangeListener switchListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            spinnerDialog = SpinnerDialog.show(getContext(), getString(R.string.settings_saving_spinner));
            fotaSettingViewModel.saveFotaAutoCheckSetting(isChecked);
        }
    };
}
