package app.mainmenu.slotconfig;

import com.arkivanov.decompose.ComponentContext;
import com.zalvazo.notapp.features.mainmenu.presentation.component.MainMenuComponentImpl;
import app.functions2.Invoke2;

/**
 * Two-argument callback. Case 0 builds a child for a MainMenuEvent and case 1 for an InfoSheet,
 * both with a ComponentContext.
 */
public final class MainMenuBinaryAction implements Invoke2 {
    public MainMenuBinaryAction(MainMenuComponentImpl mainMenuComponentImpl, int selector) {
        this.selector = selector;
        this.component = mainMenuComponentImpl;
    }

    @Override
    public final Object invoke(Object p, Object p2) {
        switch (selector) {
            case 0: {
                final MainMenuEvent event = (MainMenuEvent) p;
                final ComponentContext context = (ComponentContext) p2;
                return MainMenuComponentImpl.createChild(component, event, context);
            }
            case 1: {
                final InfoSheet sheet = (InfoSheet) p;
                final ComponentContext context = (ComponentContext) p2;
                return MainMenuComponentImpl.createSheetChild(component, sheet, context);
            }
            // Selector 2 and any other value expect two non-null Integer arguments, because
            // unboxing null throws.
            default: {
                final int requestId = (int) p;
                final int result = (int) p2;
                return MainMenuComponentImpl.sheetOpenPaymentResult(component, requestId, result);
            }
        }
    }
    public final int selector;
    public final MainMenuComponentImpl component;
}
