/*
 * Lets code switch touch dragging of an AppBarLayout off and on.
 */
package com.altevan.yoga.yogaforbeginners.customui

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.appbar.AppBarLayout

/** App bar behaviour whose dragging can be switched off. */
class CustomAppBarLayoutBehavior(context: Context, attrs: AttributeSet?) : AppBarLayout.Behavior(context, attrs) {
    var dragEnabled = true

    init {
        setDragCallback(object : DragCallback() {
            // Read on every drag attempt, so a change to dragEnabled applies from the next drag.
            override fun canDrag(appBarLayout: AppBarLayout): Boolean = dragEnabled
        })
    }
}
