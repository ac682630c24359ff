/*
 * Stack child that wraps the tabs component. Equality, hashing and the Tabs(component=...) text
 * all go through that wrapped component, so two wrappers of equal components are equal.
 */
package com.zalvazo.notapp.features.campaign.presentation.component;

public final class TabsChild implements CampaignChild {

    public final CampaignTabsComponentImpl component;

    public TabsChild(CampaignTabsComponentImpl campaignTabsComponentImpl) {
        this.component = campaignTabsComponentImpl;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof TabsChild) && this.component.equals(((TabsChild) obj).component);
        }
        return true;
    }

    public final int hashCode() {
        return this.component.hashCode();
    }

    public final String toString() {
        return "Tabs(component=" + this.component + ")";
    }
}
