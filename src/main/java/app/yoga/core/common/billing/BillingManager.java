/*
 * Wraps a Play Billing client for one activity: initialize connects, and a good connection starts
 * two detail queries that fill skuDetails, plus owned-purchase queries when restorePurchases is
 * set. New and restored purchases both pass through onPurchasesUpdated, which acknowledges any
 * that are not yet acknowledged and reports the outcome. Listener calls always go through
 * runOnUiThread. destroy closes the connection that initialize opened.
 */
package app.yoga.core.common.billing;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.altevan.yoga.yogaforbeginners.R;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The premium plans on Google Play: the monthly and yearly subscriptions and the one-time
 * (left-time) purchase named by the txt_premium_* strings. Once connected it fetches their details
 * and tells the listener; a bought subscription counts as premium, the one-time purchase as ad
 * removal, each reported once acknowledged.
 */
public class BillingManager implements PurchasesUpdatedListener, BillingClientStateListener {

    /** What the premium screen is told. */
    public interface BillingListener {
        void updatePrices();

        void updateLeftTimePrice();

        void onPremiumAcknowledged(boolean acknowledged);

        void onAdRemovalAcknowledged(boolean acknowledged);
    }

    public final BillingClient billingClient;
    private final Activity activity;
    private final BillingListener listener;
    /** Whether owned purchases are looked up on connecting (when the app holds none). */
    private final boolean restorePurchases;
    /**
     * Keyed by product id; filled by onSkuDetailsResponse, read by getSkuDetails and
     * launchPurchase, and empty until the store answers.
     */
    private final Map<String, SkuDetails> skuDetails = new HashMap<>();

    public BillingManager(Activity activity, BillingListener listener, boolean restorePurchases) {
        this.activity = activity;
        this.listener = listener;
        this.restorePurchases = restorePurchases;
        // Purchase updates from the client come back to this object's onPurchasesUpdated.
        billingClient = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
    }

    /**
     * Call once before anything else; the queries start only after the connection reports OK.
     */
    public void initialize() {
        billingClient.startConnection(this);
    }

    @Override
    public void onBillingSetupFinished(@NonNull BillingResult result) {
        // A failed setup leaves skuDetails empty, so launchPurchase does nothing and no prices
        // show.
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK) {
            return;
        }
        // Subscriptions and the one-time product need separate queries by type; each answer
        // reaches onSkuDetailsResponse on its own.
        billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setType(BillingClient.SkuType.SUBS)
                .setSkusList(Arrays.asList(activity.getString(R.string.txt_premium_monthly), activity.getString(R.string.txt_premium_yearly)))
                .build(), this::onSkuDetailsResponse);
        billingClient.querySkuDetailsAsync(SkuDetailsParams.newBuilder().setType(BillingClient.SkuType.INAPP)
                .setSkusList(Collections.singletonList(activity.getString(R.string.txt_premium_left_time)))
                .build(), this::onSkuDetailsResponse);
        if (restorePurchases) {
            billingClient.queryPurchasesAsync(BillingClient.SkuType.SUBS, this::onPurchasesUpdated);
            billingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, this::onPurchasesUpdated);
        }
    }

    @Override
    public void onBillingServiceDisconnected() {
    }

    /**
     * Keeps the store's plan details and shows the prices. updatePrices stops at the first plan
     * still missing, so the one-time price, which comes in its own answer, is also shown alone.
     */
    public void onSkuDetailsResponse(@NonNull BillingResult result, List<SkuDetails> details) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || details == null) {
            return;
        }
        // A later answer overwrites entries with the same id and keeps the others.
        for (SkuDetails d : details) {
            skuDetails.put(d.getSku(), d);
        }
        // Both updates run after every successful answer, so each runs once per query.
        activity.runOnUiThread(() -> {
            listener.updatePrices();
            listener.updateLeftTimePrice();
        });
    }

    /** The store's details of a plan, null until the store has sent them. */
    public SkuDetails getSkuDetails(String sku) {
        return skuDetails.get(sku);
    }

    /** Opens the store's purchase flow for a plan whose details have come. */
    public void launchPurchase(String sku) {
        // Before the details arrive, or for an unknown id, nothing happens.
        SkuDetails details = skuDetails.get(sku);
        if (details != null) {
            billingClient.launchBillingFlow(activity, BillingFlowParams.newBuilder().setSkuDetails(details).build());
        }
    }

    @Override
    public void onPurchasesUpdated(@NonNull BillingResult result, List<Purchase> purchases) {
        if (result.getResponseCode() != BillingClient.BillingResponseCode.OK || purchases == null) {
            return;
        }
        for (Purchase purchase : purchases) {
            // Pending and other states are skipped, and nothing is reported for them.
            if (purchase.getPurchaseState() != Purchase.PurchaseState.PURCHASED) {
                continue;
            }
            // A purchase that holds the one-time product counts as ad removal even if it holds
            // others; every other purchase counts as premium.
            boolean adRemoval = purchase.getSkus().contains(activity.getString(R.string.txt_premium_left_time));
            if (purchase.isAcknowledged()) {
                acknowledged(adRemoval, true);
            } else {
                // The report waits for the store's acknowledgement, and a failed one reports
                // false.
                billingClient.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                        ack -> acknowledged(adRemoval, ack.getResponseCode() == BillingClient.BillingResponseCode.OK));
            }
        }
    }

    /**
     * Example: an acknowledged subscription gives onPremiumAcknowledged(true) on the UI thread.
     */
    private void acknowledged(boolean adRemoval, boolean ok) {
        activity.runOnUiThread(() -> {
            if (adRemoval) {
                listener.onAdRemovalAcknowledged(ok);
            } else {
                listener.onPremiumAcknowledged(ok);
            }
        });
    }

    /**
     * Ends the connection opened by initialize; call it when the activity goes away.
     */
    public void destroy() {
        billingClient.endConnection();
    }
}
