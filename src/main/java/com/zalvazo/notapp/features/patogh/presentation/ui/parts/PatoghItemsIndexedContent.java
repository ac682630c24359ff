/*
 * Builds one row of an indexed lazy list, called with the item scope, the row position, a Composer
 * and changed flags. It records whether the scope or position changed, then either skips the row
 * or looks up the HomeSection at that position. In the second case it wraps the section's content
 * in a remembered composable lambda and hands it to PatoghSections.enterOnce. enterOnce also
 * receives the section id, the enabled flag, the label map and a delay that grows with position.
 */
package com.zalvazo.notapp.features.patogh.presentation.ui.parts;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import java.util.List;
import java.util.Map;

import app.home2.HomeSection;
import com.zalvazo.notapp.features.campaign.presentation.cancel.component.ComponentCallbackRouter;
import kotlin.Unit;

public final class PatoghItemsIndexedContent implements
    c7.r_2 {

    /**
     * Backing list indexed by position; its elements are cast to HomeSection.
     */
    public final List items;
    public final boolean isEnabled;
    public final Map labels;
    public final ComponentCallbackRouter component;
    public final boolean isActive;

    public PatoghItemsIndexedContent(
        final List items,
        final boolean isEnabled,
        final Map labels,
        final ComponentCallbackRouter component,
        final boolean isActive
    ) {
        this.items = items;
        this.isEnabled = isEnabled;
        this.labels = labels;
        this.component = component;
        this.isActive = isActive;
    }


    @Override
    public Object invoke(
        Object itemsIndexed,
        Object index,
        Object composer,
        Object changed
    ) {
        LazyItemScope itemScope = (LazyItemScope) itemsIndexed;
        int position = ((Number)index).intValue();
        Composer composer1 = (Composer) composer;
        int changedFlags = ((Number)changed).intValue();

        // Bits 0x6 describe the scope argument. If the caller left them unset, the Composer is
        // asked: 4 means changed, 2 means unchanged.
        int $dirty;
        if ((changedFlags & 0x6) == 0) {
            $dirty = (composer1.changed(itemScope) ? 4 : 2) | changedFlags;
        } else {
            $dirty = changedFlags;
        }

        // Bits 0x30 play the same role for the position: 32 means changed and 16 means unchanged.
        if ((changedFlags & 0x30) == 0) {
            $dirty |= composer1.changed(position) ? 32 : 16;
        }

        // Work is skipped only when the masked bits equal 146. That requires scope unchanged (2),
        // position unchanged (16), bit 128 set and the force bit 1 clear; in every other case the
        // row is composed.
        if (composer1.shouldExecute(
            ($dirty & 0x93) != 146, $dirty & 1
        )) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2039820996, $dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:214)");
            }
            // The position must be a valid index into items, or get throws
            // IndexOutOfBoundsException.
            HomeSection section = (HomeSection) items.get(position);
            composer1.startReplaceGroup(-783741635);

            // The per-row value grows by 70 per position and is capped at 420. Position 3 gives
            // 210, while position 6 and beyond all give 420.
            int k = position * 70;
            int indexInSection = Math.min(k, 420);

            String sectionId = section.getId();

            // The lambda is remembered in the Composer, and its content holds the section, the
            // callback router and the active flag.
            ComposableLambda composableLambda =
                ComposableLambdaKt.rememberComposableLambda(
                    948193189,
                    true,
                    new PatoghSectionItemContent(section, component, isActive),
                    composer1,
                    54
                );

            // The section id goes to enterOnce along with the capped value; 6 * 4096 is passed as
            // its changed flags, which is 24576.
            PatoghSections
                .enterOnce(
                    sectionId,
                    isEnabled,
                    indexInSection,
                    labels,
                    composableLambda,
                    composer1,
                    6 * 4096
                );

            composer1.endReplaceGroup();

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // The row is unchanged and not forced, so its existing group is kept as is.
            composer1.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
