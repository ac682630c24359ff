/*
 * Holds a PatoghComponent as a ChildConfig; equality and hashing delegate to that component.
 */
package app.mainmenu.slotconfig

import com.zalvazo.notapp.features.patogh.presentation.component.PatoghComponent

data class PatoghConfig(
    val component: PatoghComponent,
) : ChildConfig
