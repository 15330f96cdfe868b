/*
 * Builds a title above a row of EditText boxes and joins their text into a pin code. The
 * constructors read numberOfDigits from XML attributes, then create the title and boxes and lay
 * them out with a ConstraintSet; onFinishInflate attaches a watcher to each box. Every edit
 * rebuilds pinCode from the boxes in order and moves focus to the next empty box; when its length
 * reaches numberOfDigits, the keyboard is hidden, the listener gets the code and the boxes are
 * cleared. Becoming visible focuses the first box and asks for the keyboard.
 */
package com.ralravo.dss.amc.app.views

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.soldatix.automowerconnect.R

class PinCodeView : ConstraintLayout {

    private var pinCodeListener: ((String) -> Unit)? = null
    private val listOfViews = mutableListOf<EditText>()
    /**
     * Stays 1 for the one-argument constructor, which skips init; from XML a missing
     * numberOfDigits attribute gives 0.
     */
    private var numberOfDigits = 1
    private var pinCode = ""
        /**
         * With 4 boxes, typing the fourth digit makes 1234, so the listener gets 1234 and the
         * boxes clear; clearing fires the watchers again, but each joined code is then shorter
         * than 4, so the listener is not called twice.
         */
        private set(pinCode) {
            field = pinCode

            if (pinCode.length == numberOfDigits) {
                hideKeyboard(this.findFocus())
                pinCodeListener?.invoke(pinCode)
                resetPinCode()
            }
        }

    fun setOnPinCodeSetListener(listener: (String) -> Unit) {
        pinCodeListener = listener
    }

    /**
     * Called after inflation from XML, when the constructor has already created every box, so each
     * one gets a watcher.
     */
    override fun onFinishInflate() {
        super.onFinishInflate()

        listOfViews.forEach { setupEditText(it) }
    }

    override fun onVisibilityChanged(changedView: View, visibility: Int) {
        super.onVisibilityChanged(changedView, visibility)
        // The callback also fires when an ancestor changes visibility; the type check restricts it
        // to a PinCodeView becoming visible.
        if ((changedView is PinCodeView) && visibility == View.VISIBLE) {
            listOfViews[0].requestFocus()
            showKeyboard(this.findFocus())
        }
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val a = context.obtainStyledAttributes(attrs, R.styleable.PinCodeView, 0, 0)

        // The TypedArray must be recycled even if reading fails, hence the finally.
        try {
            numberOfDigits = a.getInt(R.styleable.PinCodeView_numberOfDigits, 0)
        } finally {
            a.recycle()
        }
    }

    private fun resetPinCode() {
        listOfViews.forEach { textView -> textView.setText("") }
    }

    private fun initializeViews(context: Context) {
        val titleTextView = TextView(context).apply {
            id = View.generateViewId()
            setTextAppearance(context, R.style.TextBold)
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            val heightInPixels: Int = 120
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, heightInPixels)
            setText(context.getText(R.string.google_home_set_pin_code_button))
        }
        addView(titleTextView)

        for (i in 0 until numberOfDigits) {
            val contextThemeWrapper =
                ContextThemeWrapper(context, R.style.GoogleHomePinInput)
            listOfViews.add(EditText(contextThemeWrapper, null, 0))
        }

        listOfViews.forEach { view ->
            view.id = generateViewId()
            addView(view)
        }

        val constraintSet = ConstraintSet()
        // clone copies the layout params of the children present now, which is why all views are
        // added first.
        constraintSet.clone(this)

        constraintSet.connect(
            titleTextView.id,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START
        )

        constraintSet.connect(
            titleTextView.id,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END
        )

        // With boxes A, B, C this links parent to A, A to B, B to C, and C to the parent's right;
        // a single box takes only the null branch and gets no right constraint.
        var previousView: View? = null
        listOfViews.forEach { view ->
            when (previousView) {
                null -> {
                    constraintSet.connect(
                        view.id,
                        ConstraintSet.LEFT,
                        ConstraintSet.PARENT_ID,
                        ConstraintSet.LEFT
                    )
                }
                else -> {
                    constraintSet.connect(
                        view.id,
                        ConstraintSet.LEFT,
                        previousView!!.id,
                        ConstraintSet.RIGHT
                    )

                    if (listOfViews.indexOf(view) == listOfViews.size - 1) {
                        constraintSet.connect(
                            view.id,
                            ConstraintSet.RIGHT,
                            ConstraintSet.PARENT_ID,
                            ConstraintSet.RIGHT
                        )
                    }
                }
            }
            previousView = view

            constraintSet.connect(
                view.id,
                ConstraintSet.TOP,
                titleTextView.id,
                ConstraintSet.BOTTOM,
                32
            )
        }

        val itemIds = listOfViews.map { it.id }.toIntArray()

        // A packed chain keeps the boxes together and centred horizontally. A chain needs at
        // least two boxes.
        if (itemIds.size > 1) {
            constraintSet.createHorizontalChain(
                ConstraintSet.PARENT_ID, ConstraintSet.LEFT,
                ConstraintSet.PARENT_ID, ConstraintSet.RIGHT,
                itemIds, null, ConstraintSet.CHAIN_PACKED
            )
        }

        constraintSet.applyTo(this)

        // applyTo rewrites the children's layout params, so the 16 px side margins are set
        // afterwards, where it cannot overwrite them.
        listOfViews.forEach { view ->
            view.layoutParams = (view.layoutParams as LayoutParams).apply {
                setMargins(16, 0, 16, 0)
            }
        }
    }

    private fun getPinFromUI(): String {
        // Empty boxes add nothing, so digits in only boxes 1 and 3 of 4 give a two-character code
        // that does not complete the pin.
        return listOfViews.fold("") { acc: String, editText: EditText ->
            acc + editText.text.toString()
        }
    }

    private fun setupEditText(view: EditText) {
        view.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Looked up before pinCode is assigned: with every other box full it returns null,
                // so when the assignment completes the code and clears the boxes, focus is not
                // moved afterwards.
                val nextTextView = getNextInputView()

                // Update pin code
                pinCode = getPinFromUI()

                // Enable focus on next text input
                if (s.toString().isNotEmpty() && nextTextView != null) {
                    nextTextView.requestFocus()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // Do nothing
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Do nothing
            }
        })
    }

    private fun getNextInputView(): EditText? {
        val currentView = this.findFocus()
        if (currentView is EditText) {
            var currentViewIndex = listOfViews.indexOf(currentView)
            val maxInputViewsEntry = listOfViews.size
            // Searches forward from the focused box and wraps around, skipping that box; with 4
            // boxes and focus on index 2 it checks 3, 0, then 1.
            for (i in 1 until maxInputViewsEntry) {
                val nextIndex = (currentViewIndex + i) % maxInputViewsEntry
                if (listOfViews[nextIndex].text.toString() == "") {
                    return listOfViews[nextIndex]
                }
            }
        }
        return null
    }

    private fun showKeyboard(_view: View) {
        val view = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        view.showSoftInput(_view, InputMethodManager.SHOW_IMPLICIT)
    }

    private fun hideKeyboard(_view: View) {
        _view.let {
            val view = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            view.hideSoftInputFromWindow(_view.windowToken, 0)
        }
    }

    constructor(context: Context) : super(context) {
        initializeViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // init must run first, since initializeViews creates one box per numberOfDigits.
        init(context, attrs)
        initializeViews(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        init(context, attrs)
        initializeViews(context)
    }
}
