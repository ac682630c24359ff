/*
 * Static upload state shared across the process: one state flow that starts at null and is exposed
 * under two names, plus a string-keyed map of further flows.
 */
package com.zalvazo.notapp.core.video;

import java.util.LinkedHashMap;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public abstract class VideoState {
    public static final MutableStateFlow<TaskState> _uploadState = StateFlowKt.MutableStateFlow(null);
    /**
     * Same object as _uploadState, so a value set through either name is seen through both.
     */
    public static final MutableStateFlow<TaskState> uploadState = VideoState._uploadState;
    /**
     * Iteration follows the order in which keys were first inserted.
     */
    public static final LinkedHashMap<String, MutableStateFlow<TaskState>> cache = new LinkedHashMap<>();
}
