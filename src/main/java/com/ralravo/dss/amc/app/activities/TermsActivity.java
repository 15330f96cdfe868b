/*
 * Walks a logged-in user through accepting updated agreements, then reports the choices to the
 * backend. onCreate puts TermsUpdatedFragment in the container as the root screen, and the
 * fragments call back through TermsAgreementInterface in order. continueToTerms shows the terms
 * fragment, acceptedTerms stores the document ID in AgreementViewModel and shows the newsletter
 * fragment, and selectedNewsletter sends the accepted documents and the newsletter choice. After
 * the contracts are accepted, the user either goes straight to MainActivity or, if the starting
 * intent said the group is missing, is first added to the "amc" group. Failures show an error
 * snackbar and keep the user here.
 */
package com.ralravo.dss.amc.app.activities;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProviders;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.snackbar.Snackbar;
import com.soldatix.automowerconnect.R;
import com.ralravo.dss.amc.app.fragments.agreements.NewsLetterFragment;
import com.ralravo.dss.amc.app.fragments.agreements.TermsAgreementInterface;
import com.ralravo.dss.amc.app.fragments.agreements.TermsFragment;
import com.ralravo.dss.amc.app.fragments.agreements.TermsUpdatedFragment;
import com.ralravo.dss.amc.app.helpers.AnalyticsHelper;
import com.ralravo.dss.amc.app.viewmodels.AgreementViewModel;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.backend.ccm.AcceptContractsRequest;
import com.ralravo.dss.amc.data.backend.ccm.ContractType;
import com.ralravo.dss.amc.data.backend.ccm.GiveNewsletterConsentRequest;
import com.ralravo.dss.amc.data.backend.iam.AddGroupRequest;
import com.ralravo.dss.amc.domain.model.ccm.Contract;

public class TermsActivity extends AppCompatActivity implements TermsAgreementInterface {
    private static final String TAG = "TermsActivity";
    /**
     * Intent extra key. True means the user already belongs to the group; false makes a successful
     * acceptance add the group before opening MainActivity.
     */
    private static final String USER_HAS_AMC_GROUP = "userHasAmcGroup";

    public static void startAsIntent(Context context) {
        Intent intent = new Intent(context, TermsActivity.class);
        intent.putExtra(USER_HAS_AMC_GROUP, true);
        context.startActivity(intent);
    }

    public static void startAsIntentMissingGroup(Context context) {
        Intent intent = new Intent(context, TermsActivity.class);
        intent.putExtra(USER_HAS_AMC_GROUP, false);
        context.startActivity(intent);
    }

    private AgreementViewModel model;

    /**
     * Anchor view for the error snackbars. ButterKnife.bind in onCreate fills it, so it is null
     * before that.
     */
    @BindView(R.id.fragment_container)
    View fragmentContainer;

