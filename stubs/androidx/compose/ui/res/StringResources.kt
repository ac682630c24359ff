// Stand-in for Compose Android's stringResource (not in the desktop artifacts): an Android string
// resource of the context that composes the content.
package androidx.compose.ui.res

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.platform.LocalContext

@Composable
@ReadOnlyComposable
fun stringResource(id: Int): String = LocalContext.current.getString(id)
