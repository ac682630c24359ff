package app.core.navigation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.event.ui2.ConfigHandle

class AppBarStack(val baseConfig: AppBarConfig) {
    val entries = mutableListOf<AppBarEntry>()
    var nextId = 1L
    val state: MutableState<AppBarConfig> = mutableStateOf(baseConfig)
    fun push(config: AppBarConfig): ConfigHandle {
        // Ids start at 1 and rise by one per push, so each entry gets a distinct id.
        val id = nextId++
        entries += AppBarEntry(id, config)
        // The newest push becomes the current state immediately.
        state.value = config
        return ConfigHandle(this, 1, id)
    }

    // Removes the handle's entry wherever it sits; the newest entry left, or the base, is shown.
    fun pop(handle: ConfigHandle) {
        entries.removeAll { it.id == handle.id }
        state.value = entries.lastOrNull()?.config ?: baseConfig
    }

    // Looks from the newest entry down until one whose config is a T and removes that one alone;
    // the newest entry left, or the base, is shown.
    inline fun <reified T : AppBarConfig> removeUntilClass() {
        val index = entries.indexOfLast { it.config is T }
        if (index >= 0) entries.removeAt(index)
        state.value = entries.lastOrNull()?.config ?: baseConfig
    }
}
