/*
 * Lets the user buy one of three premium plans, and shows each store price beside a struck-through
 * higher figure. onCreate builds a PurchaseStore and a BillingManager, and passes itself as the
 * BillingListener. The price callbacks fill the plan rows from SKU details. The acknowledgement
 * callbacks write the premium and ads flags into the PurchaseStore. Taps on the plan rows, wired
 * by ButterKnife, call launchPurchase with SKU ids from string resources, and leaving hands the
 * premium state back to the caller.
 */
package com.altevan.yoga.yogaforbeginners.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import app.yoga.core.common.billing.BillingManager;
import app.yoga.core.common.data.PurchaseStore;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.billingclient.api.SkuDetails;
import com.altevan.yoga.yogaforbeginners.R;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.appcompat.app.AppCompatActivity;
import androidx.preference.PreferenceManager;
import util.LocaleHelper;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Currency;
import java.util.Locale;

public class PremiumActivity extends AppCompatActivity implements View.OnClickListener,
        BillingManager.BillingListener {
    /**
     * Assigned by ButterKnife.bind in onCreate, so none can be used before that call.
     */
    @BindView(R.id.fab_restore)
    public FloatingActionButton fabPremium;
    @BindView(R.id.img_banner)
    public ImageView mBanner;
    @BindView(R.id.txt_monthly_price)
    public TextView mMonthlyPrice;
    @BindView(R.id.txt_yearly_price)
    public TextView mYearlyPrice;
    @BindView(R.id.txt_left_time_price)
    public TextView mLeftTimePrice;
    @BindView(R.id.plan_progressBar)
    public ProgressBar mPremiumProgress;
    @BindView(R.id.txt_plan_progress)
    public TextView mPremiumPrgText;
    @BindView(R.id.txt_monthly_price_nn)
    public TextView mMonthlyOriginalPrice;
    @BindView(R.id.txt_yearly_price_nn)
    public TextView mYearlyOriginalPrice;
    @BindView(R.id.txt_leftime_price_nn)
    public TextView mLeftTimeOriginalPrice;

    /**
     * Both are created in onCreate and then read by the callbacks and onDestroy, so they are null
     * before onCreate runs.
     */
    public PurchaseStore purchaseStore;
    public BillingManager billingManager;

    @Override
    public void onBackPressed() {
        // Reuses the launching intent as the result and adds PREMIUM_MEMBER, so the caller reads
        // the premium flag as it stands now, including any purchase acknowledged here.
        Intent returnIntent = getIntent();
        Bundle bundle = new Bundle();
        bundle.putBoolean("PREMIUM_MEMBER", purchaseStore.isPremium());
        returnIntent.putExtras(bundle);
        setResult(RESULT_OK,returnIntent);
        finish();
        AdsHelper.showInterstitial();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_premium);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        // Binding must follow setContentView, since the views are looked up in the window's decor
        // view.
        ButterKnife.bind(this, getWindow().getDecorView());
        fabPremium = findViewById(R.id.fab_restore);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        purchaseStore = new PurchaseStore(this);
        // The third argument is true only for a user the store does not yet mark as premium, and
        // initialize() is called straight away.
        billingManager = new BillingManager(PremiumActivity.this, this, !purchaseStore.isPremium());
        billingManager.initialize();

        String imgPath = "https://cdn.example/app/images/programs/" + "premium_saleoff_thisweek.jpg";
        com.bumptech.glide.Glide.with(this).load(imgPath).into(mBanner);

        // The plan progress bar and its label start hidden, and no other code in this class shows
        // them.
        mPremiumProgress.setVisibility(View.INVISIBLE);
        mPremiumPrgText.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onDestroy() {
        Log.d("HAHA", "PremiumActivity onDestroy");
        // destroy() is called only when the client reports ready, so a client that is not ready is
        // left as it is.
        if (billingManager.billingClient.isReady()) {
            billingManager.destroy();
        }
        super.onDestroy();
    }

    @Override
    @SuppressLint("DefaultLocale")
    public void updatePrices() {
        // The lookups are nested, so the yearly row is filled only if the monthly SKU was found,
        // and the lifetime row only if the yearly one was too; one missing SKU leaves the later
        // rows unset. Every struck-through figure uses the monthly SKU's currency symbol.
        SkuDetails mPrice = billingManager.getSkuDetails(getString(R.string.txt_premium_monthly));
        NumberFormat f = new DecimalFormat("#,###.#");
        if (mPrice != null) {
            String currencySymbol = Currency.getInstance(mPrice.getPriceCurrencyCode()).getSymbol();
            mMonthlyPrice.setText(mPrice.getPrice());
            // This struck-through price is the micros times 3, divided by 2,000,000, so 1.5 times the
            // price. For example, 2,000,000 micros shows "3".
            mMonthlyOriginalPrice.setText("" + f.format(mPrice.getPriceAmountMicros() * 3 / 2000000) + " " + currencySymbol);
            mMonthlyOriginalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            mPrice = billingManager.getSkuDetails(getString(R.string.txt_premium_yearly));
            if (mPrice != null) {
                mYearlyPrice.setText(mPrice.getPrice());
                // This one is twice the price, so 1,000,000 micros shows "2".
                mYearlyOriginalPrice.setText("" + f.format(mPrice.getPriceAmountMicros() * 2 / 1000000) + " " + currencySymbol);
                mYearlyOriginalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                mPrice = billingManager.getSkuDetails(getString(R.string.txt_premium_left_time));
                if (mPrice != null) {
                    mLeftTimePrice.setText(mPrice.getPrice());
                    // This one is three times the price, so 1,000,000 micros shows "3".
                    mLeftTimeOriginalPrice.setText("" + f.format(mPrice.getPriceAmountMicros() * 3 / 1000000) + " " + currencySymbol);
                    mLeftTimeOriginalPrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

                }
            }
        }
    }

    @Override
    public void updateLeftTimePrice() {
        // Refreshes only the lifetime price text, not its struck-through figure.
        SkuDetails mPrice = billingManager.getSkuDetails(getString(R.string.txt_premium_left_time));
        if (mPrice != null) {
            mLeftTimePrice.setText(mPrice.getPrice());
        }
    }

    // set up language
    @Override
    public void attachBaseContext(Context base) {
        // Only a stored value longer than two characters is used, cut to its first two letters; an
        // unset, empty or two-letter value falls back to the device language.
        String languageCode = PreferenceManager.getDefaultSharedPreferences(base).getString("ST_LANGUAGE", "");

        if (!languageCode.isEmpty() && languageCode.length() > 2) {
            languageCode = languageCode.substring(0, 2);  // only take the first 2 letter of language-country code (ex: "en-EN")
        } else {
            languageCode = Locale.getDefault().getLanguage();
        }

        // The wrapped context carries the chosen locale, so resources loaded by this activity
        // resolve in that language.
        super.attachBaseContext(LocaleHelper.setLocale(base, languageCode));
    }

    @Override
    public void onPremiumAcknowledged(boolean acknowledged) {
        Log.d("HAHA","acknowledgedPurchasePremium " + acknowledged);
        // The result overwrites the stored premium flag either way, and only a true result also
        // swaps the button icon to the diamond.
        if (acknowledged) {
            purchaseStore.setPremium(true);
            fabPremium.setImageResource(R.drawable.ic_diamond);
        } else {
            purchaseStore.setPremium(false);
        }
    }

    @Override
    public void onAdRemovalAcknowledged(boolean acknowledged) {
        Log.d("HAHA","acknowledgedPurchaseRemoveAd " + acknowledged);
        // This mirrors the premium case: an acknowledged removal turns ads off in the store, and a
        // false result turns them back on.
        if (acknowledged) {
            purchaseStore.setAdsEnabled(false);
            Toast.makeText(this,"Removed all Ads!!", Toast.LENGTH_SHORT).show();
        } else {
            purchaseStore.setAdsEnabled(true);
        }
    }

    @Override
    @OnClick({  R.id.ln_premium_left_time, R.id.ln_premium_yearly, R.id.ln_premium_monthly})
    public void onClick(View v) {
        // Each plan row launches the purchase flow for the SKU id in its string resource, the same
        // id updatePrices reads; any other view id does nothing.
        switch (v.getId()) {
            case R.id.ln_premium_left_time:
                billingManager.launchPurchase(getString(R.string.txt_premium_left_time));
                break;
            case R.id.ln_premium_yearly:
                billingManager.launchPurchase(getString(R.string.txt_premium_yearly));
                break;
            case R.id.ln_premium_monthly:
                billingManager.launchPurchase(getString(R.string.txt_premium_monthly));
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // Respond to the action bar's Up/Home button
            case android.R.id.home:
                // The Up button goes through onBackPressed, so the result extra is set the same
                // way as for the back key.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
