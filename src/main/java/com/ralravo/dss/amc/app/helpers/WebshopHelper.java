/*
 * Picks web shop links by the country of the current locale. Four static maps, one per product
 * kind, are keyed by lowercase country code and filled once in the static initializer. Methods
 * read them to return the blades link, the list of products that have a link for this country, or
 * the link for one product. The product lookup also records an analytics event when it finds a
 * link. When the country cannot be read or is not listed, the result is null or an empty list.
 */
package com.ralravo.dss.amc.app.helpers;

import android.content.Context;
import android.net.Uri;
import android.util.ArrayMap;

import androidx.annotation.Nullable;

import com.ralravo.dss.amc.domain.model.app.WebShop;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Map;

public class WebshopHelper {

    /**
     * Blade links keyed by lowercase two-letter country code; listed for de, se, gb, us and fr.
     */
    private static Map<String, Uri> URLSBlades = new ArrayMap<>();
    /**
     * Decal links; no "us" entry is added, so decals are not offered in the US.
     */
    private static Map<String, Uri> URLSSkins = new ArrayMap<>();
    /**
     * Cleaning kit links for the same five countries as blades.
     */
    private static Map<String, Uri> URLSCleaningKit = new ArrayMap<>();
    /**
     * All-accessories links for the same five countries.
     */
    private static Map<String, Uri> URLSAllAccessories = new ArrayMap<>();

    static {
        //Initiate map for available webshop links
        URLSBlades.put("de", Uri.parse("https://promo.shop.example/de/pnc/595084401?utm_source=automower-connect&utm_medium=menu&utm_campaign=dcom&utm_did=99881000&utm_dlm=1"));
        URLSBlades.put("se", Uri.parse("https://promo.shop.example/se/pnc/595084401?utm_source=automower-connect&utm_medium=menu&utm_campaign=dcom&utm_did=99881000&utm_dlm=1"));
        // The key is the locale code "gb" while the shop path segment is "uk", so keys must match
        // Locale.getCountry rather than the URL.
        URLSBlades.put("gb", Uri.parse("https://promo.shop.example/uk/pnc/595084401?utm_source=automower-connect&utm_medium=menu&utm_campaign=dcom&utm_did=99881000&utm_dlm=1"));
        URLSBlades.put("us", Uri.parse("https://promo.shop.example/us/pnc/595084401?utm_source=automower-connect&utm_medium=menu&utm_campaign=dcom&utm_did=99881000&utm_dlm=1"));
        URLSBlades.put("fr", Uri.parse("https://promo.shop.example/fr/pnc/595084401?utm_source=automower-connect&utm_medium=menu&utm_campaign=dcom&utm_did=99881000&utm_dlm=1"));

        URLSSkins.put("de", Uri.parse("https://promo.shop.example/de/pnc/100333222?utm_source=automower-connect&utm_medium=menu&utm_campaign=dcom&utm_did=99881000&utm_dlm=1"));
        URLSSkins.put("se", Uri.parse("https://promo.shop.example/se/pnc/100333222?utm_source=automower-connect&utm_medium=menu&utm_campaign=dcom&utm_did=99881000&utm_dlm=1"));
        URLSSkins.put("gb", Uri.parse("https://promo.shop.example/uk/pnc/100333222?utm_source=automower-connect&utm_medium=menu&utm_campaign=dcom&utm_did=99881000&utm_dlm=1"));
        URLSSkins.put("fr", Uri.parse("https://promo.shop.example/fr/pnc/100333222?utm_source=automower-connect&utm_medium=menu&utm_campaign=dcom&utm_did=99881000&utm_dlm=1"));

        URLSCleaningKit.put("de", Uri.parse("https://promo.shop.example/de/pnc/590855101?utm_source=automower-connect&utm_medium=menu&utm_campaign=dcom&utm_did=99881000&utm_dlm=1"));
        URLSCleaningKit.put("se", Uri.parse("https://promo.shop.example/se/pnc/590855101?utm_source=automower-connect&utm_medium=menu&utm_campaign=dcom&utm_did=99881000&utm_dlm=1"));
        URLSCleaningKit.put("gb", Uri.parse("https://promo.shop.example/uk/pnc/590855101?utm_source=automower-connect&utm_medium=menu&utm_campaign=dcom&utm_did=99881000&utm_dlm=1"));
        URLSCleaningKit.put("us", Uri.parse("https://promo.shop.example/us/pnc/590855101?utm_source=automower-connect&utm_medium=menu&utm_campaign=dcom&utm_did=99881000&utm_dlm=1"));
        URLSCleaningKit.put("fr", Uri.parse("https://promo.shop.example/fr/pnc/590855101?utm_source=automower-connect&utm_medium=menu&utm_campaign=dcom&utm_did=99881000&utm_dlm=1"));

        URLSAllAccessories.put("de", Uri.parse("https://promo.shop.example/de/pnc/666888000?utm_source=automower-connect&utm_medium=menu&utm_campaign=dcom&utm_did=99881000&utm_dlm=1"));
        URLSAllAccessories.put("se", Uri.parse("https://promo.shop.example/se/pnc/666888000?utm_source=automower-connect&utm_medium=menu&utm_campaign=dcom&utm_did=99881000&utm_dlm=1"));
        URLSAllAccessories.put("gb", Uri.parse("https://promo.shop.example/uk/pnc/666888000?utm_source=automower-connect&utm_medium=menu&utm_campaign=dcom&utm_did=99881000&utm_dlm=1"));
        URLSAllAccessories.put("us", Uri.parse("https://promo.shop.example/us/pnc/666888000?utm_source=automower-connect&utm_medium=menu&utm_campaign=dcom&utm_did=99881000&utm_dlm=1"));
        URLSAllAccessories.put("fr", Uri.parse("https://promo.shop.example/fr/pnc/666888000?utm_source=automower-connect&utm_medium=menu&utm_campaign=dcom&utm_did=99881000&utm_dlm=1"));

    }

