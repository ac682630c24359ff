/*
 * Returns a default value picked by a fixed index. The value can be fresh Compose state, a
 * serializer for a singleton route object, the app color set, placeholder text styles, or whatever
 * certain Haze and Ktor functions return. The file-level suppression lets this code reach members
 * that are not normally visible from here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zalvazo.notapp.features.home.presentation.ui.parts

import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.TextStyle
import com.zalvazo.notapp.features.login.presentation.component.RulesRoute
import com.zalvazo.notapp.features.login.presentation.component.WizardRoute
import com.zalvazo.notapp.features.noting.presentation.component.HomeConfig
import com.zalvazo.notapp.features.profile.presentation.component.ConnectInstagramWizard2
import com.zalvazo.notapp.features.profile.presentation.component.EditProfileWizard2
import com.zalvazo.notapp.features.profile.presentation.component.ProfileRoot
import dev.chrisbanes.haze.HazeEffectNode
import dev.chrisbanes.haze.HazeEffectNodeKt
import dev.chrisbanes.haze.HazeShadersKt
import dev.chrisbanes.haze.HazeStyleKt
import dev.chrisbanes.haze.RenderEffect_androidKt
import kotlinx.serialization.internal.ObjectSerializer
import app.theme2.NotColorPalette
import app.theme2.NotColors
import app.theme2.appTypography

/**
 * Implementing () -> Any? lets one instance serve as a zero-argument factory wherever such a
 * function is expected.
 */
internal class StateDefaultsProvider(private val index: Int) : () -> Any? {
    override fun invoke(): Any? {
        // Indices not listed, including negatives and anything above 28, fall through to the final
        // else branch.
        when (index) {
            // Each call builds a new state object, so callers sharing one value must keep the
            // result rather than call again.
            0 -> return mutableStateOf(null)
            // The serializer encodes the object under the given serial name string, so that string
            // must match what stored or sent data uses.
            1 -> return ObjectSerializer("com.zalvazo.notapp.features.login.presentation.component.LoginConfig.Rules", RulesRoute, emptyArray<Annotation>())
            2 -> return ObjectSerializer("com.zalvazo.notapp.features.login.presentation.component.LoginConfig.Wizard", WizardRoute, emptyArray<Annotation>())
            // Indices 3, 4, 6, 8, 10 and 11 all give a fresh false flag. Index 9 gives a counter
            // starting at 0.
            3 -> return mutableStateOf(false)
            4 -> return mutableStateOf(false)
            5 -> return ObjectSerializer("com.zalvazo.notapp.features.noting.presentation.component.NotingConfig.Home", HomeConfig, emptyArray<Annotation>())
            6 -> return mutableStateOf(false)
            // Index 7 gives an empty snapshot map, so reads and writes are observed by Compose.
            7 -> return mutableStateMapOf<Any, Any>()
            8 -> return mutableStateOf(false)
            9 -> return mutableStateOf(0)
            10 -> return mutableStateOf(false)
            11 -> return mutableStateOf(false)
            // Indices 12 and 13 carry no value and return Unit.
            12 -> return Unit
            13 -> return Unit
            14 -> return ObjectSerializer("com.zalvazo.notapp.features.profile.presentation.component.ProfileConfig.ConnectInstagramWizard", ConnectInstagramWizard2, emptyArray<Annotation>())
            15 -> return ObjectSerializer("com.zalvazo.notapp.features.profile.presentation.component.ProfileConfig.EditProfileWizard", EditProfileWizard2, emptyArray<Annotation>())
            16 -> return ObjectSerializer("com.zalvazo.notapp.features.profile.presentation.component.ProfileConfig.ProfileRoot", ProfileRoot, emptyArray<Annotation>())
            // The palette entries are passed by position, so their order must follow the NotColors
            // constructor parameters.
            17 -> return NotColors(NotColorPalette.purple, NotColorPalette.black, NotColorPalette.white, NotColorPalette.orange, NotColorPalette.pinkVariant, NotColorPalette.disabled, NotColorPalette.levelProgressPinkColor, NotColorPalette.levelProgressPurpleColor, NotColorPalette.notSuccess, NotColorPalette.notGrayStroke, NotColorPalette.notDarkPurple, NotColorPalette.notWhiteVariant, NotColorPalette.lightSurface, NotColorPalette.cyan, NotColorPalette.pink, NotColorPalette.notDisableTextColor, NotColorPalette.notFilledActiveShadow, NotColorPalette.notError, NotColorPalette.yellow, NotColorPalette.notGray, NotColorPalette.surface)
            // All four styles start as TextStyle.Default.
            18 -> return TextStyles(TextStyle.Default, TextStyle.Default, TextStyle.Default, TextStyle.Default)
            // Indices 19 through 28 forward directly to library functions and return whatever
            // those calls produce.
            19 -> return HazeEffectNode.a()
            20 -> return HazeEffectNodeKt.a()
            21 -> return HazeShadersKt.b()
            22 -> return HazeShadersKt.a()
            23 -> return HazeStyleKt.a()
            24 -> return RenderEffect_androidKt.a()
            25 -> return io.ktor.client.HttpClientConfig.d()
            26 -> return io.ktor.client.engine.okhttp.OkHttpEngine.j()
            27 -> return io.ktor.client.plugins.api.ClientPluginBuilder.a()
            28 -> return io.ktor.client.plugins.api.ClientPluginInstance.a()
            else -> return io.ktor.client.plugins.api.CreatePluginUtilsKt.a()
        }
    }
}
