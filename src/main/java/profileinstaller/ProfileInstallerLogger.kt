/*
 * Implements several interfaces with one class and chooses behaviour by an integer mode fixed at
 * construction. The logging callbacks write ProfileInstaller result and diagnostic messages to
 * logcat, and mode 4 suppresses them. The path callback adds rectangles sized to a cell, with mode
 * 9 taking a separate branch. Two further callbacks build the same value type from a source and
 * info.
 */
package profileinstaller

import android.util.Log
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Path

/**
 * Shared implementation whose behaviour is picked by [mode]: profile installer logging
 * (silent for mode 4), square QR code shapes (a framed square for mode 9) and state creation.
 */
class ProfileInstallerLogger(@JvmField val mode: Int) : y0.p, z1.c, z6.k_2, z6.n_2, z6.u {

    private fun onDiagnosticIgnored() {}

    private fun onResultIgnored(code: Int, data: Any?) {}

    override fun a() {
        when (mode) {
            4 -> {}
            else -> Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
        }
    }

    override fun b(code: Int, data: Any?) {
        when (mode) {
            4 -> {}
            else -> {
                // Codes outside the table, such as 9, log an empty message.
                val msg =
                    when (code) {
                        1 -> "RESULT_INSTALL_SUCCESS"
                        2 -> "RESULT_ALREADY_INSTALLED"
                        3 -> "RESULT_UNSUPPORTED_ART_VERSION"
                        4 -> "RESULT_NOT_WRITABLE"
                        5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                        6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
                        7 -> "RESULT_IO_EXCEPTION"
                        8 -> "RESULT_PARSE_EXCEPTION"
                        10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                        11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
                        else -> ""
                    }
                // Missing profile, I/O and parse failures are errors carrying a throwable
                if (code != 6 && code != 7 && code != 8) {
                    Log.d("ProfileInstaller", msg)
                } else {
                    // The payload is cast to Throwable, so these codes expect a throwable or null
                    // as data.
                    Log.e("ProfileInstaller", msg, data as Throwable?)
                }
            }
        }
    }

    override fun Path.c(size: Float, neighbors: z6.b_2): Path {
        when (mode) {
            9 -> {
                // Example: size 70 gives inset 10, so the rectangles span 0 to 70 and 10 to 60 on
                // both axes.
                val inset = size / 7.0f * 1.0f
                addRect(Rect(0.0f, 0.0f, size, size))
                val end = size - inset
                addRect(Rect(inset, inset, end, end))
                return this
            }
            else -> {
                // The coerced factor is always 1, so side equals size and offset is 0. Example:
                // size 70 adds one rectangle from 0 to 70.
                val side = 1.0f.coerceIn(0.0f, 1.0f) * size
                val offset = (size - side) / 2
                addRect(Rect(Offset(offset, offset), Size(side, side)))
                return this
            }
        }
    }

    /**
     * Makes the same call as h, with a fixed first argument and null as the second.
     */
    override fun g(): H0.p = y0.o(y0.l_2.n, null)

    override fun h(source: y0.l_2, info: y0.i_2): H0.p = y0.o(source, info)

    companion object {
        @JvmField
        var defaultInstance: ProfileInstallerLogger? = null
    }
}
