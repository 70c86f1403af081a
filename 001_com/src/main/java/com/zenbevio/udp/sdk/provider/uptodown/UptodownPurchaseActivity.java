package com.zenbevio.udp.sdk.provider.uptodown;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zenbevio.udp.uptodown.IapHelper;

/**
 * Started by IapHelper.purchase: starts the payment from its extras and hands the payment
 * screen's result back to IapHelper.
 */
public class UptodownPurchaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated activity is already waiting for the payment screen's result.
        if (savedInstanceState == null) {
            Intent intent = getIntent();
            IapHelper.getInstance().goPurchase(intent.getStringExtra("clientId"),
                    intent.getStringExtra("cpOrderId"), intent.getStringExtra("developerPayload"),
                    intent.getStringExtra("productId"), this, intent.getBooleanExtra("flag", false));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        IapHelper.getInstance().handleActivityResult(requestCode, resultCode, data);
        finish();
    }
}
