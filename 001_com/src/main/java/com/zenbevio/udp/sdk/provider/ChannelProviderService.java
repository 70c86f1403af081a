/*
 * Contract that each store provider implements for ChannelHandler. The handler first calls init
 * and passes itself, then forwards purchase, inventory and consume requests unchanged. getHelper
 * supplies the conversions the handler uses to turn a result's purchase JSON into a PurchaseInfo.
 */
package com.zenbevio.udp.sdk.provider;

import android.app.Activity;
import android.os.Handler;

import com.zenbevio.udp.sdk.AppInfo;
import com.zenbevio.udp.sdk.InitCallback;
import com.zenbevio.udp.sdk.LicenseCheckCallback;
import com.zenbevio.udp.sdk.PurchaseCallback;
import com.zenbevio.udp.sdk.PurchaseInfo;
import com.zenbevio.udp.sdk.internal.ChannelHandler;

import java.util.List;

/**
 * A store plug-in. Its results reach the game's callbacks through the ChannelHandler given to
 * init.
 */
public abstract class ChannelProviderService {
    public abstract String getProviderName();

    public abstract String getProviderDisplayName();

    public abstract void init(Activity activity, AppInfo appInfo, ChannelHandler handler,
                              InitCallback callback);

    public abstract void purchase(Activity activity, PurchaseInfo purchaseInfo,
                                  PurchaseCallback callback);

    public abstract void queryInventory(String[] moreItemSkus, PurchaseCallback callback);

    public abstract void consumePurchase(PurchaseInfo purchaseInfo, PurchaseCallback callback);

    public abstract void consumePurchases(List<PurchaseInfo> purchaseInfos, PurchaseCallback callback);

    public abstract void handlePremiseValidationError(Activity activity, int result);

    /**
     * ChannelHandler casts this to ChannelProviderHelper<Object, ?>, so the helper's purchase type
     * must be whatever its own jsonString2Purchase returns.
     */
    public abstract ChannelProviderHelper<?, ?> getHelper();

    public abstract void licenseCheck(Activity activity, Handler handler, LicenseCheckCallback callback);
}
