package com.zalvazo.notapp.features.home.presentation.component

/** The home tab's component (the main menu's tab 3); its members come with the home feed. */
interface HomeComponent
