package app.mainmenu.slotconfig;

import kotlinx.serialization.Serializable;

@Serializable
public interface MainMenuEvent {
   /**
    * Interface fields are implicitly static final, so this Companion is one shared instance.
    */
   MainMenuConfigSerializer Companion = MainMenuConfigSerializer.$$INSTANCE;

}
