/*
 * Builds the sealed-class serializer for InfoSheet's three sheet configurations. A single instance
 * of the builder is exposed through a static field, so Java code can reach it.
 */
package app.mainmenu.slotconfig

import kotlin.reflect.KClass
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import com.zalvazo.notapp.features.mainmenu.presentation.component.BuyNotCoin as BuyNotCoinSheet
import com.zalvazo.notapp.features.mainmenu.presentation.component.PaymentResult as PaymentResultSheet

/** The companion of [InfoSheet]: the serializer of the main menu's sheet configurations. */
class MainMenuSlotConfigCompanion {
    /**
     * The two arrays are read pairwise by index, so the subclass at position i must sit beside its
     * own serializer; a new sheet type needs an entry in both, in the same place.
     * CategoryInfoSheet's serializer is reached through its INSTANCE.
     */
    fun serializer(): KSerializer<InfoSheet> = SealedClassSerializer(
        "com.zalvazo.notapp.features.mainmenu.presentation.component.MainMenuSlotConfig",
        InfoSheet::class,
        arrayOf<KClass<out InfoSheet>>(BuyNotCoinSheet::class, CategoryInfoSheet::class, PaymentResultSheet::class),
        arrayOf<KSerializer<out InfoSheet>>(BuyNotCoinSheet.serializer(), CategoryInfoSheet.INSTANCE.serializer(), PaymentResultSheet.serializer()),
    )

    companion object {
        // Because of @JvmField, Java reads INSTANCE as a plain static field rather than calling a
        // getter.
        @JvmField
        val INSTANCE: MainMenuSlotConfigCompanion = MainMenuSlotConfigCompanion()
    }
}
