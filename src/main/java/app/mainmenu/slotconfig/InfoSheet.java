package app.mainmenu.slotconfig;

import kotlinx.serialization.Serializable;

@Serializable
public interface InfoSheet {
   /**
    * Interface fields are implicitly static final, so this Companion is one shared instance.
    */
   MainMenuSlotConfigCompanion Companion = MainMenuSlotConfigCompanion.INSTANCE;

}
