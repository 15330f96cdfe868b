package com.ralravo.dss.amc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.soldatix.automowerconnect.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * The web shop: the dashboard's cart button lists the products sold in the phone's country and
 * opens the chosen one's shop page outside the app.
 */
@RunWith(StandInsTestRunner.class)
public class WebShopTest {

    /** Starts the app signed in and puts off the in-app message teaser when it shows. */
    private static AppHost dashboard() {
        return new AppHost().startSignedInOnDashboard();
    }

    @Test
    public void cartOpensTheShopPageOfTheChosenProduct() {
        AppHost host = dashboard();
        assertTrue(host.find(R.id.fab_shopping_cart).isShown());
        host.click(R.id.fab_shopping_cart);
        // No decals are sold in the US.
        assertTrue(host.showsText("Blades") && host.showsText("Cleaning kit") && host.showsText("Accessories"));
        assertFalse(host.showsText("Decal kit"));
        host.click(R.id.ll_web_shop_item);

        Intent page = host.outsideIntent();
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("https://promo.shop.example/us/pnc/595084401?utm_source=automower-connect&utm_medium=menu&utm_campaign=dcom&utm_did=99881000&utm_dlm=1",
                page.getDataString());
        assertFalse(host.showsText("Cleaning kit"));
    }

    @Test
    @Config(qualifiers = "+en-rAU")
    public void noCartWhereThereIsNoShop() {
        AppHost host = dashboard();
        assertFalse(host.find(R.id.fab_shopping_cart).isShown());
    }
}
