/*
 * Asks the connected mower to pair with its charging station and reports the result. newInstance
 * stores a pairing-mode flag. When onCreateView reads that flag as false, it hides the skip button
 * and swaps the button and description texts for the settings wording. buttonDoneClicked shows a
 * spinner, calls pairWithChargingStation on the connection held by Data, and sends success to
 * showPairingOk and failure to showPairingFailed; both pick their messages by the same flag. The
 * listener's chargingStationPairingCompleted is called when the pairing-mode success dialog is
 * dismissed or when skip is pressed.
 */
package com.ralravo.dss.amc.app.fragments.pairing;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.snackbar.Snackbar;
import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.dialogs.SpinnerDialog;
import com.ralravo.dss.amc.app.fragments.BaseFragment;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerInterface;

/**
 * Pairs the connected mower with its charging station, either as a
 * pairing step or as a new loop signal from the settings
 */
public class PairingChargingStationFragment extends BaseFragment {
	private static final String TAG = "PairingChargingStationFragment";
	private static final String PAIRING_MODE_ARG = "PairingMode";

	@BindView(R.id.textViewDescription) TextView textViewDescription;
	@BindView(R.id.buttonDone) Button buttonPair;
	@BindView(R.id.buttonSkip) Button buttonSkip;

	PairingChargingStationFragmentListener listener;

	/**
	 * Read from the arguments in onCreateView; false selects the settings wording in the layout,
	 * the spinner and the result messages.
	 */
	private boolean pairingMode;

	public interface PairingChargingStationFragmentListener {
		/**
		 * Called when charging station pairing has completed or
		 * has been skipped by the user
		 */
		void chargingStationPairingCompleted();
	}

	public PairingChargingStationFragment() {
	}

	public static PairingChargingStationFragment newInstance(boolean pairingMode) {
		PairingChargingStationFragment fragment = new PairingChargingStationFragment();
		Bundle args = new Bundle();
		args.putBoolean(PAIRING_MODE_ARG, pairingMode);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected String getTitle() {
		return getString(R.string.pairing_charging_station_title);
	}

	@Override
	public View onCreateView(
			LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState
	) {
		// A host that does not implement the listener leaves listener null instead of failing;
		// buttonSkipClicked checks for that.
		try {
			listener = (PairingChargingStationFragmentListener) getActivity();
		} catch (Exception ignored) {
		}

		// Inflate the layout for this fragment
		View view = inflater.inflate(
				R.layout.fragment_pairing_charging_station,
				container, false
		);
		ButterKnife.bind(this, view);

		pairingMode = getArguments().getBoolean(PAIRING_MODE_ARG);

		if (!pairingMode) {
			buttonSkip.setVisibility(View.GONE);
			buttonPair.setText(getString(R.string.settings_charging_station_pairing_new_loop_signal));
			textViewDescription.setText(
					getString(R.string.settings_charging_station_pairing_description)
			);
			textViewDescription.setTextAlignment(View.TEXT_ALIGNMENT_VIEW_START);
		}

		return view;
	}

	@OnClick(R.id.buttonDone)
	protected void buttonDoneClicked() {
		// The settings text is the default, and it is replaced when pairingMode is true.
		String spinnerText = getString(R.string.settings_charging_station_pairing_new_loop_signal_spinner);
		if (pairingMode) {
			spinnerText = getString(R.string.pairing_charging_station_spinner);
		}
		final SpinnerDialog spinnerDialog = SpinnerDialog.show(getContext(), spinnerText);
		// Without a mower connection the spinner is closed at once and the failure message is
		// shown, and no request is made.
		if (Data.getInstance().getMowerConnection() == null) {
			spinnerDialog.dismiss();
			showPairingFailed();
			return;
		}

		Data.getInstance().getMowerConnection().pairWithChargingStation(new MowerInterface.ResponseListener() {
			@Override
			public void success() {
				showPairingOk(spinnerDialog);
			}

			@Override
			public void failure() {
				spinnerDialog.dismiss();
				showPairingFailed();
			}
		});
	}

	@OnClick(R.id.buttonSkip)
	protected void buttonSkipClicked() {
		if (listener != null) {
			listener.chargingStationPairingCompleted();
		}
	}

	private void showPairingOk(final SpinnerDialog spinnerDialog) {
		// After pairing, show result and then call listener
		if (pairingMode) {
			spinnerDialog.setPositiveResult(
					getString(R.string.pairing_charging_station_successful),
					new DialogInterface.OnDismissListener() {
						@Override
						public void onDismiss(DialogInterface dialog) {
							listener.chargingStationPairingCompleted();
						}
					}
			);
		} else {
			spinnerDialog.dismiss();
			Snackbar.make(
					getView(),
					getString(R.string.settings_menu_charging_station_pairing_complete),
					Snackbar.LENGTH_LONG
			).show();
		}
	}

	private void showPairingFailed() {
		// runOnUiThread lets this be called both from the click handler and from the
		// pairWithChargingStation failure callback. Both modes show a long snackbar that differs
		// only in its text.
		getActivity().runOnUiThread(
				new Runnable() {
					@Override
					public void run() {
						if (pairingMode) {
							Snackbar.make(
									getView(),
									getString(R.string.pairing_charging_station_failed),
									Snackbar.LENGTH_LONG
							).show();
						} else {
							Snackbar.make(
									getView(),
									getString(R.string.settings_menu_charging_station_pairing_failed),
									Snackbar.LENGTH_LONG
							).show();
						}
					}
				}
		);
	}
}
