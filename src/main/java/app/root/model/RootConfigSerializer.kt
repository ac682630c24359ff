/*
 * Builds a kotlinx.serialization serializer for the sealed RootConfig, whose two cases are
 * objects, Login and MainMenu. The suppression lets the code use the library's internal
 * ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.root.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

object RootConfigSerializer {
    /**
     * The class array and serializer array match by position, so a new case needs an entry at the
     * same index in both. The serial name strings are written into the encoded data, so changing
     * them breaks decoding of data written earlier.
     */
    fun serializer(): KSerializer<RootConfig> = SealedClassSerializer(
        "com.zalvazo.notapp.features.root.component.RootConfig",
        RootConfig::class,
        arrayOf(RootConfig.Login::class, RootConfig.MainMenu::class),
        arrayOf<KSerializer<out RootConfig>>(
            ObjectSerializer(
                "com.zalvazo.notapp.features.root.component.RootConfig.Login",
                RootConfig.Login,
                emptyArray<Annotation>()
            ),
            ObjectSerializer(
                "com.zalvazo.notapp.features.root.component.RootConfig.MainMenu",
                RootConfig.MainMenu,
                emptyArray<Annotation>()
            )
        ),
        emptyArray<Annotation>()
    )
}
