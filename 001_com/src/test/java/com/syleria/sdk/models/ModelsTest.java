/*
 * Checks that Receipt, and PaymentData with its nested Product, keep every field when they are
 * built from JSON, written to a Parcel and read back.
 */
package com.syleria.sdk.models;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.os.Parcel;
import android.os.Parcelable;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ModelsTest {

    /**
     * readParcelable(ClassLoader) is deprecated on newer API levels.
     */
    @SuppressWarnings("deprecation")
    private static Object roundTrip(Parcelable value) {
        Parcel parcel = Parcel.obtain();
        // writeParcelable also writes the class name, so readParcelable below needs a class loader
        // that can see the model classes.
        parcel.writeParcelable(value, 0);
        // Rewinds to the start; reading from the write position would find no data.
        parcel.setDataPosition(0);
        return parcel.readParcelable(ModelsTest.class.getClassLoader());
    }

    @Test
    public void receiptFromJsonSurvivesParcel() throws Exception {
        Receipt receipt = new Receipt().fromJSONObject(new JSONObject("{\"productId\":\"gem\","
                + "\"status\":\"SUCCESS\",\"payTime\":\"t\",\"cpOrderId\":\"o1\",\"uid\":\"u\","
                + "\"currency\":\"EUR\",\"country\":\"ES\",\"amount\":\"1.99\",\"developerPayload\":null}"));
        Receipt r = (Receipt) roundTrip(receipt);
        // The fields are joined with |, so one assert covers them all and a failure shows every
        // value.
        assertEquals("gem|SUCCESS|t|o1|u|EUR|ES|1.99", r.getProductId() + "|" + r.getStatus() + "|"
                + r.getPayTime() + "|" + r.getCpOrderId() + "|" + r.getUid() + "|"
                + r.getCurrency() + "|" + r.getCountry() + "|" + r.getAmount());
        // A JSON null payload must come back as null, not as text.
        assertNull(r.getDeveloperPayload());
    }

    @Test
    public void paymentDataCarriesProductThroughParcel() throws Exception {
        Product product = new Product().fromJSONObject(new JSONObject("{\"id\":7,\"productId\":\"gem\","
                + "\"title\":\"Gem\",\"description\":\"d\",\"price\":\"1.99\",\"currency\":\"EUR\",\"consumable\":1}"));
        PaymentData d = (PaymentData) roundTrip(new PaymentData("c1", "o1", product, "pl"));
        Product p = d.getProduct();
        assertEquals("c1|o1|pl", d.getClientId() + "|" + d.getCpOrderId() + "|" + d.getDeveloperPayload());
        // The integer id 7 and consumable 1 from the JSON must come back as 7 and 1.
        assertEquals("7|gem|Gem|d|1.99|EUR|1", p.getId() + "|" + p.getProductId() + "|" + p.getTitle() + "|"
                + p.getDescription() + "|" + p.getPrice() + "|" + p.getCurrency() + "|" + p.getConsumable());
    }
}
