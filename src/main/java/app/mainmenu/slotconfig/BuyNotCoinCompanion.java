package app.mainmenu.slotconfig;

import kotlinx.serialization.KSerializer;

public final class BuyNotCoinCompanion {
   /**
    * Returns the shared serializer singleton; every call yields the same instance.
    */
   public final KSerializer<BuyNotCoin> serializer() {
      return BuyNotCoinSerializer.INSTANCE;
   }
}
