/*
 * Adapts a SessionBackend to the SessionControl type. Every override passes its arguments
 * unchanged to the backend method of the same name and returns that method's result. The wrapper
 * adds no state, checks or conversion of its own. The backend reference is the only data it holds,
 * so any call-order rules are the backend's.
 */
package app.session;

import tracking.SessionBackend;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class SessionControlWrapper extends SessionControl {
    public final SessionBackend session;

    /**
     * The backend is not checked here, so a null one makes every later call throw
     * NullPointerException.
     */
    public SessionControlWrapper(SessionBackend session) {
        this.session = session;
    }

    @Override // app.session.SessionControl
    public final int getCount(String sessionName) {
        return this.session.getCount(sessionName);
    }

    @Override // app.session.SessionControl
    public final String getOrigin() {
        return this.session.getOrigin();
    }

    @Override // app.session.SessionControl
    public final String getScreen() {
        return this.session.getScreen();
    }

    @Override // app.session.SessionControl
    public final long nextId() {
        return this.session.nextId();
    }

    @Override // app.session.SessionControl
    public final void logEvent(String sessionName, String screenName, Bundle bundle) {
        this.session.logEvent(sessionName, screenName, bundle);
    }

    @Override // app.session.SessionControl
    public final void remove(String sessionName) {
        this.session.remove(sessionName);
    }

    @Override // app.session.SessionControl
    public final void store(Bundle bundle) {
        this.session.store(bundle);
    }

    @Override // app.session.SessionControl
    public final String getSessionId() {
        return this.session.getSessionId();
    }

    @Override // app.session.SessionControl
    public final void record(String sessionName, String screenName, Bundle bundle) {
        this.session.record(sessionName, screenName, bundle);
    }

    @Override // app.session.SessionControl
    public final String getLabel() {
        return this.session.getLabel();
    }

    @Override // app.session.SessionControl
    public final void discard(String sessionName) {
        this.session.discard(sessionName);
    }

    /**
     * Returns the backend's map itself rather than a copy made here; the flag is passed through
     * with no handling of its own.
     */
    @Override // app.session.SessionControl
    public final Map fetchAll(String sessionName, String screenName, boolean flag) {
        return this.session.fetchAll(sessionName, screenName, flag);
    }

    @Override // app.session.SessionControl
    public final List listItems(String sessionName, String screenName) {
        return this.session.listItems(sessionName, screenName);
    }
}
