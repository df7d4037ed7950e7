// Stand-in for the PremiumHelper SDK's named settings (not served).
package config

import L7.b_2

object HelperConfig {
    @JvmField val RATE_ON_BACK_PRESS = b_2.X
    @JvmField val RATE_MODE = b_2.w
}
