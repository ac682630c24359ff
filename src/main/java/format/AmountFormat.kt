package format

import java.util.Locale

/** A whole amount with its thousands grouped by commas: 1500000 gives "1,500,000". */
fun formatAmount(amount: Number): String = String.format(Locale.US, "%,d", amount.toLong())
