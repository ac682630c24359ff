package G2

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** A time in epoch seconds as "yyyy/MM/dd HH:mm" in the device's time zone. */
fun formatTimestamp(epochSeconds: Long): String =
    SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US).format(Date(epochSeconds * 1000))
