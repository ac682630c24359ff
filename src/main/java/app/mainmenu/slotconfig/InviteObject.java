package app.mainmenu.slotconfig;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import period.ChildSerializerFactory;
import kotlin.LazyKt;

/**
 * Stateless singleton event. Any two instances compare equal, which keeps the fixed hashCode
 * consistent with equals.
 */
@Serializable
@StabilityInferred(
   parameters = 1
)
public final class InviteObject implements MainMenuEvent {
   public static final InviteObject INSTANCE = new InviteObject();
   public static final Object serializerLazy$delegate;

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof InviteObject)) {
         return false;
      }
      return true;
   }

   /**
    * The serializer is built on first access. PUBLICATION mode allows duplicate initialization
    * under races, but it publishes a single value.
    */
   public final KSerializer<InviteObject> serializer() {
      return (KSerializer)((Lazy)serializerLazy$delegate).getValue();
   }

   @Override
   public final int hashCode() {
      return 1510239093;
   }

   @Override
   public final String toString() {
      return "Invite";
   }

   static {
      serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ChildSerializerFactory(16));
   }
}
