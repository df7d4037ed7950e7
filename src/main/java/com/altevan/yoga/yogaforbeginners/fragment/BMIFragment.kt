/*
 * An empty fragment whose only member is the marker interface Listener.
 */
package com.altevan.yoga.yogaforbeginners.fragment

import androidx.fragment.app.Fragment

/** BMI card; the screens that show it implement Listener. */
class BMIFragment : Fragment() {
    interface Listener
}
