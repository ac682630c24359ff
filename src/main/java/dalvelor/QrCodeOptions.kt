/*
 * Bundles encoder, loader, bitmapLoader and errorCorrectionLevel, with equality and hashing
 * defined over exactly those four fields.
 */
package dalvelor

import com.google.firebase.messaging.u
import io.github.alexzhirkevich.qrose.options.QrLogo
import qrencoding.QrEncoderFactory

class QrCodeOptions(
    val encoder: QrEncoderFactory,
    val loader: u,
    val bitmapLoader: QrLogo,
    val errorCorrectionLevel: LogoPolicy
) {
    /**
     * True only for another QrCodeOptions whose four fields are all pairwise equal; null or any
     * other type gives false.
     */
    override fun equals(other: Any?): Boolean {
        if (other is QrCodeOptions) {
            if (encoder == other.encoder && loader == other.loader && bitmapLoader == other.bitmapLoader &&
                errorCorrectionLevel == other.errorCorrectionLevel
            ) {
                return true
            }
        }
        return false
    }

    /**
     * Each step multiplies by 31 and adds the next field hash, so options that are equal always
     * hash equally.
     */
    override fun hashCode(): Int {
        var result = encoder.hashCode()
        result = result * 31 + loader.hashCode()
        result = result * 31 + bitmapLoader.hashCode()
        result = result * 31 + errorCorrectionLevel.hashCode()
        // trailing flag that is always false
        return result * 31 + false.hashCode()
    }
}
