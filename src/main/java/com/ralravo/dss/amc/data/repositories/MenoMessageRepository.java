package com.ralravo.dss.amc.data.repositories;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralravo.dss.amc.app.ApplicationEx;
import com.ralravo.dss.amc.data.backend.ccm.SetMarketingMessagesConsentRequest;
import com.ralravo.dss.amc.data.backend.meno.AcknowledgeMessageRequest;
import com.ralravo.dss.amc.data.backend.meno.GetMessagesRequest;
import com.ralravo.dss.amc.domain.model.app.MenoAcknowledgeType;
import com.ralravo.dss.amc.domain.model.app.MenoMessage;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Repository that can remember timestamp and message response.
 * Based on a time interval, it calls the backend to fetch messages at most once a day.
 */
public class MenoMessageRepository {

    /**
     * Single shared instance. All state lives in the "messagePrefs" preferences, not in fields.
     */
    private static MenoMessageRepository menoMessageRepository;
    private final String MESSAGE_PREFS = "messagePrefs";
    private final String TIMESTAMP_KEY = "lastFetchTime";
    private final String MESSAGES_KEY = "storedMessages";
    /**
     * 24 * 60 * 60 * 1000 = 86 400 000 ms, which fits in int arithmetic before widening to long.
     */
    private static final long TWENTYFOUR_HOURS_IN_MILLIS = 24 * 60 * 60 * 1000;
    private Context context;

    private MenoMessageRepository() {
        context = ApplicationEx.getAppContext();
    }

    public static MenoMessageRepository getInstance() {
        if (menoMessageRepository == null) {
            menoMessageRepository = new MenoMessageRepository();
        }
        return menoMessageRepository;
    }

    /**
     * Decides if new messages need to be fetched.
     * If 24hrs has passed since last fetch, then it will fetch new messages from backend and return the new version.
     * Otherwise it will return the same, stored version.
     *
     * @param menoMessageInterface Returns the messages or failure
     */
    public void loadMenoMessages(LoadMenoMessageInterface menoMessageInterface) {
        // A failed fetch stores nothing, so the next call tries the backend again.
        if (shouldFetchMessages()) {
            fetchMessages(menoMessageInterface);
        } else {
            // Within the 24-hour window this returns the stored list, or an empty list when none
            // is stored or it cannot be parsed.
            List<MenoMessage> messages = loadMessagesFromStorage();
            menoMessageInterface.success(messages);
        }
    }

    /**
     * Acknowledgement when teasers are shown to user
     *
     * @param menoMessage        Meno message to acknowledge
     * @param acknowledgeMessage Returns success or failure
     */
    public void teaserShown(MenoMessage menoMessage, AcknowledgeMessageInterface acknowledgeMessage) {
        acknowledgeMessage(menoMessage, MenoAcknowledgeType.teaserShown, acknowledgeMessage);
    }

    /**
     * Acknowledgement when teasers is accepted
     *
     * @param menoMessage        Meno message to acknowledge
     * @param acknowledgeMessage Returns success or failure
     */
    public void teaserAccepted(MenoMessage menoMessage, AcknowledgeMessageInterface acknowledgeMessage) {
        acknowledgeMessage(menoMessage, MenoAcknowledgeType.teaserAccepted, acknowledgeMessage);
    }

    /**
     * Acknowledgement when teasers are dismissed
     *
     * @param menoMessage        Meno message to acknowledge
     * @param acknowledgeMessage Returns success or failure
     */
    public void teaserDismissed(MenoMessage menoMessage, AcknowledgeMessageInterface acknowledgeMessage) {
        acknowledgeMessage(menoMessage, MenoAcknowledgeType.teaserDismissed, acknowledgeMessage);
    }

    /**
     * Acknowledgement when teasers remind me later is selected
     *
     * @param menoMessage        Meno message to acknowledge
     * @param acknowledgeMessage Returns success or failure
     */
    public void teaserRemindMeLater(MenoMessage menoMessage, AcknowledgeMessageInterface acknowledgeMessage) {
        acknowledgeMessage(menoMessage, MenoAcknowledgeType.teaserRemindLater, acknowledgeMessage);
    }

