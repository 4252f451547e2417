/*
 * Lets the user pick a theme, turn key vibration on or off with an intensity, rate the app or go
 * back. Each choice is written at once to the "settings" preferences, the same file
 * View.animateClick reads, so the next key press uses it. The saved values first set the radios
 * and the checkbox. The change listeners are attached only after that, so this set-up writes
 * nothing back.
 */
package com.midarix.rdcalculator

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.midarix.rdcalculator.databinding.ActivitySettingsBinding

class SettingsActivity : AppCompatActivity() {

    private lateinit var binding: ActivitySettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Content is drawn behind the system bars. The top inset becomes the height of the status
        // bar spacer, the side and bottom insets become padding, and the insets are passed on
        // unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.settingsMainLayout) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            binding.statusBarView.layoutParams.height = systemBars.top
            v.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom)
            insets
        }

        // Same file name and mode as View.animateClick uses, so both see the same values.
        val sharedPreferences = getSharedPreferences("settings", Context.MODE_PRIVATE)

        // Theme: the names MainActivity reads, applied at once
        when (sharedPreferences.getString("theme", "Dark")) {
            "Light" -> binding.radioThemeLight.isChecked = true
            "Dark" -> binding.radioThemeDark.isChecked = true
            else -> binding.radioThemeSystem.isChecked = true
        }
        // Registered after the saved theme is checked, so opening the screen neither re-saves nor
        // re-applies it.
        binding.radioGroupTheme.setOnCheckedChangeListener { _, checkedId ->
            val (theme, mode) = when (checkedId) {
                R.id.radio_theme_light -> "Light" to AppCompatDelegate.MODE_NIGHT_NO
                R.id.radio_theme_dark -> "Dark" to AppCompatDelegate.MODE_NIGHT_YES
                else -> "System" to AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            }
            // apply() writes to disk in the background; later reads in this process already see
            // the new value.
            sharedPreferences.edit().putString("theme", theme).apply()
            AppCompatDelegate.setDefaultNightMode(mode)
        }

        // Vibration on click, read by View.animateClick
        binding.checkVibration.isChecked = sharedPreferences.getBoolean("vibration", false)
        // The intensity choices show only while vibration is on.
        binding.layoutIntensity.visibility = if (binding.checkVibration.isChecked) View.VISIBLE else View.GONE
        binding.checkVibration.setOnCheckedChangeListener { _, isChecked ->
            sharedPreferences.edit().putBoolean("vibration", isChecked).apply()
            binding.layoutIntensity.visibility = if (isChecked) View.VISIBLE else View.GONE
        }
        // Tapping anywhere on the row flips the checkbox, whose listener above then saves the
        // value and shows or hides the intensity choices.
        binding.layoutVibrationToggle.setOnClickListener { binding.checkVibration.toggle() }

        // A missing or unknown value checks Medium, the same default View.animateClick falls back
        // to.
        when (sharedPreferences.getString("vibration_intensity", "Medium")) {
            "Low" -> binding.radioLow.isChecked = true
            "High" -> binding.radioHigh.isChecked = true
            else -> binding.radioMedium.isChecked = true
        }
        binding.radioGroupIntensity.setOnCheckedChangeListener { _, checkedId ->
            val intensity = when (checkedId) {
                R.id.radio_low -> "Low"
                R.id.radio_high -> "High"
                else -> "Medium"
            }
            sharedPreferences.edit().putString("vibration_intensity", intensity).apply()
        }

        binding.btnRateUs.setOnClickListener {
            it.animateClick {
                try {
                    // Asks the store app for this package's page. If no app handles that scheme,
                    // startActivity throws and the store's web page is opened instead.
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
                } catch (e: ActivityNotFoundException) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
                }
            }
        }

        binding.btnBack.setOnClickListener {
            // finish runs only after the press animation ends.
            it.animateClick { finish() }
        }
    }
}
