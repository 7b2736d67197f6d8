/*
 * Sends Play Billing results to one BillingUpdatesListener. Purchase updates reach that listener
 * through a single path, onPurchasesUpdated. The purchases come either from the client listener
 * after a billing flow, or from the owned-purchase query after setup. Product queries bypass the
 * listener and answer the caller directly. Acknowledgments answer through
 * onAcknowledgePurchaseResponse. Callers wait for onBillingClientSetupFinished before querying or
 * buying, and call destroy when the owning screen ends.
 */
package com.welvetia.ihabit.ui.purchase.billing;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.google.common.collect.ImmutableList;

import timber.log.Timber;

/**
 * Wraps Play Billing's BillingClient. It connects at construction; once connected it queries the
 * purchases already owned, so a reinstall restores them. Every result goes to the listener.
 */
public class BillingManager {

    /**
     * Kept for launchBillingFlow, which needs an Activity to show the purchase screen.
     */
    private final Activity activity;
    private final BillingUpdatesListener listener;
    private final BillingClient billingClient;

    public BillingManager(Activity activity, BillingUpdatesListener listener) {
        this.activity = activity;
        this.listener = listener;
        // Purchases made through a billing flow arrive here and take the same onPurchasesUpdated
        // path as the restore query, so the listener handles both alike.
        billingClient = BillingClient.newBuilder(activity)
                .setListener((billingResult, purchases) -> listener.onPurchasesUpdated(billingResult.getResponseCode(), purchases))
                .enablePendingPurchases()
                .build();
        // Returns at once; the outcome arrives later in onBillingSetupFinished.
        billingClient.startConnection(new BillingClientStateListener() {
            @Override
            public void onBillingSetupFinished(@NonNull BillingResult billingResult) {
                Timber.d("onBillingSetupFinished: %s", billingResult.getResponseCode());
                // Posted, because the client may answer inside startConnection, before the caller
                // holds this manager.
                new Handler(Looper.getMainLooper()).post(() -> {
                    // Only a successful setup queries owned purchases; every other code goes
                    // straight to onBillingClientSetupFinished.
                    if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
                        queryPurchases();
                    }
                    // Without a connection the requests that follow fail, and their listeners
                    // hear why.
                    listener.onBillingClientSetupFinished();
                });
            }

            @Override
            public void onBillingServiceDisconnected() {
                // Only logged; nothing in this class reconnects.
                Timber.d("onBillingServiceDisconnected");
            }
        });
    }

    /**
     * Only one-time products (INAPP) are queried; subscriptions are not restored here.
     */
    private void queryPurchases() {
        billingClient.queryPurchasesAsync(QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.INAPP).build(),
                (billingResult, purchases) -> listener.onPurchasesUpdated(billingResult.getResponseCode(), purchases));
    }

    /**
     * The result goes to the caller's listener, not to the BillingUpdatesListener.
     */
    public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener productDetailsResponseListener) {
        billingClient.queryProductDetailsAsync(params, productDetailsResponseListener);
    }

    /**
     * The return value of launchBillingFlow is not read; the outcome arrives through the listener
     * set in the constructor.
     */
    public void initiatePurchaseFlow(ProductDetails productDetails) {
        BillingFlowParams billingFlowParams = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(ImmutableList.of(BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(productDetails)
                        .build()))
                .build();
        billingClient.launchBillingFlow(activity, billingFlowParams);
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params) {
        // The acknowledgment result is forwarded unchanged to the listener.
        billingClient.acknowledgePurchase(params, listener::onAcknowledgePurchaseResponse);
    }

    public void destroy() {
        // Ends the connection; the manager is not used afterwards.
        billingClient.endConnection();
    }
}
