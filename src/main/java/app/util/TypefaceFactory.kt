/*
 * Builds Typeface objects from font entries, resources or streams, and picks the font entry
 * closest to a requested bold/italic style; its companion adds static helpers for avatar file
 * names, notification-delegation setup, checked date arithmetic, timed chunk emission,
 * playback-source choice, text-tree flattening, step alignment, lenient %s formatting and shape
 * point matching. Resource and stream loading both copy the font into a temporary file, build the
 * Typeface from that path and then delete the file. emitRange walks a timed source and hands whole
 * entries to emitChunk, which sends each span to the sink. pickNearestPoints ranks candidates with
 * centerDistanceSquared. formatLenient shares the companion's logger and placeholder constant.
 */
package app.util

import B3.a_2
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Typeface
import android.os.Build
import android.os.SystemClock
import app.measurement.InjectedViewModelFactory
import app.media.PooledBuffer
import app.noting.model.SessionStatus
import app.noting.model.SurveyAnswer
import app.noting.model.SurveySubmitResult
import com.google.firebase.messaging.q
import com.zalvazo.notapp.core.video.playback.HlsSource
import com.zalvazo.notapp.core.video.playback.PlayerSource
import com.zalvazo.notapp.core.video.playback.ProgressiveSource
import com.zalvazo.notapp.features.noting.data.dto.QuestionnaireSubmitResponseDto
import components.ComponentSpec
import components.Requirement
import consumers.ChunkSink
import deferred.LazyFactory
import errors.OutOfRangeException
import fallback.CountResult
import fonts.FontEntry
import fontres.FamilyEntry
import fontstyle.StyleReader
import java.io.IOException
import java.io.InputStream
import java.time.DateTimeException
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.logging.Level
import java.util.logging.Logger
import kotlin.math.abs
import lists.PointList
import period.DateMath
import period.DaysDuration
import period.Duration
import period.MonthsDuration
import period.PeriodDate
import selection.ExclusionList
import shapes.FontRegion
import shapes.IdentifiedRegion
import shapes.ShapeEntry
import tasks.TaskCallback
import texttree.TextBox
import texttree.TextChild
import texttree.TextEmpty
import texttree.TextGroup
import texttree.TextLeaf
import texttree.TextNode
import texttree.TextSequence
import timed.CashoutContinuation
import timed.ContentState
import timed.TimedChunk

abstract class TypefaceFactory {
    /**
     * Backed by ConcurrentHashMap, so neither keys nor values may be null.
     */
    private val sTypefaceCache: MutableMap<Any, Typeface> = ConcurrentHashMap()

    /**
     * Subclasses supply loading from an array of font entries and from a family entry; the
     * nullable return lets a subclass report that no typeface could be built.
     */
    abstract fun createFromFontInfos(context: Context, fontInfos: Array<FontEntry>, style: Int): Typeface?
    abstract fun createFromFamilyEntries(
        context: Context,
        families: FamilyEntry,
        resources: Resources,
        style: Int
    ): Typeface?

    open fun createFromResource(
        context: Context, resources: Resources, id: Int, path: String,
        style: Int
    ): Typeface? {
        // When no temporary file can be created, the method returns null without touching the
        // resource.
        val tmpFile = BotDimens.createTempFile(context) ?: return null
        try {
            // A failed copy returns null, and the finally block still removes the temporary file.
            if (!BotDimens.copyResourceToFile(tmpFile, resources, id)) {
                return null
            }
            // Any RuntimeException while the file is parsed as a font is turned into a null
            // result.
            return Typeface.createFromFile(tmpFile.path)
        }catch (e: RuntimeException) {
            return null
        }finally {
            // Runs on every exit path, including after a successful return, because the Typeface
            // has already been built from the file by then.
            tmpFile.delete()
        }
    }

