/*
 * Builds a birth date picker from three wheels for day, month and year, each framed by an up and a
 * down arrow icon and labelled underneath. NotBirthdatePicker holds one picker state per wheel and
 * links them through LaunchedEffects keyed on the wheels' selected text. Any change runs
 * updateDate with the caller's onDateChange. A change of month or year runs updateDayRange with
 * the mutable state that sizes the day list, and a rebuilt day list runs resetDay.
 * BirthdatePickerColumn supplies each wheel's layout, NeonArrowButton draws the arrows, and arrow
 * clicks go through DateStepLauncher on one shared coroutine scope.
 */
package com.zalvazo.notapp.core.presentation.ui.birthdayinput

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.painterResource
import org.jetbrains.compose.resources.stringResource
import not.composeapp.generated.resources.Res
import not.composeapp.generated.resources.arrow_down
import not.composeapp.generated.resources.arrow_up
import not.composeapp.generated.resources.birthdate_picker_day_label
import not.composeapp.generated.resources.birthdate_picker_month_label
import not.composeapp.generated.resources.birthdate_picker_year_label
import com.zalvazo.notapp.core.presentation.ui.NotNeonLine
import app.theme2.appColors
import calendar.CalendarDate
import calendar.config.CalendarConfig
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime
import kotlin.time.Clock
import kotlin.time.Instant
import kotlin.time.ExperimentalTime

/**
 * Lays out the up arrow, the caller's content and the down arrow in a column with 14dp gaps, all
 * centred, and puts the label 10dp below. The modifier parameter reaches only the outer column;
 * the arrows build their own modifiers.
 */
@Composable
fun BirthdatePickerColumn(
    modifier: Modifier,
    label: String,
    onArrowDown: () -> Unit,
    onArrowUp: () -> Unit,
    content: @Composable () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.Center
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(14.dp),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                NeonArrowButton(
                    resource = Res.drawable.arrow_up,
                    onClick = onArrowUp
                )
                content()
                NeonArrowButton(
                    resource = Res.drawable.arrow_down,
                    onClick = onArrowDown,
                    modifier = Modifier
                )
            }
        }

        Text(
            text = label,
            modifier = Modifier.padding(top = 10.dp),
            color = MaterialTheme.appColors.labelColor,
            style = MaterialTheme.typography.labelMedium
        )
    }
}

/**
 * Draws a 16dp icon tinted with the theme accent that is clickable over its whole area. Because
 * contentDescription is null, accessibility services get no text for it. Any modifier from the
 * caller comes first in the chain, before size and clickable.
 */
@Composable
fun NeonArrowButton(
    resource: DrawableResource,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    val painter = painterResource(resource)
    val tint = MaterialTheme.appColors.accent

    Icon(
        painter = painter,
        contentDescription = null,
        modifier = modifier
            .size(16.dp)
            .clickable { onClick() },
        tint = tint
    )
}

