package com.midarix.rdcalculator

import android.content.Context
import android.os.VibrationEffect
import android.os.Vibrator
import android.view.View

// Press animation of every key: shrinks and springs back, vibrating first when the settings ask
// for it, then runs onEnd.
fun View.animateClick(onEnd: (() -> Unit)? = null) {
    vibrateOnClick()
    animate().scaleX(0.9f).scaleY(0.9f).setDuration(60).withEndAction {
        animate().scaleX(1f).scaleY(1f).setDuration(60).withEndAction { onEnd?.invoke() }.start()
    }.start()
}

private fun View.vibrateOnClick() {
    val sharedPreferences = context.getSharedPreferences("settings", Context.MODE_PRIVATE)
    if (!sharedPreferences.getBoolean("vibration", false)) return
    val (millis, amplitude) = when (sharedPreferences.getString("vibration_intensity", "Medium")) {
        "Low" -> 20L to 60
        "High" -> 60L to 255
        else -> 40L to 150
    }
    context.getSystemService(Vibrator::class.java)?.vibrate(VibrationEffect.createOneShot(millis, amplitude))
}
