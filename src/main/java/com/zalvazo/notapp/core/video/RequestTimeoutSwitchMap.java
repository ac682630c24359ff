package com.zalvazo.notapp.core.video;

import result.ErrorKind;

public abstract class RequestTimeoutSwitchMap {
    /**
     * Indexed by ErrorKind ordinal. Entries left at 0 fall to the default branch.
     */
    public static final int[] $SwitchMap$result$ErrorKind;

    static {
        int[] map = new int[ErrorKind.values().length];
        try {
            ErrorKind timeout = ErrorKind.REQUEST_TIMEOUT;
            map[timeout.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$result$ErrorKind = map;
    }
}
