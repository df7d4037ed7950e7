// Stand-in for the PremiumHelper SDK's rate dialog callback (not served): the plain dialog needs no answer.
package helpers

import android.app.Activity
import com.zipoapps.premiumhelper.e_2

class RateDialogListener(val activity: Activity, val helper: e_2)
