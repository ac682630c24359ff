package app.mainmenu.slotconfig

/**
 * The new stack comes first and the old one second. No kind does any work.
 */
class StackChangeHandler(val kind: Int): (List<Any?>, List<Any?>) -> Unit {
        override fun invoke(newStack: List<Any?>, oldStack: List<Any?>) {
            // Every kind finishes without further work.
        }
    }