    open fun createFromStream(context: Context, inputStream: InputStream): Typeface? {
        val tmpFile = BotDimens.createTempFile(context) ?: return null
        try {
            // Same copy, load and delete sequence as createFromResource, with the stream as the
            // source.
            if (!BotDimens.copyStreamToFile(tmpFile, inputStream)) {
                return null
            }
            return Typeface.createFromFile(tmpFile.path)
        } catch (e: RuntimeException) {
            return null
        } finally {
            tmpFile.delete()
        }
    }

    open fun createFromFontInfoFallback(
        context: Context, fontInfos: List<*>, flags: Int
    ): Typeface? {
        // The base version always throws, so a subclass must override it before it can be called.
        throw IllegalStateException("createFromFontInfoWithFallback must only be called on API 29+")
    }

    open fun findBestMatch(fontInfos: Array<FontEntry>, flags: Int): FontEntry? {
        // The reader instance is created but not used here.
        StyleReader(18)
        // Typeface.BOLD and Typeface.ITALIC are bit flags; the target weight is 400 without the
        // bold bit and 700 with it.
        val targetWeight = if ((flags and Typeface.BOLD) == 0) 400 else 700
        val isTargetItalic = (flags and Typeface.ITALIC) != 0
        var best: FontEntry? = null
        var bestScore = Int.MAX_VALUE

        for (font in fontInfos) {
            // Weight distance counts double and an italic mismatch adds only 1, so weight decides
            // whenever weights differ. For a bold upright target, weight 700 italic scores 1,
            // weight 600 upright scores 200 and weight 800 italic scores 201.
            val penalty = abs(font.weight - targetWeight) * 2 + if (font.italic == isTargetItalic) 0 else 1
            // The strict comparison keeps the first of several equal scores; an empty array
            // returns null.
            if (best == null || bestScore > penalty) {
                best = font
                bestScore = penalty
            }
        }

        return best
    }

