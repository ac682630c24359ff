package app.mainmenu.slotconfig;

import androidx.compose.runtime.internal.StabilityInferred;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import period.ChildSerializerFactory;
import kotlin.LazyKt;

/**
 * Stateless singleton sheet. All instances are equal, so the fixed hashCode stays consistent with
 * equals.
 */
@Serializable
@StabilityInferred(
   parameters = 1
)
public final class CategoryInfoSheet implements InfoSheet {
   public static final CategoryInfoSheet INSTANCE = new CategoryInfoSheet();
   public static final Object serializerLazy$delegate;

   @Override
   public final boolean equals(Object o) {
      if (this == o) {
         return true;
      }
      if (!(o instanceof CategoryInfoSheet)) {
         return false;
      }
      return true;
   }

   /**
    * The serializer is built on first use. PUBLICATION mode may run the factory more than once
    * under contention, but only one value is kept.
    */
   public final KSerializer<CategoryInfoSheet> serializer() {
      return (KSerializer)((Lazy)serializerLazy$delegate).getValue();
   }

   @Override
   public final int hashCode() {
      return 1349022245;
   }

   @Override
   public final String toString() {
      return "CategoryInfoSheet";
   }

   static {
      serializerLazy$delegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ChildSerializerFactory(22));
   }
}
