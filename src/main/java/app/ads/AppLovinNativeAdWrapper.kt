/*
 * Pairs a MAX native ad with a MaxNativeAdLoader as one value with data-class equality.
 */
package app.ads

import com.applovin.mediation.MaxAd
import com.applovin.mediation.nativeAds.MaxNativeAdLoader

data class AppLovinNativeAdWrapper(
    val adLoader: MaxNativeAdLoader,
    val nativeAd: MaxAd,
)
