/*
 * Bundles an index, a value and a selector so one object can serve as any of seven zero-argument
 * callbacks; each call casts value to the type its branch needs and passes index on, or uses it as
 * a modulus or list position.
 */
package app.eldania

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.text.selection.SelectableInfo
import androidx.compose.foundation.text.selection.SelectionAdjustmentKt
import androidx.compose.material3.carousel.CarouselStateKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.tooling.preview.datasource.LoremIpsum

import app.util.MathUtils

import kotlin.jvm.internal.K_2

/** No-argument function that dispatches to one of several lambda bodies selected by [kind]. */
class LazyThunk(
  val index: Int,
  val value: Any?,
  val kind: Int
) : () -> Any? {

  constructor(value: Any?, index: Int, kind: Int) : this(index, value, kind)

  override fun invoke(): Any? = when (kind) {
    0 -> LoremIpsum.a((value as K_2), index)

    1 -> SelectionAdjustmentKt.a((value as SelectableInfo), index)

    2 -> CarouselStateKt.b(index, (value as () -> Any?))

    3 -> MathUtils.clamp(MathUtils.toInt(((value as Animatable<*, *>).value as Number).toFloat()), 0, index)
    4 -> {
      // Wraps the current page into the range [0, index)
      val page = (value as PagerState).currentPage % index
      // Kotlin's % keeps the sign of the dividend, so a negative remainder is shifted up, e.g. -1
      // % 4 = -1 becomes 3.
      if (page < 0) page + index else page
    }
    5 -> {
      val f = value as MutableState<List<Boolean>>
      // Works on a copy so the state is handed a new list object; flipping an entry of the old
      // list in place would not be a write to the state.
      val list = f.value.toMutableList()
      list[index] = !list[index]
      f.value = list
      Unit
    }

    else -> {
      val f = value as SnapshotStateList<Boolean>
      // Kind 6 and every other value: the snapshot list records the indexed write itself, so no
      // reassignment is needed.
      f[index] = !f[index]
      Unit
    }
  }

}
