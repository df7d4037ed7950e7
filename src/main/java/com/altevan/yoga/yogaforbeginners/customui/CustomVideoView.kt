/*
 * Adds one call a screen can make as it goes away.
 */
package com.altevan.yoga.yogaforbeginners.customui

import android.content.Context
import android.util.AttributeSet
import android.widget.VideoView

/** VideoView that can let go of its player when its screen goes. */
class CustomVideoView(context: Context, attrs: AttributeSet?) : VideoView(context, attrs) {
    fun releasePlayer() {
        // stopPlayback stops the video and releases its media player.
        stopPlayback()
    }
}
