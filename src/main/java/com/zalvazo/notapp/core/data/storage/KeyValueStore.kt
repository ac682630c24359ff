package com.zalvazo.notapp.core.data.storage

import com.russhwolf.settings.Settings

/** Small values that the app keeps between runs (the device's push token), in [settings]. */
class KeyValueStore(val settings: Settings)
