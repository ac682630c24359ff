/*
 * Builds, once when the class is first loaded, int tables that turn an enum constant's ordinal
 * into a small case number, so a switch can index the table with ordinal() and branch on 1, 2 or
 * 3. Only two of the tables built in the static block are published through the public fields.
 */
package com.zalvazo.notapp.features.campaign.data.repository;

// Ordinal lookup tables for switches over the v4 enums.
public abstract class EnumSwitchMaps {
    /**
     * Each slot is filled in its own try block, so a NoSuchFieldError from one constant lookup
     * leaves only that slot at 0 and the other slots still fill in.
     */
    public static final int[] $SwitchMap$v4$ErrorType;
    public static final int[] $SwitchMap$v4$CampaignStatus;

    static {
        // Sized by values().length so every ordinal has a slot; a slot not set below keeps the
        // default 0, which matches no case.
        int[] errorTypeOrdinals = new int[app.ui.ask.ErrorType.values().length];
        try {
            errorTypeOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            app.ui.ask.ErrorType errorType = app.ui.ask.ErrorType.Network;
            errorTypeOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            app.ui.ask.ErrorType errorType = app.ui.ask.ErrorType.Network;
            errorTypeOrdinals[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        int[] codeStatusOrdinals = new int[app.ui.ask.CodeStatus.values().length];
        try {
            codeStatusOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            app.ui.ask.CodeStatus codeStatus = app.ui.ask.CodeStatus.Used;
            codeStatusOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            app.ui.ask.CodeStatus codeStatus = app.ui.ask.CodeStatus.Used;
            codeStatusOrdinals[2] = 3;
        } catch (NoSuchFieldError e) {
        }
        int[] campaignKindOrdinals = new int[app.ui.ask.CampaignKind.values().length];
        try {
            campaignKindOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        // Slots 0 to 2 are set to 1 to 3, so ordinal 1, for example, gives case 2.
        $SwitchMap$v4$ErrorType = errorTypeOrdinals;
        int[] campaignStatusOrdinals = new int[app.ui.ask.CampaignStatus.values().length];
        try {
            campaignStatusOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        // Only slot 0 of this table is set, so ordinal 0 gives 1 and any other ordinal gives 0.
        $SwitchMap$v4$CampaignStatus = campaignStatusOrdinals;
    }
}
