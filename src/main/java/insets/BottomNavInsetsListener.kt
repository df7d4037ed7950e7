/*
 * An insets listener that changes nothing: it hands the insets back as received.
 */
package insets

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

/**
 * Replaces the bottom navigation view's own insets handling (kind 25): the edge-to-edge base
 * activity already pads for the system bars, so the view adds no padding of its own.
 */
class BottomNavInsetsListener(@JvmField val kind: Int) : OnApplyWindowInsetsListener {
    /**
     * Nothing is consumed and no padding is set on v.
     */
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat = insets
}
