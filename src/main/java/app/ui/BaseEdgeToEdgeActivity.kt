/*
 * Gives every subclass a root ConstraintLayout built in code, with a top strip, a content
 * FrameLayout and a bottom strip stacked vertically, and inflates getLayoutResId into the frame.
 * On Android Q and above the window draws behind the system bars and inset listeners size the
 * strips to them; below Q both strips are hidden. The color setters and resetContentMargins use
 * views made in onCreate, so they must run after it.
 */
package app.ui

import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat

abstract class BaseEdgeToEdgeActivity : AppCompatActivity() {
    companion object {
        const val NO_FLAGS = 0

        @JvmStatic
        fun resetContentMargins(activity: BaseEdgeToEdgeActivity) {
            val params = activity.containerContent.layoutParams as ConstraintLayout.LayoutParams
            params.leftMargin = 0
            params.rightMargin = 0
            activity.containerContent.layoutParams = params
        }
    }

    /**
     * Set in onCreate; reading any of these lateinit views earlier throws.
     */
    private lateinit var viewPaddingTop: View
    private lateinit var viewPaddingBottom: View

    private lateinit var containerContent: FrameLayout

    /**
     * Views made in code have no ids, so each instance generates its own, and ConstraintSet needs
     * them to link the views.
     */
    private val topPaddingViewId: Int = View.generateViewId()
    private val bottomPaddingViewId: Int = View.generateViewId()
    private val containerContentId: Int = View.generateViewId()

    // Method to provide the layout resource ID from subclasses
    abstract fun getLayoutResId(): Int

    private val backCallback = BackPressCallback()

