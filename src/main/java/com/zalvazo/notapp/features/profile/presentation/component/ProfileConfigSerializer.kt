/*
 * Builds by hand a kotlinx.serialization polymorphic serializer for the sealed ProfileConfig type,
 * covering its three object subclasses. Each subclass gets an ObjectSerializer keyed by a serial
 * name. SealedClassSerializer uses those names as the type discriminator, so encoded data carries
 * the names below rather than the Kotlin class names. The file-wide suppression is what lets this
 * code call constructors that the library marks internal.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zalvazo.notapp.features.profile.presentation.component

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer
import kotlin.reflect.KClass

object ProfileConfigSerializer {

    @OptIn(InternalSerializationApi::class)
    fun serializer(): KSerializer<ProfileConfig> {
        val name = "com.zalvazo.notapp.features.profile.presentation.component.ProfileConfig"
        val baseClass = ProfileConfig::class
        // Matched to subclassSerializers by position: entry i here is encoded with entry i there,
        // so reordering one array without the other pairs classes with the wrong serial names.
        val subclasses = arrayOf<KClass<out ProfileConfig>>(
            ConnectInstagramWizard2::class,
            EditProfileWizard2::class,
            ProfileRoot::class,
        )
        val subclassSerializers = arrayOf<KSerializer<out ProfileConfig>>(
            ObjectSerializer(
                "com.zalvazo.notapp.features.profile.presentation.component.ProfileConfig.ConnectInstagramWizard",
                ConnectInstagramWizard2.INSTANCE,
                arrayOf(),
            ),
            ObjectSerializer(
                "com.zalvazo.notapp.features.profile.presentation.component.ProfileConfig.EditProfileWizard",
                EditProfileWizard2.INSTANCE,
                arrayOf(),
            ),
            ObjectSerializer(
                "com.zalvazo.notapp.features.profile.presentation.component.ProfileConfig.ProfileRoot",
                ProfileRoot.INSTANCE,
                arrayOf(),
            ),
        )
        return SealedClassSerializer(
            serialName = name,
            baseClass = baseClass,
            subclasses = subclasses,
            subclassSerializers = subclassSerializers,
            classAnnotations = arrayOf<Annotation>(),
        )
    }
}
