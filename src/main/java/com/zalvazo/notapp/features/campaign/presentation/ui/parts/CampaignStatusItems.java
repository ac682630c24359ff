/*
 * Defines a fixed, ordered list of four campaign status steps: membership, video approved,
 * published and paid. It is built once when the class loads.
 */
package com.zalvazo.notapp.features.campaign.presentation.ui.parts;

import java.util.List;

import not.composeapp.generated.resources.Drawable0_commonMainKt;
import not.composeapp.generated.resources.Res;
import not.composeapp.generated.resources.String1_commonMainKt;

import kotlin.collections.CollectionsKt;

public abstract class CampaignStatusItems {
    /**
     * Each definition takes a string resource and two drawable resources. Steps two to four pair a
     * filled and an outlined icon, while the membership step passes the same profile_tick drawable
     * twice. The getters run at class load, so the list stores the resource objects they return,
     * not loaded text or images.
     */
    public static final List<CampaignStatusStepDefinition> campaignStatuses = CollectionsKt.listOf(new CampaignStatusStepDefinition[]{
            new CampaignStatusStepDefinition(String1_commonMainKt.getCampaign_status_membership(Res.string.INSTANCE), Drawable0_commonMainKt.getProfile_tick(Res.drawable.INSTANCE), Drawable0_commonMainKt.getProfile_tick(Res.drawable.INSTANCE)),
            new CampaignStatusStepDefinition(String1_commonMainKt.getCampaign_status_video_approved(Res.string.INSTANCE), Drawable0_commonMainKt.getGallery_tick_filled(Res.drawable.INSTANCE), Drawable0_commonMainKt.getGallery_tick_outlined(Res.drawable.INSTANCE)),
            new CampaignStatusStepDefinition(String1_commonMainKt.getCampaign_status_published(Res.string.INSTANCE), Drawable0_commonMainKt.getInstagram_filled(Res.drawable.INSTANCE), Drawable0_commonMainKt.getInstagram_outlined(Res.drawable.INSTANCE)),
            new CampaignStatusStepDefinition(String1_commonMainKt.getCampaign_status_paid(Res.string.INSTANCE), Drawable0_commonMainKt.getEmpty_wallet_tick_filled(Res.drawable.INSTANCE), Drawable0_commonMainKt.getEmpty_wallet_tick_outlined(Res.drawable.INSTANCE))});
}
