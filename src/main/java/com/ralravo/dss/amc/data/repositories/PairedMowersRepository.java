package com.ralravo.dss.amc.data.repositories;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ralravo.dss.amc.blelib.domain.mower.Mower;
import com.ralravo.dss.amc.data.MowerEntry;
import com.ralravo.dss.amc.data.backend.BackendInterface;
import com.ralravo.dss.amc.data.backend.mower.GetMowersRequest;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Loads, stores and manages paired mower list.
 * The list will contain both mowers registered on the user account
 * from the backend and mowers connected via Bluetooth.
 */
public class PairedMowersRepository {

    private static final String TAG = "PairedMowersRepository";
    private PersistentStringStorage stringStorage;
    private BackendInterface backendInterface;

    /**
     * Keys inside the per-user preferences file; renaming either one stops the stored active mower
     * or list from being read.
     */
    private final String ACTIVE_MOWER_ID = "activeMowerId";
    private final String KNOWN_DEVICES = "knownDevices";

    /**
     * Create a new paired mowers repository that can do load and store operations for
     * paired mowers.
     * @param stringStorage Storage to use for the operations.
     * @param backendInterface Backend interface to use for the operations.
     */
    public PairedMowersRepository(PersistentStringStorage stringStorage,
                                  BackendInterface backendInterface) {
        this.stringStorage = stringStorage;
        this.backendInterface = backendInterface;
    }


    /**
     * Returns null when no id is stored, including after storeActiveMowerId(null) removed the key.
     */
    private String loadActiveMowerId() {
        return stringStorage.getString(ACTIVE_MOWER_ID, null);
    }

    public void storeActiveMowerId(String activeMowerId) {
        stringStorage.saveString(ACTIVE_MOWER_ID, activeMowerId);
    }

    /**
     * Load list of paired mowers.
     * @return List of paired mowers.
     */
    public List<MowerEntry> loadPairedMowers() {
        // Starts empty so that a parse exception below still returns an empty list.
        List<MowerEntry> pairedMowers = new ArrayList<>();
        Gson gson = new Gson();
        String json = stringStorage.getString(KNOWN_DEVICES, "");
        Log.i(TAG, "Loading: " + json);
        Type type = new TypeToken<List<MowerEntry>>(){}.getType();
        try {
            // Gson yields null when nothing is stored or the stored text is JSON null. Any parse
            // failure keeps the empty list, and the next store overwrites the unreadable data.
            pairedMowers = gson.fromJson(json, type);
        }catch(Exception exception)
        {
            Log.i(TAG, "Failed to load saved mower list: " + json);
        }
        if(pairedMowers == null)
        {
            pairedMowers = new ArrayList<>();
        }
        return pairedMowers;
    }

    /**
     * Store (save) list of paired mowers.
     * @param list List to store.
     */
    public void storePairedMowers(List<MowerEntry> list) {
        Gson gson = new Gson();
        // A null list is saved as "null", which loads back as an empty list.
        String json = gson.toJson(list);
        stringStorage.saveString(KNOWN_DEVICES, json);
        Log.i(TAG, "Saved: " + json);
    }

    /**
     * Refresh paired mower list and make the stored active mower, or else the first one
     * in the list, the active mower.
     * @param selectActiveMowerListener Listener to call when refresh completes,
     * fails or returns an empty list.
     */
    public void setOneMowerAsActive(final SelectActiveMowerListener selectActiveMowerListener) {

        refreshMowersList(new RefreshMowersListener() {
            @Override
            public void onSuccess(List<Mower> mowers) {

                // Runs after updateMowerList has stored the merged list, so the choice reflects
                // the backend data. Storing the chosen id also pins a first-in-list fallback as
                // the active mower.
                MowerEntry mowerEntry = getActiveMowerEntry();
                if(mowerEntry != null) {
                    storeActiveMowerId(mowerEntry.deviceId);
                }
                else {
                    // Clears a stale id when the list is empty. The listener then gets
                    // mowerSelected(null), not failedToSelectMower.
                    storeActiveMowerId(null);
                }

                if(selectActiveMowerListener != null) {
                    selectActiveMowerListener.mowerSelected(mowerEntry);
                }
            }

            @Override
            public void onFailure() {
                if(selectActiveMowerListener != null) {
                    selectActiveMowerListener.failedToSelectMower();
                }
            }
        });
    }

