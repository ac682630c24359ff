@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.event.config

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

object EventConfigSerializers {
    fun serializer(): KSerializer<EventConfig> {
        // Tabs is an object with no elements, so decoding yields the single Tabs instance.
        val tabsSerializer = ObjectSerializer<Tabs>(
            "com.zalvazo.notapp.features.event.presentation.component.EventConfig.Tabs",
            Tabs,
            emptyArray()
        )
        // Subclasses and serializers are matched by position, so both arrays must list the same
        // classes in the same order.
        return SealedClassSerializer(
            "com.zalvazo.notapp.features.event.presentation.component.EventConfig",
            EventConfig::class,
            arrayOf<KClass<out EventConfig>>(
                Detail::class,
                JoinWizard::class,
                Tabs::class,
                Ticket::class
            ),
            arrayOf<KSerializer<out EventConfig>>(
                DetailSerializer,
                JoinWizardSerializer,
                tabsSerializer,
                TicketSerializer
            ),
            emptyArray()
        )
    }
}
