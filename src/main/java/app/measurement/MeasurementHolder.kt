/*
 * Wraps one mutable delegate whose runtime type is fixed by the integer kind chosen at
 * construction. Each method casts delegate to the type it expects, so a method only works on a
 * holder built with the matching kind. Kind 4 holds an IntArray of coefficients, leading first,
 * that mod reduces. Kind 15 holds a per-type EnumMap of sources that toString encodes, and kind 14
 * holds a Q7.a_2 map store read and replaced by p, t and clear. The session methods share a p1_2
 * delegate: checkForegroundSession and resumeSession set the u().m flag, and startSession clears
 * it.
 */
package app.measurement

import J0.B_2
import J0.C_2

import P.m

import R2.A0_2
import R2.B0_2
import R2.D0_2
import R2.H0_2
import R2.L1_2
import R2.P0_2
import R2.P_2
import R2.S_2
import R2.f0_2
import R2.i0_2
import R2.m0_2
import R2.p1_2

import T1.k_2
import T1.o

import V2.g_2
import V2.j_2
import V2.q

import Z.s_2

import android.app.ActivityManager
import android.app.Service
import android.os.Bundle
import android.os.Handler
import android.os.Parcel
import android.os.SystemClock
import android.text.TextUtils

import androidx.fragment.app.K0_2

import com.google.android.gms.tasks.Task

import java.util.EnumMap
import java.util.HashMap
import java.util.HashSet
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutorService

import x2.i_2

import y2.n_2

@Suppress("UNCHECKED_CAST")
class MeasurementHolder : i_2, F0.e_2, V2.b_2, C_2, R7.a_2, L1_2, g_2 {
    /**
     * Selects what delegate holds; after construction only toString reads it.
     */
    val kind: Int
    /**
     * Nullable and reassignable; methods cast it unchecked, so calling a method on a holder of a
     * different kind throws ClassCastException at the cast.
     */
    var delegate: Any? = null

    companion object {
        /**
         * Volatile so that a holder assigned by one thread is visible to others; nothing in this
         * class assigns it.
         */
        @Volatile
        @JvmField
        var instance: MeasurementHolder? = null

        /**
         * Maps a string of exactly one character through B0_2.e, and any null, empty or longer
         * string to D0_2.UNINITIALIZED, then wraps the result with kind 16 through the (Any?, Int)
         * constructor.
         */
        @JvmStatic
        fun forString(s: String?): MeasurementHolder {
            var v = D0_2.UNINITIALIZED
            if (!s.isNullOrEmpty() && s.length <= 1) v = B0_2.e(s[0])
            return MeasurementHolder(v, 16)
        }
    }

    /**
     * Creates the starting delegate for the kind: 5 gets s_2(16), 25 a fresh q, 6 a
     * CopyOnWriteArrayList, 15 an empty EnumMap, 14 a Q7.a_2, and any other kind, including 4, a
     * HashSet.
     */
    constructor(kind: Int) {
        this.kind = kind
        delegate = when (kind) {
            5 -> s_2(16)
            25 -> q()
            6 -> CopyOnWriteArrayList<Any?>()
            15 -> EnumMap<A0_2, R2.g_2>(A0_2::class.java)
            14 -> {
                val local = ThreadLocal<Any?>()
                Q7.a_2()
            }
            else -> HashSet<Any?>()
        }
    }

    constructor(handler: Handler) {
        kind = 22
        delegate = m(1, handler)
    }

    /**
     * Sets only kind and ignores the flag, leaving delegate null.
     */
    constructor(kind: Int, z: Boolean) {
        this.kind = kind
    }

    constructor(delegate: Any?, kind: Int) {
        this.kind = kind
        this.delegate = delegate
    }

    /**
     * Builds a kind-4 array by dropping leading zeros and appending shift zeros at the end.
     * Example: [0, 0, 3, 5] with shift 1 gives t = 2 and [3, 5, 0], while [0, 0] with shift 0
     * stays [0, 0].
     */
    constructor(num: IntArray, shift: Int) {
        kind = 4

        // Skip leading zero coefficients; an all-zero array is kept whole
        var t = 0
        while ((t < num.size) && (num[t] == 0)) {
            t++
        }
        if (t == num.size) {
            t = 0
        }

        val d = IntArray(num.size - t + shift)
        var j = 0
        while (j < d.size) {
            d[j] = 0
            j++
        }
        val n = num.size - t
        delegate = d
        j = 0
        while (j < n) {
            d[j] = num[j + t]
            j++
        }
    }

