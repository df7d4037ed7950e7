/*
 * Checks the premium screen under Robolectric. Each test opens it the way the app does, through
 * PremiumOffering.show from a bare host activity, then builds PremiumActivity from the intent that
 * call started. Prices arrive by feeding SkuDetails straight into the screen's billingManager.
 * Purchases are caught by swapping billingManager for a subclass that records the requested SKU.
 */
package com.altevan.yoga.yogaforbeginners.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.widget.TextView;

import app.yoga.core.common.billing.BillingManager;

import com.altevan.yoga.yogaforbeginners.R;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.SkuDetails;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import premium.PremiumOffering;

@RunWith(RobolectricTestRunner.class)
public class PremiumActivityTest {

    /**
     * Asserts that the started intent targets PremiumActivity before building it from that same
     * intent, so its extras reach the screen; the looper idle lets posted setup work run.
     */
    private static PremiumActivity openFromRemoveAds() {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        PremiumOffering.show(home, "home-toolbar-remove-ads", -1);
        Intent intent = shadowOf(home).getNextStartedActivity();
        assertEquals(PremiumActivity.class.getName(), intent.getComponent().getClassName());
        PremiumActivity activity = Robolectric.buildActivity(PremiumActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * Builds SkuDetails from a JSON listing; JSONException is declared because the constructor
     * parses the string.
     */
    private static SkuDetails sku(String id, String type, String price, long micros) throws JSONException {
        return new SkuDetails("{\"productId\":\"" + id + "\",\"type\":\"" + type + "\",\"price\":\"" + price
                + "\",\"price_amount_micros\":" + micros + ",\"price_currency_code\":\"USD\"}");
    }

    /**
     * Checks both the text and the strike-through paint flag that marks a crossed-out original
     * price.
     */
    private static void assertStruck(String expected, TextView view) {
        assertEquals(expected, view.getText().toString());
        assertTrue((view.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
    }

    @Test
    public void opensFromRemoveAdsWithNoPriceAndBackReturnsNotPremium() {
        PremiumActivity activity = openFromRemoveAds();
        // With no store details delivered, both price fields stay empty.
        assertEquals("", activity.mMonthlyPrice.getText().toString());
        assertEquals("", activity.mLeftTimePrice.getText().toString());

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The default of true means a missing extra fails the check, so the result must carry
        // PREMIUM_MEMBER set to false.
        assertEquals(false, shadowOf(activity).getResultIntent().getBooleanExtra("PREMIUM_MEMBER", true));
    }

    @Test
    public void storeDetailsFillPricesAndStruckPrices() throws JSONException {
        PremiumActivity activity = openFromRemoveAds();
        List<SkuDetails> details = new ArrayList<>();
        details.add(sku("yoga_premium_monthly", "subs", "$1.99", 2_000_000));
        details.add(sku("yoga_premium_yearly", "subs", "$9.99", 10_000_000));
        details.add(sku("yoga_premium_lifetime", "inapp", "$24.99", 25_000_000));
        // Called directly with an OK result instead of going through a store connection.
        activity.billingManager.onSkuDetailsResponse(
                BillingResult.newBuilder().setResponseCode(BillingClient.BillingResponseCode.OK).build(), details);

        assertEquals("$1.99", activity.mMonthlyPrice.getText().toString());
        // Each store price is paired with a fixed struck-through original: 3 $ for monthly, 20 $
        // for yearly and 75 $ for lifetime.
        assertStruck("3 $", activity.mMonthlyOriginalPrice);
        assertEquals("$9.99", activity.mYearlyPrice.getText().toString());
        assertStruck("20 $", activity.mYearlyOriginalPrice);
        assertEquals("$24.99", activity.mLeftTimePrice.getText().toString());
        assertStruck("75 $", activity.mLeftTimeOriginalPrice);
    }

    @Test
    public void planRowAsksBillingForItsSku() {
        PremiumActivity activity = openFromRemoveAds();
        List<String> launched = new ArrayList<>();
        // Swapped in after setup, so the row's click handler must read billingManager at click
        // time for this override to be reached.
        activity.billingManager = new BillingManager(activity, activity, true) {
            @Override
            public void launchPurchase(String sku) {
                launched.add(sku);
            }
        };
        activity.findViewById(R.id.ln_premium_left_time).performClick();
        // The lifetime row maps to the one-time inapp SKU.
        assertEquals(List.of("yoga_premium_lifetime"), launched);
    }
}
