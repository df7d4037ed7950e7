package com.vungle.ads

/**
 * Not Vungle's: an app task that YogaActivity hands to its background executor on every start
 * (kind 1). It captures nothing and what it did is not recoverable, so it does nothing.
 */
class k_2(@JvmField val kind: Int) : Runnable {
    override fun run() {
    }
}
