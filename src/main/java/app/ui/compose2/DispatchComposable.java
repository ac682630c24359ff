/*
 * Bundles one payload, a boolean and a changed mask with a kind code. On invoke it routes them to
 * one of seven composable calls chosen by kind. The payload is cast to the type that branch
 * expects, so a mismatched kind and value fail with ClassCastException only at invoke time. Kinds
 * 3 and 4 read p1 as an Integer and return the callee's result. Every other kind ignores p1 and
 * returns Unit.
 */
package app.ui.compose2;

import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material3.ExposedDropdownMenuDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.campaign.card.CampaignStatusItemKt;
import app.campaign.model2.CampaignSlotBonus;
import app.functions2.Invoke0;
import app.functions2.Invoke2;
import com.zalvazo.notapp.core.presentation.ui.chat.bubbles.ChatAppearKt;
import com.zalvazo.notapp.features.campaign.presentation.ui.parts.CampaignStatusStepDefinition;
import com.zalvazo.notapp.features.login.presentation.component.LoginComponent;
import com.zalvazo.notapp.features.login.presentation.ui.LoginScreenKt;

import kotlin.Unit;

public final class DispatchComposable implements Invoke2 {
    /**
     * Kinds 0 to 5 select their own branch. Any other value falls through to loginWizardScreen.
     */
    public final int kind;
    /**
     * Untyped payload whose class is fixed by kind, for example CampaignSlotBonus for 0, an
     * Invoke2 for 5, or LoginComponent for the default branch.
     */
    public final Object value;
    public final boolean flag;
    /**
     * Gets bit 0 and passes through updateChangedFlags in most branches. Kinds 3 and 4 hand it on
     * raw next to the flags taken from p1.
     */
    public final int dirty;

    /**
     * Same fields as the other constructor, with a different parameter order.
     */
    public DispatchComposable(int dirty, boolean flag, int kind, Object value) {
        this.kind = kind;
        this.value = value;
        this.flag = flag;
        this.dirty = dirty;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                CampaignSlotBonus bonus = (CampaignSlotBonus) this.value;
                Composer composer = (Composer) p0;
                SlotBonusComponents.SlotBonusRow(bonus, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.dirty | 1));
                return Unit.INSTANCE;
            }
            case 1: {
                CampaignStatusStepDefinition step = (CampaignStatusStepDefinition) this.value;
                Composer composer = (Composer) p0;
                CampaignStatusItemKt.CampaignStatusItem(step, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.dirty | 1));
                return Unit.INSTANCE;
            }
            case 2: {
                Invoke0 action = (Invoke0) this.value;
                Composer composer = (Composer) p0;
                android.support.v4.media.session.b_2.a(this.flag, action, composer, RecomposeScopeImplKt.updateChangedFlags(this.dirty | 1));
                return Unit.INSTANCE;
            }
            case 3: {
                TextFieldSelectionManager manager = (TextFieldSelectionManager) this.value;
                Composer composer = (Composer) p0;
                // p1 must be a boxed Integer; null would throw NullPointerException when unboxed.
                int changedFlags = (Integer) p1;
                return CoreTextFieldKt.s(manager, this.flag, this.dirty, composer, changedFlags);
            }
            case 4: {
                ExposedDropdownMenuDefaults defaults = (ExposedDropdownMenuDefaults) this.value;
                Composer composer = (Composer) p0;
                // As in kind 3, p1 supplies the flags and the callee's return value is passed back
                // instead of Unit.
                int changedFlags = (Integer) p1;
                return ExposedDropdownMenuDefaults.a(defaults, this.flag, this.dirty, composer, changedFlags);
            }
            case 5: {
                Invoke2 content = (Invoke2) this.value;
                Composer composer = (Composer) p0;
                ChatAppearKt.ChatAppear(this.flag, content, composer, RecomposeScopeImplKt.updateChangedFlags(this.dirty | 1));
                return Unit.INSTANCE;
            }
            default: {
                LoginComponent component = (LoginComponent) this.value;
                Composer composer = (Composer) p0;
                LoginScreenKt.loginWizardScreen(component, this.flag, composer, RecomposeScopeImplKt.updateChangedFlags(this.dirty | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Stores the kotlin.g_2 payload in value like any other object. The kind passed must select a
     * branch whose cast accepts it.
     */
    public DispatchComposable(boolean flag, kotlin.g_2 value, int dirty, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.value = value;
        this.dirty = dirty;
    }
}
