/*
 * Packs a selector and two values captured at construction into one object that stands in for
 * thirty single-argument callbacks, kinds 0 to 28 plus a fallback. Most branches cast first,
 * second and the call argument to the parameter types of a Compose, Decompose, Ktor, Koin or app
 * function and return its result. A few carry their own bodies: copying maps into a Sentry scope,
 * updating chat bot state, clearing focus after an action, and an indexed lookup.
 */
package app.functions

import app.event.config.Route

import android.content.Context
import android.os.Parcel

import androidx.collection.Z_2
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.animation.core.InfiniteTransitionKt
import androidx.compose.animation.core.SuspendAnimationKt
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.TransitionKt
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.foundation.contextmenu.ContextMenuAreaKt
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.selection.Selection
import androidx.compose.foundation.text.selection.SelectionContainerKt
import androidx.compose.foundation.text.selection.SelectionManager
import androidx.compose.foundation.text.selection.SelectionManagerKt
import androidx.compose.foundation.text.selection.SelectionManager_androidKt
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Recomposer
import androidx.compose.runtime.changelist.Operations
import androidx.compose.runtime.snapshots.`SnapshotStateList$Companion$CREATOR$1`
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.Clipboard
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontFamilyResolverImpl
import androidx.compose.ui.text.font.TypefaceRequest
import androidx.compose.ui.text.font.TypefaceRequestCache
import androidx.compose.ui.text.font.TypefaceResult
import androidx.compose.ui.text.input.EditCommand
import androidx.compose.ui.text.input.EditProcessor

import com.arkivanov.decompose.GenericComponentContext
import com.arkivanov.decompose.extensions.compose.SubscribeAsStateKt
import com.arkivanov.decompose.extensions.compose.pages.ChildPagesKt
import com.arkivanov.decompose.router.children.ChildrenFactoryKt
import com.arkivanov.decompose.router.pages.ChildPages
import com.arkivanov.decompose.router.stack.ChildStackFactoryKt
import com.arkivanov.decompose.value.Value
import com.arkivanov.essenty.statekeeper.SerializableContainer
import com.zalvazo.notapp.core.presentation.chat.ChatPresenter
import com.zalvazo.notapp.core.presentation.ui.bot.BotVisualState
import com.zalvazo.notapp.features.event.presentation.component.EventComponentImpl

import io.ktor.http.HeaderValueParam
import io.ktor.http.auth.HeaderValueEncoding
import io.ktor.http.auth.HttpAuthHeader
import io.sentry.kotlin.multiplatform.Scope

import kotlinx.coroutines.CoroutineScope

import org.koin.core.KoinApplication
import org.koin.core.logger.Level
import org.koin.mp.KoinPlatform

