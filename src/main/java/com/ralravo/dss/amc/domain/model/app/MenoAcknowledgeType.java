/*
 * Names the user reactions to a message or teaser that MenoMessage.getResponseType turns into
 * response strings.
 */
package com.ralravo.dss.amc.domain.model.app;

public enum MenoAcknowledgeType {
    messageShown,
    messageDismissed,
    messageAccepted,
    teaserShown,
    teaserDismissed,
    teaserRemindLater,
    teaserAccepted,
    shown, callToAction, denied
}
