// Stand-in for the Rive runtime's LayerState (an Android AAR with a native renderer): the state a
// state-machine layer is in. With no renderer here none is ever produced; the app only prints one.
package app.rive.runtime.kotlin.core

open class LayerState
