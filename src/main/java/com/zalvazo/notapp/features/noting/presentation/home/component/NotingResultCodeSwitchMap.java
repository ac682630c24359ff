package com.zalvazo.notapp.features.noting.presentation.home.component;

import result.ResultCode;

// Switch table for ResultCode as the compiler builds it for a switch over the enum.
public abstract class NotingResultCodeSwitchMap {
    public static final int[] $SwitchMap$result$ResultCode;

    static {
        // Sized by the enum constant count; any constant left at 0 matches no case.
        int[] map = new int[ResultCode.values().length];
        // If OK is absent at runtime, its entry stays 0 instead of failing class initialization.
        try {
            map[ResultCode.OK.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$result$ResultCode = map;
    }
}
