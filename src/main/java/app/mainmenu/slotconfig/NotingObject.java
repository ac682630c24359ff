package app.mainmenu.slotconfig;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import period.ChildSerializerFactory;
import kotlin.LazyKt;

/**
 * Stateless singleton event. Equality depends only on type, so a constant hashCode satisfies the
 * equals contract.
 */
@Serializable
@StabilityInferred(
   parameters = 1
)
public final class NotingObject implements MainMenuEvent {
   public static final NotingObject INSTANCE = new NotingObject();
   public static final Object serializerLazy$delegate;

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof NotingObject)) {
         return false;
      }
      return true;
   }

   /**
    * The serializer is resolved lazily. Under PUBLICATION mode the factory may run twice
    * concurrently, but all callers see one instance.
    */
   public final KSerializer<NotingObject> serializer() {
      return (KSerializer)((Lazy)serializerLazy$delegate).getValue();
   }

   @Override
   public final int hashCode() {
      return 1654248603;
   }

   @Override
   public final String toString() {
      return "Noting";
   }

   static {
      serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ChildSerializerFactory(17));
   }
}
