package app.mainmenu.slotconfig;

import kotlinx.serialization.Serializable;

@Serializable
public sealed interface MainMenuEvent permits TabsObject, TicketsObject, SentTicketsObject, PatoghObject, NotingObject, InviteObject, EventObject {
   /**
    * Interface fields are implicitly static final, so this Companion is one shared instance.
    */
   MainMenuConfigSerializer Companion = MainMenuConfigSerializer.INSTANCE;

}
