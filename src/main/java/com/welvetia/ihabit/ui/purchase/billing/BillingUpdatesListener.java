package com.welvetia.ihabit.ui.purchase.billing;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;

import java.util.List;

/**
 * What a BillingManager reports to the screen that owns it.
 */
public interface BillingUpdatesListener {
    /**
     * Called once the connection attempt ends, whether or not the store was reached.
     */
    void onBillingClientSetupFinished();

    void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult);

    /**
     * purchases may be null.
     */
    void onPurchasesUpdated(int responseCode, List<Purchase> purchases);
}