/** One-argument function that dispatches to one of several lambda bodies selected by [kind]. */
class LambdaSwitch(
  val kind: Int,
  val first: Any?,
  val second: Any?
) : (Any?) -> Any? {

  /**
   * first and second never change after construction; p1 is the only input that differs between
   * calls, and the branch is chosen again on each call.
   */
  override fun invoke(p1: Any?): Any? = when (kind) {
    // Kind 0 passes the header, the captured encoding and the parameter supplied per call, in that
    // order.
    0 -> HttpAuthHeader.Parameterized.a((first as HttpAuthHeader.Parameterized), (second as HeaderValueEncoding), (p1 as HeaderValueParam))

    // Kind 1 pairs a captured level and list with the KoinApplication handed in at call time.
    1 -> KoinPlatform.a((first as Level), (second as List<*>), (p1 as KoinApplication))

    // Kind 2 treats the argument as a String and forwards it with the captured component and
    // route.
    2 -> EventComponentImpl.handleJoinWizard((first as EventComponentImpl), (second as Route), (p1 as String))

    3 -> {
      // Copies tags and non-null extras into the Sentry scope
      val scope = p1 as Scope
      for ((key, tag) in first as Map<String, String>) {
        scope.setTag(key, tag)
      }
      for ((key, extra) in second as Map<String, Any?>) {
        // Null extras are skipped entirely; the rest are stored through toString, so an extra of
        // 42 becomes the text 42.
        if (extra != null) {
          scope.setExtra(key, extra.toString())
        }
      }
      // Returns Unit so this branch still yields a value for the when expression.
      Unit
    }

    // Kinds 4 to 9 forward to animation helpers; all except kind 5 take a DisposableEffectScope as
    // the argument, while kind 5 takes an AnimationScope.
    4 -> InfiniteTransitionKt.b((first as InfiniteTransition), (second as InfiniteTransition.TransitionAnimationState<*, *>), (p1 as DisposableEffectScope))
    5 -> SuspendAnimationKt.c((first as (Any?, Any?) -> Unit), (second as TwoWayConverter<Any, *>), (p1 as AnimationScope<*, *>))
    6 -> Transition.b((first as CoroutineScope), (second as Transition<Any>), (p1 as DisposableEffectScope))
    7 -> TransitionKt.e((first as Transition<*>), (second as Transition<Any>), (p1 as DisposableEffectScope))
    8 -> TransitionKt.h((first as Transition<Any>), (second as Transition.DeferredAnimation<*, *>), (p1 as DisposableEffectScope))
    9 -> TransitionKt.g((first as Transition<Any>), (second as Transition.TransitionAnimationState<*, *>), (p1 as DisposableEffectScope))

    10 -> ContextMenuAreaKt.c((first as () -> Any?), (second as ContextMenuState), (p1 as Offset))

    // Kinds 11 to 14 reach text selection code, with the clipboard text, new selection or menu
    // scope arriving per call.
    11 -> SelectionContainerKt.l((first as CoroutineScope), (second as Clipboard), (p1 as AnnotatedString))
    12 -> SelectionManager.b((first as SelectionManager), (second as (Selection) -> Unit), (p1 as Selection))
    13 -> SelectionManagerKt.b((first as SelectionManager), (second as ContextMenuState), (p1 as ContextMenuScope))
    14 -> SelectionManager_androidKt.h((first as SelectionManager), (second as Context), (p1 as TextContextMenuBuilderScope))
    15 -> Recomposer.g((first as Recomposer), (second as Throwable), (p1 as Throwable))
    // Kinds 16 and 17 pass the argument on without any cast.
    16 -> Recomposer.b((first as ControlledComposition), (second as Z_2<Any, Any>), (p1))
    17 -> Operations.a((first as Operations), (second as String?), (p1))
    // Kind 18 expects a nullable Int argument alongside the captured Parcel and ClassLoader.
    18 -> `SnapshotStateList$Companion$CREATOR$1`.a((first as Parcel), (second as ClassLoader), (p1 as Int?))

    19 -> FontFamilyResolverImpl.c((first as FontFamilyResolverImpl), (second as TypefaceRequest), (p1 as (Any?) -> Unit))
    20 -> TypefaceRequestCache.a((first as TypefaceRequestCache), (second as TypefaceRequest), (p1 as TypefaceResult))
    21 -> EditProcessor.a((first as EditCommand), (second as EditProcessor), (p1 as EditCommand))
    // Kinds 22 to 26 forward to Decompose helpers, taking a DisposableEffectScope, page index,
    // factory lambda or SerializableContainer per call.
    22 -> SubscribeAsStateKt.b((first as Value<*>), (second as MutableState<Any?>), (p1 as DisposableEffectScope))
    23 -> ChildPagesKt.d((first as PagerState), (second as (Any?) -> Unit), (p1 as DisposableEffectScope))
    24 -> ChildPagesKt.c((first as (Any?) -> Unit), (second as ChildPages<*, *>), (p1 as Int?))
    25 -> ChildrenFactoryKt.b((first as GenericComponentContext<*>), (second as String), (p1 as () -> Any?))
    26 -> ChildStackFactoryKt.e((first as (Any?) -> Unit), (second as () -> Any), (p1 as SerializableContainer))
    27 -> {
      // Applies the transform to the bot state and writes it back only when it changed
      val presenter = first as ChatPresenter
      val transform = second as (Any?) -> Any?
      val current = presenter.stateGetter.invoke(p1) as BotVisualState
      // The transform's result is cast back to BotVisualState, so it must return that type.
      val updated = transform.invoke(current) as BotVisualState
      // Change is judged by equals; when the states are equal the setter is skipped and p1 comes
      // back unchanged, otherwise the setter's result is returned.
      if (updated != current) presenter.stateSetter.invoke(p1, updated) else p1
    }
    // Kind 28 runs the captured action before clearing focus and ignores the argument.
    28 -> {
      (first as () -> Any?).invoke()
      (second as FocusManager).clearFocus()
      Unit
    }
    else -> {
      // Any kind outside 0 to 28 lands here: the argument is an index into the captured list,
      // mapped through an optional transform.
      val transform = first as ((Any?) -> Any?)?
      val items = second as List<*>
      val index = p1 as Int
      // Without a transform or with an empty list the index itself is returned, e.g. 2 over an
      // empty list gives 2; with a non-empty list an index past its end throws
      // IndexOutOfBoundsException.
      if (transform != null && items.isNotEmpty()) transform.invoke(items[index]) else index
    }
  }

}
