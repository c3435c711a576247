// A stand-in for the androidwm-light watermark library (com.watermark.androidwm_light), written from this app's calls.
package com.watermark.androidwm_light

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.widget.ImageView
import com.watermark.androidwm_light.bean.WatermarkImage

class WatermarkBuilder private constructor(private val background: Bitmap) {

    private var image: WatermarkImage? = null

    fun loadWatermarkImage(image: WatermarkImage) = apply { this.image = image }

    /** Draws the loaded image onto a copy of the background. */
    val watermark: Watermark get() = Watermark(background, image)

    companion object {
        @JvmStatic
        fun create(context: Context?, backgroundImg: Bitmap) = WatermarkBuilder(backgroundImg)
    }
}

class Watermark internal constructor(background: Bitmap, image: WatermarkImage?) {

    /**
     * This stub draws the mark at its own pixel size, unlike androidwm-light, which scales it to a
     * fraction of the background's width.
     */
    private val outputImage: Bitmap = background.copy(Bitmap.Config.ARGB_8888, true).also { out ->
        image?.image?.let { mark ->
            Canvas(out).drawBitmap(
                mark,
                (image.positionX * out.width).toFloat(),
                (image.positionY * out.height).toFloat(),
                Paint().apply { alpha = image.alpha }
            )
        }
    }

    fun setToImageView(target: ImageView?) = target?.setImageBitmap(outputImage)
}
