/*
 * Turns off looping once the exercise video is prepared and writes the player's current position
 * to the debug log.
 */
package com.altevan.yoga.yogaforbeginners.fragment

import android.media.MediaPlayer
import android.util.Log

class ReadyVideoPreparedListener : MediaPlayer.OnPreparedListener {
    constructor(fragment: ReadyFragment)

    override fun onPrepared(mediaPlayer: MediaPlayer) {
        mediaPlayer.isLooping = false
        Log.d("HAHA", "Play Current position :" + mediaPlayer.currentPosition)
    }
}
