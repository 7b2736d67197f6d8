package com.welvetia.ihabit.ui.purchase.billing;

/**
 * Implemented by the host of PurchaseFragment.
 */
public interface BillingProvider {
    BillingManager getBillingManager();

    boolean isPremiumPurchased();
}
