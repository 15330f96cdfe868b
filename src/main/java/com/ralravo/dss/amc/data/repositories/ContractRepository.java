/*
 * Reports whether a user has unapproved terms and conditions contracts. After a result with no
 * unapproved contracts, the backend is not asked again for that user for 24 hours.
 * hasUnapprovedContracts reads a per-user timestamp from SharedPreferences. If the timestamp is
 * more than a day old, it sends the request with the device locale's country and language;
 * otherwise it answers false at once. The timestamp is written only when the backend returns no
 * unapproved contracts.
 */
package com.ralravo.dss.amc.data.repositories;

import android.content.Context;
import android.content.SharedPreferences;

import com.ralravo.dss.amc.app.ApplicationEx;
import com.ralravo.dss.amc.data.backend.ccm.ContractType;
import com.ralravo.dss.amc.data.backend.ccm.GetUnapprovedContractsRequest;
import com.ralravo.dss.amc.domain.model.account.User;
import com.ralravo.dss.amc.domain.model.ccm.Contract;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class ContractRepository {

    private static ContractRepository contractRepository;
    /**
     * Prefix of the preferences file name; the user ID is appended, giving one file per user.
     */
    private final String CONTRACT_PREFS = "contractprefs";
    private final String TIMESTAMP = "last_fetch_time";
    private static final long dayInMillis = 24 * 60 * 60 * 1000;  // 24 hours
    private Context context;

    public static ContractRepository getInstance() {
        if (contractRepository == null) {
            contractRepository = new ContractRepository();
        }
        return contractRepository;
    }

    public ContractRepository() {
        context = ApplicationEx.getAppContext();
    }

    public interface HasUnapprovedContractsListener {
        void success(boolean hasUnapproved);

        void failure();
    }

    /**
     * Asks the backend if there are any unapproved contracts. Response will be packaged in the listener.
     */
    public void hasUnapprovedContracts(User user, HasUnapprovedContractsListener listener) {
        // When the check is skipped, success(false) is delivered synchronously, before this method
        // returns.
        if (shouldFetchContracts(user)) {
            new GetUnapprovedContractsRequest().getUnapprovedContracts(user,
                    Locale.getDefault().getCountry(),
                    Locale.getDefault().getLanguage(),
                    ContractType.TERMS_AND_CONDITIONS,
                    new GetUnapprovedContractsRequest.GetUnapprovedContractsRequestListener() {
                        @Override
                        public void getUnapprovedContractsSuccessful(List<Contract> contracts) {
                            // A null list is treated the same as an empty one.
                            if (contracts != null && !contracts.isEmpty()) {
                                listener.success(true);
                            } else {
                                listener.success(false);
                                // The time is stored only here. A user who still has unapproved
                                // contracts, or whose request failed, is therefore asked again on
                                // the next call.
                                storeFetchTime(user);
                            }
                        }

                        @Override
                        public void getUnapprovedContractsFailure() {
                            listener.failure();
                        }
                    });
        } else {
            listener.success(false);
        }

    }

    /**
     * Stores current time for the supplied user as a shared preference
     *
     * @param user User to store shared preference for
     */
    private void storeFetchTime(User user) {
        getUserPrefs(user).edit().putLong(TIMESTAMP, Calendar.getInstance().getTimeInMillis()).apply();
    }

    /**
     * Returns the appropriate shared prefs file based on supplied {@link User}
     */
    private SharedPreferences getUserPrefs(User user) {
        return context.getSharedPreferences(CONTRACT_PREFS + user.getUserID(), Context.MODE_PRIVATE);
    }

    /**
     * Determines if more than {@value dayInMillis} since last fetch time.
     */
    private boolean shouldFetchContracts(User user) {
        // A missing timestamp reads as 0, so a user who was never checked always fetches. Example:
        // after a fetch at time T, calls are skipped until the current time exceeds T + 86400000
        // ms; at exactly T + 86400000 no fetch happens.
        long lastFetchTime = getUserPrefs(user).getLong(TIMESTAMP, 0L);
        lastFetchTime += dayInMillis;
        return Calendar.getInstance().getTimeInMillis() > lastFetchTime;
    }
}
