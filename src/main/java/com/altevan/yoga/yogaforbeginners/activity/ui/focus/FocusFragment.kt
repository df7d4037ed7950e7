/*
 * Observes the activity-scoped YogaViewModel, so the tab shares explore data with its activity,
 * and rebuilds every row on each change. A row's tap stores the entry in focus and shows a new
 * level dialog. Each level button gets a ClickHandler that holds this fragment and kind 4.
 */
package com.altevan.yoga.yogaforbeginners.activity.ui.focus

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import callbacks.ClickHandler
import com.altevan.yoga.yogaforbeginners.R
import com.altevan.yoga.yogaforbeginners.retrofit.Focus
import com.altevan.yoga.yogaforbeginners.retrofit.ProgramList
import explore.ExploreHolder
import main.YogaViewModel

/**
 * The yoga tab: the explore data's focus entries. Choosing one shows its level dialog, whose
 * buttons (ClickHandler) open that level's program in PreviewActivity.
 */
class FocusFragment : Fragment(R.layout.fragment_focus) {
    var focus: Focus? = null
    var selectedProgramId: Int? = null
    /**
     * Replaced by the explore data's hashProgramList on each update, and empty until the first
     * one.
     */
    var programsById: Map<Int?, ProgramList> = HashMap()
    /**
     * Set on the first showLevels; reading it earlier throws.
     */
    lateinit var dialog: Dialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val list = view.findViewById<LinearLayout>(R.id.focus_list)!!
        ViewModelProvider(requireActivity())[YogaViewModel::class.java].data.observe(viewLifecycleOwner) { explore ->
            list.removeAllViews()
            // The rows are cleared first, so a null value leaves the tab empty.
            if (explore == null) return@observe
            programsById = explore.hashProgramList
            for (entry in explore.focus) {
                list.addView(ExploreHolder.programRow(list, entry.name) { showLevels(entry) })
            }
        }
    }

    private fun showLevels(entry: Focus) {
        focus = entry
        // A new dialog each time, and the field then refers to the newest one.
        dialog = Dialog(requireContext())
        dialog.setContentView(R.layout.dialog_focus_level)
        dialog.findViewById<TextView>(R.id.txt_focus_name)!!.text = entry.name
        for (id in intArrayOf(R.id.btn_beginner, R.id.btn_intermediate, R.id.btn_advanced)) {
            dialog.findViewById<View>(id)!!.setOnClickListener(ClickHandler(this, 4))
        }
        dialog.show()
    }
}
