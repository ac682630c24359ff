package deeplink

import app.di.AppComponents
import app.logging.TaggedLogConfig

/** Links that arrived before the root component existed, replayed in arrival order once it does. */
object DeepLinkState {
    val pending = ArrayDeque<String>()
    val logger = TaggedLogConfig(AppComponents.DefaultLogger.config, "DeepLink")
}
