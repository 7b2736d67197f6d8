/*
 * Shows the purchasable "remove ads" product in a list and reports loading and error states to the
 * host activity. When the view is created, the loading bar is turned on and the list adapter is
 * built. The host then calls prepareUI with a BillingProvider, which starts an asynchronous
 * product-details query. The result is posted to the UI thread and either fills the adapter or
 * shows the error message. The host must implement OnFragmentInteractionListener, and prepareUI
 * should follow onAttach and onViewCreated, because it uses mListener and, later, purchaseAdapter.
 */
package com.welvetia.ihabit.ui.purchase.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.google.common.collect.ImmutableList;
import com.welvetia.ihabit.databinding.FragmentPurchaseBinding;
import com.welvetia.ihabit.ui.base.BaseFragment;
import com.welvetia.ihabit.ui.purchase.adapter.PurchaseAdapter;
import com.welvetia.ihabit.ui.purchase.billing.BillingProvider;

import java.util.List;

import timber.log.Timber;

public class PurchaseFragment extends BaseFragment {

    /**
     * Valid only between onCreateView and onDestroyView, which sets it back to null.
     */
    private FragmentPurchaseBinding binding;

    /**
     * Set only by prepareUI, so isPremiumPurchased cannot be used before that call.
     */
    private BillingProvider billingProvider;

    private PurchaseAdapter purchaseAdapter;

    /**
     * The host activity, cast and stored in onAttach and cleared in onDetach.
     */
    private OnFragmentInteractionListener mListener;

    public PurchaseFragment() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment PurchaseFragment.
     */
    public static PurchaseFragment newInstance() {
        PurchaseFragment fragment = new PurchaseFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentPurchaseBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Stays on until updateUI receives the query result, on success or on failure.
        mListener.showLoadingBar(true);
        setUpAdapter();
    }

    private void setUpAdapter() {
        purchaseAdapter = new PurchaseAdapter(this);
        binding.recyclerView.setAdapter(purchaseAdapter);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
    }

    /**
     * Entry point for the host once billing is ready; it clears any earlier error before querying
     * again.
     */
    public void prepareUI(BillingProvider billingProvider) {
        this.billingProvider = billingProvider;
        mListener.showErrorMessage(false);
        queryProductDetails();
    }

    private void queryProductDetails() {
        // Queries a single one-time (INAPP) product, so at most that one product's details can
        // come back.
        ImmutableList<QueryProductDetailsParams.Product> productList = ImmutableList.of(
            QueryProductDetailsParams.Product.newBuilder()
                .setProductId("com.welvetia.ihabit_remove_ads")
                .setProductType(BillingClient.ProductType.INAPP)
                .build()
        );
        QueryProductDetailsParams queryProductDetailsParams = QueryProductDetailsParams.newBuilder()
            .setProductList(productList)
            .build();
        
        billingProvider.getBillingManager().queryProductDetailsAsync(queryProductDetailsParams, (billingResult, productDetailsList) -> {
            Timber.d("onSkuDetailsResponse: " + billingResult.getResponseCode() + " - " + productDetailsList);
            // The callback may not run on the main thread, so the UI update is posted to it before
            // views or the adapter are touched.
            requireActivity().runOnUiThread(() -> updateUI(billingResult, productDetailsList));
        });
    }

    /**
     * Only response OK with a non-empty list fills the adapter. For example, OK with an empty or
     * null list, or any other response code, goes to the error path instead.
     */
    private void updateUI(@NonNull BillingResult billingResult, @Nullable List<ProductDetails> productDetailsList) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            if (productDetailsList == null || productDetailsList.isEmpty()) {
                notifyCannotDisplaySkuDetails();
            } else {
                updateAdapter(productDetailsList);
                mListener.showLoadingBar(false);
            }
        } else {
            notifyCannotDisplaySkuDetails();
        }
    }

    /**
     * Hides the loading bar and shows the error message together, so the two are never left on at
     * the same time.
     */
    private void notifyCannotDisplaySkuDetails() {
        mListener.showLoadingBar(false);
        mListener.showErrorMessage(true);
    }

    private void updateAdapter(List<ProductDetails> productDetailsList) {
        purchaseAdapter.addAll(productDetailsList);
    }

    public void refreshUI() {
        // Null-checked because this may be called before onViewCreated has built the adapter.
        if (purchaseAdapter != null) purchaseAdapter.notifyDataSetChanged();
    }

    public boolean isPremiumPurchased() {
        return billingProvider.isPremiumPurchased();
    }

    public void onPurchaseRemoveAds(ProductDetails productDetails) {
        mListener.onPurchaseRemoveAds(productDetails);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement the interface makes the attach fail at once with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Drops the reference so the fragment no longer holds the activity after it is detached.
        mListener = null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view hierarchy, because the fragment can outlive its view.
        binding = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnFragmentInteractionListener {
        void showLoadingBar(boolean show);

        void showErrorMessage(boolean show);

        void onPurchaseRemoveAds(ProductDetails productDetails);
    }
}
