/*
 * Routes calls from many single-method callback interfaces through one class, where the integer
 * type fixed at construction picks the branch each method runs. Only some methods read type:
 * accept, apply, configure, getExtractorConstructor, createExtractors, invoke and isIncluded each
 * switch on it, and a type a method does not list falls to that method's else branch. The type-2
 * branch of apply builds a second dispatcher of type 4 and hands it to ListTransforms, so one
 * instance's behaviour feeds another's. The other methods ignore type: create builds a version
 * list over a lazily shared holder, onComplete handles a push-token task and shouldPause
 * delegates.
 */
package app.measurement

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.graphics.colorspace.DoubleFunction
import androidx.compose.ui.graphics.colorspace.Rgb
import androidx.compose.ui.layout.LayoutNodeSubcompositionsState
import androidx.compose.ui.text.TextInclusionStrategy
import androidx.compose.runtime.ShouldPauseCallback
import androidx.media3.extractor.Extractor
import androidx.media3.extractor.ExtractorsFactory
import app.collect.ListCopies
import app.collect.ListTransforms
import app.di.DependencyContainer
import app.di.DependencyFactory
import app.di.Qualifier
import app.io.ChannelPolicy
import app.io.Chunk
import app.io.StreamSink
import app.util.FiveIntChecker
import app.util.Marker
import app.util.ValueConsumer
import app.util.ValueMapper
import app.logging.AppComponents
import app.model.ResourceHolder
import app.model.TaskHolder
import app.result.ResultHolder
import app.store.MapStore
import codec.fallback.FallbackExtractor
import codec.primary.PrimaryExtractor
import codec.secondary.SecondaryExtractor
import com.google.android.gms.tasks.Task
import com.zalvazo.notapp.core.device.domain.DeviceTokenRegistrar
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.ExecutorService

