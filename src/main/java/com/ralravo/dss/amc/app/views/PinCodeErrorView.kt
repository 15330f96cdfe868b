package com.ralravo.dss.amc.app.views

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.soldatix.automowerconnect.R

/**
 * Only the constructors taking attrs inflate the layout. With the Context-only constructor the
 * fields stay null, so the setters do nothing.
 */
class PinCodeErrorView : ConstraintLayout {

    private var errorImageView: ImageView? = null
    private var errorMessageTextView: TextView? = null
    /**
     * When this is null, retry clicks are ignored.
     */
    private var retryButtonListener: (() -> Unit)? = null

    /**
     * This method sets the listener for the button in the PinCodeErrorView.
     *
     * @param listener The listener to set. This is a function that takes no parameters and returns nothing.
     * It will be invoked when the button in the PinCodeErrorView is clicked.
     */
    fun setRetryButtonListener(listener: (() -> Unit)?) {
        this.retryButtonListener = listener
    }

    /**
     * This method sets the error message in the PinCodeErrorView.
     *
     * @param message The error message to set. This should be a string resource ID.
     */
    fun setErrorMessage(message: Int) {
        this.errorMessageTextView?.setText(message)
    }

    /**
     * This method sets the error image in the PinCodeErrorView.
     *
     * @param errorImage The error image to set. This should be a drawable resource ID.
     */
    fun setErrorImage(errorImage: Int) {
        // An id that is not a drawable makes getDrawable throw Resources.NotFoundException.
        this.errorImageView?.setImageDrawable(ContextCompat.getDrawable(this.context, errorImage))
    }



    /**
     * This is the constructor for the PinCodeErrorView.
     *
     * @param context The context in which the view is running. This is an instance of the Context class.
     */
    constructor(context: Context) : super(context)
    /**
     * This is the constructor for the PinCodeErrorView.
     *
     * @param context The context in which the view is running. This is an instance of the Context class.
     * @param attrs The attribute set from the XML layout file.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context, attrs)
    }

    /**
     * This is the constructor for the PinCodeErrorView.
     *
     * @param context The context in which the view is running. This is an instance of the Context class.
     * @param attrs The attribute set from the XML layout file.
     * @param defStyle The default style to apply to this view. If 0, no style will be applied (beyond what is included in the theme).
     */
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(context, attrs, defStyle) {
        init(context, attrs)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        inflate(context, R.layout.content_google_pin_error, this)

        errorMessageTextView = findViewById(R.id.error_message)
        errorImageView = findViewById(R.id.error_image)

        // The listener is read at click time, so it may be set before or after inflation.
        findViewById<Button>(R.id.btn_retry).setOnClickListener {
            retryButtonListener?.invoke()
        }
    }

}
