/*
 * A two-argument callback that unboxes a Long id, casts the second argument to Integer and opens a
 * detail view on CampaignTabsComponentImpl. The caseIndex chosen at construction decides which
 * open method is used.
 */
package com.zalvazo.notapp.features.campaign.presentation.ui;

import app.functions2.Invoke2;

import com.zalvazo.notapp.features.campaign.presentation.component.CampaignTabsComponentImpl;

import kotlin.Unit;

public final class CampaignTabsOpener implements Invoke2 {

    public final int caseIndex;

    public final CampaignTabsComponentImpl component;

    public CampaignTabsOpener(CampaignTabsComponentImpl component, int caseIndex) {
        this.caseIndex = caseIndex;
        this.component = component;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // caseIndex 0 calls openDetail; 1 and every other value call openJoinedDetail. obj must be
        // a Long, because a null throws while it is unboxed, and obj2 is only cast to Integer.
        switch (this.caseIndex) {
            case 0:
                long longValue = ((Long) obj).longValue();
                this.component.openDetail(longValue, (Integer) obj2);
                return Unit.INSTANCE;
            case 1:
                long longValue2 = ((Long) obj).longValue();
                this.component.openJoinedDetail(longValue2, (Integer) obj2);
                return Unit.INSTANCE;
        }
        long longValue3 = ((Long) obj).longValue();
        this.component.openJoinedDetail(longValue3, (Integer) obj2);
        return Unit.INSTANCE;
    }
}
