package media

import com.zalvazo.notapp.core.video.playback.PlayerCallbacks

/** Player helpers that the platform Koin module registers. */
object ListUtils {
    /** The player callbacks shared by every consumer; the interface declares no members yet. */
    @JvmStatic
    fun createPlayerCallbacks(): PlayerCallbacks = object : PlayerCallbacks {}
}
