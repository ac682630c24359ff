/*
 * A two-argument callback that turns a Long id and a nullable String into a wizard launch on
 * CampaignComponent. caseIndex 0 opens the reel wizard and every other value opens the
 * upload-video wizard.
 */
package com.zalvazo.notapp.features.campaign.presentation.ui;

import app.functions2.Invoke2;

import com.zalvazo.notapp.features.campaign.presentation.component.CampaignComponent;

import kotlin.Unit;

public final class ReelWizardOpener implements Invoke2 {

    public final int caseIndex;

    public final CampaignComponent component;

    public ReelWizardOpener(CampaignComponent component, int caseIndex) {
        this.caseIndex = caseIndex;
        this.component = component;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.caseIndex) {
            case 0:
                // obj must be a non-null Long, or unboxing throws before any wizard opens.
                long longValue = ((Long) obj).longValue();
                String str = (String) obj2;
                // A null string is swapped for an empty one, so the open methods on these paths
                // never receive null.
                if (str == null) {
                    str = "";
                }
                this.component.openReelWizard(longValue, str);
                return Unit.INSTANCE;
        }
        long longValue2 = ((Long) obj).longValue();
        String str2 = (String) obj2;
        if (str2 == null) {
            str2 = "";
        }
        this.component.openUploadVideoWizard(longValue2, str2);
        return Unit.INSTANCE;
    }
}
