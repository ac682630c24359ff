package com.zalvazo.notapp.core.video;

import network.NetworkError;

public abstract class RequestTimeoutSwitchMap {
    /**
     * Indexed by NetworkError ordinal. Entries left at 0 fall to the default branch.
     */
    public static final int[] $SwitchMap$network$NetworkError;

    static {
        int[] map = new int[NetworkError.values().length];
        try {
            NetworkError timeout = NetworkError.REQUEST_TIMEOUT;
            map[3] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$network$NetworkError = map;
    }
}
