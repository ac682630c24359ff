/*
 * Keeps one registry per process of the ServiceConnection objects it binds, so that unbind can
 * tell which connections it bound itself. getInstance creates the single tracker lazily with
 * double-checked locking. bind passes the call to bindInternal, which refuses a component whose
 * package is in the stopped state, records the connection, then calls Context.bindService and
 * drops the record if binding returns false or throws. unbind unbinds through the context and
 * drops the record. ExemptServiceConnection instances are never recorded and are bound and unbound
 * directly.
 */
package app.connection;

import wrappers.PackageInfoLookup;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.util.Log;

import java.util.NoSuchElementException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

import common.ExemptServiceConnection;
import common.Preconditions;

public final class ConnectionTracker {
    /**
     * volatile so that the unsynchronized first null check in getInstance sees a fully constructed
     * tracker published by another thread.
     */
    public static volatile ConnectionTracker instance = null;
    public static final Object instanceLock = new Object();
    /**
     * Maps each recorded connection to itself. An entry is added by putIfAbsent before bindService
     * and removed by unbind, or earlier if binding fails.
     */
    public final ConcurrentHashMap connections = new ConcurrentHashMap();

    public static ConnectionTracker getInstance() {
        if (instance == null) {
            synchronized (instanceLock) {
                if (instance == null) {
                    instance = new ConnectionTracker();
                }
            }
        }
        ConnectionTracker local = instance;
        Preconditions.checkNotNull(local);
        return local;
    }

    public final boolean bind(Context context, Intent intent, ServiceConnection conn, int flags) {
        // The context's runtime class name becomes the caller name, which only appears in the
        // duplicate-binding warning. No executor is passed, so the three-argument bindService
        // overload is used.
        return bindInternal(context, context.getClass().getName(), intent, conn, flags, null);
    }

    public final void unbind(Context context, ServiceConnection connection) {
        // Exempt or unrecorded connections are unbound as given. Platform errors, such as
        // unbinding a connection that is not bound, are swallowed.
        if ((connection instanceof ExemptServiceConnection) || !this.connections.containsKey(connection)) {
            try {
                context.unbindService(connection);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e) {
            }
            return;
        }
        try {
            // The stored value is the connection itself, since bindInternal maps each key to
            // itself.
            ServiceConnection wrapped = (ServiceConnection) this.connections.get(connection);
            try {
                context.unbindService(wrapped);
            } catch (IllegalArgumentException | IllegalStateException | NoSuchElementException e2) {
            }
        } finally {
            // In finally so the record is dropped even when something not caught above escapes.
            this.connections.remove(connection);
        }
    }

    public final boolean bindInternal(Context context, String callerClassName, Intent intent, ServiceConnection conn, int flags, Executor executor) {
        ComponentName component = intent.getComponent();
        // Only explicit intents get the stopped-package check. An intent with no component skips
        // it.
        if (component != null) {
            String packageName = component.getPackageName();
            "com.google.android.gms".equals(packageName);
            // If the package is not installed, NameNotFoundException is ignored and binding goes
            // ahead, leaving bindService to report the outcome.
            try {
                // 0x200000 is ApplicationInfo.FLAG_STOPPED
                if ((PackageInfoLookup.forContext(context).getApplicationInfo(0, packageName).flags & ApplicationInfo.FLAG_STOPPED) != 0) {
                    Log.w("ConnectionTracker", "Attempted to bind to a service in a STOPPED package.");
                    return false;
                }
            } catch (PackageManager.NameNotFoundException e) {
            }
        }
        boolean returnValue = true;
        if (!(conn instanceof ExemptServiceConnection)) {
            // putIfAbsent keeps any existing entry. The warning fires only when the stored value
            // is a different object that compares equal to conn.
            ServiceConnection oldConn = (ServiceConnection) this.connections.putIfAbsent(conn, conn);
            if (oldConn != null && conn != oldConn) {
                Log.w("ConnectionTracker", String.format("Duplicate binding with the same ServiceConnection: %s, %s, %s.", conn, callerClassName, intent.getAction()));
            }
            if (executor == null) {
                executor = null;
            }
            try {
                // The executor overload of bindService exists from API 29. Below that, or without
                // an executor, the classic overload is called.
                if (Build.VERSION.SDK_INT < 29 || executor == null) {
                    returnValue = context.bindService(intent, conn, flags);
                } else {
                    returnValue = context.bindService(intent, flags, executor, conn);
                }
                // false means no binding was made, so the record is removed. remove(key, value)
                // deletes it only if it still maps to conn.
                if (!returnValue) {
                    this.connections.remove(conn, conn);
                }
                return returnValue;
            } catch (Throwable th) {
                // Any failure thrown by bindService undoes the record and is then rethrown
                // unchanged.
                this.connections.remove(conn, conn);
                throw th;
            }
        }
        // Exempt connections bypass the registry entirely but use the same choice of bindService
        // overload.
        if (executor == null) {
            executor = null;
        }
        if (Build.VERSION.SDK_INT < 29 || executor == null) {
            return context.bindService(intent, conn, flags);
        }
        return context.bindService(intent, flags, executor, conn);
    }
}
