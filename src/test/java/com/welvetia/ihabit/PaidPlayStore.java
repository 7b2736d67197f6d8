/*
 * A Robolectric shadow of BillingClient.Builder whose build returns a fake client that answers on
 * the calling thread. A test fills OWNED with purchases made by purchase. queryPurchasesAsync
 * hands the app a copy of that list, and acknowledgePurchase records each token in ACKNOWLEDGED
 * for the test to check. Product details, billing flows, dialogs and feature checks answer
 * FEATURE_NOT_SUPPORTED, and the other calls do nothing. reset empties both lists between tests.
 */
package com.welvetia.ihabit;

import android.app.Activity;

import com.android.billingclient.api.*;

import org.json.JSONException;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

import java.util.ArrayList;
import java.util.List;

/**
 * The tests' own Play Store: billing clients that the app builds connect to it, find the
 * purchases a test puts in OWNED, and acknowledge into ACKNOWLEDGED. The app's only way to
 * premium here; the rest of the store is not there.
 */
@Implements(className = "com.android.billingclient.api.BillingClient$Builder", isInAndroidSdk = false)
public class PaidPlayStore {
    /**
     * Static, so these lists outlive one test; only reset empties them, which keeps one test's
     * purchases from reaching the next.
     */
    public static final List<Purchase> OWNED = new ArrayList<>();
    public static final List<String> ACKNOWLEDGED = new ArrayList<>();

    /** A purchase of the product as the store describes it (state 0 purchased, 4 pending). */
    public static Purchase purchase(String product, String token, int state, boolean acknowledged) {
        try {
            // Purchase parses this JSON; for example, purchase("premium", "t1", 0, false) gives
            // product premium, token t1, state 0 and not acknowledged. product and token go in
            // unescaped, so a quote in either breaks the JSON.
            return new Purchase("{\"productIds\":[\"" + product + "\"],\"purchaseToken\":\"" + token
                    + "\",\"purchaseState\":" + state + ",\"acknowledged\":" + acknowledged + "}", "");
        } catch (JSONException e) {
            // JSONException is checked; wrapping it lets tests call purchase without a throws
            // clause.
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Robolectric calls this after each test for the shadows it loaded.
     */
    @Resetter
    public static void reset() {
        OWNED.clear();
        ACKNOWLEDGED.clear();
    }

    @Implementation
    protected BillingClient build() {
        // Each build gives a new client, but every client reads and writes the same static lists.
        return new Client();
    }

    private static BillingResult result(int code) {
        return BillingResult.newBuilder().setResponseCode(code).build();
    }

    private static final class Client extends BillingClient {
        private static final BillingResult UNAVAILABLE = result(BillingResponseCode.FEATURE_NOT_SUPPORTED);

        @Override public void startConnection(BillingClientStateListener listener) {
            // The listener runs before startConnection returns, so the app sees a ready client at
            // once.
            listener.onBillingSetupFinished(result(BillingResponseCode.OK));
        }
        @Override public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener listener) {
            // A copy, so the app cannot change OWNED; purchases a test adds later show only on the
            // next query.
            listener.onQueryPurchasesResponse(result(BillingResponseCode.OK), new ArrayList<>(OWNED));
        }
        @Override public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener listener) {
            // The token is recorded without checking OWNED, and the stored Purchase keeps its
            // acknowledged flag, so a later query still reports it as it was built.
            ACKNOWLEDGED.add(params.getPurchaseToken());
            listener.onAcknowledgePurchaseResponse(result(BillingResponseCode.OK));
        }
        @Override public void queryProductDetailsAsync(QueryProductDetailsParams params, ProductDetailsResponseListener listener) {
            // With no product details the app gets no price, and launchBillingFlow below fails
            // too.
            listener.onProductDetailsResponse(UNAVAILABLE, new ArrayList<>());
        }
        @Override public int getConnectionState() { return ConnectionState.CONNECTED; }
        @Override public boolean isReady() { return true; }
        @Override public void endConnection() { }
        @Override public BillingResult isFeatureSupported(String feature) { return UNAVAILABLE; }
        @Override public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) { return UNAVAILABLE; }
        @Override public BillingResult showAlternativeBillingOnlyInformationDialog(Activity activity, AlternativeBillingOnlyInformationDialogListener listener) { return UNAVAILABLE; }
        @Override public BillingResult showExternalOfferInformationDialog(Activity activity, ExternalOfferInformationDialogListener listener) { return UNAVAILABLE; }
        @Override public BillingResult showInAppMessages(Activity activity, InAppMessageParams params, InAppMessageResponseListener listener) { return UNAVAILABLE; }
        /**
         * These never call their listeners, so code waiting on them gets no answer.
         */
        @Override public void consumeAsync(ConsumeParams params, ConsumeResponseListener listener) { }
        @Override public void createAlternativeBillingOnlyReportingDetailsAsync(AlternativeBillingOnlyReportingDetailsListener listener) { }
        @Override public void createExternalOfferReportingDetailsAsync(ExternalOfferReportingDetailsListener listener) { }
        @Override public void getBillingConfigAsync(GetBillingConfigParams params, BillingConfigResponseListener listener) { }
        @Override public void isAlternativeBillingOnlyAvailableAsync(AlternativeBillingOnlyAvailabilityListener listener) { }
        @Override public void isExternalOfferAvailableAsync(ExternalOfferAvailabilityListener listener) { }
        @Override public void queryPurchaseHistoryAsync(QueryPurchaseHistoryParams params, PurchaseHistoryResponseListener listener) { }
        @Override public void queryPurchaseHistoryAsync(String type, PurchaseHistoryResponseListener listener) { }
        @Override public void queryPurchasesAsync(String type, PurchasesResponseListener listener) { }
        @Override public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener listener) { }
    }
}
