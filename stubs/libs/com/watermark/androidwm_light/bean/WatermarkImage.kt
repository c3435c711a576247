// A stand-in for the androidwm-light watermark library (com.watermark.androidwm_light), written from this app's calls.
package com.watermark.androidwm_light.bean

import android.graphics.Bitmap

/** An image to stamp, its spot as fractions of the background's size and its alpha (0-255). */
class WatermarkImage(internal val image: Bitmap?) {

    internal var positionX = 0.0
    internal var positionY = 0.0
    internal var alpha = 255

    fun setPositionX(x: Double) = apply { positionX = x }

    fun setPositionY(y: Double) = apply { positionY = y }

    fun setImageAlpha(alpha: Int) = apply { this.alpha = alpha }
}
