package com.midarix.rdcalculator

import android.view.View

// Press animation of every key: shrinks and springs back, then runs onEnd.
fun View.animateClick(onEnd: (() -> Unit)? = null) {
    animate().scaleX(0.9f).scaleY(0.9f).setDuration(60).withEndAction {
        animate().scaleX(1f).scaleY(1f).setDuration(60).withEndAction { onEnd?.invoke() }.start()
    }.start()
}
