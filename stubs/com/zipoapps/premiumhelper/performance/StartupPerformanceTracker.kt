// Stand-in for the PremiumHelper SDK's start-up timing (not served): keeps the time it is given.
package com.zipoapps.premiumhelper.performance

class StartupPerformanceTracker {
    @JvmField
    var a: StartupData? = StartupData()

    class StartupData {
        var phStartTimestamp = 0L
    }

    object a_2 {
        private val tracker = StartupPerformanceTracker()

        @JvmStatic
        fun a(): StartupPerformanceTracker = tracker
    }
}