class SwitchDispatcher(
  @JvmField val type: Int,
): ValueConsumer, ValueMapper, DependencyFactory, FiveIntChecker,
  ChannelPolicy, ExtractorsFactory, Marker, DoubleFunction, ShouldPauseCallback,
  TextInclusionStrategy {
  /**
   * Any type other than 3 treats the value as an ExecutorService; the unchecked cast throws
   * ClassCastException if a different object arrives.
   */
  override fun accept(value: Any?) {
    when(type) {
      3 -> {
        val holder = value as ResourceHolder
        holder.resource
      }
      else -> {
        // shutdown stops new submissions but lets already queued tasks run; it does not wait for
        // them.
        val executor = (value as ExecutorService)
        executor.shutdown()
      }
    }
  }

  /**
   * Every branch casts input without a check, so input that does not match the branch's type
   * throws on the cast.
   */
  override fun apply(input: Any?): Any? {
    return when(type) {
      1-> {
        val extractor = input as Extractor
        // Gives the runtime class's simple name, so a PrimaryExtractor instance yields
        // "PrimaryExtractor".
        extractor::class.java.simpleName
      }
      2 -> {
        val holder = input as TaskHolder
        // The nested type-4 dispatcher means each payload element must be a MapStore and is
        // replaced by its map.
        ListCopies.copyOf(ListTransforms.transform(holder.state().payload, SwitchDispatcher(4)))
      }
      4 -> (input as MapStore).map
      // Type 5 selects first; every other unlisted type, such as 0 or 3, selects second.
      5 -> (input as ResultHolder).first
      else -> (input as ResultHolder).second
    }
  }

  override fun check(
    first: Int,
    second: Int,
    third: Int,
    fourth: Int,
    fifth: Int,
  ): Boolean {
    // All five arguments are ignored, so every call reports false.
    return false
  }

  /**
   * flag is never read; chunk reaches the sink only for types 9 to 11.
   */
  override fun configure(sink: StreamSink, chunk: Chunk?, flag: Boolean) {
    when(type) {
      9 -> sink.write(chunk)
      10 -> sink.open(chunk)
      11 -> sink.close(chunk)
      12 -> sink.finish()
      else -> sink.reset()
    }
  }

  // The FLAC extractor is only offered when its native library reports itself available.
  @Throws(
    ClassNotFoundException::class,
    IllegalAccessException::class,
    NoSuchMethodException::class,
    InvocationTargetException::class,
  )
  /**
   * Resolves classes by name at run time, so a class missing from the build surfaces as
   * ClassNotFoundException to the caller.
   */
  fun getExtractorConstructor(): Constructor<out Extractor?>? {
    return when(type) {
      14 -> {
        // isAvailable is static, hence invoke(null); comparing with true treats a null or
        // non-Boolean result as unavailable.
        val isAvailable = Class.forName(
          "androidx.media3.decoder.flac.FlacLibrary",
        )
          .getMethod("isAvailable").invoke(null)
        if(true == isAvailable) {
          // Integer.TYPE selects a constructor taking one primitive int, which callers must
          // supply.
          Class.forName("androidx.media3.decoder.flac.FlacExtractor")
            .asSubclass(Extractor::class.java)
            .getConstructor(Integer.TYPE)
        }else{null}
      }
      else -> {
        // asSubclass throws ClassCastException if the loaded class is not an Extractor.
        Class.forName(
          "androidx.media3.decoder.midi.MidiExtractor",
        )
          .asSubclass(Extractor::class.java)
          .getConstructor()
      }
    }
  }

  /**
   * Collects every VersionEntry bound under that qualifier and pairs the set with the process-wide
   * holder.
   */
  override fun create(container: DependencyContainer): Any {
    val libraries = container.setOf(Qualifier.of(VersionEntry::class.java))
    // Lazily creates the shared holder with double-checked locking.
    val holder = MeasurementHolder.instance ?: synchronized(MeasurementHolder::class.java) {
      // The second read inside the lock stops a thread that waited on it from replacing a holder
      // another thread has just stored.
      MeasurementHolder.instance ?: MeasurementHolder(0).also { MeasurementHolder.instance = it }
    }
    return LibraryVersionList(libraries, holder)
  }

  /**
   * Each call returns a fresh one-element array: 16 primary, 17 secondary, anything else the
   * fallback.
   */
  override fun createExtractors(): Array<Extractor?> {
    return when(type) {
      16-> {
        arrayOf(
          PrimaryExtractor(),
        )
      }
      17-> {
        arrayOf(
          SecondaryExtractor(),
        )
      }else -> {
        arrayOf(
          FallbackExtractor(),
        )
      }
    }
  }

  /**
   * Types 20 to 25 each select one ColorSpaces function; any other type uses Rgb.f.
   */
  override fun invoke(value: Double): Double {
    return when(type) {
      20 -> ColorSpaces.a(value)
      21 -> ColorSpaces.e(value)
      22 -> ColorSpaces.f(value)
      23 -> ColorSpaces.c(value)
      24 -> ColorSpaces.b(value)
      25 -> ColorSpaces.d(value)
      else -> Rgb.f(value)
    }
  }

  override fun isIncluded(
    textBounds: Rect,
    lineBounds: Rect,
  ): Boolean {
    return when(type) {
      // Type 28 uses the c strategy; every other type uses a.
      28 -> TextInclusionStrategy.Companion.c(textBounds, lineBounds)
      else -> TextInclusionStrategy.Companion.a(textBounds, lineBounds)
    }
  }

  /**
   * A null or blank token is logged and dropped, so registration only runs for a usable token.
   */
  override fun onComplete(task: Task<*>) {
    if (task.isSuccessful) {
      val token = task.result as String?
      if (token.isNullOrBlank()) {
        AppComponents.logger.withTag("PushToken").w { "FirebaseMessaging token task returned null" }
        return
      }
      // Only the token's length is logged, keeping the token itself out of the logs.
      AppComponents.logger.withTag("PushToken").d { "Fetched FCM token via API (len=${token.length})" }
      DeviceTokenRegistrar.register(token)
    } else {
      // The task's exception goes to the logger alongside the message.
      AppComponents.logger.withTag("PushToken").w(task.exception) { "Fetching FCM token via FirebaseMessaging failed" }
    }
  }

  override fun shouldPause(): Boolean {
    // The pause decision comes entirely from LayoutNodeSubcompositionsState.a().
    return LayoutNodeSubcompositionsState.a()
  }
}
