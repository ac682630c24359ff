/*
 * Path shape step that hands its receiver Path to a helper's buildClipPath together with size and
 * dimens.
 */
package dalvelor

import androidx.compose.ui.graphics.Path
import profileinstaller.ProfileInstallerLogger

class PathTransformer(val index: Int) : CashoutContinuation, PathShape, ReleasedAnimationStep,
    StepStyle {

    val helper: ProfileInstallerLogger = ProfileInstallerLogger(10)

    override fun Path.transform(size: Float, dimens: BotDimens): Path {
        // The helper works on this Path, and the same instance is returned rather than a new one.
        helper.buildClipPath(this, size, dimens)
        return this
    }
}
