/*
 * Builds the kotlinx.serialization serializer for the sealed LoginConfig and its two object
 * subtypes, Rules and Wizard. The suppression lets this file use library members marked internal,
 * such as ObjectSerializer.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zalvazo.notapp.features.login.presentation.component

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.internal.ObjectSerializer

object LoginConfigSerializers {
    fun serializer(): KSerializer<LoginConfig> {
        // A new serializer is built on each call. The subclasses and subclassSerializers arrays
        // are paired by index, so a new subtype has to go into both arrays at the same position.
        // The serial names act as the type discriminator in the encoded form.
        return SealedClassSerializer(
            serialName = "com.zalvazo.notapp.features.login.presentation.component.LoginConfig",
            baseClass = LoginConfig::class,
            subclasses = arrayOf(LoginConfig.Rules::class, LoginConfig.Wizard::class),
            subclassSerializers = arrayOf(
                ObjectSerializer(
                    serialName = "com.zalvazo.notapp.features.login.presentation.component.LoginConfig.Rules",
                    objectInstance = LoginConfig.Rules,
                    classAnnotations = emptyArray(),
                ),
                ObjectSerializer(
                    serialName = "com.zalvazo.notapp.features.login.presentation.component.LoginConfig.Wizard",
                    objectInstance = LoginConfig.Wizard,
                    classAnnotations = emptyArray(),
                ),
            ),
            classAnnotations = emptyArray(),
        )
    }
}
