/*
 * Holds the bodies of several small composable lambdas behind one four-argument invoke. Usually
 * the arguments are the receiver scope, the lambda's value, the Composer and the changed flags;
 * variant 4 instead forwards four casts to b. The image and list variants test shouldExecute and
 * skip their group when nothing changed, while the animated-content variants always run. Branches
 * that choose between contents wrap each choice in a replace group with its own key, so the
 * composer can tell the contents apart. Every branch except variant 4 returns Unit.
 */
package app.explore.card

import android.content.Context

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.selection.SelectedTextType
import androidx.compose.foundation.text.selection.b
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import com.zalvazo.notapp.core.presentation.ui.NotIconWithText

import coil3.compose.AsyncImagePainter
import coil3.compose.SubcomposeAsyncImageContent
import coil3.compose.SubcomposeAsyncImageScope

import app.coroutine.CoroutineContextElement
import app.functions2.Invoke4
import app.core.navigation.BackIcon
import app.core.navigation.DefaultShape
import app.core.navigation.NavAction
import app.core.navigation.NavIconClickHandler

import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.close_circle
import not.composeapp.generated.resources.location_pin_filled
import not.composeapp.generated.resources.tick_circle

import org.jetbrains.compose.resources.vectorResource

import app.theme2.appColors
import wallet.parts.StickyHeader

/**
 * Composable lambda bodies of several screens collected in one class; [variant] selects
 * which body runs.
 */
