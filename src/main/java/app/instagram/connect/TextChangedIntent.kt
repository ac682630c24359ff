/*
 * Intent carrying the new input text; toString prints it as InstagramTextChanged(text=...).
 */
package app.instagram.connect

data class TextChangedIntent(val text: String): ConnectInstagramIntent {
    override fun toString(): String = "InstagramTextChanged(text=$text)"
}
