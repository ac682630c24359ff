package app.mainmenu.slotconfig;

import com.zalvazo.notapp.features.mainmenu.presentation.component.BuyNotCoin;
import kotlinx.serialization.KSerializer;

public final class BuyNotCoinCompanion {
   /**
    * Returns the shared serializer singleton; every call yields the same instance.
    */
   public final KSerializer<BuyNotCoin> serializer() {
      return BuyNotCoin.Companion.serializer();
   }
}
