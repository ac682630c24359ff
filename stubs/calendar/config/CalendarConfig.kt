// Stand-in for the settings type of the Solar Hijri calendar library the app imports as `calendar`
// (not served here): the app only passes the default settings along.
package calendar.config

class CalendarConfig private constructor() {
    companion object {
        val Default = CalendarConfig()
    }
}
