/*
 * Gives a class a fallback name built from its hash code.
 */
@file:JvmName("KoinPlatformToolsKt")

package org.koin.mp

import kotlin.reflect.KClass

public fun KoinPlatformTools.getKClassDefaultName(kClass: KClass<*>): String =
    "KClass@${kClass.hashCode()}"
