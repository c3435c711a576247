/*
 * Holds Activity and Int extensions that hand work to system services or other apps: a dp-to-pixel
 * conversion, opening the dialer, a share chooser and the clipboard.
 */
package ru.pelvonor.application.dranorio.utils

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.net.Uri
import android.util.TypedValue

/**
 * Scales by the display density, so on a screen with density 2.0, 8.dip(resources) gives 16f
 * pixels.
 */
fun Int.dip(resource: Resources): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        toFloat(),
        resource.displayMetrics
    )
}

fun Activity.callPhone(number: String) {
    // ACTION_DIAL only opens the dialer with the number filled in; the user still has to start the
    // call.
    startActivity(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", number, null)))
}

fun Activity.sharePlainText(text: String) {
    val share = Intent()
    share.action = Intent.ACTION_SEND
    share.putExtra(Intent.EXTRA_TEXT, text)
    share.type = "text/plain"
    // The chooser gets a null title, so the system picks its default heading.
    startActivity(Intent.createChooser(share, null))
}

fun Activity.copyText(title: String, text: String) {
    (getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?)?.let {
        val clip = ClipData.newPlainText(title, text)
        it.setPrimaryClip(clip)
    }
}