    private Contract termsContract;
    private Contract privacyContract;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_terms);
        ButterKnife.bind(this);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // The view model keeps the accepted document IDs for this activity across configuration
        // changes, so acceptedTerms can add to them and sendContractsRequest can read them all
        // later.
        model = ViewModelProviders.of(this).get(AgreementViewModel.class);

        addUpdatedTermsFragment();
    }

    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // The terms and newsletter screens are on the back stack, so back steps to the previous
        // screen. Only at the root updated-terms screen does back ask whether to cancel, and
        // confirming logs the user out.
        if (fragmentManager.getBackStackEntryCount() > 0) {
            fragmentManager.popBackStack();
        } else {
            new AlertDialog.Builder(this)
                    .setTitle(R.string.terms_cancel_dialog_title)
                    .setMessage(R.string.terms_cancel_dialog_message)
                    .setPositiveButton(getString(R.string.terms_cancel_dialog_action), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            AnalyticsHelper.new_agreement_rejected_with_logout();
                            logOut();
                        }
                    })
                    .setNegativeButton(getString(R.string.cancel), null)
                    .create()
                    .show();
        }
    }

    private void logOut() {
        // Disconnects from the active mower before logging out, then opens the login and
        // registration screen.
        Data.getInstance().disconnectFromActiveMower();
        Data.getInstance().logoutUser(getApplicationContext());

        LoginAndRegisterActivity.startAsIntent(this);
    }

    /**
     * Added without addToBackStack, so this screen is the stack's base and back here reaches the
     * cancel dialog instead of an empty container.
     */
    protected void addUpdatedTermsFragment() {
        TermsUpdatedFragment fragment = new TermsUpdatedFragment();
        getSupportFragmentManager().beginTransaction()
                .add(R.id.fragment_container, fragment)
                .commit();
    }

    protected void replaceTermsFragment(ContractType contractType) {
        TermsFragment instance = TermsFragment.getInstance(contractType);
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, instance)
                .addToBackStack(null)
                .commit();
    }

    protected void replaceNewsletterFragment() {
        NewsLetterFragment fragment = new NewsLetterFragment();
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    @Override
    public void continueToTerms() {
        replaceTermsFragment(ContractType.TERMS_AND_CONDITIONS);
    }

    @Override
    public void acceptedTerms(String documentId) {
        // Each accepted document ID is added to the view model; sendContractsRequest sends them
        // all together.
        model.addDocumentId(documentId);
        replaceNewsletterFragment();
    }

    @Override
    public void selectedNewsletter(boolean consent) {
        // Both requests start at once and neither waits for the other; only the contracts result
        // decides what happens next.
        sendContractsRequest();
        sendNewsletterConsent(consent);
    }

    private void sendContractsRequest() {
        AcceptContractsRequest acceptContractsRequest = new AcceptContractsRequest();
        acceptContractsRequest.acceptContracts(model.getDocumentsAsList(), new AcceptContractsRequest.AcceptContractsRequestListener() {
            @Override
            public void acceptContractsSuccessful() {
                // Defaults to true, so an intent without the extra is treated as a user who
                // already has the group and goes straight to MainActivity.
                if (getIntent().getBooleanExtra(USER_HAS_AMC_GROUP, true)) {
                    openMainActivity();
                } else {
                    addAmcGroupAndOpenMainActivity();
                }
            }

            @Override
            public void acceptContractsFailure() {
                Log.e(TAG, "acceptContractsFailure");
                // Shown over the fragment container with a black background. No navigation
                // happens, so the user stays on the current agreement screen.
                Snackbar snackbar = Snackbar.make(fragmentContainer, R.string.alert_unknown_error_message, Snackbar.LENGTH_LONG);
                snackbar.getView().setBackgroundColor(Color.BLACK);
                snackbar.show();
            }
        });
    }

    private void sendNewsletterConsent(boolean consent) {
        GiveNewsletterConsentRequest giveNewsletterConsentRequest = new GiveNewsletterConsentRequest();
        giveNewsletterConsentRequest.giveNewsletterConsent(consent, new GiveNewsletterConsentRequest.GiveNewsletterConsentRequestListener() {
            @Override
            public void giveNewsletterConsentSuccessful() {

            }

            @Override
            public void giveNewsletterConsentFailure() {

            }
        });
    }

    private void addAmcGroupAndOpenMainActivity() {
        AddGroupRequest addGroupRequest = new AddGroupRequest();
        // The group is added only after the contracts are accepted, and MainActivity opens only if
        // this request succeeds too.
        addGroupRequest.addGroup("amc", new AddGroupRequest.AddGroupRequestListener() {
            @Override
            public void addGroupSuccessful() {
                openMainActivity();
            }

            @Override
            public void addGroupFailure() {
                Log.e(TAG, "addGroupFailure");
                Snackbar snackbar = Snackbar.make(fragmentContainer, R.string.alert_unknown_error_message, Snackbar.LENGTH_LONG);
                snackbar.getView().setBackgroundColor(Color.BLACK);
                snackbar.show();
            }
        });
    }

    private void openMainActivity() {
        MainActivity.startAsIntent(this);
    }
}
