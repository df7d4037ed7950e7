// Stand-in for the PremiumHelper SDK's configuration keys (not served).
package L7

/** One configuration key. */
class b_2(@JvmField val a: String) {

    enum class e_2 { STARS, THUMBSUP }

    enum class b_3 { SESSION }

    companion object {
        @JvmField val k = b_2("main_sku")
        @JvmField val l = b_2("onetime_sku")
        @JvmField val m = b_2("onetime_strikethrough_sku")
        @JvmField val n = b_2("ad_unit_banner")
        @JvmField val o = b_2("ad_unit_interstitial")
        @JvmField val p = b_2("ad_unit_native")
        @JvmField val q = b_2("ad_unit_rewarded")
        @JvmField val r = b_2("ad_unit_exit_banner")
        @JvmField val s = b_2("ad_unit_exit_native")
        @JvmField val v = b_2("rate_us_session_start")
        @JvmField val w = b_2("rate_us_mode")
        @JvmField val y = b_2("terms_url")
        @JvmField val z = b_2("privacy_url")
        @JvmField val C = b_2("disable_relaunch_premium_offering")
        @JvmField val D = b_2("interstitial_capping_seconds")
        @JvmField val E = b_2("interstitial_capping_type")
        @JvmField val G = b_2("happy_moment_capping_seconds")
        @JvmField val J = b_2("happy_moment_capping_type")
        @JvmField val X = b_2("rate_on_back_press")
        @JvmField val b0 = b_2("ads_provider")
        @JvmField val d0 = b_2("ad_unit_mrec")
        @JvmField val o0 = b_2("rate_us_type")
        @JvmField val p0 = b_2("support_email")
        @JvmField val q0 = b_2("support_vip_email")
    }
}
