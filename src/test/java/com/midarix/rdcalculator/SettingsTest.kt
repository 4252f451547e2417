/*
 * Opens SettingsActivity the way a user does, from the calculator's menu. Each test checks that a
 * choice lands in the "settings" preferences and takes effect: the night mode after a restart, the
 * vibration length on the next key press, and the store intent behind Rate us.
 */
package com.midarix.rdcalculator

import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Vibrator
import android.view.View
import android.widget.RadioButton
import androidx.appcompat.app.AppCompatDelegate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    private lateinit var calculator: MainActivity
    private lateinit var settings: SettingsActivity
    private val view get() = settings.window.decorView
    /**
     * Read through the calculator's context from the same preferences file that SettingsActivity
     * writes.
     */
    private val prefs get() = calculator.getSharedPreferences("settings", Context.MODE_PRIVATE)

    /** The calculator's ⋮ key, then its Settings item. */
    @Before
    fun openSettings() {
        calculator = startFromLauncher()
        tap(calculator.binding.btnMenu)
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.action_settings))
        // Robolectric records started activities without creating them, so the settings screen is
        // built from the recorded intent.
        settings = Robolectric.buildActivity(SettingsActivity::class.java, shadowOf(calculator).nextStartedActivity).setup().get()
    }

    @Test
    fun themeChoiceIsSavedAppliedAndKept() {
        // With no saved theme, Dark is checked by default.
        assertTrue(view.findViewById<RadioButton>(R.id.radio_theme_dark).isChecked)
        tap(view.findViewById(R.id.radio_theme_light))
        assertEquals("Light", prefs.getString("theme", null))
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        val restarted = startFromLauncher()
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode())
        // The restarted calculator paints its root view with the light background colour.
        assertEquals(restarted.getColor(R.color.background_light), (restarted.binding.main.background as ColorDrawable).color)
    }

    @Test
    fun keysVibrateAtTheChosenIntensity() {
        val intensity = view.findViewById<View>(R.id.layout_intensity)
        assertEquals(View.GONE, intensity.visibility)
        // Tapping the row toggles the checkbox, which reveals the intensity choices.
        tap(view.findViewById(R.id.layout_vibration_toggle))
        assertEquals(View.VISIBLE, intensity.visibility)
        tap(view.findViewById(R.id.radio_high))
        assertTrue(prefs.getBoolean("vibration", false))
        assertEquals("High", prefs.getString("vibration_intensity", null))
        // tap idles past the press animation, so finish has already run.
        tap(view.findViewById(R.id.btn_back))
        assertTrue(settings.isFinishing)
        tap(calculator.binding.btn7)
        // View.animateClick maps High to a 60 ms one-shot vibration.
        assertEquals(60L, shadowOf(calculator.getSystemService(Vibrator::class.java)).milliseconds)
    }

    @Test
    fun keysDoNotVibrateWhenVibrationIsOff() {
        // Two toggles turn vibration on and then off again, saving false on the second.
        tap(view.findViewById(R.id.check_vibration))
        tap(view.findViewById(R.id.check_vibration))
        assertFalse(prefs.getBoolean("vibration", true))
        assertEquals(View.GONE, view.findViewById<View>(R.id.layout_intensity).visibility)
        tap(calculator.binding.btn7)
        // Zero means the vibrator was never asked to vibrate.
        assertEquals(0L, shadowOf(calculator.getSystemService(Vibrator::class.java)).milliseconds)
    }

    @Test
    fun rateUsOpensTheStorePage() {
        tap(view.findViewById(R.id.btn_rate_us))
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // The store-app intent is only recorded, not resolved, so the web fallback is not reached
        // here.
        assertEquals(Uri.parse("market://details?id=com.midarix.rdcalculator"), intent.data)
    }
}
