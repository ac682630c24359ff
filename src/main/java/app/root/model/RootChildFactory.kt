/*
 * Adapts RootComponentImpl.createChild into a function value taking a RootConfig and a
 * ComponentContext.
 */
package app.root.model

import com.arkivanov.decompose.ComponentContext
import com.zalvazo.notapp.features.root.component.RootComponentImpl

// Forwards to RootComponentImpl.createChild as a two-argument function.
class RootChildFactory(private val root: RootComponentImpl) : (RootConfig, ComponentContext) -> Any {
    /**
     * Returns Any, so a caller must cast to use a specific child type.
     */
    override fun invoke(config: RootConfig, componentContext: ComponentContext): Any =
        root.createChild(config, componentContext)
}
