package app.mainmenu.slotconfig;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import period.ChildSerializerFactory;
import kotlin.LazyKt;

/**
 * Stateless singleton event. Any instance equals any other, so one constant hashCode satisfies the
 * contract.
 */
@Serializable
@StabilityInferred(
   parameters = 1
)
public final class TicketsObject implements MainMenuEvent {
   public static final TicketsObject INSTANCE = new TicketsObject();
   public static final Object serializerLazy$delegate;

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof TicketsObject)) {
         return false;
      }
      return true;
   }

   /**
    * The serializer is built on first access. Racing callers under PUBLICATION mode may each run
    * the factory, but they share one result.
    */
   public final KSerializer<TicketsObject> serializer() {
      return (KSerializer)((Lazy)serializerLazy$delegate).getValue();
   }

   @Override
   public final int hashCode() {
      return 584730619;
   }

   @Override
   public final String toString() {
      return "Tickets";
   }

   static {
      serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ChildSerializerFactory(21));
   }
}
