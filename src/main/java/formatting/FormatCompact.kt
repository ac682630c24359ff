package formatting

import java.util.Locale

/** A follower count in short form: 950, 12.5K, 1.2M. */
fun Int.formatCompact(): String = when {
    this >= 1_000_000 -> shortForm(this / 1_000_000.0) + "M"
    this >= 1_000 -> shortForm(this / 1_000.0) + "K"
    else -> toString()
}

private fun shortForm(value: Double): String = String.format(Locale.US, "%.1f", value).removeSuffix(".0")
