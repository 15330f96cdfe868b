package com.ralravo.dss.amc.data.repositories;

import android.content.Context;

import com.ralravo.dss.amc.data.backend.BackendInterface;
import com.ralravo.dss.amc.domain.model.account.User;

/**
 * Create an PairedMowersRepository
 */
public class PairedMowersRepositoryFactory {

    //Hard coded prefs file based on username to store the paired mowers
    //Do NOT change without reworking the code to move list or deleting all app data.
    private static final String MOWER_PREFS = "MyMowerPrefs";

    /**
     * Create a PairedMowersRepository for a specific user.
     * (Each user has a separate internal list of paired mowers)
     * @param context Application context.
     * @param user User to create mower repo for
     * @return Created mower repo.
     */
    public static PairedMowersRepository create(Context context, User user) {
        // A null user maps to the file "MyMowerPrefs-", which keeps mowers paired while logged out
        // separate from named accounts.
        String userName = "-";
        if(user != null) {
            userName = user.getUserName();
        }
        // There is one preferences file per user name, so a different user name reads a different
        // list and active mower.
        PersistentStringStorage stringStorage = new SharedPreferencesStringStorage(context, MOWER_PREFS + userName);
        BackendInterface backendInterface = new BackendInterface();
        return new PairedMowersRepository(stringStorage, backendInterface);
    }
}
