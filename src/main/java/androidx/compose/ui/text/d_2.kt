/*
 * Routes a two-argument call to one of many operations, chosen by the integer given at
 * construction, so one class can stand in for many different function values. Codes 0 to 25 cast
 * the first argument to SaverScope and the second to a text, style or input value, then pass both
 * on. Codes 26 and 27 take two NavState values. Code 28 and any other code treat the arguments as
 * a Composer and change flags and render a small screen. An argument of the wrong type for the
 * chosen code throws ClassCastException at the cast.
 */
package androidx.compose.ui.text

import app.ui.compose.StateAction
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.Hyphens
import androidx.compose.ui.text.style.LineBreak
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextDirection
import androidx.compose.ui.text.style.TextMotion
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp
import com.arkivanov.decompose.router.children.NavState
import com.arkivanov.decompose.router.children.i
import com.arkivanov.decompose.router.children.k
import com.zalvazo.notapp.core.presentation.ui.ComposableLambdas
import com.zalvazo.notapp.core.presentation.ui.OtpTextField
import com.zalvazo.notapp.core.presentation.ui.textfieldvalidator.TextFieldValidatorItemModel
import com.zalvazo.notapp.core.presentation.ui.textfieldvalidator.ValidationRow
import com.zalvazo.notapp.core.presentation.ui.textfieldvalidator.ValidityToggleLoop
import kotlinx.coroutines.CoroutineScope
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.invite_check_min_chars

/**
 * The field a picks the branch on every call and never changes, so an instance always performs the
 * same operation. For example, d_2(4) passes (scope, TextUnit) to N, while d_2(30) falls to the
 * else branch like any code outside 0 to 28.
 */
class d_2(@JvmField val a: Int) : (Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // The local a shadows the field a, which is why the when below has to read this.a to reach
        // the selector.
        val a = p1
        val b = p2
        return when (this.a) {
            // Each of codes 0 to 25 returns whatever the called function returns. Codes 1 and 24
            // both call c, and codes 3 and 21 both call i; each pair is told apart only by the
            // static type of the second argument.
            0 -> h0(a as SaverScope, b as TextDirection)
            1 -> c(a as SaverScope, b as Hyphens)
            2 -> m(a as SaverScope, b as FontStyle)
            3 -> i(a as SaverScope, b as FontSynthesis)
            4 -> N(a as SaverScope, b as TextUnit)
            5 -> t(a as SaverScope, b as LinkAnnotation.Clickable)
            6 -> u(a as SaverScope, b as TextUnitType)
            7 -> K(a as SaverScope, b as Offset)
            8 -> Q(a as SaverScope, b as AnnotatedString.Range<out Any>)
            9 -> M(a as SaverScope, b as LocaleList)
            10 -> a0(a as SaverScope, b as Locale)
            11 -> l(a as SaverScope, b as LineHeightStyle)
            12 -> O(a as SaverScope, b as LineHeightStyle.Alignment)
            13 -> R(a as SaverScope, b as LineHeightStyle.Trim)
            14 -> V(a as SaverScope, b as LineHeightStyle.Mode)
            15 -> r(a as SaverScope, b as VerbatimTtsAnnotation)
            16 -> e0(a as SaverScope, b as ParagraphStyle)
            17 -> H(a as SaverScope, b as UrlAnnotation)
            18 -> j(a as SaverScope, b as SpanStyle)
            19 -> s(a as SaverScope, b as TextLinkStyles)
            20 -> d(a as SaverScope, b as PlatformParagraphStyle)
            21 -> i(a as SaverScope, b as EmojiSupportMatch)
            22 -> g(a as SaverScope, b as LineBreak)
            23 -> e(a as SaverScope, b as TextMotion)
            24 -> c(a as SaverScope, b as TextMotion.Linearity)
            // Code 25 alone calls a function reached through TextFieldValue rather than a
            // top-level one.
            25 -> TextFieldValue.a(a as SaverScope, b as TextFieldValue)
            // The NavState<Any> type argument is not checked at run time, so in codes 26 and 27
            // only the NavState cast itself can fail.
            26 -> i(a as NavState<Any>, b as NavState<Any>)
            27 -> k(a as NavState<Any>, b as NavState<Any>)
            28 -> {
                // The text lives in remembered state, so it survives recomposition but starts
                // empty each time this content enters composition.
                val content: @Composable () -> Unit = {
                    val state = remember { mutableStateOf("") }
                    Column(
                        modifier = Modifier.fillMaxSize().background(MaterialTheme.colorScheme.background).padding(24.dp).padding(top = 64.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The field shows state.value. onValueChange gets a callback built from
                        // code 10 that does not take state, while onOtpComplete gets one built
                        // with state. Here, only the completion callback is handed the state.
                        OtpTextField(
                            value = state.value,
                            modifier = Modifier,
                            onValueChange = remember { androidx.compose.ui.text.font.b_2(10) as (String) -> Unit },
                            onOtpComplete = remember { androidx.compose.foundation.text.contextmenu.provider.b_2(state, 2) as (String) -> Unit }
                        )
                        Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.Top) {
                            // All three buttons act on state through StateAction codes 20, 21 and
                            // 22, and each is wrapped in remember so the same callback is kept
                            // across recompositions. The first two need non-empty text; the third
                            // is disabled only for exactly "123456". With empty text only the
                            // third is enabled; with "123456" only the first two are.
                            Button(onClick = remember { StateAction(state, 20) as () -> Unit }, enabled = state.value.length > 0, content = ComposableLambdas.textFieldLambda)
                            Button(onClick = remember { StateAction(state, 21) as () -> Unit }, enabled = state.value.length > 0, content = ComposableLambdas.bubbleLambda)
                            Button(onClick = remember { StateAction(state, 22) as () -> Unit }, enabled = state.value != "123456", content = ComposableLambdas.buttonLambda)
                        }
                        // This recomposes whenever state changes, so the label tracks the current
                        // text, e.g. "Value: 12".
                        Text(text = "Value: " + state.value, color = MaterialTheme.colorScheme.onSurface, style = MaterialTheme.typography.bodyMedium)
                    }
                }
                // Runs the composable content with the caller's composer and change flags.
                (content as (Composer, Int) -> Unit)(a as Composer, b as Int)
            }
            else -> {
                // validState starts true. Because LaunchedEffect is keyed on the constant Unit,
                // the loop starts once when this content enters composition and is cancelled when
                // it leaves. That loop is handed validState.
                val content: @Composable () -> Unit = {
                    val validState = remember { mutableStateOf(true) }
                    val toggle = remember { ValidityToggleLoop(validState, null) as suspend CoroutineScope.() -> Unit }
                    LaunchedEffect(Unit, toggle)
                    Column(
                        modifier = Modifier.fillMaxWidth().background(MaterialTheme.colorScheme.background).padding(24.dp),
                        verticalArrangement = Arrangement.spacedBy(16.dp),
                        horizontalAlignment = Alignment.Start
                    ) {
                        // Both rows show the same resource string. The first follows validState,
                        // while the second is fixed at false, so the two states appear side by
                        // side.
                        ValidationRow(item = TextFieldValidatorItemModel(text = Res.string.invite_check_min_chars, isValid = validState.value), modifier = Modifier.fillMaxWidth())
                        ValidationRow(item = TextFieldValidatorItemModel(text = Res.string.invite_check_min_chars, isValid = false), modifier = Modifier.fillMaxWidth())
                    }
                }
                // Runs the composable content with the caller's composer and change flags.
                (content as (Composer, Int) -> Unit)(a as Composer, b as Int)
            }
        }
    }
}
