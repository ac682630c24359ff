/*
 * Builds a kotlinx.serialization sealed-class serializer for MainMenuEvent that maps seven object
 * subclasses to ObjectSerializers under fixed serial names. The file-level Suppress lets this code
 * reach the library's internal ObjectSerializer. serializer() makes a new serializer on each call,
 * and the companion holds one shared MainMenuConfigSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mainmenu.slotconfig

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

class MainMenuConfigSerializer {
    fun serializer(): KSerializer<MainMenuEvent> {
        // The subclass array and the serializer array are paired by index, so both must keep the
        // same order and length. The serial-name strings are written into the encoded output, so
        // renaming one stops earlier encoded data from decoding.
        return SealedClassSerializer<MainMenuEvent>(
            "com.zalvazo.notapp.features.mainmenu.presentation.component.MainMenuConfig",
            MainMenuEvent::class,
            arrayOf<KClass<out MainMenuEvent>>(EventObject::class, InviteObject::class, NotingObject::class, PatoghObject::class, SentTicketsObject::class, TabsObject::class, TicketsObject::class),
            arrayOf<KSerializer<out MainMenuEvent>>(
                ObjectSerializer("com.zalvazo.notapp.features.mainmenu.presentation.component.MainMenuConfig.Event", EventObject.INSTANCE, arrayOf()),
                ObjectSerializer("com.zalvazo.notapp.features.mainmenu.presentation.component.MainMenuConfig.Invite", InviteObject.INSTANCE, arrayOf()),
                ObjectSerializer("com.zalvazo.notapp.features.mainmenu.presentation.component.MainMenuConfig.Noting", NotingObject.INSTANCE, arrayOf()),
                ObjectSerializer("com.zalvazo.notapp.features.mainmenu.presentation.component.MainMenuConfig.Patogh", PatoghObject.INSTANCE, arrayOf()),
                ObjectSerializer("com.zalvazo.notapp.features.mainmenu.presentation.component.MainMenuConfig.SentTickets", SentTicketsObject.INSTANCE, arrayOf()),
                ObjectSerializer("com.zalvazo.notapp.features.mainmenu.presentation.component.MainMenuConfig.Tabs", TabsObject.INSTANCE, arrayOf()),
                ObjectSerializer("com.zalvazo.notapp.features.mainmenu.presentation.component.MainMenuConfig.Tickets", TicketsObject.INSTANCE, arrayOf()),
            ),
            arrayOf<Annotation>(),
        )
    }

    companion object {
        /**
         * JvmField exposes the shared instance as a plain static field to Java callers.
         */
        @JvmField
        val INSTANCE: MainMenuConfigSerializer = MainMenuConfigSerializer()
    }
}
