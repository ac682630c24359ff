/*
 * Built once when the class loads. The table is indexed by CampaignStatus ordinal and holds small
 * branch numbers for switches elsewhere. Any ordinal not set below keeps 0, which such switches
 * treat as no matching branch.
 */
package com.zalvazo.notapp.features.campaign.presentation.detail.ui.parts.joined;

import app.campaign.model2.CampaignStatus;
import model.CampaignStatusCompanion;

// Maps campaign status ordinals to the branches of the joined step switches.
public abstract class CampaignStatusWhenMappings {
    public static final int[] $SwitchMap$model$CampaignStatus;

    static {
        // The array is sized to the enum's current constant count.
        int[] is = new int[CampaignStatus.values().length];
        try {
            CampaignStatusCompanion companion = CampaignStatus.Companion;
            // Each entry has its own try, so a failure on one entry leaves the others set. Ordinal
            // 9 gets branch 1, then ordinals 11, 12, 14 and 13 get branches 2, 3, 4 and 5 in that
            // order.
            is[9] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            CampaignStatusCompanion companion = CampaignStatus.Companion;
            is[11] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            CampaignStatusCompanion companion = CampaignStatus.Companion;
            is[12] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            CampaignStatusCompanion companion = CampaignStatus.Companion;
            is[14] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            CampaignStatusCompanion companion = CampaignStatus.Companion;
            is[13] = 5;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$model$CampaignStatus = is;
    }
}
