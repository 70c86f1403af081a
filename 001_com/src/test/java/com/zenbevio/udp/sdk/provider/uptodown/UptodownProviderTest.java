package com.zenbevio.udp.sdk.provider.uptodown;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.zenbevio.udp.sdk.AppInfo;
import com.zenbevio.udp.sdk.PurchaseCallback;
import com.zenbevio.udp.sdk.PurchaseInfo;
import com.zenbevio.udp.sdk.internal.ChannelHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UptodownProviderTest {

    @Test
    public void md5TokenIsLowerCaseHex() {
        assertEquals("900150983cd24fb0d6963f7d28e17f72", Md5.toMd5("abc"));
    }

    @Test
    public void failuresReachTheRightCallbackOnTheMainThread() {
        AppInfo appInfo = new AppInfo();
        appInfo.setClientId("c1");
        ChannelHandler handler = new ChannelHandler(new UptodownProviderService(), appInfo);
        // No public key: init sets up the provider but does not start the store SDK.
        handler.init(Robolectric.setupActivity(Activity.class), null);
        List<String> calls = new ArrayList<>();
        PurchaseCallback callback = (PurchaseCallback) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{PurchaseCallback.class}, (proxy, method, args) -> {
                    String call = method.getName() + " " + args[0];
                    if (args.length > 1) call += " " + ((PurchaseInfo) args[1]).getStore();
                    calls.add(call);
                    return null;
                });
        UptodownCallback uptodownCallback = new UptodownCallback(handler, callback);
        uptodownCallback.purchaseFailure(-1000, "cancelled");
        uptodownCallback.purchaseFailure(-1002, "failed");
        uptodownCallback.queryFailure(-100, "down");
        uptodownCallback.consumeFailure(-100, "none");
        assertEquals(0, calls.size());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[onPurchaseCanceled cancelled, onPurchaseFailed failed, onQueryInventoryFailed down, "
                + "onPurchaseConsumeFailed none UPTODOWN]", calls.toString());
    }
}
