/*
 * Re-runs EventTagsKt.EventTags with the composer passed as the first argument, using the tag
 * list, enabled flag, modifier and selected index captured at construction. Every kind takes the
 * same path, and the second argument is never read.
 */
package app.event.ui3;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.functions2.Invoke2;

import java.util.List;

import kotlin.Unit;

public final class TabListUpdate implements Invoke2 {

    /**
     * changedFlags is the caller's original change mask. selectedIndex is passed last, after the
     * updated mask, to match the argument order EventTags is called with.
     */
    public final int kind, changedFlags, selectedIndex;

    public final boolean enabled;

    public final List tabs;

    public final Modifier modifier;


    public TabListUpdate(List tabs, boolean enabled, Modifier modifier, int changedFlags, int selectedIndex, int kind) {

        this.kind = kind;
        this.tabs = tabs;
        this.enabled = enabled;
        this.modifier = modifier;
        this.changedFlags = changedFlags;
        this.selectedIndex = selectedIndex;

    }

    @Override
    public final Object invoke(Object o, Object o2) {

        switch (kind) {
            case 0: {

                Composer $composer = (Composer) o;
                // Bit 0 is forced on before updating, so ($changed & 3) is never 2 in the re-run
                // and the call is not reported as unchanged.
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);

                EventTagsKt.EventTags(this.tabs, this.enabled, this.modifier, $composer, $changed, this.selectedIndex);
                return Unit.INSTANCE;
            }
            default: {

                Composer $composer = (Composer) o;
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);

                EventTagsKt.EventTags(this.tabs, this.enabled, this.modifier, $composer, $changed, this.selectedIndex);
                return Unit.INSTANCE;
            }
        }
    }
}
