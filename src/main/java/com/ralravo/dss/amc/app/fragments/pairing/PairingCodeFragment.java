/*
 * Sends the code typed by the user to the backend through AddMowerRequest and passes the Mower it
 * returns to the hosting activity. onCreateView casts the activity to the listener, binds the
 * views and fills in the help steps. The submit button and the code field's editor action both run
 * buttonSubmitClicked. That method rejects empty input, shows a spinner and calls pairMower;
 * success hands the Mower to pairingCodeCorrect, and failure marks the field as invalid.
 */
package com.ralravo.dss.amc.app.fragments.pairing;

import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnEditorAction;

import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.dialogs.SpinnerDialog;
import com.ralravo.dss.amc.app.fragments.BaseFragment;
import com.ralravo.dss.amc.blelib.domain.mower.Mower;
import com.ralravo.dss.amc.data.backend.mower.AddMowerRequest;

/**
 * Lets the user pair a mower by entering a pairing code
 */
public class PairingCodeFragment extends BaseFragment {
	private static final String TAG = "PairingCodeFragment";

	@BindView(R.id.editTextPairingCode) EditText editTextPairingCode;
	@BindView(R.id.textViewSteps) TextView textViewSteps;

	PairingCodeFragmentListener listener;

	public interface PairingCodeFragmentListener {

		/**
		 * Called when user has entered correct pairing code
		 */
		void pairingCodeCorrect(Mower mowerObject);
	}

	public PairingCodeFragment() {
	}

	public static PairingCodeFragment newInstance() {
		PairingCodeFragment fragment = new PairingCodeFragment();
		// The Bundle is left empty, so getArguments is non-null but holds no entries.
		Bundle args = new Bundle();

		fragment.setArguments(args);
		return fragment;
	}

	@Override
	protected String getTitle() {
		return getString(R.string.pairing_pairing_code_title);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
		listener = (PairingCodeFragmentListener) getActivity();

		// Inflate the layout for this fragment
		View view = inflater.inflate(R.layout.fragment_pairing_code, container, false);
		ButterKnife.bind(this, view);

		super.alignTextToTextView(getString(R.string.pairing_pairing_code_help), textViewSteps);

		return view;
	}

	@OnClick(R.id.buttonSubmit)
	protected void buttonSubmitClicked() {
		String userInputPariringCode = editTextPairingCode.getText().toString();
		// Only empty input is rejected here; any other text, whitespace included, is passed to
		// pairMower.
		if(userInputPariringCode.length() == 0) {
			editTextPairingCode.setError(getString(R.string.pairing_code_invalid));
			return;
		}

		final SpinnerDialog spinnerDialog = SpinnerDialog.show(getContext(), getString(R.string.pairing_code_pairing_spinner));
		AddMowerRequest addMowerRequest = new AddMowerRequest();
		// Both callbacks dismiss the spinner first; on failure the field shows the same
		// invalid-code error as for empty input.
		addMowerRequest.pairMower("Automower", userInputPariringCode, new AddMowerRequest.AddMowerRequestListener() {
			@Override
			public void addMowerSuccess(final Mower mowerObject) {
				spinnerDialog.dismiss();
				listener.pairingCodeCorrect(mowerObject);
			}

			@Override
			public void addMowerFailure() {
				spinnerDialog.dismiss();
				Log.e(TAG, "Pairing error");
				editTextPairingCode.setError(getString(R.string.pairing_code_invalid));
			}
		});
	}

	@OnEditorAction(R.id.editTextPairingCode)
	boolean onEditorAction(KeyEvent event) {
		this.buttonSubmitClicked();
		return true;
	}
}
