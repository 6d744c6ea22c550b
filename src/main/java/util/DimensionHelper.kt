package util

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Rect

import java.io.IOException

object DimensionHelper {
    fun dpToPx(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

    /**
     * The image at assetPath under assets/, or null when there is none.
     */
    fun loadImage(context: Context, assetPath: String): Bitmap? =
        try {
            context.assets.open(assetPath).use { BitmapFactory.decodeStream(it) }
        } catch (e: IOException) {
            null
        }

    /**
     * The size of a shared image.
     */
    fun shareImageRect() = Rect(0, 0, SHARE_IMAGE_SIZE, SHARE_IMAGE_SIZE)

    /**
     * A width x height rect centred on (centerX, centerY).
     */
    fun computeRect(centerX: Int, centerY: Int, width: Int, height: Int): Rect {
        val left = centerX - width / 2
        val top = centerY - height / 2
        return Rect(left, top, left + width, top + height)
    }

    private const val SHARE_IMAGE_SIZE = 1080
}
