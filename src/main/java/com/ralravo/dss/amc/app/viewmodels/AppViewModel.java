/*
 * Holds session values shared across screens: brand, app mode, current user and the selected mower
 * entry. Only the mower entry is exposed as LiveData that notifies observers; brand, mode and user
 * are plain fields. Operator-login handling is delegated to an OperatorInteractor, and its
 * pin-code event is passed through unchanged.
 */
package com.ralravo.dss.amc.app.viewmodels;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.ralravo.dss.amc.app.interactors.OperatorInteractor;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.MowerEntry;
import com.ralravo.dss.amc.domain.model.account.User;

public class AppViewModel extends ViewModel {
    Data.BrandingSystem brand;
    Data.AppMode mode;
    MutableLiveData<MowerEntry> mowerEntry = new MutableLiveData<>();
    User user;
    OperatorInteractor operatorInteractor = new OperatorInteractor();

    public Data.BrandingSystem getBrand() {
        return brand;
    }

    public void setBrand(Data.BrandingSystem brand) {
        this.brand = brand;
    }

    public Data.AppMode getMode() {
        return mode;
    }

    public void setMode(Data.AppMode mode) {
        this.mode = mode;
    }

    public LiveData<MowerEntry> getMowerEntry() {
        return mowerEntry;
    }

    public void setMowerEntry(MowerEntry mowerEntry) {
        // setValue must run on the main thread, and it notifies active observers at once.
        this.mowerEntry.setValue(mowerEntry);
    }

    public User getUser() {
        return user;
    }

    public void setUser(final User user) {
        this.user = user;
    }

    public void handleOperatorNotLoggedIn() {
        operatorInteractor.handleOperatorNotLoggedIn();
    }

    public LiveData<Void> getEnterPinCodeRequiredEvent() {
        return operatorInteractor.getEnterPinCodeRequiredEvent();
    }
}
