/*
 * Wraps a LoginComponent as a RootChild.
 */
package app.root.model

import com.zalvazo.notapp.features.login.presentation.component.LoginComponent

// ✅ Login child
data class LoginChild(
    val component: LoginComponent
) : RootChild {
    /**
     * Labels the text Login instead of the data class name.
     */
    override fun toString(): String = "Login(component=$component)"
}
