package callbacks

import android.content.Intent
import android.os.Bundle
import android.view.View
import async.Builders
import com.altevan.yoga.yogaforbeginners.activity.ui.focus.FocusFragment
import com.altevan.yoga.yogaforbeginners.activity.ui.preview.PreviewActivity
import com.altevan.yoga.yogaforbeginners.activity.ui.reminder.ReminderActivity
import com.altevan.yoga.yogaforbeginners.activity.ui.reminder.ReminderAddActivity
import com.google.android.material.textfield.c_2
import com.zipoapps.premiumhelper.e_2
import com.zipoapps.premiumhelper.ui.rate.RateBarDialog
import owners.LifecycleScopes
import rating.RatePositiveTask
import widgets.ClickAction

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
      1 -> {
        val rateBar = target as RateBarDialog
        val context = rateBar.requireActivity()
        // Missing arguments are treated the same as a false flag.
        val source = rateBar.arguments?.let { it.getBoolean("rate_source", false) } ?: false
        // The positive-rating task is tied to the activity's lifecycle scope, so it ends with that
        // activity.
        Builders.launch(LifecycleScopes.scopeOf(context), null, null, RatePositiveTask(source, context, null), 3)
        e_2.a_2.a().h.n("positive")
        rateBar.c(5, "rate")
        val bundles = arrayOf<Bundle>()
        // The event is logged with no bundles.
        e_2.a_2.a().j.q("Rate_us_positive", *bundles)
        // The flag is set before dismissal so the dialog's dismiss handling sees a positive
        // result.
        rateBar.d = true
        // This variant still dismisses when called after the state has been saved.
        rateBar.dismissAllowingStateLoss()
      }
      2 -> {
        val clearTarget = target as c_2
        val editText = clearTarget.i
        // The clear and the follow-up call are skipped when no edit text is attached.
        if (editText != null) {
          editText.text?.clear()
          clearTarget.q()
        }
      }
      3 -> {
        val action = target as ClickAction
        action.callback.invoke()
      }
      else -> {
        val focusFragment = target as FocusFragment
        // Each button selects a fixed slot in focus.programs. Any other view keeps the previous
        // selection.
        when (view.id) {
          2131362035 -> {
            val focus = focusFragment.focus
            if (focus != null) {
              focusFragment.selectedProgramId = focus.programs.get(2) as Int?
            }
          }
          2131362036 -> {
            val focus = focusFragment.focus
            if (focus != null) {
              focusFragment.selectedProgramId = focus.programs.get(0) as Int?
            }
          }
          2131362043 -> {
            val focus = focusFragment.focus
            if (focus != null) {
              focusFragment.selectedProgramId = focus.programs.get(1) as Int?
            }
          }
        }
        val activity = focusFragment.activity
        // Starting an activity from a detached fragment would throw, so the preview is skipped in
        // that case. The dialog is closed either way.
        if (activity != null && focusFragment.isAdded) {
          val intent = Intent(focusFragment.activity, PreviewActivity::class.java)
          val bundle = Bundle()
          // If no program matches the selected id, a null extra is stored.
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
