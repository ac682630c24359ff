/*
 * Turns a numeric kind into a serializer for one of the main menu's singleton configs, built
 * directly on kotlinx.serialization's ObjectSerializer. The file-level suppression is what lets
 * this file call that non-public class. Each serializer pairs a fixed serial name with the
 * object's INSTANCE.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package period

import app.mainmenu.slotconfig.CategoryInfoSheet
import app.mainmenu.slotconfig.EventObject
import app.mainmenu.slotconfig.InviteObject
import app.mainmenu.slotconfig.NotingObject
import app.mainmenu.slotconfig.PatoghObject
import app.mainmenu.slotconfig.SentTicketsObject
import app.mainmenu.slotconfig.TabsObject
import app.mainmenu.slotconfig.TicketsObject
import kotlinx.serialization.KSerializer
import kotlinx.serialization.internal.ObjectSerializer

/**
 * Builds the serializer of one of the main menu's stack and sheet objects, chosen by kind (15 to
 * 22), under the serial names that the main menu's sealed serializers give them.
 */
class ChildSerializerFactory(private val kind: Int) : () -> KSerializer<*> {
    /**
     * A new serializer is built on every call, and the empty array passes no class annotations.
     */
    override fun invoke(): KSerializer<*> {
        val stack = "com.zalvazo.notapp.features.mainmenu.presentation.component.MainMenuConfig."
        // Kinds 15 to 21 pick a stack config named by the prefix plus the object's name, so 18
        // gives MainMenuConfig.Patogh with PatoghObject. Any other kind, not only 22, falls to the
        // CategoryInfoSheet serializer under the MainMenuSlotConfig name.
        return when (kind) {
            15 -> ObjectSerializer(stack + "Event", EventObject.INSTANCE, arrayOf())
            16 -> ObjectSerializer(stack + "Invite", InviteObject.INSTANCE, arrayOf())
            17 -> ObjectSerializer(stack + "Noting", NotingObject.INSTANCE, arrayOf())
            18 -> ObjectSerializer(stack + "Patogh", PatoghObject.INSTANCE, arrayOf())
            19 -> ObjectSerializer(stack + "SentTickets", SentTicketsObject.INSTANCE, arrayOf())
            20 -> ObjectSerializer(stack + "Tabs", TabsObject.INSTANCE, arrayOf())
            21 -> ObjectSerializer(stack + "Tickets", TicketsObject.INSTANCE, arrayOf())
            else -> ObjectSerializer(
                "com.zalvazo.notapp.features.mainmenu.presentation.component.MainMenuSlotConfig.CategoryInfoSheet",
                CategoryInfoSheet.INSTANCE,
                arrayOf(),
            )
        }
    }
}
