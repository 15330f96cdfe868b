package com.ralravo.dss.amc.data.repositories;

import android.content.Context;
import android.content.res.Resources;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.soldatix.automowerconnect.R;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Class used to manage new or not yet seen menu items.
 */
public class MenuItemRepository {
    private static final String TAG = "MenuItemRepository";
    private static final String MENU_ITEM_PREFS = "MenuItemPrefs";
    //old key without versioning - don't delete
    private static final String SEEN_MENU_ITEMS_KEY_LEGACY = "seenMenuItems";
    //key containing currently seen menu items
    private static final String SEEN_MENU_ITEMS_KEY = "seenMenuItemsWithVersion";

    /**
     * The items the user is expected to acknowledge, each with its current version.
     */
    private List<HighlightedItem> newMenuItems = new ArrayList<>();

    private PersistentStringStorage stringStorage;

    private MenuItemRepository(PersistentStringStorage stringStorage) {
        this.stringStorage = stringStorage;
    }

    /**
     * Use this constructor to keep separate seen menu items per storage postfix.
     *
     * @param context                  The application context used for storing SharedPreferences
     * @param resources                The application resource access
     * @param resourceIdentifierPostfix A String appended to the preferences name to separate stored items.
     */
    public MenuItemRepository(Context context, Resources resources, String resourceIdentifierPostfix) {

        // The postfix gives each caller its own preferences file, for example postfix "A" gives
        // "MenuItemPrefsA".
        this(new SharedPreferencesStringStorage(context, MENU_ITEM_PREFS + resourceIdentifierPostfix));

        setupMenuItems(resources);
    }

    /**
     * This method contains a listing of all menu items that needs user approval and the specific version
     * the user should acknowledge.
     * Bumping the version should be done whenever relevant changes to the functionality of the menuItem are made.
     */
    private void setupMenuItems(Resources resources) {
        //update versions below for relevant changes affecting menu item
        newMenuItems.add(new HighlightedItem(resources, R.id.nav_statistics, 1));
        // Version 2 means users who saw this item at version 1, including anyone with only legacy
        // data, see it highlighted again.
        newMenuItems.add(new HighlightedItem(resources, R.id.nav_support, 2));
        newMenuItems.add(new HighlightedItem(resources, R.id.nav_smart_home, 1));
    }

    /**
     * Returns a list of menu item ids to mark as new
     */
    public List<HighlightedItem> getHighlightedMenuItems() {
        // With neither key present (first start), all current items are saved as seen and nothing
        // is highlighted.
        if (!stringStorage.containsString(SEEN_MENU_ITEMS_KEY) && !stringStorage.containsString(SEEN_MENU_ITEMS_KEY_LEGACY)) {
            //Do not show anything the first time app is started
            saveSeenItems(newMenuItems);
            return new ArrayList<>();
        } else {
            List<HighlightedItem> highlightedItems = new ArrayList<>();
            List<HighlightedItem> seenItemsAsResources = getSeenItemsAsResources();
            //sort highlightedItems by name + version
            Collections.sort(seenItemsAsResources, (highlightedItem, otherItem) -> {
                if (highlightedItem.name.equals(otherItem.name))
                    return Integer.compare(highlightedItem.version, otherItem.version);
                return highlightedItem.name.compareTo(otherItem.name);
            });
            for (HighlightedItem potentialNewItem : newMenuItems) {
                //Lookup if seen items contains [name]
                if (seenItemsAsResources.contains(potentialNewItem)) {
                    // lastIndexOf matches by name only, because equals ignores the version.
                    HighlightedItem seenListVersion = seenItemsAsResources.get(seenItemsAsResources.lastIndexOf(potentialNewItem));
                    //check if [version] newer than in seen list
                    if (potentialNewItem.version > seenListVersion.version)
                        highlightedItems.add(potentialNewItem);
                } else
                    //if not contained in seen list, add because its new
                    highlightedItems.add(potentialNewItem);
            }

            return highlightedItems;
        }
    }

    /**
     * Stores references to menu items for which the "new" hint has been removed from UI
     */
    public void setMenuItemsAsSeen(List<HighlightedItem> highlightedItems) {
        // The passed list itself gets the previously seen items appended before saving.
        saveSeenItems(highlightedItems);
    }