    /**
     * Returns only the blades link, or null when the locale's country has none.
     */
    @Nullable
    public static Uri getWebshopLink(Context context) {
        String countryCode = getLocaleCountry(context);
        if (countryCode != null && URLSBlades.containsKey(countryCode)) {
            return URLSBlades.get(countryCode);
        }
        return null;
    }

    /**
     * Items are added in a fixed order (blades, decals, cleaning kit, accessories), and the list
     * is empty when no country is found. With a German locale it holds all four; with a US locale
     * it holds all but decals.
     */
    public static ArrayList<WebShop.ProductType> CheckWebShopLinkAvailable(Context context) {
        String countryCode = getLocaleCountry(context);
        ArrayList<WebShop.ProductType> items = new ArrayList<>();
        if (countryCode != null &&  URLSBlades.containsKey(countryCode)) {
            items.add(WebShop.ProductType.blades);
        }
        if (countryCode != null && URLSSkins.containsKey(countryCode)) {
            items.add(WebShop.ProductType.decals);
        }
        if (countryCode != null && URLSCleaningKit.containsKey(countryCode)) {
            items.add(WebShop.ProductType.cleaningKit);
        }
        if (countryCode != null && URLSAllAccessories.containsKey(countryCode)) {
            items.add(WebShop.ProductType.accessories);
        }
        return items;
    }

    /**
     * An analytics event fires only when a link is found and returned. A null type, an unknown
     * type or a country without an entry returns null with no event.
     */
    public static Uri getWebShopCartLink(Context context, WebShop.ProductType type) {
        String countryCode = getLocaleCountry(context);
        if (type == WebShop.ProductType.blades) {
            if (countryCode != null && URLSBlades.containsKey(countryCode)) {
                AnalyticsHelper.blade_clicked_in_bottom_sheet();
                return URLSBlades.get(countryCode);
            }
        } else if (type == WebShop.ProductType.decals) {
            if (countryCode != null && URLSSkins.containsKey(countryCode)) {
                AnalyticsHelper.skins_clicked_in_bottom_sheet();
                return URLSSkins.get(countryCode);
            }
        } else if (type == WebShop.ProductType.cleaningKit) {
            if (countryCode != null && URLSCleaningKit.containsKey(countryCode)) {
                AnalyticsHelper.cleaning_kit_clicked_in_bottom_sheet();
                return URLSCleaningKit.get(countryCode);
            }
        } else if (type == WebShop.ProductType.accessories) {
            if (countryCode != null && URLSAllAccessories.containsKey(countryCode)) {
                AnalyticsHelper.All_accessories_clicked_in_bottom_sheet();
                return URLSAllAccessories.get(countryCode);
            }
        }
        return null;
    }


    /**
     * Lowercases with Locale.US so the result does not depend on the default locale's case rules.
     * Any exception gives null, which every caller treats as no links. An empty country string
     * matches no key and also gives no links.
     */
    @Nullable
    private static String getLocaleCountry(Context context) {
        try {
            Locale locale = LocaleHelper.getCurrentLocale(context);
            return locale.getCountry().toLowerCase(Locale.US);
        } catch (Exception e) {
            return null;
        }
    }
}
