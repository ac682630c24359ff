package app.mainmenu.slotconfig;

import com.zalvazo.notapp.features.mainmenu.presentation.component.PaymentResult;
import kotlinx.serialization.KSerializer;

public final class PaymentResultCompanion {
   /**
    * Returns the shared serializer singleton; every call yields the same instance.
    */
   public final KSerializer<PaymentResult> serializer() {
      return PaymentResult.Companion.serializer();
   }
}
