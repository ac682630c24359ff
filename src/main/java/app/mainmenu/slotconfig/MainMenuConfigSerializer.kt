@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.mainmenu.slotconfig

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

class MainMenuConfigSerializer {
    /**
     * Builds a new serializer on every call, since nothing is cached.
     */
    fun serializer(): KSerializer<MainMenuConfig> {
        // The serial names are written into encoded data, so renaming them breaks decoding of data
        // saved earlier. Entry i of the class array must match entry i of the serializer array.
        // The objects carry no fields, so each has empty element arrays.
        return SealedClassSerializer<MainMenuConfig>(
            "com.zalvazo.notapp.features.mainmenu.presentation.component.MainMenuConfig",
            MainMenuConfig::class,
            arrayOf<KClass<out MainMenuConfig>>(EventObject::class, InviteObject::class, NotingObject::class, PatoghObject::class, SentTicketsObject::class, TabsObject::class, TicketsObject::class),
            arrayOf<KSerializer<out MainMenuConfig>>(
                ObjectSerializer("com.zalvazo.notapp.features.mainmenu.presentation.component.MainMenuConfig.Event", EventObject, arrayOf()),
                ObjectSerializer("com.zalvazo.notapp.features.mainmenu.presentation.component.MainMenuConfig.Invite", InviteObject, arrayOf()),
                ObjectSerializer("com.zalvazo.notapp.features.mainmenu.presentation.component.MainMenuConfig.Noting", NotingObject, arrayOf()),
                ObjectSerializer("com.zalvazo.notapp.features.mainmenu.presentation.component.MainMenuConfig.Patogh", PatoghObject, arrayOf()),
                ObjectSerializer("com.zalvazo.notapp.features.mainmenu.presentation.component.MainMenuConfig.SentTickets", SentTicketsObject, arrayOf()),
                ObjectSerializer("com.zalvazo.notapp.features.mainmenu.presentation.component.MainMenuConfig.Tabs", TabsObject, arrayOf()),
                ObjectSerializer("com.zalvazo.notapp.features.mainmenu.presentation.component.MainMenuConfig.Tickets", TicketsObject, arrayOf()),
            ),
            arrayOf<Annotation>(),
        )
    }

    companion object {
        @JvmField
        val INSTANCE: MainMenuConfigSerializer = MainMenuConfigSerializer()
    }
}
