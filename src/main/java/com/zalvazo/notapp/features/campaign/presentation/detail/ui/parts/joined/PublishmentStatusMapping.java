/*
 * Builds, once when the class loads, a table from PublishmentStatus ordinals to case labels 1 to
 * 9, which a switch over the status reads to pick its branch; an ordinal that gets no label keeps
 * 0.
 */
package com.zalvazo.notapp.features.campaign.presentation.detail.ui.parts.joined;

import publishment.PublishmentStatus;
import publishment.PublishmentStatusCompanion;

/**
 * Maps the ordinals of {@link PublishmentStatus} to the case labels of a switch over it.
 */
public abstract class PublishmentStatusMapping {

    public static final int[] $SwitchMap$publishment$PublishmentStatus;

    static {
        // Sized by the current number of constants, so values().length must exceed 10 for the
        // write to index 10 to succeed; an ArrayIndexOutOfBoundsException here is not caught and
        // would fail class initialization.
        int[] labels = new int[PublishmentStatus.values().length];
        try {
            // Each block reads the Companion field before its write, so a NoSuchFieldError at run
            // time skips only that label and leaves its slot at 0, while the later blocks still
            // run.
            PublishmentStatusCompanion companion = PublishmentStatus.Companion;
            labels[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            PublishmentStatusCompanion companion = PublishmentStatus.Companion;
            labels[5] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            PublishmentStatusCompanion companion = PublishmentStatus.Companion;
            labels[1] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            PublishmentStatusCompanion companion = PublishmentStatus.Companion;
            labels[3] = 4;
        } catch (NoSuchFieldError e) {
        }
        try {
            PublishmentStatusCompanion companion = PublishmentStatus.Companion;
            labels[2] = 5;
        } catch (NoSuchFieldError e) {
        }
        try {
            PublishmentStatusCompanion companion = PublishmentStatus.Companion;
            labels[4] = 6;
        } catch (NoSuchFieldError e) {
        }
        try {
            PublishmentStatusCompanion companion = PublishmentStatus.Companion;
            labels[6] = 7;
        } catch (NoSuchFieldError e) {
        }
        try {
            PublishmentStatusCompanion companion = PublishmentStatus.Companion;
            // Labels do not follow ordinal order: ordinal 10 gets label 8 and ordinal 7 gets 9,
            // while ordinals 8 and 9 are never written and stay 0.
            labels[10] = 8;
        } catch (NoSuchFieldError e) {
        }
        try {
            PublishmentStatusCompanion companion = PublishmentStatus.Companion;
            labels[7] = 9;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$publishment$PublishmentStatus = labels;
    }
}
