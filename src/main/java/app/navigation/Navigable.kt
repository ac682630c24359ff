package app.navigation

import com.arkivanov.decompose.value.Value

/** A component with its own back stack: whether it can go back, and going back. */
interface Navigable {
    val canGoBack: Value<Boolean>

    fun onBack()
}
