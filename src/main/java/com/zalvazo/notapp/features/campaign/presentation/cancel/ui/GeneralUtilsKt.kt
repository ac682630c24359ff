/*
 * Provides small helpers: PathBuilder fragments for Compose vector paths, string joins that return
 * a String or a StringBuilder, map builders, validation and raise helpers, a null-parameter
 * thrower that reports its caller, and resource release by runtime type. Nothing is stored between
 * calls, and each helper works only on its arguments. The PathBuilder extensions change their
 * receiver and add nodes in call order, so the order of calls fixes the shape of the path. The
 * string helpers that take a builder append to it and keep its earlier text.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.zalvazo.notapp.features.campaign.presentation.cancel.ui

import android.content.res.TypedArray
import android.media.MediaDrm
import android.media.MediaMetadataRetriever
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode
import defaults.DefaultValue
import io.sentry.ILogger
import io.sentry.ObjectWriter
import java.io.IOException
import java.lang.invoke.MethodHandles
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.ForkJoinPool
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Intrinsics
import kotlin.jvm.internal.N_2
import kotlinx.coroutines.flow.noImpl
import kotlinx.serialization.json.JsonElement
import okio.Path
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import registry.ClassKeyedValue
import validation.ExceptionThrower
import validation.IntValidator

/**
 * The builder starts at (x, startY) and draws one vertical segment, so (4, 2, 10) ends at (4, 12).
 */
fun createVerticalPath(x: Float, startY: Float, length: Float): PathBuilder {
    val builder = PathBuilder()
    builder.moveTo(x, startY)
    builder.verticalLineToRelative(length)
    return builder
}

/**
 * All four segments are relative to the current point, so starting at (0, 0) with 2, 3, 4, 5 draws
 * a staircase that ends at (6, 8).
 */
fun PathBuilder.appendStepLines(
    firstWidth: Float,
    firstHeight: Float,
    secondWidth: Float,
    secondHeight: Float,
) {
    horizontalLineToRelative(firstWidth)
    verticalLineToRelative(firstHeight)
    horizontalLineToRelative(secondWidth)
    verticalLineToRelative(secondHeight)
}

fun createPlaceholder(): DefaultValue {
    noImpl()
    return DefaultValue(0)
}

fun createHorizontalPath(x: Float, y: Float, length: Float): PathBuilder {
    val builder = PathBuilder()
    builder.moveTo(x, y)
    builder.horizontalLineToRelative(length)
    return builder
}

/**
 * Both moves draw nothing, so the next segment starts at (startX + deltaX, startY + deltaY).
 */
fun createMovePath(
    startX: Float,
    startY: Float,
    deltaX: Float,
    deltaY: Float,
): PathBuilder {
    val builder = PathBuilder()
    builder.moveTo(startX, startY)
    builder.moveToRelative(deltaX, deltaY)
    return builder
}

/**
 * Integer division truncates toward zero, so divide(2, 7) is 3, and a divisor of 0 throws
 * ArithmeticException.
 */
fun divide(divisor: Int, value: Int): Int = value / divisor

/**
 * The char goes last even though it is the first argument: ('!', "a", "b") gives "ab!".
 */
fun concatWithChar(suffix: Char, first: String, second: String): String =
    StringBuilder(first).append(second).append(suffix).toString()

fun concatInt(value: Int, prefix: String): String = StringBuilder(prefix).append(value).toString()

fun concatFour(first: String, second: String, third: String, fourth: String): String =
    StringBuilder(first).append(second).append(third).append(fourth).toString()

/**
 * The result holds everything the builder already had plus both strings, and the builder stays
 * changed.
 */
fun appendTwo(builder: StringBuilder, first: String, second: String): String {
    builder.append(first)
    builder.append(second)
    return builder.toString()
}

fun appendBoolean(builder: StringBuilder, value: Boolean, suffix: String): String {
    builder.append(value)
    builder.append(suffix)
    return builder.toString()
}

fun concatPath(path: Path, prefix: String): String = StringBuilder(prefix).append(path).toString()

fun concatToBuilder(first: String, second: String): StringBuilder = StringBuilder().append(first).append(second)

fun concatFiveToBuilder(
    first: String,
    second: String,
    third: String,
    fourth: String,
    fifth: String,
): StringBuilder = StringBuilder(first).append(second).append(third).append(fourth).append(fifth)

/**
 * Returns a new mutable map with one entry, which the caller may add to.
 */
fun createClassMap(key: Class<*>, value: ClassKeyedValue<*>): HashMap<Class<*>, ClassKeyedValue<*>> {
    val map = HashMap<Class<*>, ClassKeyedValue<*>>()
    map.put(key, value)
    return map
}

/**
 * The returned list holds every node the builder has collected so far, not just the line and close
 * added here.
 */
fun PathBuilder.closePathNodes(length: Float): List<PathNode> {
    horizontalLineToRelative(length)
    close()
    return nodes
}

/**
 * The copy keeps later changes to the argument out of the result, and any attempt to change the
 * result throws UnsupportedOperationException.
 */
fun <K, V> toUnmodifiableMap(map: HashMap<K, V>): Map<K, V> =
    Collections.unmodifiableMap(HashMap(map))

/**
 * The values are checked in order from a to e, so if one check throws, the later values are never
 * checked.
 */