    companion object {
        // Start time value meaning "not set".
        private const val TIME_UNSET = -9223372036854775807L

        @JvmStatic
        fun avatarFileName(mimeType: String): String {
            val lowerMimeType = mimeType.lowercase()

            // The checks run in order, so "image/png" gives "avatar.png", while an unmatched type
            // such as "image/svg+xml" uses the part after the last slash and gives
            // "avatar.svg+xml".
            val ext = when {
                lowerMimeType.contains("png") -> "png"
                lowerMimeType.contains("jpeg") || lowerMimeType.contains("jpg") -> "jpg"
                lowerMimeType.contains("webp") -> "webp"
                lowerMimeType.contains("heic") -> "heic"
                else -> lowerMimeType.substringAfterLast('/', "bin")
            }

            return "avatar.$ext"
        }
        @JvmStatic
        fun initFirebaseDelegation(context: Context) {

            // The stored flag is only read here; when it is already true the method does nothing.
            val prefs = BotDimens.preferences(context)

            val initialized = prefs.getBoolean(
                "proxy_notification_initialized",
                false
            )

            if (!initialized) {

                // Delegation counts as enabled unless the manifest metadata has the key set to
                // false; a missing package manager, application info, metadata bundle or key, or a
                // NameNotFoundException, all count as true.
                val enabled = try {

                    val applicationContext = context.applicationContext

                    val packageManager: PackageManager? =
                        applicationContext.packageManager

                    val applicationInfo =
                        packageManager?.getApplicationInfo(
                            applicationContext.packageName,
                            PackageManager.GET_META_DATA
                        )

                    if (
                        applicationInfo == null ||
                        applicationInfo.metaData == null ||
                        !applicationInfo.metaData.containsKey(
                            "firebase_messaging_notification_delegation_enabled"
                        )
                    ) {
                        true
                    } else {
                        applicationInfo.metaData.getBoolean(
                            "firebase_messaging_notification_delegation_enabled"
                        )
                    }

                } catch (_: PackageManager.NameNotFoundException) {
                    true
                }

                // From Android Q onward the value is passed to q together with a new TaskCallback,
                // and the returned task runs at once; on older versions only an already resolved
                // LazyFactory with null is created, and its result is dropped.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                    val task = q(
                        context,
                        enabled,
                        TaskCallback()
                    )

                    task.run()

                } else {

                    LazyFactory.resolved(null)
                }
            }
        }
        @JvmStatic
        fun plusDateUnits(p: PeriodDate, i: Int, unit: Duration): PeriodDate {
            // Widening to Long lets multiplyExact and addExact work in 64-bit arithmetic and throw
            // on overflow rather than wrap.
            val rawValue = i.toLong()
            return try {
                // Day units add i times the unit's day count to the epoch day, so i = 3 with a
                // 7-day unit moves the date 21 days forward; month units go through plusMonths.
                when (unit) {
                    is DaysDuration ->
                        PeriodDate(
                            value = DateMath.fromEpochDay(
                                Math.addExact(
                                    p.value.toEpochDay(),
                                    Math.multiplyExact(rawValue, unit.days.toLong())
                                )
                            )
                        )

                    is MonthsDuration ->
                        PeriodDate(
                            value = p.value.plusMonths(
                                Math.multiplyExact(rawValue, unit.months.toLong())
                            )
                        )
                }
            } catch (e: Exception) {
                // Only range and overflow failures are wrapped in OutOfRangeException with a
                // message naming the count, unit and start date; any other exception is rethrown
                // unchanged.
                when (e) {
                    is DateTimeException, is ArithmeticException ->
                        throw OutOfRangeException(
                            buildString {
                                append("The result of adding ")
                                append(rawValue)
                                append(" of ")
                                append(unit)
                                append(" to ")
                                append(p)
                                append(" is out of LocalDate range.")
                            },
                            e
                        )

                    else -> throw e
                }
            }
        }
        @JvmStatic
        fun emitRange(source: CashoutContinuation, range: ContentState, sink: ChunkSink) {
            val start = range.startTime
            var realIndex = 0
            // When a start time is set, realIndex becomes the index from indexAfter, or the count
            // when it returns -1, moved back one step if the previous entry's time equals start
            // exactly.
            if (start != TIME_UNSET) {
                var idx = source.indexAfter(start)
                if (idx == -1) idx = source.count()
                if (idx > 0 && source.timeAt(idx - 1) == start
                ) {
                    idx--
                }
                realIndex = idx
            }
            // A partial chunk is sent when start lies strictly before the time at realIndex. For
            // example, with times 0, 10, 20 and 30, start 15 and an index of 2, the span 15 to 20
            // is sent with the items at 15.
            val overlapped = if (
                start != TIME_UNSET &&
                realIndex < source.count()
            ) {
                val sub = source.itemsAt(start)
                val partialEnd = source.timeAt(realIndex)
                if (sub.isNotEmpty() && range.startTime < partialEnd) {
                    sink.accept(
                        TimedChunk(
                            items = sub,
                            startTimeMs = range.startTime,
                            durationMs = partialEnd - range.startTime
                        )
                    )
                    true
                } else {
                    false
                }
            } else {
                false
            }
            // Every entry from realIndex onward is emitted, including the last one, so the last
            // entry must have an empty item list or emitChunk throws.
            for (i in realIndex until source.count()) {
                emitChunk(source, i, sink)
            }
            if (range.emitAll) {
                // With emitAll set, emission wraps around: in the example above, entry 0 covers 0
                // to 10, then the entry before the start is cut short to run from 10 to 15.
                val before = if (overlapped) realIndex - 1 else realIndex
                for (i in 0 until before) {
                    emitChunk(source, i, sink)
                }
                if (overlapped) {
                    sink.accept(
                        TimedChunk(
                            items = source.itemsAt(start),
                            startTimeMs = source.timeAt(before),
                            durationMs = start - source.timeAt(before)
                        )
                    )
                }
            }
        }
        @JvmStatic
        fun emitChunk(source: CashoutContinuation, i: Int, sink: ChunkSink) {
            // A chunk runs from this entry's time up to the next entry's time, so it needs a
            // following entry.
            val key = source.timeAt(i)
            val list = source.itemsAt(key)
            // An empty item list emits nothing, even at the last index.
            if (list.isEmpty()) return
            // A non-empty last entry has no next time to end its span, so it is rejected.
            if (i == source.count() - 1) throw IllegalStateException()
            val nextKey = source.timeAt(i + 1)
            val currentKey = source.timeAt(i)
            val duration = nextKey - currentKey
            // Entries whose next time is equal or earlier give a duration of zero or less and are
            // skipped.
            if (duration > 0) {
                sink.accept(
                    TimedChunk(
                        items = list,
                        startTimeMs = key,
                        durationMs = duration
                    )
                )
            }
        }

        @JvmStatic
        fun createPlaybackSource(
            rawUrl: String
        ): PlayerSource {

            // Only this lowercased, trimmed copy is tested; the source receives rawUrl exactly as
            // given.
            val normalized = rawUrl
                .trim()
                .lowercase()

            // Any URL containing "m3u8" anywhere, in any case and even in a query string, takes
            // the HLS branch, so " VIDEO.M3U8 " gives an HlsSource.
            return if (
                normalized.endsWith(".m3u8") ||
                normalized.contains("m3u8")
            ) {
                HlsSource(
                    url = rawUrl
                )
            } else {
                ProgressiveSource(
                    url = rawUrl,
                    null
                )
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun appendElement(appendable: Appendable, element: Any?, transform: ((Any?) -> CharSequence)?) {
            // A transform takes precedence over every other case, including a null element.
            if (transform != null) {
                appendable.append(transform(element))
                return
            }
            // Appendable.append writes the four characters "null" for a null CharSequence, so null
            // elements appear as "null".
            if (element == null || element is CharSequence) {
                appendable.append(element as CharSequence?)
                return
            }
            // A Char is appended as a single character rather than through toString.
            if (element is Char) {
                appendable.append(element)
                return
            }
            appendable.append(element.toString())
        }

        @JvmStatic
        fun createVersionSpec(name: String, version: String): ComponentSpec {
            // The spec is built for a_2's class with kind 1 and a factory from b_2 that wraps the
            // a_2 value made from name and version; both fields are set before create() is called.
            val libraryVersion = a_2(name, version)
            val builder = ComponentSpec.newSpec(a_2::class.java)
            builder.kind = 1
            builder.factory = androidx.lifecycle.viewmodel.compose.b_2(libraryVersion)
            return builder.create()
        }


        @JvmStatic
        fun collectText(acc: PointList<Any?>, node: TextNode) {
            // Depth-first and left to right, only leaf values are added to acc; empty nodes add
            // nothing, and every other node recurses into its children in order.
            when (node) {
                is TextLeaf -> acc.add(node.value)
                is TextEmpty -> {}
                is TextChild -> collectText(acc, node.child)
                is TextGroup -> {
                    for (c in node.children) collectText(acc = acc, node = c)
                }

                is TextSequence -> {
                    collectText(acc, node.head)
                    node.tail.forEach { collectText(acc, it) }
                }

                is TextBox -> collectText(acc, node.content)
            }
        }
        @JvmStatic
        fun alignToStep(lowerBound: Int, value: Int, step: Int): Int {
            // A zero step is rejected with IllegalArgumentException before any arithmetic.
            require(step != 0) { "Step is zero." }

            return when {
                step > 0 -> {
                    // The result is the last value reachable from lowerBound in whole steps
                    // without passing value; an empty range returns value unchanged.
                    if (lowerBound >= value) return value

                    // mod always gives a non-negative remainder here, so negative inputs work.
                    // With lowerBound 2, value 13 and step 5: 3 minus 2 mod 5 is 1, giving 12,
                    // which is 2 plus two steps.
                    val diffIntoStep = (value.mod(step) - lowerBound.mod(step)).mod(step)
                    value - diffIntoStep
                }

                else -> {
                    val absoluteStep = -step

                    if (lowerBound <= value) return value

                    // For a falling range with lowerBound 13, value 2 and step -5: 3 minus 2 mod 5
                    // is 1, giving 3, which is 13 minus two steps.
                    val diffIntoStep = (lowerBound.mod(absoluteStep) - value.mod(absoluteStep)).mod(absoluteStep)
                    value + diffIntoStep
                }
            }
        }

        @JvmStatic
        fun loadEmojiConsistencySet(): Set<*> {
            return try {
                // The platform class is looked up by reflection, so devices without it go to the
                // catch block.
                val clazz = Class.forName("android.text.EmojiConsistency")
                val method = clazz.getMethod("getEmojiConsistencySet")

                // A result that is not a Set gives an empty set instead of failing the cast.
                val result = method.invoke(null) as? Set<*>
                    ?: return Collections.emptySet<Any?>()

                // Every element must be an IntArray; an empty set passes this check and is
                // returned as it is.
                if (result.all { it is IntArray }) {
                    result
                } else {
                    Collections.emptySet<IntArray>()
                }
            } catch (_: Throwable) {
                // Any failure in lookup or invocation, including errors, yields an empty set.
                Collections.emptySet<IntArray>()
            }
        }
        @JvmStatic
        fun createInjectedViewModel(
            color: String,
            vibrantColor: androidx.compose.ui.text.e_2
        ): ComponentSpec =
            ComponentSpec
                .newSpec(a_2::class.java)
                .apply {
                    kind = 1

                    // The spec declares a Context requirement, and its factory receives 0 together
                    // with both color arguments.
                    addRequirement(
                        Requirement.of(Context::class.java)
                    )

                    factory =
                        InjectedViewModelFactory(
                            0,
                            color,
                            vibrantColor
                        )
                }
                .create()
        @JvmStatic
        fun getThemeResourceId(context: Context, id: Int): Int {
            // Reads the single attribute id from the platform Animation_Activity style.
            val array = context
                .obtainStyledAttributes(
                    android.R.style.Animation_Activity,
                    intArrayOf(id),
                )
            // Index 0 is the only requested attribute; -1 comes back when the style does not
            // define it.
            val resourceId = array.getResourceId(
                0,
                -1,
            )
            // The TypedArray has to be recycled after the value is read and must not be used after
            // that.
            array.recycle()
            return resourceId
        }
        @JvmStatic
        fun formatLenient(
            template: String,
            vararg args: Any?,
        ): String {
            // Arguments are replaced in place by their string forms.
            @Suppress("UNCHECKED_CAST", "NAME_SHADOWING")
            val args = args as Array<Any?>
            // Each argument becomes a string first: null becomes "null", and a toString that
            // throws is replaced by a marker with the class name, identity hash and exception
            // class, and a warning is logged.
            for (index in args.indices) {
                val arg = args[index]
                args[index] =
                    if (arg == null) {
                        "null"
                    } else {
                        try {
                            arg.toString()
                        } catch (e: Exception) {
                            val objectToString =
                                arg.javaClass.name +
                                    "@" +
                                    Integer.toHexString(System.identityHashCode(arg))
                            logger.log(Level.WARNING, "Exception during lenientFormat for $objectToString", e)
                            "<" + objectToString + " threw " + e.javaClass.name + ">"
                        }
                    }
            }
            // Capacity guesses about 16 characters per argument on top of the template.
            val builder = StringBuilder(template.length + (args.size * 16))
            var templateStart = 0
            var i = 0
            // Each %s takes the next argument in order; when the template runs out of
            // placeholders, the loop stops early.
            while (i < args.size) {
                val placeholderStart: Int = template.indexOf(PLACEHOLDER, templateStart)
                if (placeholderStart == -1) {
                    break
                }
                builder.append(template, templateStart, placeholderStart)
                builder.append(args[i])
                templateStart = placeholderStart + PLACEHOLDER.length
                i += 1
            }
            // The rest of the template is copied as it is, so with too few arguments a call with
            // "%s + %s" and 1 gives "1 + %s".
            builder.append(template, templateStart, template.length)

            // if we run out of placeholders, append the extra args in square braces
            if (i < args.size) {
                builder.append(" [")
                builder.append(args[i++])
                while (i < args.size) {
                    builder.append(", ").append(args[i++])
                }
                builder.append(']')
            }

            return builder.toString()
        }
        /**
         * Used only to report toString failures inside formatLenient.
         */
        private val logger: Logger = Logger.getLogger("com.google.common.base.Strings")

        private const val PLACEHOLDER = "%s"

        @JvmStatic
        fun isSameValueSafely(
            source: PooledBuffer,
            col1: Int,
            row1: Int,
            col2: Int,
            row2: Int,
        ): Boolean {
            // Cells are compared with equals, so two null cells match; any Throwable from getCell,
            // such as an out-of-range position, gives false.
            return try {
                source.getCell(col2, row2) == source.getCell(col1, row1)
            } catch (t: Throwable) {
                false
            }
        }
        @JvmStatic
        fun hashLong(value: Long): Int {
            // Folds the high 32 bits into the low 32: 0x100000001 gives 0x100000001 xor 0x1 =
            // 0x100000000, which truncates to 0.
            return (value xor (value ushr 32)).toInt()
        }
        @JvmStatic
        fun countActiveItems(contentSource: ExclusionList): CountResult {
            // One timestamp is taken before the loop, so every index is judged at the same
            // instant.
            val time = SystemClock.elapsedRealtime()
            val totalCount = contentSource.length()

            var activeCount = 0
            for (i in 0 until totalCount) {
                // The second count includes exactly those indices for which isExcluded returns
                // true.
                if (contentSource.isExcluded(i, time)) {
                    activeCount++
                }
            }

            return CountResult(totalCount, activeCount)
        }

        @JvmStatic
        fun pickNearestPoints(
            srcPoints: PointList<ShapeEntry>,
            dstPoints: PointList<ShapeEntry>
        ): ArrayList<ShapeEntry> {
            // The first destination chosen is the one whose center is closest to the first source
            // point; both lists must be non-empty or minBy throws.
            val firstIndex = dstPoints.indices.minBy { j ->
                centerDistanceSquared(srcPoints[0].feature, dstPoints[j].feature)
            }

            val srcSize = srcPoints.size
            val dstSize = dstPoints.size
            val point = arrayListOf(dstPoints[firstIndex])
            var currentIndex = firstIndex
            for (i in 1 until srcSize) {
                // Search forward from the last match, wrapping around the destination list.
                var endIndex = firstIndex - (srcSize - i)
                if (endIndex <= currentIndex) {
                    endIndex += dstSize
                }
                // currentIndex is kept unwrapped and reduced with % only when indexing; with fewer
                // destinations than sources, the range becomes empty and minBy throws
                // NoSuchElementException.
                currentIndex = ((currentIndex + 1)..endIndex).minBy { j ->
                    centerDistanceSquared(
                        srcPoints[i].feature,
                        dstPoints[j % dstSize].feature
                    )
                }
                point.add(dstPoints[currentIndex % dstSize])
            }
            return point
        }

        @JvmStatic
        fun centerDistanceSquared(f1: FontRegion, f2: FontRegion): Float {
            val listA = f1.cubics
            val listB = f2.cubics
            // Two identified regions with different convexity get the largest float, so minBy
            // prefers any other candidate.
            if (f1 is IdentifiedRegion && f2 is IdentifiedRegion && f1.convex != f2.convex) {
                return Float.MAX_VALUE
            }
            // Each center is the midpoint of the first cubic's start point and the last cubic's
            // end point; empty cubic lists make first() throw.
            val xa = (listA.first().points[0] + listA.last().endX()) / 2f
            val ya = (listA.first().points[1] + listA.last().endY()) / 2f
            val xb = (listB.first().points[0] + listB.last().endX()) / 2f
            val yb = (listB.first().points[1] + listB.last().endY()) / 2f
            val dx = xa - xb
            val dy = ya - yb
            // The squared distance keeps the same ordering as the true distance without a square
            // root: centers (0,0) and (3,4) give 25.
            return dx * dx + dy * dy
        }
    }
}
