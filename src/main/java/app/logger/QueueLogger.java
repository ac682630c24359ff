/*
 * Logging sink that turns each debug, info, warn or error call into a LogEvent and appends it to a
 * caller-supplied queue. Each event keeps only a numeric level and the logger's shared context;
 * the message and throwable passed in are not stored. Every level reports as enabled.
 */
package app.logger;

import logsink.LogSink;

import support.LogSource;

import java.io.Serializable;
import java.util.Queue;

public final class QueueLogger implements LogSink, Serializable {
    public LogSource context;
    public Queue events;
    public String name;

    @Override // logsink.LogSink
    public final void debug(String str) {
        recordEvent(5);
    }

    @Override // logsink.LogSink
    public final void error(String str, Throwable th) {
        recordEvent(1);
    }

    @Override // logsink.LogSink
    public final String getName() {
        return this.name;
    }

    @Override // logsink.LogSink
    public final void info(String str) {
        recordEvent(3);
    }

    @Override // logsink.LogSink
    public final boolean isDebugEnabled() {
        return true;
    }

    @Override // logsink.LogSink
    public final boolean isErrorEnabled() {
        return true;
    }

    @Override // logsink.LogSink
    public final boolean isInfoEnabled() {
        return true;
    }

    @Override // logsink.LogSink
    public final boolean isTraceEnabled() {
        return true;
    }

    @Override // logsink.LogSink
    public final boolean isWarnEnabled() {
        return true;
    }

    @Override // logsink.LogSink
    public final void warn(String str) {
        recordEvent(2);
    }

    /**
     * The events and context fields must be set before the first log call, since a null queue
     * makes add throw NullPointerException. The levels used are 1 error, 2 warn, 3 info and 5
     * debug.
     */
    public final void recordEvent(int level) {
        LogEvent logEvent = new LogEvent();
        System.currentTimeMillis();
        logEvent.level = level;
        logEvent.context = this.context;
        Thread.currentThread().getName();
        this.events.add(logEvent);
    }
}
