/*
 * Callbacks the hosting activity implements to learn the outcome of each agreement screen.
 */
package com.ralravo.dss.amc.app.fragments.agreements;

public interface TermsAgreementInterface {
    void acceptedTerms(String documentId);

    void continueToTerms();

    void selectedNewsletter(boolean selection);
}
