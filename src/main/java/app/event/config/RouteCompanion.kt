package app.event.config

import kotlinx.serialization.KSerializer

/** The companion that [Route] names: the serializer of the event stack's configurations. */
object RouteCompanion {
    fun serializer(): KSerializer<Route> = EventConfigSerializers.serializer()
}
