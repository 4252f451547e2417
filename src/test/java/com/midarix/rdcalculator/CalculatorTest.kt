/*
 * Drives MainActivity through its keys under Robolectric, with each test starting from the
 * launcher and passing the splash. Keys are pressed with tap, which idles past the press animation
 * so that click handlers have run before the asserts. The tests check the input line, the result
 * line and the history views, including history that is saved in "calculator_prefs" and read back
 * on a new launch.
 */
package com.midarix.rdcalculator

import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.ImageView
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowPopupMenu

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CalculatorTest {
    private lateinit var activity: MainActivity
    /**
     * These are getters, not stored values, so after a restart reassigns activity they read the
     * new screen.
     */
    private val binding get() = activity.binding
    private val input get() = binding.inputtext.text.toString()
    private val output get() = binding.outputtext.text.toString()

    @Before
    fun start() {
        activity = startFromLauncher()
    }

    /** Taps the key of each character: digits, . ( ) + - × / %, = for equals. */
    private fun type(keys: String) {
        val b = binding
        val digits = listOf(b.btn0, b.btn1, b.btn2, b.btn3, b.btn4, b.btn5, b.btn6, b.btn7, b.btn8, b.btn9)
        val others = mapOf<Char, ImageView>(
            '.' to b.btnDot, '(' to b.btnStartBracket, ')' to b.btnEndBracket, '+' to b.btnPlus,
            '-' to b.btnMinus, '×' to b.btnMultiplication, '/' to b.btnDivide, '%' to b.btnPercent, '=' to b.btnEqual
        )
        // it - '0' gives the digit's index in digits. getValue throws for a character with no key,
        // which fails the test.
        keys.forEach { tap(if (it.isDigit()) digits[it - '0'] else others.getValue(it)) }
    }

    @Test
    fun typingGroupsNumbersPreviewsAndEditsAtTheCursor() {
        type("1234567")
        // Input and preview are grouped by thousands, so seven digits show as 1,234,567.
        assertEquals("1,234,567", input)
        assertEquals("1,234,567", output)
        // Half alpha marks the result as a live preview, not a final answer.
        assertEquals(0.5f, binding.outputtext.alpha)
        // A second operator replaces the first, so + then × leaves only ×.
        type("+×")
        assertEquals("1,234,567×", input)
        type("2")
        // The preview follows each key: 1,234,567×2 = 2,469,134.
        assertEquals("2,469,134", output)
        // Two backspaces remove the 2 and then the ×.
        tap(binding.btnBackspace)
        tap(binding.btnBackspace)
        assertEquals("1,234,567", input)
        // Index 5 in 1,234,567 falls right after 1,234. Typing 0 and then 9 inserts both there in
        // turn, giving 123409567, which is regrouped as 123,409,567.
        binding.inputtext.setSelection(5)
        type("0")
        type("9")
        assertEquals("123,409,567", input)
        tap(binding.btnAc)
        assertEquals("", input)
        assertEquals("", output)
    }

    @Test
    fun digitLimitAndOneDotApplyToEachNumber() {
        type("1.5+2.5")
        assertEquals("1.5+2.5", input)
        // A second dot in the same number, 2.5, is ignored.
        type(".")
        assertEquals("1.5+2.5", input)
        tap(binding.btnAc)
        // Of sixteen digits, only the first fifteen are kept.
        type("1234567890123456")
        assertEquals("123,456,789,012,345", input)
        // The limit counts per number, so the 7 after + is accepted.
        type("+7")
        assertEquals("123,456,789,012,345+7", input)
    }

    @Test
    fun equalsClosesBracketsDropsTrailingOperatorAndAddsToHistory() {
        // Equals closes the open bracket, so 12×(3+4) gives 84, and full alpha marks the result as
        // final.
        type("12×(3+4=")
        assertEquals("12×(3+4)", input)
        assertEquals("84", output)
        assertEquals(1f, binding.outputtext.alpha)
        // The trailing + is dropped, so 7+ gives 7. Both results go into history, two entries in
        // all.
        type("7+=")
        assertEquals("7", output)
        assertEquals(2, binding.historyRecycler.adapter!!.itemCount)
        tap(binding.btnAc)
        // Nine equals on an empty input show nothing; the tenth shows a fixed message.
        repeat(9) { tap(binding.btnEqual) }
        assertEquals("", output)
        tap(binding.btnEqual)
        assertEquals("Calculator by Example Labs", output)
    }

    @Test
    fun divisionByZeroAndMalformedInputShowErrors() {
        type("5/0=")
        assertEquals("Cannot divide by zero", output)
        tap(binding.btnAc)
        // An empty bracket after a number gives Invalid Format, while brackets alone give the
        // plain Error text.
        type("5()=")
        assertEquals("Invalid Format", output)
        tap(binding.btnAc)
        type("()=")
        assertEquals("Error", output)
        // Failed evaluations add no history.
        assertEquals(0, binding.historyRecycler.adapter!!.itemCount)
    }

    @Test
    fun percentAndEighteenPercentKeys() {
        // % divides by 100, so 50% gives 0.5.
        type("50%=")
        assertEquals("0.5", output)
        tap(binding.btnAc)
        type("100")
        // The 18% key appends ×18%, so 100×18% gives 18.
        tap(binding.btnEighteenPercent)
        assertEquals("100×18%", input)
        type("=")
        assertEquals("18", output)
        tap(binding.btnAc)
        type("100+")
        // After a trailing operator, the key replaces that operator instead of adding ×18% after
        // +.
        tap(binding.btnEighteenPercent)
        assertEquals("100×18%", input)
    }

    @Test
    fun repeatKeyAppliesTheLastOperationAgain() {
        type("2+3=")
        assertEquals("5", output)
        // Applies the last operator and operand, +3, to the result again: 5, then 8, then 11.
        tap(binding.btnEqualContinue)
        assertEquals("8", output)
        tap(binding.btnEqualContinue)
        assertEquals("11", output)
    }

    @Test
    fun historyListsRecallClearAndSurviveARestart() {
        type("1+1=")
        tap(binding.btnAc)
        type("2×3=")
        assertEquals(View.VISIBLE, binding.historyRecycler.visibility)
        assertEquals(View.GONE, binding.tvEmptyHistory.visibility)
        tap(binding.historyHeader)
        assertEquals(View.VISIBLE, binding.fullHistoryView.visibility)
        // The first row of the full history holds 1+1, the older entry. Recalling it restores both
        // lines and closes the full view.
        tap(binding.fullHistoryRecycler.getChildAt(0))
        assertEquals("1+1", input)
        assertEquals("2", output)
        assertEquals(View.GONE, binding.fullHistoryView.visibility)
        tap(binding.historyHeader)
        tap(binding.btnBackToCalculator)
        assertEquals(View.GONE, binding.fullHistoryView.visibility)

        // A new launch reads history back from storage, so both entries remain.
        activity = startFromLauncher()
        assertEquals(2, binding.historyRecycler.adapter!!.itemCount)
        tap(binding.btnClearHistory)
        assertEquals(0, binding.historyRecycler.adapter!!.itemCount)
        assertEquals(View.VISIBLE, binding.tvEmptyHistory.visibility)
        assertEquals(View.VISIBLE, binding.tvEmptyHistoryFull.visibility)
        type("4+4=")
        tap(binding.btnClearHistoryFull)
        // Clearing from the full view empties it too, and the next launch still shows the empty
        // text.
        assertEquals(0, binding.fullHistoryRecycler.adapter!!.itemCount)
        activity = startFromLauncher()
        assertEquals(View.VISIBLE, binding.tvEmptyHistory.visibility)
    }

    @Test
    fun savedHistoryKeepsTheLast200() {
        // Builds 250 entries in the JSON form that is read from "calculator_prefs" under
        // "history". commit writes synchronously, so the data is there before the launch reads it.
        val saved = (1..250).joinToString(",", "[", "]") { """{"expression":"$it+0","result":"$it"}""" }
        RuntimeEnvironment.getApplication().getSharedPreferences("calculator_prefs", Context.MODE_PRIVATE)
            .edit().putString("history", saved).commit()
        activity = startFromLauncher()
        // Loading keeps 200 of the 250, and a new result keeps the count at 200.
        assertEquals(200, binding.historyRecycler.adapter!!.itemCount)
        type("1+1=")
        assertEquals(200, binding.historyRecycler.adapter!!.itemCount)
    }

    @Test
    fun longPressCopiesWithoutCommas() {
        type("1234×2=")
        // Long press copies the text without grouping commas, so 2,468 is copied as 2468.
        binding.outputtext.performLongClick()
        val clipboard = activity.getSystemService(ClipboardManager::class.java)
        assertEquals("2468", clipboard.primaryClip!!.getItemAt(0).text)
        binding.inputtext.performLongClick()
        assertEquals("1234×2", clipboard.primaryClip!!.getItemAt(0).text)
    }

    @Test
    fun shareSavesTheScreenAndOffersItThroughTheFileProvider() {
        type("7×6=")
        tap(binding.btnShare)
        // The shared screenshot is written as a PNG under images/ in the external cache.
        val file = File(activity.externalCacheDir, "images/calculator_screenshot.png")
        assertTrue(file.length() > 0)
        // Share starts a chooser that wraps an ACTION_SEND of image/png. Its stream is a content
        // URI under the app's file provider authority, not a file path.
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        assertEquals("image/png", send.type)
        assertEquals(
            Uri.parse("content://com.midarix.rdcalculator.fileprovider/images/calculator_screenshot.png"),
            send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)
        )
    }

    @Test
    fun menuOpensSettings() {
        tap(binding.btnMenu)
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // Robolectric shows no real popup, so the menu's item listener is called directly with the
        // settings item.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(R.id.action_settings))
        assertEquals(SettingsActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
