@file:OptIn(InternalResourceApi::class)

package not.composeapp.generated.resources

import org.jetbrains.compose.resources.InternalResourceApi

/**
 * Root object for the resources. readBytes and getUri resolve paths relative to this package's
 * composeResources folder. The nested objects serve as receivers for the generated extension
 * properties.
 */
internal object Res {
  /**
   * The path is appended to the prefix as given, so it must be relative, such as
   * "font/orbitron.ttf".
   */
  suspend fun readBytes(path: String): ByteArray = org.jetbrains.compose.resources.readResourceBytes("composeResources/not.composeapp.generated.resources/${path}")

  fun getUri(path: String): String = org.jetbrains.compose.resources.getResourceUri("composeResources/not.composeapp.generated.resources/${path}")

  public object array

  public object drawable

  public object font

  public object plurals

  public object string
}