    // Disables itself and hands the back press on to the next handler
    inner class BackPressCallback : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Disabling first is needed: otherwise the dispatcher would pick this same callback
            // again and loop forever.
            backCallback.isEnabled = false
            this@BaseEdgeToEdgeActivity.onBackPressedDispatcher.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // From Q on, content lays out behind the status and navigation bars, and the strips below
        // make up that space.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WindowCompat.setDecorFitsSystemWindows(window, false)
        }

        val rootContainer = ConstraintLayout(this)
        rootContainer.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.MATCH_PARENT
        )

        viewPaddingTop = View(this).apply {
            id = topPaddingViewId
            setBackgroundColor(
                ContextCompat.getColor(
                    this.context,
                    android.R.color.transparent
                )
            )
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                1
            )
        }

        viewPaddingBottom = View(this).apply {
            id = bottomPaddingViewId

            // The strip takes the theme's windowBackground color, or 0 (transparent) when the
            // theme does not define it.
            val windowBackgroundAttr = intArrayOf(android.R.attr.windowBackground)
            val typedArray = context.obtainStyledAttributes(windowBackgroundAttr)
            val backgroundColor = typedArray.getColor(0, 0)
            typedArray.recycle()

            setBackgroundColor(backgroundColor)
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                1
            )
        }

        containerContent = FrameLayout(this).apply {
            id = containerContentId
            // Height 0 is match-constraint: with top and bottom tied to the two strips, the frame
            // fills the space between them.
            layoutParams = ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                0
            )
        }

        rootContainer.addView(viewPaddingTop)
        rootContainer.addView(containerContent)
        rootContainer.addView(viewPaddingBottom)

        val constraintSet = ConstraintSet()
        constraintSet.clone(rootContainer)


        constraintSet.connect(
            viewPaddingTop.id,
            ConstraintSet.TOP,
            ConstraintSet.PARENT_ID,
            ConstraintSet.TOP
        )
        constraintSet.connect(
            viewPaddingTop.id,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START
        )
        constraintSet.connect(
            viewPaddingTop.id,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END
        )

        // The content sits under the top strip and above the bottom strip, forming a vertical
        // stack.
        constraintSet.connect(
            containerContent.id,
            ConstraintSet.TOP,
            viewPaddingTop.id,
            ConstraintSet.BOTTOM
        )
        constraintSet.connect(
            containerContent.id,
            ConstraintSet.BOTTOM,
            viewPaddingBottom.id,
            ConstraintSet.TOP
        )
        constraintSet.connect(
            containerContent.id,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START
        )
        constraintSet.connect(
            containerContent.id,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END
        )

        constraintSet.connect(
            viewPaddingBottom.id,
            ConstraintSet.BOTTOM,
            ConstraintSet.PARENT_ID,
            ConstraintSet.BOTTOM
        )
        constraintSet.connect(
            viewPaddingBottom.id,
            ConstraintSet.START,
            ConstraintSet.PARENT_ID,
            ConstraintSet.START
        )
        constraintSet.connect(
            viewPaddingBottom.id,
            ConstraintSet.END,
            ConstraintSet.PARENT_ID,
            ConstraintSet.END
        )

        constraintSet.applyTo(rootContainer)

        setContentView(rootContainer)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // Tracks the status bar inset: a top inset of 63 px makes the strip 63 px tall, while
            // 0 keeps it at 1 px.
            ViewCompat.setOnApplyWindowInsetsListener(viewPaddingTop) { view, windowInsets ->
                val statusBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars())
                // The params are reassigned rather than only mutated, so that the view requests a
                // new layout. A height of 0 would mean match-constraint, so it keeps at least 1 px.
                view.layoutParams = view.layoutParams.apply {
                    this.height = maxOf(statusBarInsets.top, 1)
                }
                // The insets are returned unconsumed, so other views still receive them.
                windowInsets
            }
            // Asks for an insets pass now so the strip gets sized without waiting for another one.
            ViewCompat.requestApplyInsets(viewPaddingTop)

            ViewCompat.setOnApplyWindowInsetsListener(viewPaddingBottom) { _, windowInsets ->
                val navigationBarInsets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars())
                // Same for the navigation bar: a 48 px bottom inset gives a 48 px strip, none
                // gives 1 px.
                viewPaddingBottom.layoutParams = viewPaddingBottom.layoutParams.apply {
                    this.height = maxOf(navigationBarInsets.bottom, 1)
                }
                windowInsets
            }
            ViewCompat.requestApplyInsets(viewPaddingBottom)

            val controller = WindowInsetsControllerCompat(window, window.decorView)

            controller.isAppearanceLightStatusBars = true
            controller.isAppearanceLightNavigationBars = true
        } else {
            // Below Q the window still fits the system bars, so the strips are removed from layout
            // and the frame spans the root.
            viewPaddingTop.visibility = View.GONE
            viewPaddingBottom.visibility = View.GONE
        }

        val contentLayoutResId = getLayoutResId()

        // A layout id of 0 means the subclass supplies none, leaving the frame empty; otherwise
        // the inflated views are attached inside it.
        if (contentLayoutResId != 0) {
            val inflater =
                android.view.LayoutInflater.from(this)
            inflater.inflate(contentLayoutResId, containerContent, true)
        }
    }

    fun applyStatusBarColor(@ColorRes color: Int) {
        // Colors the system status bar only; the strip beneath it on Q and above is colored
        // separately.
        window.statusBarColor = ContextCompat.getColor(this, color)
    }

    fun applyTopPaddingColor(@ColorRes color: Int) {
        viewPaddingTop.setBackgroundColor(ContextCompat.getColor(this, color))
    }

    /**
     * Sets both, since on Q and above the area under the status bar shows the top strip.
     */
    fun setStatusBarColorRes(@ColorRes color: Int) {
        applyStatusBarColor(color)
        applyTopPaddingColor(color)
    }

    fun setNavigationBarColorRes(@ColorRes color: Int) {
        window.navigationBarColor = ContextCompat.getColor(this, color)
        // The bottom strip gets the same color so the navigation bar area matches on Q and above.
        viewPaddingBottom.setBackgroundColor(ContextCompat.getColor(this, color))
    }
}