    /**
     * Acknowledgement when message is shown
     *
     * @param menoMessage        Meno message to acknowledge
     * @param acknowledgeMessage Returns success or failure
     */
    public void messageShown(MenoMessage menoMessage, AcknowledgeMessageInterface acknowledgeMessage) {
        acknowledgeMessage(menoMessage, MenoAcknowledgeType.messageShown, acknowledgeMessage);
    }

    /**
     * Acknowledgement when message accepted is pressed
     *
     * @param menoMessage        Meno message to acknowledge
     * @param acknowledgeMessage Returns success or failure
     */
    public void messageAccepted(MenoMessage menoMessage, AcknowledgeMessageInterface acknowledgeMessage) {
        acknowledgeMessage(menoMessage, MenoAcknowledgeType.messageAccepted, acknowledgeMessage);
    }

    /**
     * Acknowledgement when message dismissed is pressed
     *
     * @param menoMessage        Meno message to acknowledge
     * @param acknowledgeMessage Returns success or failure
     */
    public void messageDismissed(MenoMessage menoMessage, AcknowledgeMessageInterface acknowledgeMessage) {
        acknowledgeMessage(menoMessage, MenoAcknowledgeType.messageDismissed, acknowledgeMessage);
    }

    /**
     * Acknowledge message based on supplied MenoAcknowledgeType.
     */
    private void acknowledgeMessage(MenoMessage message, MenoAcknowledgeType type, AcknowledgeMessageInterface listener) {
        // Acknowledgements only forward the result and do not touch the stored messages or
        // timestamp.
        new AcknowledgeMessageRequest().acknowledgeMessageRequest(message, type, new AcknowledgeMessageRequest.AcknowledgeMessageRequestListener() {
            @Override
            public void onAcknowledgeMessageFinished() {
                listener.success();
            }

            @Override
            public void onAcknowledgeMessageFailed() {
                listener.failure();
            }
        });
    }

    /**
     * Fetches messages from backend and stores them together with the current time.
     */
    private void fetchMessages(LoadMenoMessageInterface menoMessageInterface) {
        GetMessagesRequest getMessagesRequest = new GetMessagesRequest();
        getMessagesRequest.getMessages(new GetMessagesRequest.GetMessagesRequestListener() {
            @Override
            public void onGetMessagesFinished(List<MenoMessage> menoMessages) {

                // The messages are stored before the listener is told. A listener that calls
                // loadMenoMessages again inside the window gets the stored copy instead of a
                // second fetch.
                storeTimeAndMessages(menoMessages);

                menoMessageInterface.success(menoMessages);
            }

            @Override
            public void onGetMessagesFailed() {
                menoMessageInterface.failure();
            }
        });
    }

    /**
     * Get shared preferences for messages.
     *
     * @return shared prefs for storing messages or timestamp
     */
    private SharedPreferences getSharedPrefs() {
        return context.getSharedPreferences(MESSAGE_PREFS, Context.MODE_PRIVATE);
    }

    /**
     * Determines if more than {@value TWENTYFOUR_HOURS_IN_MILLIS} since last fetch time.
     */
    private boolean shouldFetchMessages() {
        return hasBeenOver24HoursSinceLastCheck(TIMESTAMP_KEY);
    }

    /**
     * A missing key reads as 0, so the first check, or one after clearStoredTimeAndMessages,
     * always fetches.
     */
    private boolean hasBeenOver24HoursSinceLastCheck(String key) {
        long lastFetchTime = getSharedPrefs().getLong(key, 0L);
        lastFetchTime += TWENTYFOUR_HOURS_IN_MILLIS;
        // Strictly greater: exactly 24 hours after the last fetch still uses the stored messages.
        return Calendar.getInstance().getTimeInMillis() > lastFetchTime;
    }

    // Stores the current time without messages, postponing the next fetch
    public void storeConsentReminderTime() {
        // Gson writes a null list as "null", which reads back as null and becomes an empty list.
        // Loads in the next 24 hours therefore show no messages.
        storeTimeAndMessages(null);
    }

