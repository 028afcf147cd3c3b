package com.obrafen.mercury

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The app's start under Robolectric (not a test: Surefire runs it only when asked, see README).
 * Starts MainActivity with the server replacement loaded from the JSON file -Dserver names and the user
 * -Duser signed in, opens the destination named by -Dstart (an id in nav_graph.xml) if given,
 * prints the texts the screen shows and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    @Test
    fun start() {
        val screens = Screens(System.getProperty("server")?.let { File(it).readText() }, System.getProperty("user")?.toInt() ?: -1)
        System.getProperty("start")?.takeIf { it.isNotBlank() }?.let { name ->
            screens.open(screens.activity.resources.getIdentifier(name, "id", screens.activity.packageName))
        }
        println("Screen: " + screens.fragment.javaClass.simpleName)
        screens.texts().forEach(::println)
        val decor = screens.activity.window.decorView
        val bitmap = Bitmap.createBitmap(decor.width, decor.height, Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bitmap))
        val png = File("target/screen.png")
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Wrote " + png.absolutePath)
    }
}
