/*
 * Answers login questions for the app flip flow by loading the stored user through UserRepository.
 * isUserLoggedIn also puts the loaded user into the shared Data singleton, while getUserEmailId
 * reads the user again without changing that shared state.
 */
package com.ralravo.dss.amc.app.viewmodels.appFlip;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.ralravo.dss.amc.app.ApplicationEx;
import com.ralravo.dss.amc.data.Data;
import com.ralravo.dss.amc.data.repositories.UserRepository;
import com.ralravo.dss.amc.domain.model.account.User;

public class AppFlipActivityViewModel extends ViewModel {

    public boolean isUserLoggedIn(Context baseContext) {
        UserRepository userRepository = new UserRepository(baseContext);
        User user = userRepository.loadUser();
        // The shared user is overwritten even with null, so later code sees a logged-out state.
        Data.getInstance().setUser(user);
        return user != null && user.isLoggedIn();
    }

    /**
     * Gives the stored user's user name, or an empty string when no user is stored.
     */
    public String getUserEmailId() {
        String userEmail = "";
        UserRepository userRepository = new UserRepository(ApplicationEx.getAppContext());
        User user = userRepository.loadUser();
        if(user != null) {
            userEmail = user.getUserName();
        }
        return userEmail;
    }
}
