/*
 * Handles the teaser for an in-app message. Each user action is logged with the campaign id,
 * acknowledged to the shared repository, and then posted as a teaser action whether or not the
 * acknowledgement succeeded. The handlers differ in what they clear. Dismissal clears both the
 * stored time and the messages, remind-later clears only the messages, and read-more clears
 * nothing. Showing the teaser is logged and acknowledged but posts no action.
 */
package com.ralravo.dss.amc.app.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralravo.dss.amc.app.helpers.AnalyticsHelper;
import com.ralravo.dss.amc.data.repositories.MenoMessageRepository;
import com.ralravo.dss.amc.domain.model.app.MenoMessage;

public class MenoTeaserViewModel extends ViewModel {

    public enum TeaserActions {
        teaserReadmore,
        teaserDismiss,
        teaserRemindLater,
        teaserShown,
    }

    private MutableLiveData<TeaserActions> actions = new MutableLiveData<>();

    public LiveData<TeaserActions> getActions() {
        return actions;
    }

    public void dismissCrossPressed(MenoMessage message) {
        AnalyticsHelper.meno_v2_teaser_dismiss(message.getCampaignId());
        MenoMessageRepository messageRepository = MenoMessageRepository.getInstance();
        messageRepository.teaserDismissed(message, new MenoMessageRepository.AcknowledgeMessageInterface() {
            @Override
            public void success() {
                // Both the stored time and the messages are cleared, identically on success and
                // failure.
                messageRepository.clearStoredTimeAndMessages();
                actions.postValue(TeaserActions.teaserDismiss);
            }

            @Override
            public void failure() {
                messageRepository.clearStoredTimeAndMessages();
                actions.postValue(TeaserActions.teaserDismiss);
            }
        });
    }

    public void remindLaterPressed(MenoMessage message) {
        AnalyticsHelper.meno_v2_teaser_remind_later(message.getCampaignId());
        MenoMessageRepository menoMessageRepository = MenoMessageRepository.getInstance();
        menoMessageRepository.teaserRemindMeLater(message, new MenoMessageRepository.AcknowledgeMessageInterface() {
            @Override
            public void success() {
                // Only the messages are cleared and the stored time stays, unlike dismissal.
                menoMessageRepository.clearMessagesOnly();
                actions.postValue(TeaserActions.teaserRemindLater);
            }

            @Override
            public void failure() {
                menoMessageRepository.clearMessagesOnly();
                actions.postValue(TeaserActions.teaserRemindLater);
            }
        });
    }

    public void readMorePressed(MenoMessage message) {
        AnalyticsHelper.meno_v2_teaser_read_more(message.getCampaignId());
        MenoMessageRepository messageRepository = MenoMessageRepository.getInstance();
        messageRepository.teaserAccepted(message, new MenoMessageRepository.AcknowledgeMessageInterface() {
            @Override
            public void success() {
                // Nothing is cleared here, so the message stays stored after the teaser closes.
                actions.postValue(TeaserActions.teaserReadmore);
            }

            @Override
            public void failure() {
                actions.postValue(TeaserActions.teaserReadmore);
            }
        });
    }

    public void onTeaserShown(MenoMessage message) {
        AnalyticsHelper.meno_v2_teaser_shown(message.getCampaignId());
        MenoMessageRepository messageRepository = MenoMessageRepository.getInstance();
        // Empty callbacks make this acknowledgement fire-and-forget.
        messageRepository.teaserShown(message, new MenoMessageRepository.AcknowledgeMessageInterface() {
            @Override
            public void success() {
            }

            @Override
            public void failure() {
            }
        });
    }
}
