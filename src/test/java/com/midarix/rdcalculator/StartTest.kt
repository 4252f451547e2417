/*
 * Checks that a start from the launcher reaches the calculator with its keys drawn and its history
 * empty: the empty-history text shows while both history lists stay hidden.
 */
package com.midarix.rdcalculator

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Test
    fun launcherLeadsToCalculatorWithKeysAndEmptyHistory() {
        val binding = startFromLauncher().binding
        for (key in listOf(binding.btn0, binding.btn7, binding.btnPlus, binding.btnEqual, binding.btnAc)) {
            assertEquals(View.VISIBLE, key.visibility)
            // The keys are image views, so a missing drawable would leave a key blank.
            assertNotNull(key.drawable)
        }
        assertEquals(View.VISIBLE, binding.tvEmptyHistory.visibility)
        assertEquals(View.GONE, binding.historyRecycler.visibility)
        assertEquals(View.GONE, binding.fullHistoryView.visibility)
    }
}
