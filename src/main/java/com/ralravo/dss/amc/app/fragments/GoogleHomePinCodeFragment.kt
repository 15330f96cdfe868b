/*
 * Shows a stored Google Home PIN and lets the user set or change it. The PIN passed in the
 * fragment arguments picks between the has-PIN layout, with spaced digits, and the no-PIN layout.
 * Either button opens the PIN entry view, and an entered PIN is kept in tempPinCode and sent to
 * the view model while a spinner shows. The view model's result LiveData then either makes that
 * PIN the displayed one or shows an error view whose retry button resends it.
 */
package com.ralravo.dss.amc.app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.soldatix.automowerconnect.R
import com.ralravo.dss.amc.app.viewmodels.GoogleHomePinCodeViewModel
import com.ralravo.dss.amc.app.views.PinCodeErrorView
import com.ralravo.dss.amc.app.views.PinCodeView

class GoogleHomePinCodeFragment : BaseFragment() {

    private var model: GoogleHomePinCodeViewModel? = null

    private var hasPinView: View? = null
    private var hasNoPinView: View? = null
    private var pinCodeView: PinCodeView? = null
    private var pinCodeErrorView: PinCodeErrorView? = null

    /**
     * The PIN currently shown, which changes only from the arguments or after the view model
     * reports success.
     */
    private var pinCode: String? = null
    /**
     * The last PIN entered but not yet confirmed; the success observer and the retry button both
     * read it.
     */
    private var tempPinCode: String? = null

    override fun getTitle(): String = getString(R.string.google_home_label)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val root = inflater.inflate(R.layout.fragment_google_home_pin_code, container, false)

        setupViewModel()
        setUpViews(root)

        val pinCode = arguments?.getString(GOOGLE_HOME_PIN_KEY)
        // This runs after setUpViews because it toggles the views found there; earlier, every view
        // reference would still be null and the safe calls would do nothing.
        setPinCode(pinCode)

        return root
    }

    private fun setPinCode(pinCode: String?) {
        this.pinCode = pinCode

        // Both null and "" count as no PIN and show the no-PIN layout.
        if (pinCode.isNullOrEmpty()) {
            pinCodeView?.visibility = View.GONE
            hasNoPinView?.visibility = View.VISIBLE
        } else {
            // The entry view is hidden in both branches, so a successful save also closes the
            // entry form.
            pinCodeView?.visibility = View.GONE
            hasPinView?.visibility = View.VISIBLE
            addSpacingAndSetPinCodeText()
        }
    }

    private fun setupViewModel() {
        model = ViewModelProvider(this).get(GoogleHomePinCodeViewModel::class.java)

        model?.let { model ->
            model.setPinCodeSuccessful?.observe(
                viewLifecycleOwner,
                Observer<Boolean> { isSuccessful ->
                    hideSpinner()
                    // On success the entered PIN becomes the shown PIN and any earlier error view
                    // is hidden.
                    if (isSuccessful) {
                        setPinCode(tempPinCode)
                        hideErrorView()
                    } else {
                        showErrorView()
                    }
                }
            )
        }
    }

    private fun setUpViews(root: View) {
        hasPinView = root.findViewById(R.id.has_pin_layout)
        hasNoPinView = root.findViewById(R.id.has_no_pin_layout)
        pinCodeView = root.findViewById(R.id.pin_codeview)
        pinCodeErrorView = root.findViewById(R.id.error_view)

        val showSetPinFrameButton = root.findViewById<Button>(R.id.button_set_pin)
        showSetPinFrameButton.setOnClickListener { showSetPinView() }

        val buttonChangePin: Button = root.findViewById(R.id.button_change_pin)
        buttonChangePin.setOnClickListener { showSetPinView() }

        pinCodeView?.setOnPinCodeSetListener { pinCode ->
            tempPinCode = pinCode
            // The entered PIN is stored before sending so a failed save can be retried with the
            // same value.
            sendPinCode(pinCode)
        }

        pinCodeErrorView?.setRetryButtonListener {
            retryButtonClicked()
        }
    }

    private fun showSetPinView() {
        hasNoPinView?.visibility = View.GONE
        hasPinView?.visibility = View.GONE
        pinCodeView?.visibility = View.VISIBLE
    }

    private fun addSpacingAndSetPinCodeText() {
        // Puts a space between the digits of the pin
        val spacingString = pinCode?.replace("", " ")?.trim()
        // For example, "1234" becomes " 1 2 3 4 " after the replace and "1 2 3 4" after trim.
        hasPinView?.findViewById<TextView>(R.id.pin)?.text = spacingString
    }

    private fun sendPinCode(pin: String) {
        showSpinner("")
        model?.setPinCode(pin)
    }

    private fun hideErrorView() {
        pinCodeErrorView?.visibility = View.GONE
    }

    private fun showErrorView() {
        val errorImage: Int
        val errorMessage: Int

        // With a connection, the failure is shown as a backend error; without one, as a missing
        // Wi-Fi error.
        if (currentNetworkState.isConnected) {
            errorImage = R.drawable.ic_icons_product_cloud_disabled
            errorMessage = R.string.backend_error_message
        } else {
            errorImage = R.drawable.ic_icons_device_wifi_disconnected
            errorMessage = R.string.no_wifi_message
        }

        pinCodeErrorView?.setErrorImage(errorImage)
        pinCodeErrorView?.setErrorMessage(errorMessage)
        pinCodeErrorView?.visibility = View.VISIBLE
    }

    private fun retryButtonClicked() {
        // Resends the last entered PIN, so a retry goes through the same success observer as a
        // first attempt.
        model?.setPinCode(tempPinCode)
    }

    companion object {
        /**
         * Key shared by newInstance when writing the arguments and onCreateView when reading them.
         */
        private const val GOOGLE_HOME_PIN_KEY = "google_home_pin"

        @JvmStatic
        fun newInstance(pinCode: String): GoogleHomePinCodeFragment {
            val args = Bundle().apply {
                putString(GOOGLE_HOME_PIN_KEY, pinCode)
            }

            return GoogleHomePinCodeFragment().apply {
                arguments = args
            }
        }
    }
}
