/*
 * Holds the arguments of one NotFilledButtonContent call, including the content lambda. When
 * Compose invokes it with a Composer, it repeats that call so the section can be drawn again. The
 * only state is the set of fields fixed in the constructor.
 */
package com.zalvazo.notapp.core.presentation.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/** Recomposes NotFilledButtonContent with the captured arguments. */
public final class NotSectionLambda implements Function2 {
    public final Modifier modifier;
    public final Function0<Unit> onClick;
    public final float spacing;
    public final int columns;
    public final float padding;
    /**
     * Three-argument content lambda passed through untouched; this class never calls it.
     */
    public final Function3 content;
    public final int changed;
    public final int changed1;
    public NotSectionLambda(Modifier modifier, Function0<Unit> onClick, float spacing, int columns, float padding, Function3 content, int changed, int changed1) {
        super();
        this.modifier = modifier;
        this.onClick = onClick;
        this.spacing = spacing;
        this.columns = columns;
        this.padding = padding;
        this.content = content;
        this.changed = changed;
        this.changed1 = changed1;
    }
    @java.lang.Override
    public final java.lang.Object invoke(java.lang.Object p0, java.lang.Object p1) {
        Composer composer = (Composer)p0;
        // Bit 0 is added to changed before updateChangedFlags, while changed1 is forwarded raw. p1
        // is not read.
        int $changed = (int)RecomposeScopeImplKt.updateChangedFlags(this.changed | 0x1);
        NotFilledButtonKt.NotFilledButtonContent(this.modifier, this.onClick, this.spacing, this.columns, this.padding, this.content, composer, $changed, this.changed1);
        return kotlin.Unit.INSTANCE;
    }
}
