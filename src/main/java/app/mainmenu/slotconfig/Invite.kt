/*
 * Holds an invite EnterComponent as a ChildConfig; equality and hashing follow that component.
 */
package app.mainmenu.slotconfig

import com.zalvazo.notapp.features.invite.presentation.enter.component.EnterComponent

data class InviteConfig(
    val component: EnterComponent,
) : ChildConfig
