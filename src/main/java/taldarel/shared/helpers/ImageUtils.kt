/*
 * Turns a photo upright by its EXIF orientation and re-encodes it as JPEG at quality 90. The
 * orientation comes from the file descriptor and the pixels come from the stream, so both must
 * read the same image. A tag that is missing or cannot be read counts as normal.
 */
package taldarel.shared.helpers

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.media.ExifInterface

import java.io.ByteArrayOutputStream
import java.io.FileDescriptor
import java.io.InputStream

object ImageUtils {
    private const val JPEG_QUALITY = 90

    /**
     * Decodes the image from input, turns it upright by the EXIF orientation read from fd, and
     * returns it as JPEG bytes. Null when the stream is not a decodable image.
     */
    fun fixOrientation(fd: FileDescriptor, input: InputStream): ByteArrayOutputStream? {
        val orientation = try {
            ExifInterface(fd).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)
        } catch (e: Exception) {
            ExifInterface.ORIENTATION_NORMAL
        }
        val bitmap = BitmapFactory.decodeStream(input) ?: return null

        val matrix = Matrix()
        // Each case undoes its tag. Transpose and transverse turn first and mirror after, because
        // postScale applies on top of the rotation.
        when (orientation) {
            ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
            ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
            ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
            ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.postScale(-1f, 1f)
            ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.postScale(1f, -1f)
            ExifInterface.ORIENTATION_TRANSPOSE -> {
                matrix.postRotate(90f)
                matrix.postScale(-1f, 1f)
            }
            ExifInterface.ORIENTATION_TRANSVERSE -> {
                matrix.postRotate(270f)
                matrix.postScale(-1f, 1f)
            }
        }
        // Normal and any other value leave the matrix as identity, so the decoded bitmap is
        // compressed without a copy.
        val upright = if (matrix.isIdentity) {
            bitmap
        } else {
            Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        }

        val out = ByteArrayOutputStream()
        upright.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out)
        return out
    }
}
