/*
 * Renders one row of a lazy home list. Given the item scope and an index, it looks up the
 * HomeListItem and wraps it in a remembered HomeSectionRenderer lambda together with the captured
 * actions, texts, style and flags. It then shows that lambda through SectionEnterOnce. Every row
 * shares the same captured values; only the index varies per call. The change flags computed first
 * decide whether the row is composed or skipped.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts;

import app.ui.compose.ActionReference;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import com.zalvazo.notapp.features.campaign.presentation.cancel.component.CancelCallbackRouter;
import homemodel.HomeListItem;
import java.util.List;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function4;
import app.home.HomeNoting;

public final class LazyItemsContent implements Function4 {
    public final CancelCallbackRouter cancelComponent;
    public final boolean enabled;
    public final Map extras;
    public final boolean highlighted;
    public final List items;
    public final ActionReference primaryAction;
    public final ActionReference quaternaryAction;
    public final ActionReference secondaryAction;
    public final HomeNoting style;
    public final String subtitle;
    public final String title;
    public final ActionReference tertiaryAction;

    public LazyItemsContent(List items, boolean enabled, Map extras, CancelCallbackRouter cancelCallbackRouter, ActionReference primaryAction, ActionReference secondaryAction, ActionReference tertiaryAction, ActionReference quaternaryAction, String title, String subtitle, HomeNoting homeNoting, boolean highlighted) {
        this.items = items;
        this.enabled = enabled;
        this.extras = extras;
        this.cancelComponent = cancelCallbackRouter;
        this.primaryAction = primaryAction;
        this.secondaryAction = secondaryAction;
        this.tertiaryAction = tertiaryAction;
        this.quaternaryAction = quaternaryAction;
        this.title = title;
        this.subtitle = subtitle;
        this.style = homeNoting;
        this.highlighted = highlighted;
    }

    @Override
    public Object invoke(Object scopeObject, Object indexObject, Object composerObject, Object changedObject) {
        LazyItemScope lazyItemScope = (LazyItemScope)scopeObject;
        int index = ((Number)indexObject).intValue();
        Composer composer = (Composer)composerObject;
        int changed = ((Number)changedObject).intValue();
        // When the caller has not already classified the scope argument (both bits under mask 6
        // are clear), the composer is asked: 4 is added if the scope changed, 2 if it did not.
        changed = (changed & 6) == 0 ? (changed | (composer.changed(lazyItemScope) ? 4 : 2)) : changed;
        // The index is handled the same way in the bits under mask 48: 32 if it changed, 16 if
        // not.
        changed = (changed & 48) == 0 ? (changed | (composer.changed(index) ? 32 : 16)) : changed;
        // The row is skipped only when the masked value equals 146: scope and index both
        // unchanged, bit 128 set and the force bit 1 clear. Example: an incoming 0 with nothing
        // changed becomes 2, then 18. Since 18 & 147 = 18, not 146, the row runs.
        if (composer.shouldExecute((changed & 147) != 146, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart((int)2039820996, (int)changed, (int)-1, (String)"androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
            }
            // An index outside the size of items makes get throw, so callers must pass only
            // indexes within the list.
            HomeListItem item = (HomeListItem)this.items.get(index);
            // This group is closed by endReplaceGroup below on the same path, keeping the
            // composer's groups balanced.
            composer.startReplaceGroup(-1202997882);
            // Scaled by position and capped at 420
            int scaledIndex = index * 70;
            // Examples: index 2 gives 140, index 6 gives exactly 420, and index 7 gives 490, which
            // is clamped to 420.
            if (scaledIndex > 420) {
                scaledIndex = 420;
            }
            String key = androidx.compose.material3.d_2.z("home:", item.getId());
            HomeNoting style = this.style;
            boolean highlighted = this.highlighted;
            CancelCallbackRouter cancelComponent = this.cancelComponent;
            ActionReference primaryAction = this.primaryAction;
            ActionReference secondaryAction = this.secondaryAction;
            ActionReference tertiaryAction = this.tertiaryAction;
            ActionReference quaternaryAction = this.quaternaryAction;
            String title = this.title;
            String subtitle = this.subtitle;
            // rememberComposableLambda keeps one lambda instance for this call site across
            // recompositions and refreshes its captured renderer, so SectionEnterOnce receives a
            // stable content argument.
            ComposableLambda composableLambda = ComposableLambdaKt.rememberComposableLambda((int)-475532921, (boolean)true, new HomeSectionRenderer(item, cancelComponent, primaryAction, secondaryAction, tertiaryAction, quaternaryAction, title, subtitle, style, highlighted), composer, (int)54);
            // SectionEnterOnce receives the scaled value, not the raw list index, as its index
            // argument.
            SectionEnterOnceKt.SectionEnterOnce(key, this.enabled, scaledIndex, this.extras, composableLambda, composer, (int)24576);
            composer.endReplaceGroup();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipping, the row's group is left as it was last composed.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
