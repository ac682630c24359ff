/*
 * Acts as a no-argument factory whose result is chosen by factoryId: it throws for a missing
 * app-bar local, builds fresh state or object serializers, delegates to library helpers, or
 * assembles a ContextModule from shared defaults. Every call runs its branch again, so the
 * stateful results are new objects each time.
 */
package app.core.navigation

import androidx.compose.animation.core.TransitionKt
import androidx.compose.foundation.content.internal.ReceiveContentConfigurationKt
import androidx.compose.foundation.contextmenu.ContextMenuAreaKt
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuProviderKt
import androidx.compose.foundation.text.selection.PlatformSelectionBehaviors_androidKt
import androidx.compose.foundation.text.selection.SelectionContainerKt
import androidx.compose.foundation.text.selection.SelectionRegistrarKt
import androidx.compose.foundation.text.selection.TextSelectionColorsKt
import androidx.compose.material.ripple.RippleThemeKt
import androidx.compose.material3.pulltorefresh.PullToRefreshKt
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.retain.LocalRetainedValuesStoreKt
import androidx.compose.runtime.retain.ManagedRetainedValuesStoreKt
import androidx.compose.runtime.retain.RetainedValuesStoreRegistryKt
import androidx.compose.runtime.tooling.CompositionErrorContextKt
import androidx.compose.runtime.tooling.InspectionTablesKt
import androidx.compose.ui.text.SpanStyleKt
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.compose.LocalLifecycleOwnerKt
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.config.ConfigDefaults
import app.config.Policy
import app.context.ComponentScopes
import app.defaults.FormatDefaults
import app.functions2.Invoke0
import app.module.ContextModule
import app.otp.OtpCodeSource
import coil3.ImageLoader
import coil3.RealImageLoaderKt
import coil3.decode.BlackholeDecoder
import com.zalvazo.notapp.features.root.component.RootConfig
import com.zalvazo.notapp.features.tickets.data.dto.SentTicketsResponseDto
import kotlinx.serialization.internal.ObjectSerializer

// The factory id selects which value this provider creates.
class DefaultProvider(val factoryId: Int) : Invoke0 {

    /**
     * The source argument is not kept; this form only fixes the id to 25, so invoke builds a
     * ContextModule.
     */
    constructor(source: OtpCodeSource) : this(25)

    /**
     * Ids 0 through 28 have their own branch; any other value, negatives included, falls to the
     * last branch.
     */
    override operator fun invoke(): Any? {
        return when (this.factoryId) {
            // Id 0 never yields a value: invoking it always throws, with a message naming
            // LocalAppBars.
            0 -> throw java.lang.IllegalStateException("LocalAppBars not provided")

            // A new state holder starting at false on each call; callers that need to share one
            // must keep the returned instance.
            1 -> mutableStateOf(false)

            // Serializer for the RootConfig.Login object, keyed by its fully qualified serial name
            // and carrying no annotations; id 3 does the same for MainMenu.
            2 -> ObjectSerializer(
                "com.zalvazo.notapp.features.root.component.RootConfig.Login",
                RootConfig.Login,
                arrayOf<Annotation>()
            )

            3 -> ObjectSerializer(
                "com.zalvazo.notapp.features.root.component.RootConfig.MainMenu",
                RootConfig.MainMenu,
                arrayOf<Annotation>()
            )

            // Ids 4 through 24 and 26 through 28 return whatever the named helper returns,
            // unchanged.
            4 -> SentTicketsResponseDto.createItemSerializers()

            5 -> TransitionKt.a()

            6 -> ReceiveContentConfigurationKt.a()

            7 -> ContextMenuAreaKt.a()

            8 -> TextContextMenuProviderKt.a()

            9 -> TextContextMenuProviderKt.b()

            10 -> PlatformSelectionBehaviors_androidKt.a()

            11 -> SelectionContainerKt.e()

            12 -> SelectionRegistrarKt.a()

            13 -> TextSelectionColorsKt.a()

            14 -> RippleThemeKt.a()

            15 -> PullToRefreshKt.b()

            16 -> LocalRetainedValuesStoreKt.b()

            17 -> ManagedRetainedValuesStoreKt.a()

            18 -> RetainedValuesStoreRegistryKt.a()

            19 -> CompositionErrorContextKt.a()

            20 -> InspectionTablesKt.a()

            21 -> SpanStyleKt.a()

            22 -> ViewModelLazy.a()

            23 -> LocalLifecycleOwnerKt.a()

            24 -> LocalViewModelStoreOwner.a()

            // Reads the four shared defaults at call time, so the module gets their values as they
            // stand when invoked, then passes them in context, date pattern, config, policy order.
            25 -> {
                val context = ComponentScopes.context
                val config = ConfigDefaults.config
                val policy = Policy.standard
                val datePatternBuilder = FormatDefaults.datePatternBuilder
                ContextModule(context, datePatternBuilder, config, policy)
            }

            26 -> ImageLoader.Builder.f()

            27 -> RealImageLoaderKt.b()

            28 -> RealImageLoaderKt.a()

            else -> BlackholeDecoder.Factory.a()
        }
    }

}
