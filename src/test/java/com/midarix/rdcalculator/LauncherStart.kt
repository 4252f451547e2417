package com.midarix.rdcalculator

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import java.io.File
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start, not a test (the test run leaves it out): starts the app under Robolectric as
 * a phone's launcher does, saves a picture of the calculator under target/ and prints its lines.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LauncherStart {
    @Test
    fun start() {
        val calculator = startFromLauncher()
        val screen = calculator.window.decorView
        val bitmap = Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)
        screen.draw(Canvas(bitmap))
        val picture = File("target/calculator-screen.png")
        picture.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Calculator started; its screen is in ${picture.absolutePath}")
        println("input:  \"${calculator.binding.inputtext.text}\"")
        println("result: \"${calculator.binding.outputtext.text}\"")
    }
}

/** Starts the manifest's launcher activity, lets its splash pass and follows it to the calculator. */
fun startFromLauncher(): MainActivity {
    val app = RuntimeEnvironment.getApplication()
    val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
    val launcherClass = Class.forName(launch.component!!.className).asSubclass(Activity::class.java)
    val splash = Robolectric.buildActivity(launcherClass, launch).setup().get()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
    check(splash.isFinishing) { "the splash screen did not close" }
    val next = shadowOf(splash).nextStartedActivity
    val nextClass = Class.forName(next.component!!.className).asSubclass(MainActivity::class.java)
    return Robolectric.buildActivity(nextClass, next).setup().get()
}

/** Taps a view as a finger does and lets its press animation run. */
fun tap(view: View) {
    view.performClick()
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300))
}
