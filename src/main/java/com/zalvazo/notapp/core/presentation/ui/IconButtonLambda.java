/*
 * Re-invokes one of two drop-down button composables with the description, enabled flag, click
 * handler, modifier, icon and content captured at construction. Variant 0 targets
 * DropDownButtonWithContent and every other value targets campaignDropDownButton; both receive the
 * same arguments in the same order, and the Integer call argument is only type-checked.
 */
package com.zalvazo.notapp.core.presentation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import com.zalvazo.notapp.features.campaign.presentation.ui.parts.CampaignDropDownButtonKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import org.jetbrains.compose.resources.DrawableResource;

public final class IconButtonLambda implements Function2 {
    public final int variant;
    public final String contentDescription;
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    public final DrawableResource icon;
    public final Function2 content;
    public final int changedFlags;

    /**
     * changedFlags is the caller's changed mask for these arguments; invoke adds bit 0 on every
     * call instead of storing the forced form.
     */
    public IconButtonLambda(String contentDescription, boolean enabled, Function0 onClick, Modifier modifier, DrawableResource icon, Function2 content, int changedFlags, int variant) {
        this.variant = variant;
        this.contentDescription = contentDescription;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.icon = icon;
        this.content = content;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (variant) {
        case 0: {
            Composer composer = (Composer) o;
            ((Integer) o1).getClass();
            // Setting bit 0 forces the re-run instead of allowing a skip; for example a stored
            // mask of 6 is forwarded as updateChangedFlags(7).
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
            DropDownButtonWithContentKt.DropDownButtonWithContent(contentDescription, this.enabled, onClick, modifier, icon, content, composer, updateChangedFlags);
            break;
        }
        default: {
            Composer composer = (Composer) o;
            ((Integer) o1).getClass();
            int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
            CampaignDropDownButtonKt.campaignDropDownButton(contentDescription, this.enabled, onClick, modifier, icon, content, composer, updateChangedFlags);
            break;
        }
        }
        return Unit.INSTANCE;
    }
}
