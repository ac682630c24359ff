/*
 * Holds a NotingComponent as a ChildConfig; two instances are equal when their components are.
 */
package app.mainmenu.slotconfig

import com.zalvazo.notapp.features.noting.presentation.component.NotingComponent

data class NotingConfig(
    val component: NotingComponent,
) : ChildConfig
