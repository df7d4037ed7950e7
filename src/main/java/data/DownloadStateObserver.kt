/*
 * Closes the loading dialog for any state other than 2, and only while the dialog is shown.
 */
package data

import androidx.lifecycle.Observer
import com.altevan.yoga.yogaforbeginners.activity.ui.preview.PreviewActivity
import component.LoadingDialog

/**
 * Follows PreviewActivity's download state (0 ready, 1 error, 2 downloading): once the downloads
 * end either way, the loading dialog goes.
 */
class DownloadStateObserver(private val activity: PreviewActivity, kind: Int) : Observer<Int> {
    override fun onChanged(value: Int) {
        if (value != 2 && LoadingDialog.isShowing) {
            // Allows state loss, so it does not throw after the activity has saved its state.
            activity.loadingDialog.dismissAllowingStateLoss()
        }
    }
}
