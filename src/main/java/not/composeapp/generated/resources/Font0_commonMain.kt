/*
 * Declares five font resources, each created lazily on first read. Each has one ResourceItem with
 * an empty qualifier set, pointing at a .ttf file under the MD prefix. The collector at the end
 * registers all five in a caller-supplied map, which forces their creation.
 */
@file:OptIn(InternalResourceApi::class)

package not.composeapp.generated.resources

import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi

/**
 * The same prefix that Res.readBytes and Res.getUri prepend, so item paths resolve in the same
 * folder.
 */
private const val MD: String = "composeResources/not.composeapp.generated.resources/"

/**
 * The resource id carries a "font:" prefix, while the collector key below is the bare name.
 */
internal val Res.font.kalameh_bold: org.jetbrains.compose.resources.FontResource by lazy {
      org.jetbrains.compose.resources.FontResource("font:kalameh_bold", setOf(
         org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}font/kalameh-bold.ttf", -1, -1),
      ))
    }

internal val Res.font.kalameh_light: org.jetbrains.compose.resources.FontResource by lazy {
      org.jetbrains.compose.resources.FontResource("font:kalameh_light", setOf(
         org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}font/kalameh-light.ttf", -1, -1),
      ))
    }

internal val Res.font.kalameh_medium: org.jetbrains.compose.resources.FontResource by lazy {
      org.jetbrains.compose.resources.FontResource("font:kalameh_medium", setOf(
         org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}font/kalameh-medium.ttf", -1, -1),
      ))
    }

internal val Res.font.kalameh_regular: org.jetbrains.compose.resources.FontResource by lazy {
      org.jetbrains.compose.resources.FontResource("font:kalameh_regular", setOf(
         org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}font/kalameh-regular.ttf", -1, -1),
      ))
    }

internal val Res.font.orbitron: org.jetbrains.compose.resources.FontResource by lazy {
      org.jetbrains.compose.resources.FontResource("font:orbitron", setOf(
         org.jetbrains.compose.resources.ResourceItem(setOf(),
            "${MD}font/orbitron.ttf", -1, -1),
      ))
    }

@InternalResourceApi
internal fun _collectCommonMainFont0Resources(map: MutableMap<String, FontResource>) {
  map.put("kalameh_bold", Res.font.kalameh_bold)
  map.put("kalameh_light", Res.font.kalameh_light)
  map.put("kalameh_medium", Res.font.kalameh_medium)
  map.put("kalameh_regular", Res.font.kalameh_regular)
  map.put("orbitron", Res.font.orbitron)
}
