package app.mainmenu.slotconfig;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import period.ChildSerializerFactory;
import kotlin.LazyKt;

/**
 * Stateless singleton event. Every instance compares equal, so the fixed hashCode is consistent
 * with equals.
 */
@Serializable
@StabilityInferred(
   parameters = 1
)
public final class TabsObject implements MainMenuEvent {
   public static final TabsObject INSTANCE = new TabsObject();
   public static final Object serializerLazy$delegate;

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof TabsObject)) {
         return false;
      }
      return true;
   }

   /**
    * The serializer is created lazily on first call. PUBLICATION mode may initialize it more than
    * once, but one value is published.
    */
   public final KSerializer<TabsObject> serializer() {
      return (KSerializer)((Lazy)serializerLazy$delegate).getValue();
   }

   @Override
   public final int hashCode() {
      return 180656874;
   }

   @Override
   public final String toString() {
      return "Tabs";
   }

   static {
      serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ChildSerializerFactory(20));
   }
}
