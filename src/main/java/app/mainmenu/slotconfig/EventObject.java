package app.mainmenu.slotconfig;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import period.ChildSerializerFactory;
import kotlin.LazyKt;

/**
 * Stateless singleton event. Every instance equals every other, so the constant hashCode agrees
 * with equals.
 */
@Serializable
@StabilityInferred(
   parameters = 1
)
public final class EventObject implements MainMenuEvent {
   public static final EventObject INSTANCE = new EventObject();
   public static final Object serializerLazy$delegate;

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof EventObject)) {
         return false;
      }
      return true;
   }

   /**
    * The serializer is created lazily on first call. In PUBLICATION mode concurrent callers may
    * each run the factory, but one result wins.
    */
   public final KSerializer<EventObject> serializer() {
      return (KSerializer)((Lazy)serializerLazy$delegate).getValue();
   }

   @Override
   public final int hashCode() {
      return 1292171438;
   }

   @Override
   public final String toString() {
      return "Event";
   }

   static {
      serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ChildSerializerFactory(15));
   }
}
