package app.event.ui2

import app.core.navigation.AppBarStack

/** One push onto an [AppBarStack], which [AppBarStack.pop] takes back: the stack, its kind and the entry's id. */
class ConfigHandle(val stack: AppBarStack, val kind: Int, val id: Long)
