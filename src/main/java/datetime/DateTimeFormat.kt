package datetime

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The day of a time in epoch seconds, "yyyy/MM/dd", in the device's time zone. */
fun formatDate(epochSeconds: Long): String = SimpleDateFormat("yyyy/MM/dd", Locale.US).format(Date(epochSeconds * 1000))

/** The clock time of a time in epoch seconds, "HH:mm", in the device's time zone. */
fun formatTime(epochSeconds: Long): String = SimpleDateFormat("HH:mm", Locale.US).format(Date(epochSeconds * 1000))
