/*
 * Wraps a Drawable and draws it scaled by one factor on both axes, since scaleY copies scaleX.
 * Intrinsic sizes scale the same way, while alpha, color filter, opacity and animation calls go
 * straight to the child.
 */
package app.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable

import util.roundToInt

internal class ScaledDrawable(
    private val child: Drawable,
    private val scaleX: Float,
) : Drawable(), Animatable {
    private val scaleY = scaleX

    override fun draw(canvas: Canvas) {
        // Restoring in finally keeps the scale from leaking into later drawing on the same canvas,
        // even if the child throws.
        val saveCount = canvas.save()
        try {
            canvas.scale(scaleX, scaleY)
            child.draw(canvas)
        } finally {
            canvas.restoreToCount(saveCount)
        }
    }

    override fun getIntrinsicHeight(): Int {
        // -1 means no intrinsic size and passes through unscaled; a height of 40 at scale 1.5
        // gives 60.
        return if (child.intrinsicHeight == -1) -1
        else roundToInt(child.intrinsicHeight * scaleY)
    }

    override fun getIntrinsicWidth(): Int {
        return if (child.intrinsicWidth == -1) -1
        else roundToInt(child.intrinsicWidth * scaleX)
    }

    override fun getOpacity(): Int = child.opacity

    override fun isRunning(): Boolean {
        return child is Animatable && (child as Animatable).isRunning
    }

    override fun setAlpha(alpha: Int) {
        child.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        child.colorFilter = colorFilter
    }

    override fun start() {
        if (child is Animatable) {
            (child as Animatable).start()
        }
    }

    override fun stop() {
        if (child is Animatable) {
            (child as Animatable).stop()
        }
    }
}