    /**
     * Copies the given map, so later setSource calls change only this holder and not the caller's
     * map.
     */
    constructor(unit: EnumMap<A0_2, R2.g_2>) {
        kind = 15
        // Clone
        val r = EnumMap<A0_2, R2.g_2>(A0_2::class.java)
        delegate = r
        r.putAll(unit)
    }

    // Polynomial remainder: subtracts the scaled divisor until the degree is lower
    fun mod(other: MeasurementHolder): MeasurementHolder {
        // c is the difference of the B6.g_2.b entries for the two leading coefficients; each
        // divisor coefficient f is looked up, offset by c, passed through B6.g_2.a and XORed into
        // the same position of a copy, so the receiver's array is not changed.
        val b = delegate as IntArray
        // A dividend shorter than the divisor is returned as the remainder; equal lengths still
        // take one more step.
        if (b.size - (other.delegate as IntArray).size < 0) return this
        var c = B6.g_2.b[b[0]] - B6.g_2.b[(other.delegate as IntArray)[0]]
        val e = b.copyOf(b.size)
        (other.delegate as IntArray).forEachIndexed { x, f ->
            e[x] = B6.g_2.a(B6.g_2.b[f] + c) xor e[x]
        }
        // Recurses on a new kind-4 holder, whose IntArray constructor strips the leading zeros the
        // step left; that shortening is what reaches the length check.
        return MeasurementHolder(e, 0).mod(other)
    }

    /**
     * Sends the optional n_2 request held in delegate to the client's binder, then completes the
     * j_2 completion with null.
     */
    override fun accept(p0: Any?, p1: Any?) {
        val p = p0 as A2.d_2
        val completion = p1 as j_2
        val client = p.s() as A2.a_2
        val request: n_2? = (delegate as n_2?)
        // Parcel layout is the client's interface token, then 1 followed by the request's fields,
        // or a single 0 when delegate is null.
        val dataSend = Parcel.obtain()
        dataSend.writeInterfaceToken(client.d)
        K2.b_2.a
        if (request == null) {
            dataSend.writeInt(0)
        } else {
            dataSend.writeInt(1)
            request.writeToParcel(dataSend, 0)
        }
        try {
            // Code 1 with flag 1, IBinder.FLAG_ONEWAY, and a null reply parcel, so nothing is read
            // back; the finally recycles the parcel even if transact throws.
            client.c_2.transact(1, dataSend, null, 1)
        } finally {
            dataSend.recycle()
        }
        // Reached only when transact returns, so a throw leaves completion incomplete.
        completion.b(null)
    }

    /**
     * Marks the request delivered and adds a post-response marker before the delivery task is
     * queued on the m built from a Handler by the kind-22 constructor.
     */
    fun postResponse(request: k_2, response: o, runnable: b3.b_2) {
        request.markDelivered()
        request.addMarker("post-response")
        (delegate as m).execute(P.n_2(10, request, response, runnable, false))
    }

    /**
     * Only when the renderer's i1 is non-null: posts a B_2 carrying the dispatcher, that i1 and
     * the current elapsedRealtime to the dispatcher's handler, then sets l1.
     */
    override fun c() {
        val renderer = delegate as J0.e_2
        val surface = renderer.i1
        if (surface != null) {
            val dispatcher = renderer.X0
            val handler = dispatcher.b as Handler?
            if (handler != null) {
                val elapsedRealtime = SystemClock.elapsedRealtime()
                handler.post(B_2(dispatcher, surface, elapsedRealtime, 0))
            }
            // Set even when the dispatcher has no handler and nothing was posted.
            renderer.l1 = true
        }
    }

    /**
     * Empties the map held by the kind-14 Q7.a_2 and then removes it; when no map is stored,
     * nothing happens.
     */
    override fun clear() {
        val local = delegate as Q7.a_2
        val map = local.get() as MutableMap<*, *>?
        if (map != null) {
            map.clear()
            local.remove()
        }
    }

