/*
 * Shows purchasable products as rows, filled wholesale through addAll. Each bind reads the host
 * fragment for two things: whether premium is already owned, and where clicks go. A click passes
 * that row's ProductDetails to PurchaseFragment.onPurchaseRemoveAds. The buy button's enabled
 * state is read only at bind time, so rows already on screen change only when they are bound
 * again.
 */
package com.welvetia.ihabit.ui.purchase.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.billingclient.api.ProductDetails;
import com.welvetia.ihabit.databinding.SkuDetailsLayoutBinding;
import com.welvetia.ihabit.ui.purchase.fragment.PurchaseFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per product: its description and price, and a buy button that asks the fragment to
 * start the purchase. Once premium is owned the button is disabled.
 */
public class PurchaseAdapter extends RecyclerView.Adapter<PurchaseAdapter.PurchaseViewHolder> {

    private final PurchaseFragment fragment;
    /**
     * The adapter's own list: addAll copies the entries in, so later changes to the caller's list
     * do not reach the rows.
     */
    private final List<ProductDetails> productDetailsList = new ArrayList<>();

    public PurchaseAdapter(PurchaseFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Replaces every row: the old entries are cleared before the new ones are added, and an empty
     * list leaves no rows.
     */
    public void addAll(List<ProductDetails> productDetailsList) {
        this.productDetailsList.clear();
        this.productDetailsList.addAll(productDetailsList);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PurchaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PurchaseViewHolder(SkuDetailsLayoutBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PurchaseViewHolder holder, int position) {
        ProductDetails productDetails = productDetailsList.get(position);
        // Null when the product has no one-time purchase offer; then the price is not written onto
        // the button.
        ProductDetails.OneTimePurchaseOfferDetails offer = productDetails.getOneTimePurchaseOfferDetails();
        holder.binding.description.setText(productDetails.getDescription());
        if (offer != null) {
            holder.binding.buyButton.setText(offer.getFormattedPrice());
        }
        // Read at bind time, so rows bound before premium was bought stay enabled until they are
        // bound again.
        holder.binding.buyButton.setEnabled(!fragment.isPremiumPurchased());
        // Set again on every bind, so a reused holder never buys the product of the row it showed
        // before.
        holder.binding.buyButton.setOnClickListener(v -> fragment.onPurchaseRemoveAds(productDetails));
    }

    @Override
    public int getItemCount() {
        return productDetailsList.size();
    }

    static class PurchaseViewHolder extends RecyclerView.ViewHolder {

        final SkuDetailsLayoutBinding binding;

        PurchaseViewHolder(SkuDetailsLayoutBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
