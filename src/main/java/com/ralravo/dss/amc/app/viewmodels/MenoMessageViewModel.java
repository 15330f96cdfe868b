/*
 * Turns user actions on a full in-app message into an analytics call, a repository acknowledgement
 * and an action value that the screen observes. Each handler logs the event with the campaign id
 * and then tells the repository. Both the success and the failure callback post the same outcome,
 * so the screen's next step does not depend on whether the acknowledgement got through. Accepting
 * a message with no action link, or dismissing a message, also clears the repository's stored time
 * and messages. Showing a message is only logged and acknowledged.
 */
package com.ralravo.dss.amc.app.viewmodels;

import android.text.TextUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralravo.dss.amc.app.helpers.AnalyticsHelper;
import com.ralravo.dss.amc.data.repositories.MenoMessageRepository;
import com.ralravo.dss.amc.domain.model.app.MenoMessage;

public class MenoMessageViewModel extends ViewModel {

    public enum MenoMessageAction {
        calltoActionWithoutUrl,
        callToActionWithUrl,
        dismiss,
        shown,
    }

    /**
     * postValue works from any thread, so repository callbacks can deliver here from wherever they
     * run. Values posted in quick succession may reach the observer only as the last one.
     */
    private MutableLiveData<MenoMessageAction> actions = new MutableLiveData<>();

    public LiveData<MenoMessageAction> getActions() {
        return actions;
    }

    public void callToActionPressed(MenoMessage message) {
        AnalyticsHelper.meno_v2_message_cta_positive(message.getCampaignId());
        MenoMessageRepository menoMessageRepository = MenoMessageRepository.getInstance();
        menoMessageRepository.messageAccepted(message, new MenoMessageRepository.AcknowledgeMessageInterface() {
            @Override
            public void success() {
                // TextUtils.isEmpty treats null and an empty link the same. Either one selects the
                // no-URL path, which also clears stored data.
                if (TextUtils.isEmpty(message.getInAppDetail().getActionLink())) {
                    menoMessageRepository.clearStoredTimeAndMessages();
                    actions.postValue(MenoMessageAction.calltoActionWithoutUrl);
                } else {
                    actions.postValue(MenoMessageAction.callToActionWithUrl);
                }
            }

            @Override
            public void failure() {
                // The decision is the same as on success, so a failed acknowledgement still lets
                // the user continue.
                if (TextUtils.isEmpty(message.getInAppDetail().getActionLink())) {
                    menoMessageRepository.clearStoredTimeAndMessages();
                    actions.postValue(MenoMessageAction.calltoActionWithoutUrl);
                } else {
                    actions.postValue(MenoMessageAction.callToActionWithUrl);
                }
            }
        });
    }

    public void dismissCrossPressed(MenoMessage message) {
        AnalyticsHelper.meno_v2_message_cta_negative(message.getCampaignId());
        MenoMessageRepository menoMessageRepository = MenoMessageRepository.getInstance();
        menoMessageRepository.messageDismissed(message, new MenoMessageRepository.AcknowledgeMessageInterface() {
            @Override
            public void success() {
                // Dismissal clears both the stored time and the messages, whatever the
                // acknowledgement result.
                menoMessageRepository.clearStoredTimeAndMessages();
                actions.postValue(MenoMessageAction.dismiss);
            }

            @Override
            public void failure() {
                menoMessageRepository.clearStoredTimeAndMessages();
                actions.postValue(MenoMessageAction.dismiss);
            }
        });
    }

    public void onMessageShown(MenoMessage message) {
        AnalyticsHelper.meno_v2_message_shown(message.getCampaignId());
        MenoMessageRepository menoMessageRepository = MenoMessageRepository.getInstance();
        // Both callbacks are empty, so this acknowledgement is fire-and-forget and no action is
        // posted.
        menoMessageRepository.messageShown(message, new MenoMessageRepository.AcknowledgeMessageInterface() {
            @Override
            public void success() {

            }

            @Override
            public void failure() {

            }
        });
    }
}
