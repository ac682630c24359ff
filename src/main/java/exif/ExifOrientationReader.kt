package exif

import android.media.ExifInterface
import java.io.InputStream

/** Reads an image's EXIF orientation (1 upright … 8), through the platform's ExifInterface. */
class ExifOrientationReader(private val input: InputStream) {
    /** 0 when the image carries no orientation. */
    fun readOrientation(): Int =
        ExifInterface(input).getAttributeInt(ExifInterface.TAG_ORIENTATION, 0)
}
