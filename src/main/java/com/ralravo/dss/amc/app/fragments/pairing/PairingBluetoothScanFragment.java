/*
 * Shows the mowers found by a Bluetooth scan and hands the one the user taps to the hosting
 * activity. newInstance stores a mower type and a serial scan filter in the arguments.
 * onCreateView reads the type, binds the views and picks the help text. startScan, stopScan and
 * the trouble-shoot hooks override the base scan fragment, which decides when they run. When
 * startScan gets past its checks it builds a new scanner and a new adapter over the scanner's
 * foundBluetoothDevices list, and the scan callback only refreshes that adapter.
 */
package com.ralravo.dss.amc.app.fragments.pairing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.Constants;
import com.ralravo.dss.amc.app.adapters.FoundBluetoothDevicesAdapter;
import com.ralravo.dss.amc.app.fragments.base.BaseBluetoothScanFragment;
import com.ralravo.dss.amc.blelib.bluetooth.BluetoothScanner;

/**
 * This is where the found mowers are presented and the user is able
 * to continue a step further after a mower has been selected
 */
public class PairingBluetoothScanFragment extends BaseBluetoothScanFragment {
	private static final String SERIAL_SCAN_FILTER = "serial_scan_filter";

	/**
	 * Passed as the first argument to both BluetoothScanner constructors in startScan.
	 */
	private final static String MOWER_SERVICE = "98BD0001-0B0E-421A-84E5-DDBF75DC6DE4";

	private BluetoothScanner bluetoothScanner;

	@BindView(R.id.textViewFoundMowers) TextView textViewFoundMowers;
	@BindView(R.id.recyclerViewFoundMowers) RecyclerView recyclerViewFoundMowers;
	@BindView(R.id.textViewPairingHelp) TextView textViewPairingHelp;
	@BindView(R.id.textViewTroubleShoot) TextView textViewTroubleShoot;

	private FoundBluetoothDevicesAdapter mowerAdapter;
	private final static String MOWER_TYPE_KEY = "mower_type";

	/**
	 * The hosting activity, cast in onCreateView; a host that does not implement the interface
	 * makes that cast throw ClassCastException.
	 */
	private BluetoothScanFragmentListener listener;

	public interface BluetoothScanFragmentListener {
		/**
		 * Called when a mower has been selected in the list of found devices
		 * @param foundBluetoothDevice the selected mower
		 */
		void deviceSelected(BluetoothScanner.FoundBluetoothDevice foundBluetoothDevice);
	}