    /**
     * Returns the task unchanged unless its g() and q.d are both false and its exception is a
     * w2.d_2; then the status code in a.a decides the result.
     */
    override fun d(task: Task<*>): Any? {
        val source = delegate as P0_2
        var priorTask: Task<*> = task
        if (!priorTask.g() && !(priorTask as q).d) {
            val apiException = priorTask.d()
            if (apiException is w2.d_2) {
                val code = apiException.a.a
                // Codes 43001, 43002, 43003 and 17 return the task of a new j_2 that a b3.b_2 job
                // on the client's executor completes; 43000 and 15 return failed tasks with fixed
                // messages; any other code returns the original task.
                if (code != 43001 && code != 43002 && code != 43003 && code != 17) {
                    if (code == 43000) {
                        return c3.b_2.q(Exception("Failed to get app set ID due to an internal error. Please try again later."))
                    }
                    if (code == 15) {
                        return c3.b_2.q(Exception("The operation to get app set ID timed out. Please try again later."))
                    }
                } else {
                    // These status codes fall back to a request run on the client's executor
                    val client = source.b as I2.e_2
                    val completionSource = j_2()
                    (client.c as ExecutorService).execute(b3.b_2(4, client, completionSource))
                    priorTask = completionSource.a
                }
            }
        }
        return priorTask
    }

    /**
     * Runs w(); only if config.B accepts the current time does it set the m flag, and it starts a
     * session at once when ActivityManager reports this process as foreground, otherwise the flag
     * stays set for resumeSession.
     */
    fun checkForegroundSession() {
        val alConfig = delegate as p1_2
        alConfig.w()
        val config = alConfig.u()
        val service = alConfig.a_3 as m0_2
        if (config.B(System.currentTimeMillis())) {
            alConfig.u().m.a(true)
            val processInfo = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(processInfo)
            if (processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                alConfig.d().n.b("Detected application was in foreground")
                // startSession reads the clock again, so its time can be slightly later than the
                // one B checked.
                startSession(System.currentTimeMillis())
            }
        }
    }

    /**
     * Only a null or empty first argument is accepted: bundle is logged as an auto-origin _err
     * event with the current time; anything else throws IllegalStateException.
     */
    override fun g(s: String?, s1: String?, bundle: Bundle?) {
        val sdk = delegate as H0_2
        if (TextUtils.isEmpty(s)) {
            sdk.P("auto", "_err", bundle, true, true, System.currentTimeMillis())
        } else {
            throw IllegalStateException("Unexpected call on client side")
        }
    }

    /**
     * i0_2.a at index K0_2.d(type) picks the case; in cases 2 and 3 z wins over z2, and the third
     * level applies when both are false; case 5 and unknown cases share l.
     */
    fun logMessage(type: Int, message: String, args: List<Any?>, z: Boolean, z2: Boolean) {
        val Slot = delegate as f0_2
        // Picks the log level for the message type
        val level: S_2 = when (i0_2.a[K0_2.d(type)]) {
            1 -> Slot.d().m
            2 -> if (z) Slot.d().g else if (z2) Slot.d().f else Slot.d().h
            3 -> if (z) Slot.d().j else if (z2) Slot.d().i else Slot.d().k
            4 -> Slot.d().n
            5 -> Slot.d().l
            else -> Slot.d().l
        }
        // Up to three args are passed on; an empty list or more than three logs only the message.
        // With one arg, that arg comes before the message.
        when (args.size) {
            1 -> level.a(args[0], message)
            2 -> level.c(message, args[0], args[1])
            3 -> level.d(message, args[0], args[1], args[2])
            else -> level.b(message)
        }
    }

    /**
     * Runs w() and D(); when B accepts the time it sets the m flag and calls o().F(), then stores
     * the time in q. A session starts whenever m is set, whether this call or an earlier one set
     * it.
     */
    fun resumeSession(currentTimeMillis: Long) {
        val alConfig = delegate as p1_2
        alConfig.w()
        alConfig.D()
        if (alConfig.u().B(currentTimeMillis)) {
            alConfig.u().m.a(true)
            (alConfig.a_3 as (m0_2)).o().F()
        }
        alConfig.u().q.h(currentTimeMillis)
        if (alConfig.u().m.b()) {
            startSession(currentTimeMillis)
        }
    }

