/*
 * Click listener whose kind picks the target type. Kind 0 opens ReminderAddActivity from a
 * ReminderActivity. Any other kind treats the target as a FocusFragment dialog: the clicked button
 * picks a program from focus.programs (beginner index 0, intermediate 1, advanced 2).
 * PreviewActivity then starts with that program and day 0, and the dialog is dismissed.
 */
package callbacks

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.altevan.yoga.yogaforbeginners.R
import com.altevan.yoga.yogaforbeginners.activity.ui.focus.FocusFragment
import com.altevan.yoga.yogaforbeginners.activity.ui.preview.PreviewActivity
import com.altevan.yoga.yogaforbeginners.activity.ui.reminder.ReminderActivity
import com.altevan.yoga.yogaforbeginners.activity.ui.reminder.ReminderAddActivity

// kind selects which target type this listener was created for
class ClickHandler(
  @JvmField val target: Any?,
  @JvmField val kind: Int,
) : View.OnClickListener {
  override fun onClick(view: View) {
    when (kind) {
      0 -> {
        (target as ReminderActivity).startActivity(
          Intent(
            view.context, ReminderAddActivity::class.java
          )
        )
      }
      else -> {
        val focusFragment = target as FocusFragment
        // Any other view id, or a null focus, keeps the previously selected program id.
        when (view.id) {
          R.id.btn_advanced -> {
            val focus = focusFragment.focus
            if (focus != null) {
              // focus.programs needs at least three entries for this index.
              focusFragment.selectedProgramId = focus.programs[2]
            }
          }
          R.id.btn_beginner -> {
            val focus = focusFragment.focus
            if (focus != null) {
              focusFragment.selectedProgramId = focus.programs[0]
            }
          }
          R.id.btn_intermediate -> {
            val focus = focusFragment.focus
            if (focus != null) {
              focusFragment.selectedProgramId = focus.programs[1]
            }
          }
        }
        val activity = focusFragment.activity
        // The preview starts only while the fragment is attached to an activity, but the dialog is
        // dismissed either way.
        if (activity != null && focusFragment.isAdded) {
          val intent = Intent(focusFragment.activity, PreviewActivity::class.java)
          val bundle = Bundle()
          bundle.putParcelable("PROGRAM", focusFragment.programsById.get(focusFragment.selectedProgramId))
          bundle.putInt("DAY_NUMBER", 0)
          intent.putExtras(bundle)
          focusFragment.startActivity(intent)
        }
        focusFragment.dialog.dismiss()
      }
    }
  }
}
