package com.zalvazo.notapp.features.event.presentation.join.ui

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.join.events.CancelClicked
import app.join.events.DoneClicked
import app.join.events.JoinClicked
import app.join.events.JoinIntent
import joinstep.AfterJoinEventBlock
import joinstep.AskJoinEventBlock

/** Before joining: join or cancel; the pressed button's label is echoed into the chat. */
@Composable
fun IdleMessageContent(dispatch: (JoinIntent) -> Unit) {
    AskJoinEventBlock(
        onPrimary = { dispatch(JoinClicked(it)) },
        onSecondary = { dispatch(CancelClicked(it)) },
        modifier = Modifier.fillMaxSize(),
    )
}

/** Joined: done closes the wizard. */
@Composable
fun ConfirmEventMessageContent(dispatch: (JoinIntent) -> Unit) {
    AfterJoinEventBlock(modifier = Modifier.fillMaxSize(), onDone = { dispatch(DoneClicked(it)) })
}
