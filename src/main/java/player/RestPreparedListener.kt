/*
 * Sets looping once the player is prepared; it does not start playback and does not keep the
 * fragment.
 */
package player

import android.media.MediaPlayer
import com.altevan.yoga.yogaforbeginners.fragment.RestFragment

/** The next exercise's video loops for the whole rest. */
class RestPreparedListener(fragment: RestFragment) : MediaPlayer.OnPreparedListener {
    override fun onPrepared(mediaPlayer: MediaPlayer) {
        mediaPlayer.isLooping = true
    }
}
