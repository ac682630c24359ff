/*
 * Builds the serializer for the sealed Route type, which tags each value with its subclass serial
 * name and hands the value to that subclass's serializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.event.config

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

object EventConfigSerializers {
    fun serializer(): KSerializer<Route> {
        // Tabs has no fields, so it is written as an empty object, and decoding returns the single
        // TabsRoute.INSTANCE.
        val tabsSerializer = ObjectSerializer<TabsRoute>(
            "com.zalvazo.notapp.features.event.presentation.component.EventConfig.Tabs",
            TabsRoute.INSTANCE,
            emptyArray()
        )
        // Each class pairs with the serializer at the same position, so both arrays must keep one
        // order.
        return SealedClassSerializer(
            "com.zalvazo.notapp.features.event.presentation.component.EventConfig",
            Route::class,
            arrayOf<KClass<out Route>>(
                Detail::class,
                JoinWizard::class,
                TabsRoute::class,
                Ticket::class
            ),
            arrayOf<KSerializer<out Route>>(
                DetailSerializer,
                JoinWizardSerializer,
                tabsSerializer,
                TicketSerializer
            ),
            emptyArray()
        )
    }
}