	/**
	 * The serial filter is always stored here, so for fragments built this way startScan's
	 * containsKey check is true and the filtering scanner constructor is used.
	 */
	public static PairingBluetoothScanFragment newInstance(PairingMowerTypeFragment.MowerType mowerType, long serialScanFilter) {
		PairingBluetoothScanFragment fragment = new PairingBluetoothScanFragment();
		Bundle args = new Bundle();
		args.putSerializable(MOWER_TYPE_KEY, mowerType);
		args.putLong(SERIAL_SCAN_FILTER, serialScanFilter);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected String getTitle() {
		return getString(R.string.pairing_scan_title);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		listener = (BluetoothScanFragmentListener) getActivity();

		PairingMowerTypeFragment.MowerType mowerType = (PairingMowerTypeFragment.MowerType) getArguments().getSerializable(MOWER_TYPE_KEY);

		// A missing mower_type entry yields null from getSerializable, so the clg help text is the
		// default.
		if(mowerType == null){
			mowerType = PairingMowerTypeFragment.MowerType.clg;
		}
		View view = inflater.inflate(R.layout.fragment_scan, container, false);
		ButterKnife.bind(this, view);

		setupHelpString(mowerType);

		return view;
	}

	/**
	 * Chooses one help string per mower type; any value not listed in the switch leaves the empty
	 * string.
	 */
	private void setupHelpString(PairingMowerTypeFragment.MowerType mowerType){
		String helpString = "";
		switch (mowerType){
			case clg:
				helpString = getString(R.string.pairing_scan_help_clg_line);
				break;
			case p25x:
				helpString = getString(R.string.pairing_scan_help_p25x_line_scanning);
				break;
			case h115:
				helpString = getString(R.string.pairing_scan_help_115_line);
				break;
			case s:
				helpString = getString(R.string.pairing_scan_help_s_line);
				break;
			case p16:
				helpString = getString(R.string.pairing_pairing_code_help);
				break;
		}

		// Every type but p25x goes through the base class alignment helper; p25x text is set
		// directly.
		if(mowerType != PairingMowerTypeFragment.MowerType.p25x) {
			super.alignTextToTextView(helpString, textViewPairingHelp);
		}else {
			textViewPairingHelp.setText(helpString);
		}
	}

	@Override
	protected void startScan() {
		// Stops before touching the views or the scanner when permissions are missing or Bluetooth
		// is off. With the short-circuit, bluetoothIsEnabled is not called when requestPermissions
		// returns false.
		if(!requestPermissions() || !bluetoothIsEnabled()) {
			return;
		}

		textViewFoundMowers.setText(R.string.pairing_scan_scanning);
		hideTroubleShootMessage();

		if(getArguments() != null && getArguments().containsKey(SERIAL_SCAN_FILTER)){
			bluetoothScanner = new BluetoothScanner(MOWER_SERVICE, getArguments().getLong(SERIAL_SCAN_FILTER), getContext());
		} else {
			bluetoothScanner = new BluetoothScanner(MOWER_SERVICE, getContext());
		}

		bluetoothScanner.startScan(new BluetoothScanner.BluetoothScannerInterface() {
			@Override
			public void failedToStartScan() {
			}

			@Override
			public void foundDevice(BluetoothScanner.FoundBluetoothDevice device) {

				// The callback can arrive after the fragment has been detached, and getString then
				// throws, so isAdded guards the view update.
				if(isAdded()) {
					textViewFoundMowers.setText(getString(R.string.pairing_scan_available_mowers));
					mowerAdapter.notifyDataSetChanged();
				}
			}
		});

		// In demo mode a fixed entry is put into the scanner's list before the adapter is built,
		// so it is listed even when no real device is found.
		if(Constants.DEMO_MOWER_ENABLED){
			bluetoothScanner.foundBluetoothDevices.add(new BluetoothScanner.FoundBluetoothDevice(Constants.DEMO_MOWER_NAME, "DEMO:AA:BB:CC", 0, 12345L));
			textViewFoundMowers.setText(getString(R.string.pairing_scan_available_mowers));
		}


		mowerAdapter = new FoundBluetoothDevicesAdapter(
				bluetoothScanner.foundBluetoothDevices,
				new FoundBluetoothDevicesAdapter.OnDeviceSelectedListener() {
					@Override
					public void deviceSelected(BluetoothScanner.FoundBluetoothDevice deviceObject) {
						// The scan is stopped before the listener is told, so scanning has ended
						// when the next step starts.
						bluetoothScanner.stopScan();
						listener.deviceSelected(deviceObject);
					}
				});
		recyclerViewFoundMowers.setAdapter(mowerAdapter);
	}

	@Override
	protected void stopScan() {
		// Either field can still be null if startScan never ran or returned early; afterwards the
		// adapter is notified so the list redraws from the cleared scanner.
		if (bluetoothScanner != null) {
			bluetoothScanner.stopScan();
			bluetoothScanner.clearFound();
		}

		if (mowerAdapter != null) {
			mowerAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void showTroubleShootMessage(int messageId) {
		textViewTroubleShoot.setText(messageId);
		textViewTroubleShoot.setVisibility(View.VISIBLE);
	}

	@Override
	protected void hideTroubleShootMessage() {
		// startScan calls this at every scan start, so a message from an earlier attempt does not
		// stay on screen.
		textViewTroubleShoot.setText("");
		textViewTroubleShoot.setVisibility(View.GONE);
	}
}
