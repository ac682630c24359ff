/*
 * Builds one map per resource kind, keyed by resource name, and exposes each map as an internal
 * extension property on Res. Each map is built on first access by passing a fresh mutable map to
 * the collector functions that fill it. The string-array and plural maps get no collectors and
 * stay empty.
 */
@file:OptIn(InternalResourceApi::class)

package not.composeapp.generated.resources

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.PluralStringResource
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

private fun defaultStringArrayResources(): Map<String, StringArrayResource> = mutableMapOf()

/**
 * Collectors fill the map in this order, and put overwrites existing keys, so if two collectors
 * share a key the later call wins.
 */
private fun defaultStringResources(): Map<String, StringResource> = mutableMapOf<String, StringResource>().apply {
    _collectCommonMainString2Resources(this)
    _collectCommonMainString1Resources(this)
    _collectCommonMainString0Resources(this)
    _collectCommonMainString3Resources(this)
}

private fun defaultDrawableResources(): Map<String, DrawableResource> = mutableMapOf<String, DrawableResource>().apply {
    _collectCommonMainDrawable0Resources(this)
}

private fun defaultFontResources(): Map<String, FontResource> = mutableMapOf<String, FontResource>().apply {
    _collectCommonMainFont0Resources(this)
}

private fun defaultPluralStringResources(): Map<String, PluralStringResource> = mutableMapOf()

/**
 * by lazy runs the builder once, synchronized under the default lazy mode, and every later read
 * returns the same map instance.
 */
private val allStringArrayResourcesLazy: Map<String, StringArrayResource> by lazy { defaultStringArrayResources() }

/**
 * This gives every string array resource by key. The other four getters do the same for their
 * kinds.
 */
internal val Res.allStringArrayResources: Map<String, StringArrayResource>
    get() = allStringArrayResourcesLazy

private val allStringResourcesLazy: Map<String, StringResource> by lazy { defaultStringResources() }

/**
 * Each getter just returns its lazy backing map, so all callers share one map per kind.
 */
internal val Res.allStringResources: Map<String, StringResource>
    get() = allStringResourcesLazy

private val allDrawableResourcesLazy: Map<String, DrawableResource> by lazy { defaultDrawableResources() }

internal val Res.allDrawableResources: Map<String, DrawableResource>
    get() = allDrawableResourcesLazy

private val allFontResourcesLazy: Map<String, FontResource> by lazy { defaultFontResources() }

internal val Res.allFontResources: Map<String, FontResource>
    get() = allFontResourcesLazy

private val allPluralStringResourcesLazy: Map<String, PluralStringResource> by lazy { defaultPluralStringResources() }

internal val Res.allPluralStringResources: Map<String, PluralStringResource>
    get() = allPluralStringResourcesLazy
