/*
 * Loads the mower's message list through the current mower connection. The load runs on the first
 * getMessages call and on each later loadMessages call. A missing connection and a failed fetch
 * both set null, so observers must treat null as "no list available", which differs from an empty
 * list.
 */
package com.ralravo.dss.amc.app.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralravo.dss.amc.blelib.domain.mower.MowerMessage;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerInterface;

import java.util.List;

public class MessageViewModel extends ViewModel {

    private MutableLiveData<List<MowerMessage>> messages;

    public LiveData<List<MowerMessage>> getMessages() {
        // Created lazily, so the first request triggers the load. loadMessages writes to this
        // field, so getMessages must run before loadMessages is called directly.
        if (messages == null) {
            messages = new MutableLiveData<>();
            loadMessages();
        }
        return messages;
    }

    public void loadMessages() {
        if (Data.getInstance().getMowerConnection() == null) {
            messages.setValue(null);
            return;
        }
        Data.getInstance().getMowerConnection().getMessages(new MowerInterface.GetMessagesListener() {
            @Override
            public void success(List<MowerMessage> mowerMessages) {
                messages.setValue(mowerMessages);
            }

            @Override
            public void failure() {
                messages.setValue(null);
            }
        });
    }
}
