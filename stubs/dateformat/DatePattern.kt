// Stand-in for the pattern type of the Solar Hijri calendar library (not served here): a date
// pattern such as "EEEE d MMMM" split into its tokens, each a run of one pattern letter or a piece of
// literal text, for calendar.CalendarDateTime.format.
package dateformat

class DatePattern(val capacity: Int) {
    val tokens: MutableList<String> = ArrayList(capacity)

    fun parse(pattern: String) {
        tokens.clear()
        var i = 0
        while (i < pattern.length) {
            val c = pattern[i]
            var j = i + 1
            if (c.isLetter()) while (j < pattern.length && pattern[j] == c) j++
            else while (j < pattern.length && !pattern[j].isLetter()) j++
            tokens += pattern.substring(i, j)
            i = j
        }
    }
}
