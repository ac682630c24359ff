package ticket

/**
 * Lets a screen hold the bot overlay off while it needs the space: each [acquire] is matched by one
 * [release].
 */
interface BotOverlayGate {
    fun acquire()

    fun release()
}