@OptIn(ExperimentalTime::class)
@Composable
fun NotBirthdatePicker(
    modifier: Modifier,
    initialEpochSeconds: Long? = null,
    onDateChange: (Long?, String) -> Unit
) {
    val dayPicker = rememberPickerState()
    val monthPicker = rememberPickerState()
    val yearPicker = rememberPickerState()
    
    // Starts at 31 so that every day is listed before updateDayRange has run. Apart from the days
    // list, updateDayRange is the only code handed this state.
    val maxDaysSate = remember { mutableStateOf(31) }
    
    // Keyed on the maximum, so the list is rebuilt only when the day count changes; for example, a
    // maximum of 29 gives "1" to "29". Each rebuilt list is a new key for the resetDay effect.
    val days = remember(maxDaysSate.value) {
        (1..maxDaysSate.value).map { it.toString() }
    }
    
    val months = remember { CalendarDate.months }
    
    // Years from 1370 up to the current year of the calendar
    val years = remember {
        // The current year is read once, in the device's time zone, on first composition.
        val now = Clock.System.now()
        val currentYear = CalendarDate.fromDateTime(
            now.toLocalDateTime(TimeZone.currentSystemDefault()),
            CalendarConfig.Default
        ).year
        (1370..currentYear).map { it.toString() }
    }
    
    val label1 = stringResource(Res.string.birthdate_picker_day_label)
    val label2 = stringResource(Res.string.birthdate_picker_month_label)
    val label3 = stringResource(Res.string.birthdate_picker_year_label)
    
    // Restarts whenever any wheel's selected text changes, and each restart cancels an updateDate
    // still running from the previous values.
    androidx.compose.runtime.LaunchedEffect(
        dayPicker.text.value,
        monthPicker.text.value,
        yearPicker.text.value
    ) {
        com.zalvazo.notapp.core.presentation.ui.birthdayinput.updateDate(
            yearState = yearPicker,
            monthState = monthPicker,
            dayState = dayPicker,
            onDateChange = onDateChange
        )
    }
    
    // Keyed on the list object itself, so this effect also runs once on first composition.
    androidx.compose.runtime.LaunchedEffect(days) {
        com.zalvazo.notapp.core.presentation.ui.birthdayinput.resetDay(
            dayState = dayPicker,
            dayLabels = days
        )
    }
    
    // Only month and year are keys, so moving the day wheel alone never recomputes the day range.
    androidx.compose.runtime.LaunchedEffect(
        monthPicker.text.value,
        yearPicker.text.value
    ) {
        com.zalvazo.notapp.core.presentation.ui.birthdayinput.updateDayRange(
            yearState = yearPicker,
            monthState = monthPicker,
            dayRangeMax = maxDaysSate
        )
    }
    
    // A date chosen before is shown again: once, when the picker appears, each wheel is moved to
    // it, and the wheels then report it as usual. A year the list doesn't hold moves no wheel.
    androidx.compose.runtime.LaunchedEffect(Unit) {
        val date = initialEpochSeconds?.let {
            // The stored seconds are read in UTC, while the years list above uses the system time
            // zone.
            CalendarDate.fromDateTime(Instant.fromEpochSeconds(it).toLocalDateTime(TimeZone.UTC), CalendarConfig.Default)
        } ?: return@LaunchedEffect
        val yearIndex = years.indexOf(date.year.toString())
        if (yearIndex < 0) return@LaunchedEffect
        // Day and month are 1-based, so day 15 lands on index 14. The day wheel may still hold 31
        // entries at this point. The year needs a lookup because its list starts at 1370; for
        // example, 1400 gives index 30.
        dayPicker.listState?.scrollToItem(date.day - 1)
        monthPicker.listState?.scrollToItem(date.month - 1)
        yearPicker.listState?.scrollToItem(yearIndex)
    }

    // One scope serves all six arrow handlers and is tied to this composable, so any scroll it
    // launches is cancelled when the picker leaves composition.
    val coroutineScope = androidx.compose.runtime.rememberCoroutineScope()

    // The outer column takes a fresh Modifier. The caller's modifier goes to the row of wheels
    // instead.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        com.zalvazo.notapp.core.presentation.ui.NotNeonLine()
        Spacer(modifier = Modifier.height(6.dp))

        Row(
            modifier = modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(16.dp),
            verticalAlignment = Alignment.Top
        ) {
            // Each of the three columns has weight 1f, so they share the row's width equally once
            // the two 16dp gaps are taken out.
            BirthdatePickerColumn(
                modifier = Modifier.weight(1f),
                label = label1,
                onArrowDown = DateStepLauncher(coroutineScope, dayPicker, 1),
                onArrowUp = DateStepLauncher(coroutineScope, dayPicker, 0),
                content = {
                    BirthdateFieldContent(days, dayPicker, 0).invoke()
                }
            )

            BirthdatePickerColumn(
                modifier = Modifier.weight(1f),
                label = label2,
                onArrowDown = DateStepLauncher(coroutineScope, monthPicker, 3),
                onArrowUp = DateStepLauncher(coroutineScope, monthPicker, 2),
                content = {
                    BirthdateFieldContent(months, monthPicker, 0).invoke()
                }
            )

            BirthdatePickerColumn(
                modifier = Modifier.weight(1f),
                label = label3,
                onArrowDown = DateStepLauncher(coroutineScope, yearPicker, 5),
                onArrowUp = DateStepLauncher(coroutineScope, yearPicker, 4),
                content = {
                    BirthdateFieldContent(years, yearPicker, 0).invoke()
                }
            )
        }

        Spacer(modifier = Modifier.height(4.dp))
        com.zalvazo.notapp.core.presentation.ui.NotNeonLine(
            modifier = Modifier.offset(y = (-28).dp)
        )
    }
}
