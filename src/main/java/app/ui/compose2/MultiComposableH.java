/*
 * Packs an int, two untyped payloads and a flags value with a kind code. On invoke it dispatches
 * to one of eight composable calls. The roles of number and flags change by branch. In kinds 0 and
 * 4, number is the changed mask and flags is passed as a separate trailing argument. In kinds 3,
 * 5, 6 and the default, number is a plain argument and flags becomes the changed mask. Kinds 1 and
 * 2 pass both raw, read p1 as an Integer and return the callee's result. The other kinds return
 * Unit.
 */
package app.ui.compose2;

import androidx.compose.foundation.pager.PagerLazyLayoutItemProvider;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.functions2.Invoke0;
import app.functions2.Invoke2;
import app.functions2.Invoke3;
import app.shell.AppShellKt;
import com.zalvazo.notapp.core.presentation.ui.NotCountDownTextKt;
import com.zalvazo.notapp.core.presentation.ui.textfieldvalidator.TextFieldValidatorItemKt;
import com.zalvazo.notapp.core.presentation.ui.textfieldvalidator.TextFieldValidatorItemModel;
import com.zalvazo.notapp.features.noting.presentation.survey.ui.stepblock.SurveyProgressKt;
import wallet.parts.AmountWithBadgeKt;

import kotlin.Unit;

import org.jetbrains.compose.resources.DrawableResource;
import org.koin.compose.KoinApplicationKt;
import org.koin.core.Koin;

public final class MultiComposableH implements Invoke2 {
    public final int kind;
    /**
     * Its role depends on kind. It is the changed mask in kinds 0 and 4, the first argument of
     * NotCountDownText, SurveyProgress and AmountWithBadge, and an argument after the composer in
     * AppShell.
     */
    public final int number;
    public final Object first;
    public final Object second;
    /**
     * Used as the changed mask, with bit 0 set, in kinds 3, 5, 6 and the default. Kinds 0 and 4
     * pass it as is in last position.
     */
    public final int flags;

    /**
     * Puts the Modifier in second, which kinds 0, 3, 4, 5 and the default cast back to Modifier.
     */
    public MultiComposableH(int number, Object first, Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.number = number;
        this.first = first;
        this.second = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            case 0: {
                String text = (String) this.first;
                Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) p0;
                // Here number, not flags, is the changed mask passed through updateChangedFlags.
                HeaderTextKt.HeaderText(text, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.number | 1), this.flags);
                return Unit.INSTANCE;
            }
            case 1: {
                Koin koin = (Koin) this.first;
                Invoke2 content = (Invoke2) this.second;
                Composer composer = (Composer) p0;
                int changedFlags = (Integer) p1;
                return KoinApplicationKt.c(koin, content, this.number, this.flags, composer, changedFlags);
            }
            case 2: {
                PagerLazyLayoutItemProvider provider = (PagerLazyLayoutItemProvider) this.first;
                Composer composer = (Composer) p0;
                int changedFlags = (Integer) p1;
                // second goes to the provider call without a cast, so any object is accepted here.
                return PagerLazyLayoutItemProvider.b(provider, this.number, this.second, this.flags, composer, changedFlags);
            }
            case 3: {
                Invoke0 onFinished = (Invoke0) this.first;
                Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) p0;
                NotCountDownTextKt.NotCountDownText(this.number, onFinished, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 4: {
                TextFieldValidatorItemModel item = (TextFieldValidatorItemModel) this.first;
                Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) p0;
                TextFieldValidatorItemKt.TextFieldValidatorItem(item, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.number | 1), this.flags);
                return Unit.INSTANCE;
            }
            case 5: {
                Integer total = (Integer) this.first;
                Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) p0;
                // first must be a boxed Integer, passed after number.
                SurveyProgressKt.SurveyProgress(this.number, total, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            case 6: {
                Modifier modifier = (Modifier) this.second;
                Invoke3 content = (Invoke3) this.first;
                Composer composer = (Composer) p0;
                AppShellKt.AppShell(modifier, content, composer, this.number, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
            default: {
                DrawableResource badge = (DrawableResource) this.first;
                Modifier modifier = (Modifier) this.second;
                Composer composer = (Composer) p0;
                AmountWithBadgeKt.AmountWithBadge(this.number, badge, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * Fixes kind 2. second may be any object because that branch never casts it.
     */
    public MultiComposableH(PagerLazyLayoutItemProvider provider, int number, Object second, int flags) {
        this.kind = 2;
        this.first = provider;
        this.number = number;
        this.second = second;
        this.flags = flags;
    }

    /**
     * Fixes kind 6 and stores the content in first and the modifier in second, matching the
     * AppShell branch.
     */
    public MultiComposableH(Modifier modifier, Invoke3 content, int number, int flags) {
        this.kind = 6;
        this.second = modifier;
        this.number = number;
        this.first = content;
        this.flags = flags;
    }

    /**
     * General form with both payloads untyped. The kind given decides how invoke casts them.
     */
    public MultiComposableH(Object first, Object second, int number, int flags, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.number = number;
        this.flags = flags;
    }
}