    public MowerEntry getMowerEntry(String mowerSerial) {
        return findMowerEntry(loadPairedMowers(), mowerSerial);
    }

    /**
     * Returns the first match. A null serial always gives null.
     */
    private MowerEntry findMowerEntry(List<MowerEntry> pairedMowers, String mowerSerial) {
        if(mowerSerial == null)
            return null;

        for (MowerEntry entry : pairedMowers) {
            if (entry.isSameMowerSerial(mowerSerial))
                return entry;
        }
        return null;
    }

    /**
     * Refresh paired mower list. Request newest data from backend
     * and make updates to stored list.
     * @param listener Listener to call when refresh completes or fails.
     */
    public void refreshMowersList(final RefreshMowersListener listener) {

        backendInterface.getMowers(new GetMowersRequest.GetMowersRequestListener() {
            @Override
            public void onGetMowersFinished(List<Mower> mowers) {
                // The stored list is merged before the listener runs, so callers that read the
                // repository see the new data.
                updateMowerList(mowers);
                if(listener != null) {
                    listener.onSuccess(mowers);
                }
            }

            @Override
            public void onGetMowersFailed(GetMowersRequest.GetMowersError error) {
                // On failure the stored list is left unchanged.
                if(listener != null) {
                    listener.onFailure();
                }
            }
        });
    }

    /**
     * Falls back to the first paired mower when no id is stored or the stored id no longer matches
     * an entry. Returns null only when the list is empty.
     */
    public MowerEntry getActiveMowerEntry() {

        MowerEntry entry = null;

        String activeMowerId = loadActiveMowerId();
        if(activeMowerId != null) {
            entry = getMowerEntry(activeMowerId);
            if(entry != null) {
                return entry;
            }
        }

        List<MowerEntry> pairedMowers = loadPairedMowers();
        if(pairedMowers.size() > 0) {
            return pairedMowers.get(0);
        }

        return null;
    }

    private void updateMowerList(List<Mower> backendMowerList) {

        List<MowerEntry> pairedMowers = loadPairedMowers();

        // Drops backend-only entries and clears the backend flag on entries that are also paired
        // over Bluetooth. Only mowers the backend lists again end up backend-connected, and
        // Bluetooth-only entries are untouched. Example: stored A (backend), B (backend and
        // Bluetooth) and C (Bluetooth), with the backend returning B, gives B (both flags) and C.
        Iterator<MowerEntry> iterator = pairedMowers.iterator();
        while(iterator.hasNext()) {
            MowerEntry entry = iterator.next();
            if(entry.backendConnected) {
                if(!entry.bluetoothConnected) {
                    iterator.remove();
                }
                entry.backendConnected = false;
            }
        }

        // Backend ids are matched against stored serials, so a Bluetooth entry for the same mower
        // is updated rather than duplicated.
        for(Mower mower : backendMowerList) {
            MowerEntry mowerEntry = findMowerEntry(pairedMowers, mower.getId());
            if (mowerEntry == null) {
                mowerEntry = new MowerEntry();
                pairedMowers.add(mowerEntry);
            }

            // Backend values overwrite the name on each refresh, so a setMowerName rename of a
            // backend mower lasts only until the next refresh.
            mowerEntry.name = mower.getName();
            mowerEntry.deviceId = mower.getId(); //Deviceid = Serial on backend
            mowerEntry.mowerModel = mower.getMowerModel();
            mowerEntry.mowerVariant = mower.getMowerVariant();
            mowerEntry.backendConnected = true;
        }
        storePairedMowers(pairedMowers);
    }

