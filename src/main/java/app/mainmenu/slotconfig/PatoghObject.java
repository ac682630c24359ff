package app.mainmenu.slotconfig;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import period.ChildSerializerFactory;
import kotlin.LazyKt;

/**
 * Stateless singleton event. All instances are equal by type, so returning one fixed hashCode
 * stays consistent.
 */
@Serializable
@StabilityInferred(
   parameters = 1
)
public final class PatoghObject implements MainMenuEvent {
   public static final PatoghObject INSTANCE = new PatoghObject();
   public static final Object serializerLazy$delegate;

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof PatoghObject)) {
         return false;
      }
      return true;
   }

   /**
    * The serializer is created on first use. PUBLICATION mode tolerates racing initializers and
    * keeps only the first published value.
    */
   public final KSerializer<PatoghObject> serializer() {
      return (KSerializer)((Lazy)serializerLazy$delegate).getValue();
   }

   @Override
   public final int hashCode() {
      return 1698583161;
   }

   @Override
   public final String toString() {
      return "Patogh";
   }

   static {
      serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ChildSerializerFactory(18));
   }
}
