/*
 * Runs the remove-ads purchase. onCreate adds PurchaseFragment, onStart creates the BillingManager
 * once, and the setup callback then prepares the fragment with this activity as its
 * BillingProvider. A tap in the fragment starts the store's purchase flow, and the results arrive
 * in onPurchasesUpdated, which acknowledges the purchase, stores premium, posts PurchaseEvent and
 * refreshes the fragment. The premium flag read by isPremiumPurchased comes from preferences, not
 * from the store.
 */
package com.welvetia.ihabit.ui.purchase.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.Purchase;
import com.welvetia.ihabit.R;
import com.welvetia.ihabit.data.pref.PreferencesHelper;
import com.welvetia.ihabit.event.PurchaseEvent;
import com.welvetia.ihabit.ui.base.BaseActivity;
import com.welvetia.ihabit.ui.purchase.billing.BillingManager;
import com.welvetia.ihabit.ui.purchase.billing.BillingProvider;
import com.welvetia.ihabit.ui.purchase.billing.BillingUpdatesListener;
import com.welvetia.ihabit.ui.purchase.fragment.PurchaseFragment;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import timber.log.Timber;

/**
 * Sells "remove ads" through Play Billing. It hosts PurchaseFragment, which lists the product, and
 * stores premium once the store reports the product as purchased.
 */
public class PurchaseActivity extends BaseActivity implements PurchaseFragment.OnFragmentInteractionListener,
        BillingProvider, BillingUpdatesListener {

    /**
     * onPurchasesUpdated matches this id against each purchase's product list.
     */
    private static final String PRODUCT_REMOVE_ADS = "com.welvetia.ihabit_remove_ads";

    @Inject
    PreferencesHelper preferencesHelper;

    /**
     * It is created in onStart only when null, so it outlives stop and restart, and it is
     * destroyed in onDestroy.
     */
    private BillingManager billingManager;
    private PurchaseFragment purchaseFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_purchase);

        setUpToolbar(findViewById(R.id.toolbar));

        purchaseFragment = PurchaseFragment.newInstance();
        addFragment(R.id.fragment_container, purchaseFragment, "PurchaseFragment", false);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Connects only once the fragment has its view, because the fragment is prepared when
        // the connection attempt ends.
        if (billingManager == null) {
            // The activity is passed twice here, and as the BillingUpdatesListener it receives the
            // callbacks below.
            billingManager = new BillingManager(this, this);
        }
    }

    public static Intent getIntent(Context context) {
        return new Intent(context, PurchaseActivity.class);
    }

    @Override
    public void onBillingClientSetupFinished() {
        // The fragment gets this activity as its BillingProvider, which gives it access to
        // getBillingManager and isPremiumPurchased.
        purchaseFragment.prepareUI(this);
    }

    @Override
    public void onAcknowledgePurchaseResponse(@NonNull BillingResult billingResult) {
        // The answer is only logged, because premium was already stored in onPurchasesUpdated
        // whatever this response says.
        Timber.d("onAcknowledgePurchaseResponse: %s", billingResult.getResponseCode());
    }

    /**
     * Only the remove-ads product in state PURCHASED sets premium; it is acknowledged first if the
     * store has not had that yet.
     */
    @Override
    public void onPurchasesUpdated(int responseCode, List<Purchase> purchases) {
        // A null list also skips the fragment refresh at the end.
        if (purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            // A purchase in any other state, such as PENDING, or for another product, is skipped.
            if (purchase.getProducts().contains(PRODUCT_REMOVE_ADS)
                    && purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                if (!purchase.isAcknowledged()) {
                    billingManager.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder()
                            .setPurchaseToken(purchase.getPurchaseToken())
                            .build());
                }
                // Premium is stored without waiting for the acknowledgement, and one event is
                // posted for each matching purchase.
                preferencesHelper.setPrefIsPremium(true);
                EventBus.getDefault().post(new PurchaseEvent());
            }
        }
        // The refresh runs after every non-null update, even when no purchase matched.
        purchaseFragment.refreshUI();
    }

    @Override
    public BillingManager getBillingManager() {
        return billingManager;
    }

    @Override
    public boolean isPremiumPurchased() {
        // This reads the stored flag and makes no query to the store.
        return preferencesHelper.getPrefIsPremium();
    }

    @Override
    public void showLoadingBar(boolean show) {
        findViewById(R.id.loading).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void showErrorMessage(boolean show) {
        findViewById(R.id.textview_purchase_error).setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onPurchaseRemoveAds(ProductDetails productDetails) {
        // The outcome of the flow arrives later through onPurchasesUpdated.
        billingManager.initiatePurchaseFlow(productDetails);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The manager may never have been created if the activity is destroyed before onStart
        // runs.
        if (billingManager != null) {
            billingManager.destroy();
        }
    }
}
