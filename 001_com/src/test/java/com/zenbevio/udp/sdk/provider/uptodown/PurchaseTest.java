/*
 * Drives whole purchases through UptodownProviderService. handler.purchase starts
 * UptodownPurchaseActivity, which opens the IAP payment screen for a result, and the end of IAP
 * becomes one recorded callback. The tests cover a cancel by the back arrow, a paid order closed
 * from the page's script, and purchases rejected either before the payment screen or on it.
 */
package com.zenbevio.udp.sdk.provider.uptodown;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.syleria.sdk.R;
import com.syleria.sdk.UptodownSdk;
import com.syleria.sdk.activities.IAP;
import com.zenbevio.udp.sdk.PurchaseInfo;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

public class PurchaseTest extends StoreTestBase {

    @Test
    public void unpaidPurchaseIsCancelledAtTheStatusCheckOfTheBackArrow() throws Exception {
        initStore();
        purchase("gem", "o1");
        openIap();
        assertNull(iap.getActionBar()); // the layout draws its own bar
        // First use: the country picker instead of the page.
        assertEquals(View.VISIBLE, iap.findViewById(R.id.rl_selector_country_iap).getVisibility());
        assertEquals(View.GONE, iap.findViewById(R.id.wv_iap).getVisibility());
        pickCountry();
        String body = page();
        // The form carries gem's server id 1 from setUp, the order o1, the payload pl-o1 from the
        // purchase helper, the init user u1, the ANDROID_ID a1 and the client id c1. Only the
        // start and the end of the form are checked.
        assertTrue(body, body.startsWith("productID=1&cpOrderID=o1&developerPayload=pl-o1&uid=u1&androidID=a1&clientID=c1&"));
        assertTrue(body, body.endsWith("&source=UnityIAP&country=DE"));
        assertEquals(View.VISIBLE, iap.findViewById(R.id.wv_iap).getVisibility());
        // o1 was never marked paid on the server, and leaving by the back arrow reports a cancel.
        assertArrayEquals(new Object[]{"onPurchaseCanceled", "Payment cancelled"},
                endIap(() -> iap.findViewById(R.id.iv_back_iap).performClick()));
    }

    @Test
    public void paidPurchaseGivesTheReceiptWhenThePageCloses() throws Exception {
        initStore();
        purchase("gem", "o2");
        openIap();
        pickCountry();
        page();
        // Marks the order paid on the server before the page's script reports back.
        assertTrue(server.markPaid("o2"));
        // Calls the page's JavaScript bridge directly, under the name UptodownSDK, as the page
        // would.
        IAP.WebAppInterface js = (IAP.WebAppInterface) browser().getJavascriptInterface("UptodownSDK");
        js.alertIAP("Thanks");
        AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(alert.isShowing());
        assertEquals("Thanks", shadowOf(alert).getMessage().toString());
        Object[] call = endIap(js::closeIAP);
        assertEquals("onPurchase", call[0]);
        PurchaseInfo purchase = (PurchaseInfo) call[1];
        assertEquals("gem o2 pl-o2 UPTODOWN", purchase.getProductId() + " " + purchase.getGameOrderId() + " "
                + purchase.getDeveloperPayload() + " " + purchase.getStore());
        JSONObject receipt = new JSONObject(purchase.getStorePurchaseJsonString());
        // The receipt holds gem's price 0.5 EUR from setUp and the country DE picked above.
        assertEquals("SUCCESS gem o2 u1 DE 0.5 EUR pl-o2", receipt.get("status") + " " + receipt.get("productId") + " "
                + receipt.get("cpOrderId") + " " + receipt.get("uid") + " " + receipt.get("country") + " "
                + receipt.get("amount") + " " + receipt.get("currency") + " " + receipt.get("developerPayload"));
    }

    @Test
    public void ownedConsumableAndUnknownProductFailBeforeThePaymentScreen() throws Exception {
        initStore();
        // u1 already owns an unconsumed gem, which is a consumable product.
        server.addPurchase("u1", "gem", "o0", "x");
        purchase("gem", "o1");
        assertArrayEquals(new Object[]{"onPurchaseFailed",
                "You have already purchased this product, you must consume it before you can buy it again"}, next());
        assertTrue(buyer.isFinishing());
        // The purchase activity ends without starting the payment screen.
        assertNull(shadowOf(buyer).getNextStartedActivity());
        // purchase() replaces buyer, so the checks below look at the new purchase activity.
        purchase("none", "o2");
        assertArrayEquals(new Object[]{"onPurchaseFailed", "Purchase failed, please try again later."}, next());
        assertTrue(buyer.isFinishing());
    }

    @Test
    public void ownedProductAndMissingProductDataEndThePaymentScreenWithErrors() throws Exception {
        initStore();
        // vip is not consumable; owning it is reported on the payment screen, while the owned gem
        // in the test above fails earlier.
        server.addPurchase("u1", "vip", "o0", "x");
        new UptodownSdk(game).setCountry("ES"); // chosen before: no picker
        purchase("vip", "o1");
        openIap();
        assertEquals(View.GONE, iap.findViewById(R.id.rl_selector_country_iap).getVisibility());
        assertArrayEquals(new Object[]{"onPurchaseFailed", game.getString(R.string.error_product_already_purchased)},
                endIap(() -> { }));
        // An IAP built with no intent extras ends at once with an error result, error code -1008
        // and the generic message.
        IAP bare = Robolectric.buildActivity(IAP.class).setup().get();
        Intent result = shadowOf(bare).getResultIntent();
        assertEquals(IAP.RESULT_CODE_IAP_ERROR, shadowOf(bare).getResultCode());
        assertEquals(-1008, result.getIntExtra(IAP.EXTRA_KEY_ERRORCODE, 0));
        assertEquals(game.getString(R.string.generic_error), result.getStringExtra(IAP.EXTRA_KEY_ERRORMSG));
    }
}
