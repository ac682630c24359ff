/*
 * Resolves Koin ViewModels from Compose. One deprecated function forwards explicit arguments, and
 * a back-stack-entry extension uses the enclosing graph's entry as ViewModelStoreOwner, so
 * destinations in one graph share an instance.
 */
package org.koin.compose.viewmodel

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

import org.koin.compose.currentKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.viewmodel.defaultExtras

/**
 * Forwards all arguments to koinViewModel. Callers must pass qualifier, key and block, and the
 * default extras are built from owner, which throws IllegalStateException when no owner is
 * provided.
 */
@Deprecated("Use koinViewModel instead")
@Composable
inline fun <reified T : ViewModel> koinNavViewModel(
    qualifier: Qualifier?,
    owner: ViewModelStoreOwner = LocalViewModelStoreOwner.current
        ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"),
    key: String?,
    extras: CreationExtras = defaultExtras(owner),
    scope: Scope = currentKoinScope(),
    noinline block: ParametersDefinition?,
): T = koinViewModel<T>(qualifier, owner, key, extras, scope, block)

@Composable
inline fun <reified T : ViewModel> NavBackStackEntry.sharedKoinViewModel(navController: NavController): T {
    // Shares the ViewModel through the back stack entry of the enclosing navigation graph
    val parentEntry = remember(this) {
        // remember(this) repeats this lookup only for a new entry; a destination without a parent
        // graph falls back to its own id.
        navController.getBackStackEntry(destination.parent?.id ?: destination.id)
    }
    return koinViewModel<T>(null, parentEntry)
}
