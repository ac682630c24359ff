/*
 * Click handler that reports one tab's position to a selection callback.
 */
package app.event.ui3;

import app.functions2.Invoke0;
import app.functions2.Invoke1;

import kotlin.Unit;

public final class TabClickAction implements Invoke0 {

    public final int kind, index;

    public final Invoke1 onClick;


    public TabClickAction(int index, int kind, Invoke1 onClick) {

        this.kind = kind;

        this.onClick = onClick;
        this.index = index;
    }

    @Override
    public final Object invoke() {


        // Both kinds call onClick with the stored index. TabsRowContent2 builds kind 0 for event
        // tabs and kind 1 for campaign tabs.
        switch (kind) {
            case 0: {

                onClick.invoke(index);
                return Unit.INSTANCE;
            }
            default: {

                onClick.invoke(index);
                return Unit.INSTANCE;
            }
        }
    }
}
