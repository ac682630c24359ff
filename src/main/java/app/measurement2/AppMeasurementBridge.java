/*
 * Adapts the MeasurementApi interface onto the f0_2 instance held in dispatcher. Every method
 * wraps its arguments in a small task object and hands it to dispatcher.b. Logging and setting
 * methods return right after that hand-off. Getters first create a fresh Q_2 holder and pass it
 * into the task, then read it back with the holder's b and a number, converting the result through
 * Q_2.e and falling back to a fixed value where that yields null. The bridge keeps no state
 * besides dispatcher, but generateEventId bumps the counter e on the dispatcher itself.
 */
package app.measurement2;

import analytics.MeasurementApi;

import android.os.BaseBundle;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.Q_2;
import com.google.android.gms.internal.measurement.c0_2;
import com.google.android.gms.internal.measurement.f0_2;
import com.google.android.gms.internal.measurement.g0_2;
import com.google.android.gms.internal.measurement.i0_2;
import com.google.android.gms.internal.measurement.j0;
import com.google.android.gms.internal.measurement.k0;
import com.google.android.gms.internal.measurement.m0_2;
import com.google.android.gms.internal.measurement.n0_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class AppMeasurementBridge implements MeasurementApi {
    /**
     * Set once in the constructor with no null check, so a null service makes the first method
     * call throw NullPointerException.
     */
    public final f0_2 dispatcher;

    public AppMeasurementBridge(f0_2 measurementService) {
        this.dispatcher = measurementService;
    }

    @Override
    public final int getMaxUserProperties(String str) {
        Q_2 resultHolder = new Q_2();
        f0_2 measurementService = this.dispatcher;
        measurementService.b(new c0_2(measurementService, str, resultHolder, 1));
        // Passes 10000 to b, the largest number any getter here uses; a null result gives 25
        // instead, so callers get that limit whenever no Integer comes back.
        Integer num = (Integer) Q_2.e(resultHolder.b(10000L), Integer.class);
        if (num == null) {
            return 25;
        }
        return num.intValue();
    }

    @Override
    public final String getCurrentScreenName() {
        Q_2 resultHolder = new Q_2();
        f0_2 measurementService = this.dispatcher;
        // m0_2 serves five getters, told apart by its last argument: 0 app id, 1 screen name
        // (here), 2 instance id, 3 event id, 4 screen class.
        measurementService.b(new m0_2(measurementService, resultHolder, 1));
        // Null passes through unchanged, since the string getters have no default value.
        return (String) Q_2.e(resultHolder.b(500L), String.class);
    }

    @Override
    public final String getCurrentScreenClass() {
        Q_2 resultHolder = new Q_2();
        f0_2 measurementService = this.dispatcher;
        measurementService.b(new m0_2(measurementService, resultHolder, 4));
        return (String) Q_2.e(resultHolder.b(500L), String.class);
    }

    @Override
    public final long generateEventId() {
        Q_2 resultHolder = new Q_2();
        f0_2 measurementService = this.dispatcher;
        measurementService.b(new m0_2(measurementService, resultHolder, 3));
        Long eventId = (Long) Q_2.e(resultHolder.b(500L), Long.class);
        if (eventId == null) {
            // No id from the service: derive one from a time-seeded random plus a running counter
            long nanoTime = System.nanoTime();
            long seed = nanoTime ^ System.currentTimeMillis();
            // e lives on the shared dispatcher, so each fallback raises it for every bridge
            // holding that instance, and the sum wraps on long overflow. Example: if nextLong
            // gives r and e goes from 4 to 5, the result is r + 5.
            return new Random(seed).nextLong() + ++measurementService.e;
        }
        return eventId;
    }

    @Override
    public final void logEvent(String str, String str2, Bundle bundle) {
        f0_2 measurementService = this.dispatcher;
        // logEvent and clearConditionalUserProperty build the same j0 task, differing only in the
        // last argument (0 here, 1 there); neither reads anything back.
        measurementService.b(new j0(measurementService, str, str2, bundle, 0));
    }

    @Override
    public final void beginAdUnitExposure(String str) {
        f0_2 measurementService = this.dispatcher;
        // Begin and end share k0, told apart by 1 here and 2 in endAdUnitExposure.
        measurementService.b(new k0(measurementService, str, 1));
    }

    @Override
    public final void setDefaultEventParameters(Bundle bundle) {
        f0_2 measurementService = this.dispatcher;
        measurementService.b(new g0_2(measurementService, bundle, 0));
    }

    @Override
    public final String getAppInstanceId() {
        Q_2 resultHolder = new Q_2();
        f0_2 measurementService = this.dispatcher;
        measurementService.b(new m0_2(measurementService, resultHolder, 2));
        return (String) Q_2.e(resultHolder.b(500L), String.class);
    }

    @Override
    public final void clearConditionalUserProperty(String str, String str2, Bundle bundle) {
        f0_2 measurementService = this.dispatcher;
        measurementService.b(new j0(measurementService, str, str2, bundle, 1));
    }

    @Override
    public final String getGmpAppId() {
        Q_2 resultHolder = new Q_2();
        f0_2 measurementService = this.dispatcher;
        measurementService.b(new m0_2(measurementService, resultHolder, 0));
        // Passes 50 to b, the smallest number any getter here uses.
        return (String) Q_2.e(resultHolder.b(50L), String.class);
    }

    @Override
    public final void endAdUnitExposure(String str) {
        f0_2 measurementService = this.dispatcher;
        measurementService.b(new k0(measurementService, str, 2));
    }

    @Override
    public final Map getUserProperties(String str, String str2, boolean z) {
        Q_2 resultHolder = new Q_2();
        f0_2 measurementService = this.dispatcher;
        measurementService.b(new n0_2(measurementService, str, str2, z, resultHolder));
        // The reply is read as a BaseBundle rather than through Q_2.e, because its values are
        // filtered one by one below.
        BaseBundle await = resultHolder.b(5000L);
        if (await != null && await.size() != 0) {
            HashMap hashMap = new HashMap(await.size());
            for (String str3 : await.keySet()) {
                Object obj = await.get(str3);
                // Only Double, Long and String values are kept, and other types such as Integer or
                // Boolean are dropped. Example: a reply {a=1L, b=true, c="x"} becomes {a=1, c=x}.
                if ((obj instanceof Double) || (obj instanceof Long) || (obj instanceof String)) {
                    hashMap.put(str3, obj);
                }
            }
            return hashMap;
        }
        // Both a null reply and an empty one return the shared immutable empty map, so callers
        // cannot add entries to the result in that case.
        return Collections.EMPTY_MAP;
    }

    @Override
    public final List getConditionalUserProperties(String str, String str2) {
        Q_2 resultHolder = new Q_2();
        f0_2 measurementService = this.dispatcher;
        measurementService.b(new i0_2(measurementService, str, str2, resultHolder));
        List list = (List) Q_2.e(resultHolder.b(5000L), List.class);
        // A null reply becomes the immutable empty list, while a non-null list is returned as
        // received, with its element types unchecked.
        return list == null ? Collections.EMPTY_LIST : list;
    }
}
