/*
 * Static glue for providers: it reads manifest meta-data and packs each provider result into a
 * ChannelHandler.Result that is queued on the handler. Each send method fills only the fields its
 * code needs. send then logs the channel and code and queues the message, so the callback runs
 * later on the handler's thread, not inside the send call. getPackageName works only after
 * getAndroidMetadata has stored the context.
 */
package com.zenbevio.udp.sdk.internal;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import com.zenbevio.udp.sdk.InitCallback;
import com.zenbevio.udp.sdk.InventoryInfo;
import com.zenbevio.udp.sdk.PurchaseCallback;
import com.zenbevio.udp.sdk.ResultCode;
import com.zenbevio.udp.sdk.common.Logger;

public class Utils {
    /**
     * The application context, kept by getAndroidMetadata, which a provider's init calls first.
     */
    private static Context appContext;

    public static String getPackageName() {
        // appContext is null until getAndroidMetadata has run, so calling this earlier throws
        // NullPointerException.
        return appContext.getPackageName();
    }

    /**
     * The manifest's application meta-data value under key, as text; null if it is not there.
     */
    public static String getAndroidMetadata(Context context, String key)
            throws PackageManager.NameNotFoundException {
        // Only the application context is stored, so this static field holds no Activity.
        appContext = context.getApplicationContext();
        ApplicationInfo info = context.getPackageManager().getApplicationInfo(
                context.getPackageName(), PackageManager.GET_META_DATA);
        // metaData is null when the application has no meta-data at all; toString turns a non-text
        // value, such as the integer 42, into "42".
        Object value = info.metaData == null ? null : info.metaData.get(key);
        return value == null ? null : value.toString();
    }

    /**
     * userId is the store's user id on success; extra is not passed on.
     */
    public static void sendInitMessage(ChannelHandler handler, String channel, ResultCode code,
                                       String errMsg, String userId, String extra,
                                       InitCallback callback) {
        // purchaseCallback stays null; for the init codes handleMessage calls only initCallback.
        ChannelHandler.Result result = new ChannelHandler.Result();
        result.message = errMsg;
        result.userId = userId;
        result.initCallback = callback;
        send(handler, channel, code, result);
    }

    public static void sendPurchaseMessage(ChannelHandler handler, String channel, ResultCode code,
                                           String purchaseJson, String errMsg,
                                           PurchaseCallback callback) {
        // Purchase and consume results carry JSON and no inventory; the handler parses the JSON
        // later, on the main thread.
        sendPurchaseResult(handler, channel, code, purchaseJson, null, errMsg, callback);
    }

    public static void sendConsumeMessage(ChannelHandler handler, String channel, ResultCode code,
                                          String purchaseJson, String errMsg,
                                          PurchaseCallback callback) {
        sendPurchaseResult(handler, channel, code, purchaseJson, null, errMsg, callback);
    }

    public static void sendQueryInventoryMessage(ChannelHandler handler, String channel,
                                                 ResultCode code, InventoryInfo inventory,
                                                 String errMsg, PurchaseCallback callback) {
        // Empty purchase JSON: the handler skips parsing, and products and purchases come only in
        // the inventory.
        sendPurchaseResult(handler, channel, code, "", inventory, errMsg, callback);
    }

    private static void sendPurchaseResult(ChannelHandler handler, String channel, ResultCode code,
                                           String purchaseJson, InventoryInfo inventory,
                                           String errMsg, PurchaseCallback callback) {
        ChannelHandler.Result result = new ChannelHandler.Result();
        result.purchaseJson = purchaseJson;
        result.inventory = inventory;
        result.message = errMsg;
        result.purchaseCallback = callback;
        send(handler, channel, code, result);
    }

    private static void send(ChannelHandler handler, String channel, ResultCode code,
                             ChannelHandler.Result result) {
        Logger.logDebug(channel + ": " + code);
        // The code goes into the Result because handleMessage switches on result.code.
        result.code = code;
        // what is the code's ordinal; sendMessage only queues the message on the handler's looper.
        handler.sendMessage(handler.obtainMessage(code.ordinal(), result));
    }
}
