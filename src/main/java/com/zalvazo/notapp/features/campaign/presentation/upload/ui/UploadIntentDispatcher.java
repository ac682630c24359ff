/*
 * A zero-argument callback that sends one upload intent to a CampaignUploadState and returns Unit.
 * The caseIndex chosen at construction selects start, cancel, retry, close, none or submit.
 */
package com.zalvazo.notapp.features.campaign.presentation.upload.ui;

import app.upload.model.CampaignUploadState;
import app.upload.model.UploadIntentCancel;
import app.upload.model.UploadIntentClose;
import app.upload.model.UploadIntentNone;
import app.upload.model.UploadIntentRetry;
import app.upload.model.UploadIntentStart;
import app.upload.model.UploadIntentSubmit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UploadIntentDispatcher implements Function0<Unit> {

    /**
     * caseIndex is never range-checked, so any value outside 0–5 falls through to submit.
     */
    public final int caseIndex;

    public final CampaignUploadState component;

    public UploadIntentDispatcher(CampaignUploadState component, int caseIndex) {
        this.caseIndex = caseIndex;
        this.component = component;
    }

    @Override
    public final Unit invoke() {
        // Both 0 and 3 send UploadIntentStart, 1 sends cancel and 2 sends retry. These four cases
        // build a new intent object on every call, while cases 4 and 5 reuse the shared
        // UploadIntentClose and UploadIntentNone instances.
        switch (this.caseIndex) {
            case 0:
                UploadIntentStart start = new UploadIntentStart();
                this.component.onIntent(start);
                return Unit.INSTANCE;
            case 1:
                UploadIntentCancel cancel = new UploadIntentCancel();
                this.component.onIntent(cancel);
                return Unit.INSTANCE;
            case 2:
                UploadIntentRetry retry = new UploadIntentRetry();
                this.component.onIntent(retry);
                return Unit.INSTANCE;
            case 3:
                UploadIntentStart start2 = new UploadIntentStart();
                this.component.onIntent(start2);
                return Unit.INSTANCE;
            case 4:
                this.component.onIntent(UploadIntentClose.INSTANCE);
                return Unit.INSTANCE;
            case 5:
                this.component.onIntent(UploadIntentNone.INSTANCE);
                return Unit.INSTANCE;
        }
        // Reached for every index other than 0–5, including negative ones, and it always sends a
        // fresh UploadIntentSubmit.
        UploadIntentSubmit submit = new UploadIntentSubmit();
        this.component.onIntent(submit);
        return Unit.INSTANCE;
    }
}
