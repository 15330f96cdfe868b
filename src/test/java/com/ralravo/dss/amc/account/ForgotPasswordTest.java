/*
 * Checks that an e-mail address typed on the log-in screen is carried through the forgot-password
 * flow. It is prefilled in the request form and named in the reset confirmation. It is still
 * filled in on the log-in fragment the user returns to.
 */
package com.ralravo.dss.amc.account;

import static org.junit.Assert.assertTrue;

import com.ralravo.dss.amc.AppHost;
import com.ralravo.dss.amc.StandInsTestRunner;
import com.ralravo.dss.amc.app.activities.LoginActivity;
import com.ralravo.dss.amc.app.activities.LoginAndRegisterActivity;
import com.ralravo.dss.amc.app.fragments.registration.ForgotPasswordFragment;
import com.ralravo.dss.amc.app.fragments.registration.LoginFragment;
import com.ralravo.dss.amc.app.fragments.registration.ResetPasswordFragment;
import com.soldatix.automowerconnect.R;

import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(StandInsTestRunner.class)
public class ForgotPasswordTest {

    @Test
    public void userAsksForAPasswordResetFromTheLogInScreen() {
        AppHost host = new AppHost();
        host.start();
        host.waitFor(LoginAndRegisterActivity.class, 20000);
        host.click(R.id.sign_in_text);
        host.waitFor(LoginActivity.class, 20000);
        // Typed before tapping the forgot link, so the forgot-password form can take it over.
        host.type(R.id.email, "anna@example.com");
        host.click(R.id.textViewForgotPassword);
        host.waitForFragment(ForgotPasswordFragment.class, 20000);
        assertTrue(host.showsText("anna@example.com"));
        // Submitted without retyping, which relies on the prefilled address.
        host.click(R.id.forgotpassword_submit_button);
        host.waitForFragment(ResetPasswordFragment.class, 20000);
        assertTrue(host.showsText("We sent instructions to reset your password to anna@example.com."));
        host.click(R.id.buttonReturnToLogin);
        host.waitForFragment(LoginFragment.class, 20000);
        // The address survives the round trip back to the log-in fragment.
        assertTrue(host.showsText("anna@example.com"));
    }
}
