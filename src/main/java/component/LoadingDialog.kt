/*
 * Builds a titled dialog holding only a spinner and keeps a shared flag of whether one is on
 * screen, which other code checks before dismissing it.
 */
package component

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.altevan.yoga.yogaforbeginners.R

/** Shown while the day's videos download. */
class LoadingDialog : DialogFragment() {
    companion object {
        /**
         * One flag for all instances: set when a dialog is built, cleared on dismiss.
         */
        var isShowing = false
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isShowing = true
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.downloading_videos)
            .setView(ProgressBar(requireContext()))
            .create()
    }

    override fun onDismiss(dialog: DialogInterface) {
        isShowing = false
        super.onDismiss(dialog)
    }
}