    /**
     * Loads all seen items and version from SharedPrefs and returns list of seen items along with version
     *
     * @return List<HighlightedItem>
     */
    private List<HighlightedItem> getSeenItemsAsResources() {
        // The versioned key takes precedence. Once it has been written, legacy data is never read
        // again.
        if (stringStorage.containsString(SEEN_MENU_ITEMS_KEY)) {
            return loadSeenItems();
        }
        if (stringStorage.containsString(SEEN_MENU_ITEMS_KEY_LEGACY)) {
            return loadOldSeenItems();
        } else return new ArrayList<>();
    }

    private List<HighlightedItem> loadSeenItems() {
        List<HighlightedItem> seenItemsAsResources;
        Gson gson = new Gson();
        String seenItemsString = stringStorage.getString(SEEN_MENU_ITEMS_KEY, "[]");
        Type typeSeenItemsList = new TypeToken<List<HighlightedItem>>() {
        }.getType();
        Log.i(TAG, "Loading: " + seenItemsString);
        try {
            seenItemsAsResources = gson.fromJson(seenItemsString, typeSeenItemsList);
        } catch (JsonParseException parseException) {
            Log.i(TAG, "Failed to parse menu items: " + seenItemsString);
            parseException.printStackTrace();
            seenItemsAsResources = new ArrayList<>();
        }
        return seenItemsAsResources;
    }

    /**
     * The legacy format is a JSON list of names, each treated as seen at version 1. For example
     * ["nav_support"] gives nav_support v1.
     */
    private List<HighlightedItem> loadOldSeenItems() {
        List<HighlightedItem> seenItemsAsResources = new ArrayList<>();
        Gson gson = new Gson();
        String seenItemsString = stringStorage.getString(SEEN_MENU_ITEMS_KEY_LEGACY, "[]");
        Type typeSeenItemsList = new TypeToken<List<String>>() {
        }.getType();
        Log.i(TAG, "Loading: " + seenItemsString);
        try {
            seenItemsAsResources = new ArrayList<>();
            List<String> itemsList = gson.fromJson(seenItemsString, typeSeenItemsList);
            for (String name : itemsList)
                seenItemsAsResources.add(new HighlightedItem(name, 1));
        } catch (JsonParseException parseException) {
            Log.i(TAG, "Failed to parse menu items: " + seenItemsString);
            parseException.printStackTrace();
        }

        return seenItemsAsResources;
    }

    private void saveSeenItems(List<HighlightedItem> items) {
        // Appends the stored items to the given list itself. The saved JSON can hold one name
        // several times with different versions, which the sort in getHighlightedMenuItems relies
        // on.
        items.addAll(getSeenItemsAsResources());
        Gson gson = new Gson();
        String seenItems = gson.toJson(items);
        // Only the versioned key is written. The legacy key is left in place.
        stringStorage.saveString(SEEN_MENU_ITEMS_KEY, seenItems);
        Log.i(TAG, "Saved: " + seenItems);
    }

    /**
     * Equality and hash use only the name, so list lookups match an item of any version.
     */
    public static class HighlightedItem {

        final String name;
        int version;

        /**
         * Creates a {@link HighlightedItem} item which can be fetched by id later on.
         *
         * @param resources the resources to use for getting the item id
         * @param resId     the resid of the menu item to be remembered
         */
        public HighlightedItem(Resources resources, int resId, int version) {
            // Stores the resource entry name rather than the numeric id, because generated
            // resource ids can change between builds.
            this.name = resources.getResourceEntryName(resId);
            this.version = version;
        }

        /**
         * Creates a {@link HighlightedItem} item from a resource entry name.
         */
        public HighlightedItem(String name, int version) {
            this.name = name;
            this.version = version;
        }

        public int getId(Resources resources, String packageName) {
            // Returns 0 when no id with this name exists in the package.
            return resources.getIdentifier(name, "id", packageName);
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            HighlightedItem that = (HighlightedItem) o;
            return Objects.equals(name, that.name);
        }

        @Override
        public int hashCode() {
            return Objects.hash(name);
        }
    }
}