    public MowerEntry addBluetoothMower(Mower mower, String bluetoothAddress) {

        // The numeric serial is matched and stored as its decimal text, e.g. 123 becomes "123".
        long mowerSerial = mower.getSerialNumber();
        List<MowerEntry> pairedMowers = loadPairedMowers();
        MowerEntry mowerEntry = findMowerEntry(pairedMowers, "" + mowerSerial);
        if (mowerEntry == null) {
            mowerEntry = new MowerEntry();
            pairedMowers.add(mowerEntry);
        }

        mowerEntry.name = mower.getName();
        mowerEntry.mowerModel = mower.getMowerModel();
        mowerEntry.mowerVariant = mower.getMowerVariant();
        mowerEntry.bluetoothConnected = true;
        // An address or device id that is already set is kept, so a backend-assigned device id
        // survives Bluetooth pairing.
        if(mowerEntry.bluetoothAddress == null || mowerEntry.bluetoothAddress.isEmpty()) {
            mowerEntry.bluetoothAddress = bluetoothAddress;
        }
        if(mowerEntry.deviceId == null || mowerEntry.deviceId.isEmpty()) {
            mowerEntry.deviceId = "" + mowerSerial;
        }

        storePairedMowers(pairedMowers);
        // A newly paired mower always becomes the active one.
        storeActiveMowerId(mowerEntry.deviceId);

        return mowerEntry;
    }

    public MowerEntry addBackendMower(Mower mower) {

        List<MowerEntry> pairedMowers = loadPairedMowers();
        MowerEntry mowerEntry = findMowerEntry(pairedMowers, mower.getId());
        if (mowerEntry == null) {
            mowerEntry = new MowerEntry();
            pairedMowers.add(mowerEntry);
        }

        mowerEntry.name = mower.getName();
        // Unlike Bluetooth pairing, here the backend id always replaces the stored device id.
        mowerEntry.deviceId = mower.getId(); //Deviceid = Serial on backend
        mowerEntry.mowerModel = mower.getMowerModel();
        mowerEntry.mowerVariant = mower.getMowerVariant();
        mowerEntry.backendConnected = true;

        storePairedMowers(pairedMowers);
        // A newly added backend mower always becomes the active one.
        storeActiveMowerId(mowerEntry.deviceId);

        return mowerEntry;
    }

    /**
     * Renames every entry with a matching serial. With no match the list is stored unchanged.
     */
    public void setMowerName(String mowerSerial, String name) {

        List<MowerEntry> pairedMowers = loadPairedMowers();
        for (MowerEntry entry : pairedMowers) {
            if (entry.isSameMowerSerial(mowerSerial)) {
                entry.name = name;
            }
        }
        storePairedMowers(pairedMowers);
    }

    /**
     * Removes a mower from the persisted list of mowers.
     * @param mowerSerial Serial number of the mower to remove.
     */
    public void removeMower(String mowerSerial) {

        List<MowerEntry> pairedMowers = loadPairedMowers();
        for (int i = 0; i < pairedMowers.size(); ++i) {
            if (pairedMowers.get(i).isSameMowerSerial(mowerSerial)) {
                // Clearing the active id makes getActiveMowerEntry fall back to the first
                // remaining mower.
                if (pairedMowers.get(i).isSameMowerSerial(loadActiveMowerId())) {
                    storeActiveMowerId(null);
                }
                pairedMowers.remove(i);
                break; //Only one mower should be able to have the same serial anyways
            }
        }
        storePairedMowers(pairedMowers);
    }

    /**
     * True when any entry came from the last refresh or from addBackendMower.
     */
    public boolean hasABackendMower() {

        List<MowerEntry> pairedMowers = loadPairedMowers();
        for (MowerEntry entry : pairedMowers) {
            if (entry.backendConnected) {
                return true;
            }
        }
        return false;
    }

    /**
     * Callback interface for refresh operation.
     */
    public interface RefreshMowersListener {

        /**
         * Called when the refresh completes successfully.
         * @param mowers List of fetched mowers.
         */
        void onSuccess(List<Mower> mowers);

        /**
         * Called when the refresh fails for any reason.
         */
        void onFailure();
    }

    /**
     * Callback interface for selecting an active mower operation.
     */
    public interface SelectActiveMowerListener {

        /**
         * Called when the active mower selection operation completes successfully
         * i.e. when the paired mower list has been refreshed and an active mower
         * has been chosen and set.
         * @param mowerEntry The mower that was set to active.
         */
        void mowerSelected(MowerEntry mowerEntry);

        /**
         * Called when the active mower selection operation fails.
         */
        void failedToSelectMower();
    }
}