    /**
     * Store time stamp when fetching new messages.
     */
    private void storeTimeAndMessages(List<MenoMessage> menoMessages) {
        Gson gson = new Gson();
        String messages = gson.toJson(menoMessages);

        // The timestamp and messages are written in one edit, so they are applied together.
        getSharedPrefs()
                .edit()
                .putLong(TIMESTAMP_KEY, Calendar.getInstance().getTimeInMillis())
                .putString(MESSAGES_KEY, messages)
                .apply();
    }

    /**
     * Deletes the stored timestamp and all messages from shared preferences.
     */
    public void clearStoredTimeAndMessages() {
        getSharedPrefs()
                .edit()
                .remove(TIMESTAMP_KEY)
                .remove(MESSAGES_KEY)
                .apply();
    }

    /**
     * Load messages from storage. If no messages, it will return an empty list.
     *
     * @return List of meno messages to show
     */
    private List<MenoMessage> loadMessagesFromStorage() {
        List<MenoMessage> menoMessages = new ArrayList<>();
        // A missing value falls through to the same empty-list result as an unparsable one.
        String rawMessages = getSharedPrefs().getString(MESSAGES_KEY, "");
        Gson gson = new Gson();
        Type type = new TypeToken<List<MenoMessage>>() {
        }.getType();
        try {
            // Any parse failure keeps the empty list created above.
            menoMessages = gson.fromJson(rawMessages, type);
        } catch (Exception e) {
            // Do nothing.
        }
        // Gson returns null for a JSON "null", so this guard is needed to always return a list.
        return (menoMessages == null) ? new ArrayList<>() : menoMessages;
    }

    /**
     * Sends the marketing messages consent to backend. On success the stored messages are
     * updated with the consent, or cleared together with the timestamp if consent is withdrawn.
     */
    public void updateConsentForMenoMessages(boolean consent, UpdateConsentInterface updateConsentInterface) {
        SetMarketingMessagesConsentRequest setMarketingMessagesConsentRequest = new SetMarketingMessagesConsentRequest();
        setMarketingMessagesConsentRequest.setMarketingMessagesConsent(consent, new SetMarketingMessagesConsentRequest.SetMarketingMessagesConsentRequestListener() {
            @Override
            public void setMarketingMessagesConsentRequestSuccessfull() {
                // On consent the stored messages are rewritten with the flag and the timestamp is
                // kept, so no refetch is triggered.
                if (consent) {
                    List<MenoMessage> messagesFromStorage = loadMessagesFromStorage();
                    for (MenoMessage message : messagesFromStorage) {
                        message.setConsent(consent);
                    }

                    Gson gson = new Gson();
                    String messages = gson.toJson(messagesFromStorage);

                    getSharedPrefs().edit().putString(MESSAGES_KEY, messages).apply();
                    updateConsentInterface.done();

                } else {
                    // On withdrawal the timestamp is removed as well, so the next load fetches
                    // from the backend.
                    clearStoredTimeAndMessages();
                    updateConsentInterface.done();
                }
            }

            @Override
            public void setMarketingMessagesConsentRequestFailure() {
                // Failure also calls done() and leaves the stored data unchanged. The caller
                // cannot tell failure from success.
                updateConsentInterface.done();
            }
        });
    }

    /**
     * Deletes the stored messages but keeps the timestamp.
     */
    public void clearMessagesOnly() {
        // The timestamp is kept, so loads within 24 hours of it return an empty list.
        getSharedPrefs()
                .edit()
                .remove(MESSAGES_KEY)
                .apply();
    }

    /**
     * Interface for calling the meno backend for messages.
     */
    public interface LoadMenoMessageInterface {
        void success(List<MenoMessage> menoMessages);

        void failure();
    }

    /**
     * Generic success/failure interface
     */
    public interface AcknowledgeMessageInterface {
        void success();

        void failure();
    }

    public interface UpdateConsentInterface {
        void done();
    }
}
