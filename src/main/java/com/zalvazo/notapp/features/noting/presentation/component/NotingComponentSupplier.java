/*
 * No-argument callback bound to a NotingComponentImpl, where kind picks which static handler runs
 * and that handler's result is returned.
 */
package com.zalvazo.notapp.features.noting.presentation.component;

import app.functions2.Invoke0;

public final class NotingComponentSupplier implements Invoke0 {
    public final int kind;
    public final NotingComponentImpl owner;

    public NotingComponentSupplier(NotingComponentImpl notingComponentImpl, int i) {
        this.kind = i;
        this.owner = notingComponentImpl;
    }

    @Override
    public final Object invoke() {
        // Kinds 0 to 3 map to openSurveyFromHome, openSurveyFromCategory, clearSurveyCacheAction
        // and onSurveyClosed. Any other value, not only 4, falls to the default and runs
        // onSurveyCompleted.
        switch (kind) {
            case 0:
                return NotingComponentImpl.openSurveyFromHome(this.owner);
            case 1:
                return NotingComponentImpl.openSurveyFromCategory(this.owner);
            case 2:
                return NotingComponentImpl.clearSurveyCacheAction(this.owner);
            case 3:
                return NotingComponentImpl.onSurveyClosed(this.owner);
            default:
                return NotingComponentImpl.onSurveyCompleted(this.owner);
        }
    }
}