class SingletonComposeLambda(
    val variant: Int,
) : Invoke4 {
    /**
     * Casts whose result is not read still check the argument type and throw ClassCastException on
     * a mismatch, so callers must pass the types each variant expects.
     */
    override operator fun invoke(arg1: Any?, arg2: Any?, arg3: Any?, arg4: Any?): Any? {
        return when (variant) {
            // Empty loading content of the event card image
            0 -> {
                arg1 as SubcomposeAsyncImageScope
                arg2 as AsyncImagePainter.State.Loading
                val composer = arg3 as Composer
                val changed = arg4 as Int
                // Loading content emits nothing, and the branch only opens and closes a trace
                // section; with changed 0x80, shouldExecute gets (false, 0), so the composer may
                // skip it.
                if (composer.shouldExecute(changed and 0x81 != 0x80, changed and 0x01)) {
                    if (isTraceInProgress()) {
                        traceEventStart(900146233, changed, -1,
                            "com.zalvazo.notapp.features.event.presentation.explore.ui.parts.ComposableSingletons\$ExploreEventsCardKt.lambda\$900146233.<anonymous> (ExploreEventsCard.kt:412)"
                        )
                    }
                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    // Skipping keeps the group's previous, empty output without running the body
                    // again.
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Success content of the event card image
            1 -> {
                val scope = arg1 as SubcomposeAsyncImageScope
                arg2 as AsyncImagePainter.State.Success
                val composer = arg3 as Composer
                var dirty1 = arg4 as Int
                // When bits 0x06 are clear, the caller has not said whether the scope changed, so
                // composer.changed decides: a changed scope adds 0x04 and an equal one adds 0x02.
                if (dirty1 and 0x06 == 0) {
                    dirty1 = dirty1 or if (composer.changed(scope)) 0x04 else 0x02
                }
                // With arg4 0x80 and an unchanged scope, dirty1 becomes 0x82, the mask gives 0x82
                // and the call gets (false, 0), so drawing may be skipped; with arg4 0, dirty1 is
                // 0x02, the test passes and the content is drawn.
                if (composer.shouldExecute(dirty1 and 0x83 != 0x82, dirty1 and 0x01)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-937709025, dirty1, -1,
                            "com.zalvazo.notapp.features.event.presentation.explore.ui.parts.ComposableSingletons\$ExploreEventsCardKt.lambda\$-937709025.<anonymous> (ExploreEventsCard.kt:417)"
                        )
                    }
                    // Draws the painter the async image has already loaded, inside the image's own
                    // scope.
                    scope.SubcomposeAsyncImageContent()
                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Top bar title
            2 -> {
                // Runs on every call with no skip test; the composer is cast but not used, and
                // arg2 is the string AnimatedContent is currently showing.
                arg1 as AnimatedContentScope
                val title = arg2 as String
                arg3 as Composer
                val changed = arg4 as Int
                if (isTraceInProgress()) {
                    traceEventStart(-1549352118, changed, -1,
                        "com.zalvazo.notapp.core.presentation.appbars.ComposableSingletons\$TopBarHostKt.lambda\$-1549352118.<anonymous> (TopBarHost.kt:67)"
                    )
                }
                Text(text = title)
                if (isTraceInProgress()) traceEventEnd()
                Unit
            }
            // Top bar navigation icon
            3 -> {
                arg1 as AnimatedContentScope
                val nav = arg2 as NavAction
                val composer = arg3 as Composer
                val changed = arg4 as Int
                if (isTraceInProgress()) {
                    traceEventStart(-393181835, changed, -1,
                        "com.zalvazo.notapp.core.presentation.appbars.ComposableSingletons\$TopBarHostKt.lambda\$-393181835.<anonymous> (TopBarHost.kt:79)"
                    )
                }

                // DefaultShape emits an empty group, so no navigation icon appears; BackIcon shows
                // an IconButton that calls the action's onClick, with NavIconClickHandler as the
                // button content.
                when (nav) {
                    is DefaultShape -> {
                        // Starting and ending the group even with nothing inside keeps the group
                        // structure the same when the action switches to or from BackIcon.
                        composer.startReplaceGroup(109381593)
                        composer.endReplaceGroup()
                    }
                    is BackIcon -> {
                        composer.startReplaceGroup(-904073927)
                        IconButton(onClick = nav.onClick, content = NavIconClickHandler)
                        composer.endReplaceGroup()
                    }
                    else -> {
                        // Any other NavAction still opens and closes its group before throwing, so
                        // group starts and ends stay paired.
                        composer.startReplaceGroup(109380211)
                        composer.endReplaceGroup()
                        throw NoWhenBranchMatchedException()
                    }
                }
                if (isTraceInProgress()) traceEventEnd()
                Unit
            }
            // Forwards the four casts to b and returns its result; the last argument may be null.
            4 -> b(
                arg1 as CoroutineContextElement,
                arg2 as Context,
                arg3 as SelectedTextType,
                arg4 as LocaleList?
            )
            // One character of the OTP text field
            5 -> {
                arg1 as AnimatedContentScope
                val character = arg2 as Char?
                val composer = arg3 as Composer
                val changed = arg4 as Int
                if (isTraceInProgress()) {
                    traceEventStart(833456536, changed, -1,
                        "com.zalvazo.notapp.core.presentation.ui.ComposableSingletons\$NotOTPTextFieldKt.lambda\$833456536.<anonymous> (NotOTPTextField.kt:180)"
                    )
                }
                // Both branches open a replace group, and the shared endReplaceGroup below closes
                // it; the different keys let the composer swap the text for nothing when a typed
                // character is cleared.
                if (character != null) {
                    composer.startReplaceGroup(297802093)
                    Text(
                        text = character.toString(),
                        color = MaterialTheme.colorScheme.onBackground,
                        textAlign = TextAlign.Center,
                        style = MaterialTheme.typography.headlineSmall
                    )
                } else {
                    // No character, so an empty group with its own key is opened and the slot
                    // draws nothing.
                    composer.startReplaceGroup(288934698)
                }
                // Closes whichever of the two groups was opened; moving it into only one branch
                // would leave the other branch's group unclosed.
                composer.endReplaceGroup()
                if (isTraceInProgress()) traceEventEnd()
                Unit
            }
            // Valid / invalid mark of a text field validator item
            6 -> {
                arg1 as AnimatedContentScope
                val valid = arg2 as Boolean
                val composer = arg3 as Composer
                val changed = arg4 as Int
                if (isTraceInProgress()) {
                    traceEventStart(1736642296, changed, -1,
                        "com.zalvazo.notapp.core.presentation.ui.textfieldvalidator.ComposableSingletons\$TextFieldValidatorItemKt.lambda\$1736642296.<anonymous> (TextFieldValidatorItem.kt:56)"
                    )
                }

                // True shows the tick icon tinted with the app's success colour, and false shows
                // the close icon in the theme's error colour. Both icons are 16 dp, have no
                // content description and sit in their own keyed groups, so a change of the value
                // replaces the icon.
                if (valid) {
                    composer.startReplaceGroup(-865360699)
                    Icon(
                        imageVector = vectorResource(Res.drawable.tick_circle),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = MaterialTheme.appColors.success
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-865064153)
                    Icon(
                        imageVector = vectorResource(Res.drawable.close_circle),
                        contentDescription = null,
                        modifier = Modifier.size(16.dp),
                        tint = MaterialTheme.colorScheme.error
                    )
                    composer.endReplaceGroup()
                }

                if (isTraceInProgress()) traceEventEnd()
                Unit
            }
            // Empty loading content of the home video slider image
            7 -> {
                arg1 as SubcomposeAsyncImageScope
                arg2 as AsyncImagePainter.State.Loading
                val composer = arg3 as Composer
                val changed = arg4 as Int
                // Same empty loading pattern as variant 0, under its own trace key.
                if (composer.shouldExecute(changed and 0x81 != 0x80, changed and 0x01)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-880999973, changed, -1,
                            "com.zalvazo.notapp.features.home.presentation.ui.parts.ComposableSingletons\$HomeVideoSliderSectionKt.lambda\$-880999973.<anonymous> (HomeVideoSliderSection.kt:463)"
                        )
                    }
                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // City header title with a location pin
            8 -> {
                // Shows the city title next to a filled location pin on a white background; like
                // the top-bar title, it has no skip test and ignores the composer argument.
                arg1 as AnimatedContentScope
                val title = arg2 as String
                arg3 as Composer
                val changed = arg4 as Int
                if (isTraceInProgress()) {
                    traceEventStart(-1122136973, changed, -1,
                        "com.zalvazo.notapp.features.patogh.presentation.ui.parts.ComposableSingletons\$PatoghCityHeaderKt.lambda\$-1122136973.<anonymous> (PatoghCityHeader.kt:122)"
                    )
                }

                NotIconWithText(
                    Res.drawable.location_pin_filled,
                    title,
                    iconColor = MaterialTheme.colorScheme.primary,
                    textStyle = MaterialTheme.typography.titleSmall,
                    backgroundColor = Color.White,
                    innerPadding = 16.dp,
                    outerPadding = 8.dp
                )

                if (isTraceInProgress()) traceEventEnd()
                Unit
            }
            // Sticky header of the wallet screen
            9 -> {
                arg1 as LazyItemScope
                // The Int in arg2 is cast but never read, so the header does not depend on it.
                arg2 as Int
                val composer = arg3 as Composer
                val changed = arg4 as Int
                // Skips like the image variants: with changed 0x80 the test gets (false, 0).
                if (composer.shouldExecute(changed and 0x81 != 0x80, changed and 0x01)) {
                    if (isTraceInProgress()) {
                        traceEventStart(559927569, changed, -1,
                            "com.zalvazo.notapp.features.wallet.presentation.main.ui.ComposableSingletons\$WalletMainScreenKt.lambda\$559927569.<anonymous> (WalletMainScreen.kt:117)"
                        )
                    }

                    // sendEvent is null, so this header is given no event callback.
                    StickyHeader(sendEvent = null)

                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Empty loading content of NotAsyncImageLoader
            10 -> {
                arg1 as SubcomposeAsyncImageScope
                arg2 as AsyncImagePainter.State.Loading
                val composer = arg3 as Composer
                val changed = arg4 as Int
                // Same empty loading pattern as variant 0.
                if (composer.shouldExecute(changed and 0x81 != 0x80, changed and 0x01)) {
                    if (isTraceInProgress()) {
                        traceEventStart(904292780, changed, -1,
                            "com.zalvazo.notapp.core.presentation.ui.image.ComposableSingletons\$NotAsyncImageLoaderKt.lambda\$904292780.<anonymous> (NotAsyncImageLoader.kt:49)"
                        )
                    }
                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
            // Success content of NotAsyncImageLoader
            11 -> {
                val scope = arg1 as SubcomposeAsyncImageScope
                arg2 as AsyncImagePainter.State.Success
                val composer = arg3 as Composer
                var dirty1 = arg4 as Int
                if (dirty1 and 0x06 == 0) {
                    // Same scope check as variant 1: with arg4 0 and a changed scope, dirty1
                    // becomes 0x04, the mask gives 0x04 and the content is drawn.
                    dirty1 = dirty1 or if (composer.changed(scope)) 0x04 else 0x02
                }
                if (composer.shouldExecute(dirty1 and 0x83 != 0x82, dirty1 and 0x01)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-539081722, dirty1, -1,
                            "com.zalvazo.notapp.core.presentation.ui.image.ComposableSingletons\$NotAsyncImageLoaderKt.lambda\$-539081722.<anonymous> (NotAsyncImageLoader.kt:54)"
                        )
                    }
                    // Draws the loaded painter, as variant 1 does.
                    scope.SubcomposeAsyncImageContent()
                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }

                Unit
            }
            // Empty loading content of NotAsyncImageWithRatioLoader
            else -> {
                // Every variant above 11 lands here and emits empty loading content, with the same
                // skip test as variant 0.
                arg1 as SubcomposeAsyncImageScope
                arg2 as AsyncImagePainter.State.Loading
                val composer = arg3 as Composer
                val changed = arg4 as Int
                if (composer.shouldExecute(changed and 0x81 != 0x80, changed and 0x01)) {
                    if (isTraceInProgress()) {
                        traceEventStart(-1198748482, changed, -1,
                            "com.zalvazo.notapp.core.presentation.ui.image.ComposableSingletons\$NotAsyncImageWithRatioLoaderKt.lambda\$-1198748482.<anonymous> (NotAsyncImageWithRatioLoader.kt:74)"
                        )
                    }
                    if (isTraceInProgress()) traceEventEnd()
                } else {
                    composer.skipToGroupEnd()
                }
                Unit
            }
        }
    }
}
