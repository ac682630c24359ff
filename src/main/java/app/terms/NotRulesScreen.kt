/*
 * Renders a scrollable terms-and-conditions screen with a back-arrow top bar, an introductory
 * paragraph, a heading, a list of expandable clauses taken from clauses, and a confirming button.
 * Each clause's open or closed flag lives in one saveable list, which the clause's click handler
 * replaces with a toggled copy. One scroll state drives both the scrolling column and an overlaid
 * scrollbar, and the scrollbar appears only when the content can scroll. The back arrow and the
 * bottom button both leave the screen through the caller's onBack.
 */
package app.terms

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.zalvazo.notapp.core.presentation.ui.AppIconButton
import com.zalvazo.notapp.core.presentation.ui.ExpandableItemNew
import com.zalvazo.notapp.core.presentation.ui.ExpandedContentText
import com.zalvazo.notapp.core.presentation.ui.NotFilledButtonText
import com.zalvazo.notapp.core.presentation.ui.TopAppBarText
import com.zalvazo.notapp.core.presentation.ui.VerticalScrollbar
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.info_circle
import not.composeapp.generated.resources.terms_and_conditions
import org.jetbrains.compose.resources.stringResource

/**
 * The caller's modifier is applied first on the outer column, before the screen's own size,
 * background and inset modifiers.
 */
@Composable
fun NotRulesScreen(
    onBack: () -> Unit,
    modifier: Modifier) {

    // Resolved once and reused for the top bar title and for the heading above the clauses.
    val title = stringResource(Res.string.terms_and_conditions)

    // Shared by the column's verticalScroll and the VerticalScrollbar, so the scrollbar follows
    // the same offset and its visibility check reads the same maxValue.
    val listState = rememberScrollState()

    // Expanded state of each clause, kept across configuration changes
    val expandedList = rememberSaveable { mutableStateOf(List(25) { false }) }

    // Status bar and navigation bar insets are padded separately, so the content stays clear of
    // both system bars.
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background)
            .windowInsetsPadding(WindowInsets.statusBars)
            .windowInsetsPadding(WindowInsets.navigationBars)
    ) {

        TopAppBar(
            title = {
                TopAppBarText(title)
            },
            navigationIcon = {
                AppIconButton(Icons.AutoMirrored.Filled.ArrowBack) {
                    onBack()
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = MaterialTheme.colorScheme.background,
                navigationIconContentColor = MaterialTheme.colorScheme.onBackground,
                titleContentColor = MaterialTheme.colorScheme.onBackground
            )
        )
        // The Box lets the scrollbar be drawn over the scrolling column, aligned to its end edge,
        // instead of taking up space in the layout.
        Box(
            modifier = Modifier
                .fillMaxSize(),
        ) {
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .verticalScroll(listState)
                    .padding(
                        horizontal = 24.dp,
                        vertical = 16.dp
                    ),
            ) {
                // A fixed introductory paragraph shown before the heading, written as an inline
                // literal rather than a string resource.
                Text(
                    text = "لطفا قبل از استفاده از خدمات نمونه و ایجاد حساب کاربری نسبت به مطالعه دقیق شرایط و قوانین استفاده از سایت و پلتفرم اقدام فرمایید. توضیح آنکه وارد کردن کد تایید یک بار مصرف و عضویت به منزله قبولی و پذیرش تمامی شرایط و قوانین مندرج در نمونه بوده و عدم اطلاع کاربر از آن قابل پذیرش نخواهد \u200cبود. شرایط و قوانین ممکن است در طول زمان تغییر کند و کاربر می\u200cپذیرد که با ادامه استفاده از نمونه، شرایط و قوانین به روز شده را نیز پذیرفته است." +
                            " همچنین هر بخش از نمونه ممکن است شرایط و قوانین اختصاصی خود را به منظور تکمیل شرایط و قوانین، داشته باشد که در این صورت مکمل شرایط و قوانین فعلی خواهد بود.",
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.titleSmall
                )
                Text(
                    text = title,
                    modifier = Modifier
                        .padding(top = 20.dp, bottom = 12.dp),
                    color = MaterialTheme.colorScheme.onBackground,
                    style = MaterialTheme.typography.titleSmall
                )
                // Indexes into expandedList by clause position, so clauses must hold at most 25
                // entries. A longer list would throw on the extra items.
                for ((index, t) in clauses.withIndex()) {
                    // The click builds a new list instead of changing the current one, because the
                    // state only notifies readers when a different value is assigned. For example,
                    // tapping index 2 turns [false, false, false, ...] into [false, false, true,
                    // ...], so only that clause expands.
                    ExpandableItemNew(t.title,
                        expandedList.value[index],
                        onClick = {
                          val newList = expandedList.value.toMutableList().apply {
                            set(index, !get(index))
                          }
                          expandedList.value = newList
                        },
                        null,
                        Res.drawable.info_circle
                    ) {
                        // This body is shown only while the item is expanded.
                        ExpandedContentText(t.content)
                    }
                    Spacer(
                        modifier = Modifier.height(12.dp)
                    )
                }
                // Together with the last clause's 12dp spacer, this leaves 16dp above the button.
                Spacer(Modifier.height(4.dp))

                // Uses the same onBack as the top bar arrow, so confirming and going back have the
                // same effect.
                NotFilledButtonText(
                    "فهمیدم!",
                    true,
                    modifier = Modifier.fillMaxWidth(),
                    onClick = onBack,
                    0.dp,
                    textStyle = MaterialTheme.typography.titleSmall
                )

                Spacer(
                    modifier = Modifier.height(24.dp)
                )
            }
            // maxValue is the largest scroll offset. It is zero when the content fits in the
            // viewport, so the scrollbar is hidden in that case.
            if (listState.maxValue > 0){
               VerticalScrollbar(
                  listState,
                  Modifier
                      .align(Alignment.CenterEnd)
                      .padding(top = 16.dp, end = 6.dp, bottom = 24.dp),
              )
            }
        }
    }
}
