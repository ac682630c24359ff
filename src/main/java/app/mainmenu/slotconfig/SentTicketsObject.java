package app.mainmenu.slotconfig;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import period.ChildSerializerFactory;
import kotlin.LazyKt;

/**
 * Stateless singleton event. Equality is by type alone, so the constant hashCode never breaks the
 * equals contract.
 */
@Serializable
@StabilityInferred(
   parameters = 1
)
public final class SentTicketsObject implements MainMenuEvent {
   public static final SentTicketsObject INSTANCE = new SentTicketsObject();
   public static final Object serializerLazy$delegate;

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof SentTicketsObject)) {
         return false;
      }
      return true;
   }

   /**
    * The serializer is built lazily. With PUBLICATION mode, concurrent first calls may each invoke
    * the factory, but one result is kept.
    */
   public final KSerializer<SentTicketsObject> serializer() {
      return (KSerializer)((Lazy)serializerLazy$delegate).getValue();
   }

   @Override
   public final int hashCode() {
      return 625093443;
   }

   @Override
   public final String toString() {
      return "SentTickets";
   }

   static {
      serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ChildSerializerFactory(19));
   }
}