fun validateAll(
    a: Int,
    b: Int,
    c: Int,
    d: Int,
    e: Int,
) {
    IntValidator.validate(a)
    IntValidator.validate(b)
    IntValidator.validate(c)
    IntValidator.validate(d)
    IntValidator.validate(e)
}

/** Throws the null-parameter exception when [flag] is 0, naming the calling method. */
fun throwParameterIsNull(flag: Int, parameterName: String) {
    // A nonzero flag returns at once without reading the stack.
    if (flag == 0) {
        val stackTrace = Thread.currentThread().stackTrace
        // This function stands in for Intrinsics' own, so the frames to skip are this file's.
        val ownClassName = MethodHandles.lookup().lookupClass().name
        var index = 0
        // This function's frame is always on the stack. The first loop skips the frames of the
        // stack-trace call above it, the second skips this file's frames, and the frame after
        // them is the method named in the message.
        while (stackTrace[index].className != ownClassName) {
            index++
        }
        while (stackTrace[index].className == ownClassName) {
            index++
        }
        val element = stackTrace[index]
        val message = concatFiveToBuilder(
            "Parameter specified as non-null is null: method ",
            element.className,
            ".",
            element.methodName,
            ", parameter ",
        ).append(parameterName).toString()
        val exception = NullPointerException(message)
        // Trims the trace so that it starts at the caller instead of inside this file.
        Intrinsics.sanitizeStackTrace(exception, ownClassName)
        throw exception
    }
}

/**
 * The message is prefix followed by the number, for example "n=" and 5 give "n=5", and it is
 * passed to the raise call together with tag.
 */
fun raiseWithInt(value: Int, prefix: String, tag: String) {
    ExceptionThrower.raise(tag, StringBuilder(prefix).append(value).toString())
}

/**
 * If key0 equals key1, value1 overwrites value0, so the map gains only one entry.
 */
fun putTwoEntries(
    value0: Int,
    map: HashMap<String, Int>,
    key0: String,
    value1: Int,
    key1: String,
) {
    map.put(key0, value0)
    map.put(key1, value1)
}

/**
 * Closing first ends the current subpath, so the move starts a separate shape instead of joining
 * the last one.
 */
fun PathBuilder.startNewSubpath(startX: Float, startY: Float, length: Float) {
    close()
    moveTo(startX, startY)
    horizontalLineToRelative(length)
}

fun PathBuilder.addLineSegments(
    x: Float,
    y: Float,
    height: Float,
    width: Float,
) {
    lineTo(x, y)
    verticalLineToRelative(height)
    horizontalLineToRelative(width)
}

/**
 * A null argument matches none of the type checks and ends in IllegalArgumentException.
 */
fun closeResource(closeable: AutoCloseable?) {
    if (closeable is AutoCloseable) {
        closeable.close()
        return
    }
    if (closeable is ExecutorService) {
        val service = closeable
        // The common pool is never shut down here.
        if (service !== ForkJoinPool.commonPool()) {
            var terminated = service.isTerminated
            if (!terminated) {
                service.shutdown()
                var interrupted = false
                // Waits one day at a time until the service ends; the first interruption upgrades
                // to shutdownNow, and later ones are ignored.
                while (!terminated) {
                    try {
                        terminated = service.awaitTermination(1L, TimeUnit.DAYS)
                    } catch (e: InterruptedException) {
                        if (!interrupted) {
                            service.shutdownNow()
                            interrupted = true
                        }
                    }
                }
                // Puts back the interrupt status that the catch swallowed, so callers can still
                // see it.
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            }
        }
        return
    }
    if (closeable is TypedArray) {
        closeable.recycle()
        return
    }
    if (closeable is MediaMetadataRetriever) {
        closeable.release()
        return
    }
    if (closeable !is MediaDrm) {
        throw IllegalArgumentException()
    }
    closeable.release()
}

/**
 * Appends four pieces in order: text from type, middle, text from the runtime class of element,
 * then suffix; nothing is returned.
 */
fun appendTypeNames(
    type: Class<*>,
    builder: StringBuilder,
    middle: String,
    element: JsonElement,
    suffix: String,
) {
    builder.append(N_2.a(type).c())
    builder.append(middle)
    builder.append(N_2.a(element.javaClass).c())
    builder.append(suffix)
}

fun raiseWithSuffix(prefix: String, suffix: String, tag: String) {
    ExceptionThrower.raise(tag, StringBuilder(prefix).append(suffix).toString())
}

/**
 * A missing key gives a null value, which is still written under the name.
 */
@Throws(IOException::class)
fun writeMapValue(map: Map<String, Any?>, key: String, writer: ObjectWriter, name: String, logger: ILogger) {
    val value = map[key]
    // The name is written first so that the value that follows is attached to it.
    writer.name(name)
    writer.value(logger, value)
}

/**
 * After both parameter checks, the function always ends by throwing NullPointerException, unless
 * an earlier call throws first.
 */
fun failScopeLookup(scope: Scope, scopeName: String, parameters: ParametersHolder, parametersName: String) {
    Intrinsics.checkNotNullParameter(scope, scopeName)
    Intrinsics.checkNotNullParameter(parameters, parametersName)
    Intrinsics.k()
    throw NullPointerException()
}
