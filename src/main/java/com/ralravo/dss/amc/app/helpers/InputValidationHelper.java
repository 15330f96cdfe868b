/*
 * Validates form text fields and reports the result on the surrounding TextInputLayout. A failing
 * check sets a localized error on the layout and returns false, and a passing check clears the
 * error with setError(null) and returns true. Email validation runs the non-empty check first, so
 * an empty address shows the required-field message rather than the invalid-email one.
 */
package com.ralravo.dss.amc.app.helpers;

import android.content.Context;
import android.text.TextUtils;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.google.android.material.textfield.TextInputLayout;
import com.soldatix.automowerconnect.R;

public class InputValidationHelper {

    public static boolean validatePassword(final @NonNull Context context, final @NonNull EditText password, final @NonNull TextInputLayout til) {
        final String passwordInput = password.getText().toString();
        // Length is checked before spaces, so a short password that also contains a space reports
        // only the length rule. The value 6 is also passed into the message text.
        if (passwordInput.length() < 6) {
            til.setError(context.getString(R.string.sign_up_password_requires_message, 6));
            return false;
        }
        // A space anywhere in the password rejects it, including a leading or trailing one.
        if (password.getEditableText().toString().contains(" ")) {
            til.setError(context.getString(R.string.error_password_space_not_allowed));
            return false;
        }
        InputValidationHelper.removeErrors(til);
        return true;
    }

    public static boolean validateNotEmpty(final @NonNull Context context, final @NonNull EditText editText, final @NonNull TextInputLayout til) {
        if (editText.getText().toString().isEmpty()) {
            // Field is empty.
            til.setError(context.getString(R.string.error_field_required));
            return false;
        }
        InputValidationHelper.removeErrors(til);
        return true;
    }

    public static boolean validateEmailAddress(final @NonNull Context context, final @NonNull EditText email, final @NonNull TextInputLayout til) {
        // When the field is empty, the required-field error is already set by validateNotEmpty.
        if (!validateNotEmpty(context, email, til)) {
            return false;
        } else if (!InputValidationHelper.isEmailValid(email.getText().toString())) {
            til.setError(context.getString(R.string.error_invalid_email));
            return false;
        }
        InputValidationHelper.removeErrors(til);
        return true;
    }

    private static boolean isEmailValid(String email) {
        // Only the presence of an @ is checked, so "a@" passes.
        return email.contains("@");
    }

    private static void removeErrors(@NonNull final TextInputLayout til) {
        til.setError(null);
    }

    /**
     * Function to validate user input site map object name - 1 ~ 100 characters
     */
    public static boolean isSiteMapObjectNameInputValid(Context context, EditText objNameEdit, TextInputLayout objNameTextInputLayout) {
        String objName = objNameEdit.getText().toString();

        // Null or empty text both fail the minimum rule through TextUtils.isEmpty. A name of 100
        // characters is accepted and one of 101 is rejected.
        if (TextUtils.isEmpty(objName) ||
                objName.length() < 1) {

            objNameTextInputLayout.setError(context.getString(R.string.error_rename_object_min_characters));

            return false;
        } else if (objName.length() > 100) {

            objNameTextInputLayout.setError(context.getString(R.string.error_rename_object_max_characters));

            return false;
        }

        removeErrors(objNameTextInputLayout);

        return true;
    }
}
