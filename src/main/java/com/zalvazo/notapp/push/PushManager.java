package com.zalvazo.notapp.push;

import app.ui.compose.DeferredAction;

import android.content.Context;

import components.AppComponents;

import kotlin.t;

import lazy.LazyFactory;

import app.logging.LogConfig;
import logging.LoggerBase;
import app.logging.TaggedLogConfig;

public final class PushManager {
    public static final PushManagerCompanion Companion = new PushManagerCompanion();

    public final Context context;

    public final t lazyHandler;

    public final TaggedLogConfig notificationLogger;

    public PushManager(Context context) {
        this.context = context;
        LoggerBase defaultLogger = AppComponents.DefaultLogger;
        // Every entry is tagged Notification; the cast fails if the default logger's config is not
        // a LogConfig.
        this.notificationLogger = new TaggedLogConfig((LogConfig) defaultLogger.config, "Notification");
        // Built last so context and logger are already set when this is handed out from the
        // constructor.
        this.lazyHandler = LazyFactory.create(new DeferredAction(this, 27));
    }
}
