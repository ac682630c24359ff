package callback

/** A callback without arguments that a component is handed by its parent. */
typealias ActionCallback = () -> Unit
