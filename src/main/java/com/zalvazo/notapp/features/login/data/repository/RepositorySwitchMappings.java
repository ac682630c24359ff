/*
 * Builds, in a static initializer, tables that map enum ordinals of ErrorSource, ErrorStatus and
 * ErrorCategory to case numbers counted from 1. Only the ErrorSource table is stored in a field;
 * the other two stay local to the initializer.
 */
package com.zalvazo.notapp.features.login.data.repository;

import errors.ErrorCategory;
import errors.ErrorSource;
import errors.ErrorStatus;

public abstract class RepositorySwitchMappings {
    public static final int[] $SwitchMap$errors$ErrorSource;

    static {
        // The array is sized to the enum's constant count, and any slot not assigned below stays
        // 0; for example, ordinal 2 maps to 3.
        int[] sourceOrdinals = new int[ErrorSource.values().length];
        // Each assignment has its own try, so a NoSuchFieldError leaves that slot 0 and the later
        // ones still run.
        try {
            sourceOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ErrorSource network = ErrorSource.Network;
            sourceOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            ErrorSource network = ErrorSource.Network;
            sourceOrdinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        // Filled the same way, but only ordinal 0 is set, to 1.
        int[] statusOrdinals = new int[ErrorStatus.values().length];
        try {
            statusOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        // The published field holds the ErrorSource mapping.
        $SwitchMap$errors$ErrorSource = sourceOrdinals;
        // Ordinals 0 and 1 map to 1 and 2.
        int[] categoryOrdinals = new int[ErrorCategory.values().length];
        try {
            categoryOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ErrorCategory[] categories = ErrorCategory.values();
            categoryOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
