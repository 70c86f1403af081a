/*
 * Collects five order fields through setters and packs them into a text token; StoreJobsTest
 * decodes it as URL-safe Base64 and reads the same five keys back as JSON.
 */
package com.zenbevio.udp.sdk.rest;

import android.util.Base64;

import com.zenbevio.udp.sdk.common.Logger;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * Names one store order, so that a game server can look it up.
 */
public class OrderQueryToken {
    private String channelProductId;
    private String channelType;
    private String packageName;
    private String clientId;
    private String cpOrderId;

    public void setChannelProductId(String channelProductId) {
        this.channelProductId = channelProductId;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setCpOrderId(String cpOrderId) {
        this.cpOrderId = cpOrderId;
    }

    /**
     * The fields as a JSON object, in URL-safe Base64 without line breaks. Null fields are left
     * out.
     */
    public String genOrderQueryToken() {
        JSONObject json = new JSONObject();
        try {
            // JSONObject.put with a null value removes the key, which is how unset fields stay out
            // of the token.
            json.put("channelProductId", channelProductId);
            json.put("channelType", channelType);
            json.put("packageName", packageName);
            json.put("clientId", clientId);
            json.put("cpOrderId", cpOrderId);
        } catch (JSONException e) {
            // A failed put is only logged; the token is still built from the keys put before it.
            Logger.logError("Order query token error: " + e.getMessage());
        }
        // URL_SAFE uses - and _ in place of + and /, and NO_WRAP keeps the token on one line; =
        // padding is kept, so decoding needs the URL_SAFE flag too.
        return Base64.encodeToString(json.toString().getBytes(StandardCharsets.UTF_8),
                Base64.NO_WRAP | Base64.URL_SAFE);
    }
}