    // Maps a numeric source code to its enum value
    fun setSourceFromCode(type: A0_2, i: Int) {
        // Codes -20 and 0 both give API; 30 stores INITIALIZATION and 10 stores UNSET. The result
        // replaces any earlier source for that type.
        val source = when (i) {
            -30 -> R2.g_2.TCF
            -20 -> R2.g_2.API
            -10 -> R2.g_2.MANIFEST
            0 -> R2.g_2.API
            30 -> R2.g_2.INITIALIZATION
            else -> R2.g_2.UNSET
        }
        (delegate as EnumMap<A0_2, R2.g_2>)[type] = source
    }

    fun setSource(type: A0_2, source: R2.g_2) {
        (delegate as EnumMap<A0_2, R2.g_2>)[type] = source
    }

    /**
     * Does nothing unless a_3.j() is true; otherwise it stores the time in q, logs the start,
     * passes the session ID to x().D as _sid, saves it in r, clears m so resumeSession won't start
     * it again, and logs an _s event carrying _sid.
     */
    fun startSession(currentTimeMillis: Long) {
        val alConfig = delegate as p1_2
        alConfig.w()
        val a_3 = alConfig.a_3 as m0_2
        if (a_3.j()) {
            alConfig.u().q.h(currentTimeMillis)
            val elapsed = SystemClock.elapsedRealtime()
            alConfig.d().n.a(elapsed, "Session started, time")
            // Whole seconds, truncated: 12_345_678 ms gives session ID 12_345.
            val sessionId = currentTimeMillis / 1000

            alConfig.x().D(currentTimeMillis, sessionId, "auto", "_sid")
            alConfig.u().r.h(sessionId)
            alConfig.u().m.a(false)
            val bundle = Bundle()
            bundle.putLong("_sid", sessionId)
            alConfig.x().M("auto", "_s", currentTimeMillis, bundle)
            // The _ssr event, carrying the stored referrer under _ffr, is logged only when w holds
            // a non-empty string.
            val sessionReferrer = alConfig.u().w.l()
            if (!TextUtils.isEmpty(sessionReferrer)) {
                val bundle2 = Bundle()
                bundle2.putString("_ffr", sessionReferrer)
                alConfig.x().M("auto", "_ssr", currentTimeMillis, bundle2)
            }
        }
    }

    /**
     * Takes field i of m0_2.b for the Service in delegate and passes it to m0_2.i before returning
     * it.
     */
    fun getServiceLog(): P_2? {
        val log = m0_2.b(delegate as Service, null, null).i
        m0_2.i(log)
        return log
    }

    /**
     * Two levels of delegate: this holder wraps another holder whose delegate is a j_2, and
     * success calls n() on that j_2's a.
     */
    override fun onSuccess(p0: Any?) {
        ((delegate as MeasurementHolder).delegate as j_2).a.n()
    }

    /**
     * Returns a HashMap copy of the stored map, or null when none is stored, so changing the
     * result does not change the stored map.
     */
    override fun p(): MutableMap<String, String>? {
        (delegate as Q7.a_2).get()?.let { return HashMap<String, String>(it) }
        return null
    }

    /**
     * Stores a copy, so later changes to the caller's map are not seen.
     */
    override fun t(map: MutableMap<String, String>) {
        val h = HashMap<String, String>(map)
        (delegate as Q7.a_2).set(h)
    }

    /**
     * Calls H0(0, 1) on the renderer only when its i1 is set.
     */
    override fun u() {
        val renderer = delegate as J0.e_2
        if (renderer.i1 != null) {
            renderer.H0(0, 1)
        }
    }

    /**
     * For kind 15, writes '1' followed by the a value of each A0_2 constant's source in
     * declaration order, using UNSET for types with no entry; other kinds use the default text.
     */
    override fun toString(): String {
        if (kind == 15) {
            val sb = StringBuilder("1")
            for (value in A0_2.values()) {
                val source = (delegate as EnumMap<A0_2, R2.g_2>)[value] ?: R2.g_2.UNSET
                sb.append(source.a)
            }
            return sb.toString()
        }
        return super.toString()
    }
}
