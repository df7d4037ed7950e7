/*
 * Receives AppLovin MAX revenue-paid callbacks and passes each ad's bundle to PremiumHelper's j;
 * when trackNative is false it first records a native ad impression with a null argument.
 */
package app.ads

import adsystem.AdLoader
import adsystem.AdManager

import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdRevenueListener
import com.zipoapps.premiumhelper.PremiumHelper

import revenue.getBundleFromAd

class AdRevenueListener(
    private val trackNative: Boolean,
    listener: AdLoader.Listener,
) : MaxAdRevenueListener {
    override fun onAdRevenuePaid(ad: MaxAd?) {
        if (!trackNative) {
            PremiumHelper
                .getInstance()
                .j
                .setAdImpressionFired(AdManager.AdType.NATIVE, null)
        }
        val adRevenuePaidListener = PremiumHelper.getInstance().j
        adRevenuePaidListener.trackAd(ad!!.getBundleFromAd())
    }
}
