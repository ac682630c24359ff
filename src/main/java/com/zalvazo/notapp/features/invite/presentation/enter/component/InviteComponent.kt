package com.zalvazo.notapp.features.invite.presentation.enter.component

/** The main menu's name for the invite-code wizard: the same type as [EnterComponent]. */
typealias InviteComponent = EnterComponent
