package ru.pelvonor.application.dranorio

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.io.File
import org.junit.Test

/**
 * The README's start command, not a test (Surefire's default run leaves it out): the app in its
 * host with the stand-in backend, signed in as -Dphone=... if given; prints the texts of the screen
 * reached and, under -Drobolectric.graphicsMode=NATIVE (x86_64), draws it to target/screen.png.
 */
class AppStart : AppTest() {

    @Test
    fun start() {
        val activity = launch(System.getProperty("phone")?.ifEmpty { null })
        val settled = System.currentTimeMillis() + 8_000
        waitUntil { System.currentTimeMillis() > settled }
        val root = activity.window.decorView
        println("Screen: " + activity.fragments().filter { it.isResumed }.joinToString { it.javaClass.simpleName })
        texts(root).forEach { println("  $it") }
        if (System.getProperty("robolectric.graphicsMode") == "NATIVE") {
            val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
            root.draw(Canvas(bitmap))
            File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            println("Picture: target/screen.png")
        }
    }

    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView && view.text.isNotBlank() -> listOf(view.text.toString())
        else -> emptyList()
    }
}
