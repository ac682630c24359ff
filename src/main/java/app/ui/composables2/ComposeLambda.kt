/*
 * ComposeLambda stores two untyped values, an enabled flag and an integer kind, and when invoked
 * during composition casts the two values to the types that kind requires before drawing one of
 * four layouts: an outlined button, a sorted radio-option list for a Question, a city header, or
 * an animated image header with a title. Callers must pass values whose types match kind. The
 * generic and function-type casts check only the erased class, so a mismatch throws
 * ClassCastException either at the cast or later, when the value is used.
 */
package app.ui.composables2

import app.sorting.SortKeySelector
import app.survey.state.Question
import app.home.settings.AppCity
import com.zalvazo.notapp.core.presentation.ui.NotOutlinedButtonText
import com.zalvazo.notapp.features.campaign.presentation.upload.ui.UploadScreenAction
import com.zalvazo.notapp.features.home.presentation.ui.parts.CardContentRenderer
import com.zalvazo.notapp.features.noting.presentation.survey.ui.stepblock.SwitchFunction1
import com.zalvazo.notapp.features.patogh.presentation.component.PatoghUiState
import com.zalvazo.notapp.features.patogh.presentation.ui.parts.PatoghCityHeader
import com.zalvazo.notapp.features.patogh.presentation.ui.parts.PatoghPartsComposables
import ralvaLix.surveyRadioButtonWithTitle
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.arrow_down
import not.composeapp.generated.resources.patogh_city_default
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.r_2
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource

/**
 * Content block shared by several screens; [kind] selects which one is drawn.
 */
class ComposeLambda(

    val first:Any?,
    val second:Any?,
    val enabled:Boolean,
    val kind:Int

){

    /**
     * Same fields as the primary constructor with enabled given first; the arguments are reordered
     * and forwarded, so both forms build an identical object.
     */
    constructor(
        enabled:Boolean,
        first:Any?,
        second:Any?,
        kind:Int
    ):this(first, second, enabled, kind)

    /**
     * The suppression covers the function-type and generic State casts below, which the runtime
     * cannot fully verify.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    operator fun invoke(
        t1:Any?
    ){

        // Kinds 0, 1 and 2 are matched exactly; every other value, including negatives, falls to
        // the else branch.
        when(kind){

            0-> {


                // For kind 0, first and second are both no-argument callbacks passed on to the
                // click handler.
                val onDelete=first as () -> Unit
                val onDeactivate=second as () -> Unit

                // The button label switches on enabled, so one button serves both states.
                NotOutlinedButtonText(
                    text=if (enabled) "حذف انتخاب" else "انصراف",
                    contentColor = true,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = remember(enabled, onDelete, false, null, onDeactivate){
                        // Keyed on enabled and both callbacks, so a new handler is built only when
                        // one of them changes; otherwise recomposition reuses the same instance.
                        PickerActionHandler(enabled, onDelete, onDeactivate, 1)
                    }
                )

            }

            1-> {

                // For kind 1, first is the Question and second receives the clicked option.
                val question=first as Question
                val onOptionClick = second as (Any?) -> Unit



                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp),
                    verticalArrangement = Arrangement.spacedBy(8.dp),
                    horizontalAlignment = Alignment.Start
                ) {

                    // The sort runs on every recomposition, and the sorted order, not the stored
                    // order, decides which rows are first and last.
                    val sortedOptions = question.details.options.sortedWith(SortKeySelector(12))

                    sortedOptions.forEachIndexed { index, option ->
                        val isSelected = question.selectedOptionId == option.id.toLong()

                        surveyRadioButtonWithTitle(
                            title = option.title ,
                            isSelected = isSelected,
                            onClick = remember(onOptionClick, option) {
                                // Keyed per option, so each row keeps its own handler across
                                // recompositions.
                                UploadScreenAction(8, onOptionClick, option)
                            },
                            modifier = Modifier.fillMaxWidth(),
                            enabled = enabled ,
                            isFirstItem = index == 0,
                            isLastItem = index == sortedOptions.lastIndex,
                        )
                    }




                }


            }

            2->{

                // For kind 2, first is the writable selected-city holder handed to the click
                // handler, and second is the screen state read for display.
                val selectedCity=first as MutableState<AppCity?>
                val patoghState=second as State<PatoghUiState>



                // With no selected city, the name falls back to the default string resource and
                // the image argument is null.
                PatoghCityHeader(
                    patoghState.value.selectedCity?.cityName
                        ?: stringResource(Res.string.patogh_city_default),
                    patoghState.value.selectedCity ?.cityImage,
                    enabled,
                    remember(enabled, selectedCity) {
                        // Rebuilt only when enabled or the selectedCity holder changes.
                        r_2(enabled, selectedCity, 4)
                    }
                )

            }

            else ->{

                // For the else branch, first is the image model and second the title, both
                // nullable.
                val model=first as String?
                val title=second as String?

                Box(modifier = Modifier.fillMaxSize()) {

                    AnimatedContent(
                        targetState = model ?: "",
                        transitionSpec = remember { SwitchFunction1(4) },
                        label = "patogh_header_image"
                    ) {
                        CardContentRenderer(this@Box, it)
                    }

                    // Drawn after the image in the same Box, so it sits on top and darkens it with
                    // 28% black.
                    Box(modifier = Modifier
                        .matchParentSize()
                        .background(Color.Black.copy(alpha = 0.28f)))

                    // Declared last, so the title and arrow are drawn above both the image and the
                    // dark overlay.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .fillMaxHeight().padding(horizontal = 24.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {


                        AnimatedContent(
                            targetState = title,
                            transitionSpec = remember { SwitchFunction1(5) },
                            label = "patogh_header_title",
                            content = PatoghPartsComposables.titleLambda
                        )

                        // The arrow appears only when enabled, showing that the header can be
                        // tapped in that state.
                        if (enabled) {
                            Image(
                                painter = painterResource(Res.drawable.arrow_down),
                                contentDescription = null,
                                modifier = Modifier.size(16.dp),
                                colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.primary)
                            )
                        }
                    }
                }





            }
        }


    }

}
