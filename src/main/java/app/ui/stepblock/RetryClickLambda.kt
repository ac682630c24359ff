package app.ui.stepblock

/** A step block button's click: passes the button's [text] to [onClick]; [id] names the button. */
class RetryClickLambda(val id: Int, val text: String, val onClick: (String) -> Unit) : () -> Unit {
    override fun invoke() = onClick(text)
}
