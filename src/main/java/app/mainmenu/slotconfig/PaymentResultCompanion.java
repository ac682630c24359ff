package app.mainmenu.slotconfig;

import kotlinx.serialization.KSerializer;

public final class PaymentResultCompanion {
   /**
    * Returns the shared serializer singleton; every call yields the same instance.
    */
   public final KSerializer<PaymentResult> serializer() {
      return PaymentResultSerializer.INSTANCE;
   }
}
