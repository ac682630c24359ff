/*
 * Captures a label, an enabled flag, an index, a value map and a content lambda. When invoked with
 * a Composer, it replays them into one of two enter-once section composables. Mode 0 routes to
 * SectionEnterOnceKt.SectionEnterOnce, and every other mode routes to PatoghSections.enterOnce
 * with identical arguments.
 */
package com.zalvazo.notapp.features.home.presentation.ui.parts;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import com.zalvazo.notapp.features.patogh.presentation.ui.parts.PatoghSections;
import java.util.Map;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class LabelledContent implements Function2 {
    public final Function3 content;
    public final boolean enabled;
    public final int index;
    public final String label;
    public final Map values;

    public LabelledContent(String label, boolean enabled, int index, Map values, Function3 content, int changed, int mode) {
        this.mode = mode;
        this.label = label;
        this.enabled = enabled;
        this.index = index;
        this.values = values;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        Composer composer;
        switch (this.mode) {
            case 0: {
                composer = (Composer)composerObject;
                // Setting the lowest bit means the captured flags decide the call's change state,
                // not the second invoke argument, which is ignored.
                int changedFlags = this.changed | 1;
                SectionEnterOnceKt.SectionEnterOnce(this.label, this.enabled, this.index, this.values, this.content, composer, RecomposeScopeImplKt.updateChangedFlags((int)changedFlags));
                break;
            }
            default: {
                composer = (Composer)composerObject;
                int changedFlags = this.changed | 1;
                // Any non-zero mode, including a negative one, lands here.
                PatoghSections.enterOnce(this.label, this.enabled, this.index, this.values, this.content, composer, RecomposeScopeImplKt.updateChangedFlags((int)changedFlags));
                break;
            }
        }
        return Unit.INSTANCE;
    }

    public final int changed;
    public final int mode;
}
