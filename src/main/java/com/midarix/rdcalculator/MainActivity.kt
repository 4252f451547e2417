/*
 * A calculator screen whose keypad edits an expression held in inputtext with thousands commas;
 * every key handler strips the commas, works on the raw text and a raw cursor offset, then hands
 * the new raw text to updateInputText, which reformats it, restores the cursor and shows a faded
 * live preview. Equals evaluates the expression with exp4j, shows the result at full opacity, sets
 * isResultDisplayed and appends it to a history list saved as JSON in SharedPreferences. While
 * isResultDisplayed is true, digit, dot and bracket keys start a new expression, while operator,
 * percent and 18% keys carry the result forward as the start of the next one. lastOperation lets
 * the continue-equals key repeat the final operation on the current result, and one adapter over
 * historyList feeds both the inline and the full-screen history lists.
 */
package com.midarix.rdcalculator

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.PopupMenu
import android.widget.Toast
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.content.FileProvider
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.midarix.rdcalculator.databinding.ActivityMainBinding
import java.io.File
import java.io.FileOutputStream
import java.text.DecimalFormat
import net.objecthunter.exp4j.ExpressionBuilder

/**
 * Holds all calculator state in fields, so each handler reads and updates the same flags before
 * editing the input text.
 */
class MainActivity : AppCompatActivity() {

    /**
     * Set in onCreate before any listener is attached, so every handler can use it.
     */
    lateinit var binding: ActivityMainBinding
    /**
     * True once a result or message is shown, and false again after any edit. While true,
     * calculateLivePreview does nothing, and the next key decides whether the result is cleared or
     * carried forward.
     */
    private var isResultDisplayed = false
    /**
     * Tail of the last evaluated expression from its final operator onward, in exp4j syntax; for
     * example "2+5*3" gives "*3". Only handleAc empties it.
     */
    private var lastOperation = ""
    /**
     * Counts consecutive equals presses on empty input. Every other key resets it, and the tenth
     * press shows a fixed message.
     */
    private var emptyEqualClickCount = 0
    // The characters that end a number: the limit of 15 digits and of one dot hold for each number
    private val numberSeparators = charArrayOf('+', '-', '×', '/', '(', ')', '%')
    // The messages that the result line shows in place of a number
    private val resultMessages = listOf("Error", "Invalid Format", "Cannot divide by zero", "Calculator by Example Labs")

    /**
     * The same list instance is passed to historyAdapter, so changes here must be followed by a
     * notify call. It holds at most 200 items and is persisted by saveHistory.
     */
    private val historyList = mutableListOf<HistoryItem>()
    private lateinit var historyAdapter: HistoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        // Apply the saved night mode before the activity is created
        val sharedPreferences = getSharedPreferences("settings", Context.MODE_PRIVATE)
        val theme = sharedPreferences.getString("theme", "Dark")
        val currentMode = AppCompatDelegate.getDefaultNightMode()
        // With nothing saved the theme defaults to "Dark"; any stored value other than "Light" or
        // "Dark" follows the system.
        val targetMode = when (theme) {
            "Light" -> AppCompatDelegate.MODE_NIGHT_NO
            "Dark" -> AppCompatDelegate.MODE_NIGHT_YES
            else -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
        }
        // setDefaultNightMode can recreate running activities, so it is called only when the mode
        // really changes.
        if (currentMode != targetMode) {
            AppCompatDelegate.setDefaultNightMode(targetMode)
        }

        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Edge-to-edge drawing puts content behind the system bars, so the root is padded by their
        // insets.
        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { v, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // Loads history and creates historyAdapter; this must happen before any click can reach
        // addToHistory or clearHistory, which use the lateinit adapter.
        setupHistoryRecyclerView()
        // Keeps the system keyboard hidden so only the keypad changes the text, while a tap can
        // still move the visible cursor.
        binding.inputtext.showSoftInputOnFocus = false
        binding.inputtext.isCursorVisible = true
        // Tapping the input while a result is shown keeps both texts but returns to edit mode,
        // fading the result to the preview opacity, so the next keys insert at the cursor instead
        // of clearing.
        binding.inputtext.setOnClickListener {
            if (isResultDisplayed) {
                isResultDisplayed = false
                binding.outputtext.alpha = 0.5f
            }
        }

        val buttons = listOf(
            binding.btnAc, binding.btnBackspace, binding.btnPercent, binding.btnDivide,
            binding.btn7, binding.btn8, binding.btn9, binding.btnMultiplication,
            binding.btn4, binding.btn5, binding.btn6, binding.btnMinus,
            binding.btn1, binding.btn2, binding.btn3, binding.btnPlus,
            binding.btnStartBracket, binding.btnEndBracket, binding.btn0, binding.btnDot, binding.btnShare,
            binding.btnEighteenPercent, binding.btnEqualContinue, binding.btnEqual
        )

        // One listener per button, dispatching on the view id.
        buttons.forEach { button ->
            button.setOnClickListener {
                it.animateClick()
                when (button.id) {
                    binding.btnAc.id -> handleAc()
                    binding.btnBackspace.id -> handleBackspace()
                    binding.btnPercent.id -> handlePercent()
                    binding.btnDivide.id -> handleOperator("/")
                    binding.btn7.id -> handleDigit("7")
                    binding.btn8.id -> handleDigit("8")
                    binding.btn9.id -> handleDigit("9")
                    binding.btnMultiplication.id -> handleOperator("×")
                    binding.btn4.id -> handleDigit("4")
                    binding.btn5.id -> handleDigit("5")
                    binding.btn6.id -> handleDigit("6")
                    binding.btnMinus.id -> handleOperator("-")
                    binding.btn1.id -> handleDigit("1")
                    binding.btn2.id -> handleDigit("2")
                    binding.btn3.id -> handleDigit("3")
                    binding.btnPlus.id -> handleOperator("+")
                    binding.btnStartBracket.id -> handleStartBracket()
                    binding.btnEndBracket.id -> handleEndBracket()
                    binding.btn0.id -> handleDigit("0")
                    binding.btnDot.id -> handleDot()
                    binding.btnShare.id -> shareCalculatorScreenshot()
                    binding.btnEighteenPercent.id -> handleEighteenPercent()
                    binding.btnEqualContinue.id -> handleEqualContinue()
                    binding.btnEqual.id -> handleEqual()
                }
            }
        }

        binding.btnClearHistory.setOnClickListener {
            it.animateClick()
            clearHistory()
        }

        binding.btnClearHistoryFull.setOnClickListener {
            it.animateClick()
            clearHistory()
        }

        binding.historyHeader.setOnClickListener {
            it.animateClick { showFullHistory(true) }
        }

        binding.btnBackToCalculator.setOnClickListener {
            it.animateClick { showFullHistory(false) }
        }

        binding.btnMenu.setOnClickListener { v ->
            v.animateClick { showPopupMenu(v) }
        }

        // Long click copies the result or the input text
        binding.outputtext.setOnLongClickListener {
            // Messages such as the error texts are not copied; returning false leaves the long
            // click unconsumed.
            val text = binding.outputtext.text.toString()
            if (text.isNotEmpty() && text !in resultMessages) {
                // Commas are removed so the clipboard gets a plain number.
                copyToClipboard(text.replace(",", ""))
                true
            } else false
        }

        binding.inputtext.setOnLongClickListener {
            val text = binding.inputtext.text.toString()
            if (text.isNotEmpty()) {
                copyToClipboard(text.replace(",", ""))
                true
            } else false
        }
    }

    private fun showFullHistory(show: Boolean) {
        if (show) {
            binding.fullHistoryView.visibility = View.VISIBLE
            updateEmptyState() // Ensure empty state is correct when opening
            // Scrolls to the last item so the newest entry is visible when the view opens.
            binding.fullHistoryRecycler.scrollToPosition(historyList.size - 1)
        } else {
            binding.fullHistoryView.visibility = View.GONE
        }
    }

    /**
     * Switches both the inline and the full-screen history between the list and its empty-state
     * text.
     */
    private fun updateEmptyState() {
        val isEmpty = historyList.isEmpty()
        binding.tvEmptyHistory.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.historyRecycler.visibility = if (isEmpty) View.GONE else View.VISIBLE
        binding.tvEmptyHistoryFull.visibility = if (isEmpty) View.VISIBLE else View.GONE
        binding.fullHistoryRecycler.visibility = if (isEmpty) View.GONE else View.VISIBLE
        
        // Hide clear button if history is empty
        binding.btnClearHistory.visibility = if (isEmpty) View.GONE else View.VISIBLE
        binding.btnClearHistoryFull.visibility = if (isEmpty) View.GONE else View.VISIBLE
    }

    private fun clearHistory() {
        emptyEqualClickCount = 0
        historyList.clear()
        // The whole list changed, so a full refresh is needed; saveHistory then stores an empty
        // JSON array.
        historyAdapter.notifyDataSetChanged()
        saveHistory()
        updateEmptyState()
        Toast.makeText(this, "History cleared", Toast.LENGTH_SHORT).show()
    }

    private fun showPopupMenu(view: View) {
        val popup = PopupMenu(this, view)
        popup.menuInflater.inflate(R.menu.main_menu, popup.menu)
        popup.setOnMenuItemClickListener { item ->
            when (item.itemId) {
                R.id.action_settings -> {
                    startActivity(Intent(this, SettingsActivity::class.java))
                    true
                }
                else -> false
            }
        }
        popup.show()
    }

    private fun handleAc() {
        binding.inputtext.setText("")
        binding.outputtext.text = ""
        isResultDisplayed = false
        emptyEqualClickCount = 0
        // Clearing lastOperation leaves the continue-equals key nothing to repeat until the next
        // calculation.
        lastOperation = ""
    }

    private fun handleDigit(digit: String) {
        emptyEqualClickCount = 0
        // A digit after a result starts a new expression instead of extending the shown one.
        if (isResultDisplayed) {
            binding.inputtext.setText("")
            binding.outputtext.text = ""
            isResultDisplayed = false
        }
        
        val cursor = binding.inputtext.selectionStart
        val fullText = binding.inputtext.text.toString()
        val rawText = fullText.replace(",", "")
        
        // Maps the cursor from the comma-formatted text to the raw text; for "1,234" with the
        // cursor at the end, 5 becomes 4.
        val rawCursor = getInternalOffset(binding.inputtext.text.toString(), cursor)
        val beforeCursor = rawText.substring(0, rawCursor)
        val afterCursor = rawText.substring(rawCursor)
        
        // Check limit (15 digits)
        val lastNumber = beforeCursor.split(*numberSeparators).last()
        val firstNumberAfter = afterCursor.split(*numberSeparators).first()
        // Counts the digits of the number the cursor sits in, on both sides, without its dot; for
        // "12|34" this is 4. A digit is inserted only while this is under 15, so a number holds at
        // most 15 digits.
        val combinedNumberLength = (lastNumber + firstNumberAfter).replace(".", "").length
        
        if (combinedNumberLength < 15) {
            val newRaw = beforeCursor + digit + afterCursor
            updateInputText(newRaw, rawCursor + 1)
        }
    }

    private fun handleOperator(operator: String) {
        emptyEqualClickCount = 0
        // After a result, the result (not a message) becomes the start of the new expression, so
        // "1,234.5" followed by "+" gives "1,234.5+".
        if (isResultDisplayed) {
            val outText = binding.outputtext.text.toString().replace(",", "")
            val isError = outText in resultMessages
            if (outText.isNotEmpty() && !isError) {
                binding.inputtext.setText(formatExpression(outText))
                binding.inputtext.setSelection(binding.inputtext.text.length)
            } else {
                binding.inputtext.setText("")
            }
            binding.outputtext.text = ""
            isResultDisplayed = false
        }
        
        val cursor = binding.inputtext.selectionStart
        val rawText = binding.inputtext.text.toString().replace(",", "")
        val rawCursor = getInternalOffset(binding.inputtext.text.toString(), cursor)

        // On empty input, "-" starts a negative number and other operators get a leading zero, so
        // "×" gives "0×".
        if (rawText.isEmpty()) {
            if (operator == "-") updateInputText("-", 1)
            else updateInputText("0" + operator, 2)
        } else {
            val beforeCursor = rawText.substring(0, rawCursor)
            val afterCursor = rawText.substring(rawCursor)
            val operators = listOf('+', '-', '×', '/')

            if (rawCursor > 0) {
                val lastChar = beforeCursor.last()
                // A trailing operator or a dangling dot is replaced, so "5+" then "×" gives "5×"
                // and "5." then "+" gives "5+"; the length is unchanged, so the cursor stays put.
                if (operators.contains(lastChar) || lastChar == '.') {
                    updateInputText(beforeCursor.dropLast(1) + operator + afterCursor, rawCursor)
                } else {
                    updateInputText(beforeCursor + operator + afterCursor, rawCursor + 1)
                }
            } else if (operator == "-") {
                updateInputText("-" + afterCursor, 1)
            }
        }
    }

    private fun handleDot() {
        emptyEqualClickCount = 0
        if (isResultDisplayed) {
            binding.inputtext.setText("")
            binding.outputtext.text = ""
            isResultDisplayed = false
        }
        
        val cursor = binding.inputtext.selectionStart
        val rawText = binding.inputtext.text.toString().replace(",", "")
        val rawCursor = getInternalOffset(binding.inputtext.text.toString(), cursor)
        val beforeCursor = rawText.substring(0, rawCursor)
        val afterCursor = rawText.substring(rawCursor)

        // After a digit, a dot or ')', a dot is added only when the segment after the last
        // separator has none yet, which keeps one dot per number.
        if (beforeCursor.isNotEmpty() && (beforeCursor.last().isDigit() || beforeCursor.last() == '.' || beforeCursor.last() == ')')) {
            val lastPart = beforeCursor.split(*numberSeparators).last()
            if (!lastPart.contains(".")) {
                updateInputText("$beforeCursor.$afterCursor", rawCursor + 1)
            }
        } else {
            // After an operator, '(' or on empty input, "0." is inserted, so "5+" becomes "5+0."
            // with the cursor moved by two.
            updateInputText("$beforeCursor" + "0.$afterCursor", rawCursor + 2)
        }
    }

    private fun handlePercent() {
        emptyEqualClickCount = 0
        if (isResultDisplayed) {
            val outText = binding.outputtext.text.toString().replace(",", "")
            val isError = outText in resultMessages
            if (outText.isNotEmpty() && !isError) {
                binding.inputtext.setText(formatExpression(outText))
                binding.inputtext.setSelection(binding.inputtext.text.length)
            } else {
                binding.inputtext.setText("")
            }
            binding.outputtext.text = ""
            isResultDisplayed = false
        }
        
        val cursor = binding.inputtext.selectionStart
        val rawText = binding.inputtext.text.toString().replace(",", "")
        val rawCursor = getInternalOffset(binding.inputtext.text.toString(), cursor)
        val beforeCursor = rawText.substring(0, rawCursor)
        val afterCursor = rawText.substring(rawCursor)

        // Percent follows only a digit or ')'; evaluation turns "%" into "/100", so "50%" is 0.5.
        if (beforeCursor.isNotEmpty() && (beforeCursor.last().isDigit() || beforeCursor.last() == ')')) {
            updateInputText(beforeCursor + "%" + afterCursor, rawCursor + 1)
        }
    }

    private fun handleBackspace() {
        emptyEqualClickCount = 0
        // While a result is shown, backspace clears everything and deletes nothing else.
        if (isResultDisplayed) {
            binding.inputtext.setText("")
            binding.outputtext.text = ""
            isResultDisplayed = false
            return
        }
        
        val cursor = binding.inputtext.selectionStart
        val rawText = binding.inputtext.text.toString().replace(",", "")
        val rawCursor = getInternalOffset(binding.inputtext.text.toString(), cursor)

        // Deletes the raw character before the cursor, so commas are never removed by themselves;
        // "1,234" with the cursor at the end becomes "123".
        if (rawCursor > 0) {
            val beforeCursor = rawText.substring(0, rawCursor - 1)
            val afterCursor = rawText.substring(rawCursor)
            updateInputText(beforeCursor + afterCursor, rawCursor - 1)
        }
    }

    private fun handleStartBracket() {
        emptyEqualClickCount = 0
        if (isResultDisplayed) {
            binding.inputtext.setText("")
            binding.outputtext.text = ""
            isResultDisplayed = false
        }
        
        val cursor = binding.inputtext.selectionStart
        val rawText = binding.inputtext.text.toString().replace(",", "")
        val rawCursor = getInternalOffset(binding.inputtext.text.toString(), cursor)
        val beforeCursor = rawText.substring(0, rawCursor)
        val afterCursor = rawText.substring(rawCursor)
        
        // Brackets are inserted without checks; unclosed ones are closed at evaluation, and extra
        // closing ones blank the live preview.
        updateInputText(beforeCursor + "(" + afterCursor, rawCursor + 1)
    }

    private fun handleEndBracket() {
        emptyEqualClickCount = 0
        if (isResultDisplayed) {
            binding.inputtext.setText("")
            binding.outputtext.text = ""
            isResultDisplayed = false
        }
        
        val cursor = binding.inputtext.selectionStart
        val rawText = binding.inputtext.text.toString().replace(",", "")
        val rawCursor = getInternalOffset(binding.inputtext.text.toString(), cursor)
        val beforeCursor = rawText.substring(0, rawCursor)
        val afterCursor = rawText.substring(rawCursor)
        
        updateInputText(beforeCursor + ")" + afterCursor, rawCursor + 1)
    }

    private fun handleEqual() {
        val currentInput = binding.inputtext.text.toString()
        if (currentInput.isEmpty()) {
            emptyEqualClickCount++
            if (emptyEqualClickCount == 10) {
                binding.inputtext.setText("")
                binding.outputtext.text = "Calculator by Example Labs"
                isResultDisplayed = true
                emptyEqualClickCount = 0
            }
        } else {
            emptyEqualClickCount = 0
            // A result already on screen is not evaluated again, so repeated presses add no
            // duplicate history.
            if (!isResultDisplayed) performCalculation()
        }
    }

    private fun handleEqualContinue() {
        emptyEqualClickCount = 0
        // Repeats lastOperation on the shown result: after "2+5×3" gives 17 with lastOperation
        // "*3", the input becomes "17×3" and evaluates to 51.
        if (isResultDisplayed && lastOperation.isNotEmpty()) {
            val currentResult = binding.outputtext.text.toString().replace(",", "")
            if (currentResult in resultMessages || currentResult.isEmpty()) return
            
            // lastOperation uses '*' as exp4j expects, so it is turned back into the display sign
            // '×'.
            val newExpression = currentResult + lastOperation.replace("*", "×")
            binding.inputtext.setText(formatExpression(newExpression))
            binding.inputtext.setSelection(binding.inputtext.text.length)
            performCalculation()
        } else {
            // Without a result and a stored operation, this evaluates the current input directly,
            // without the isResultDisplayed check that handleEqual makes.
            performCalculation()
        }
    }

    private fun handleEighteenPercent() {
        emptyEqualClickCount = 0
        // Carries a result forward like handleOperator; when the output holds a message, the input
        // keeps its current text.
        if (isResultDisplayed) {
            val outText = binding.outputtext.text.toString().replace(",", "")
            if (outText.isNotEmpty() && outText !in resultMessages) {
                binding.inputtext.setText(formatExpression(outText))
                binding.inputtext.setSelection(binding.inputtext.text.length)
            }
            binding.outputtext.text = ""
            isResultDisplayed = false
        }
        val cursor = binding.inputtext.selectionStart
        val rawText = binding.inputtext.text.toString().replace(",", "")
        val rawCursor = getInternalOffset(binding.inputtext.text.toString(), cursor)
        val beforeCursor = rawText.substring(0, rawCursor)
        val afterCursor = rawText.substring(rawCursor)
        if (beforeCursor.isNotEmpty()) {
            val lastChar = beforeCursor.last()
            // After a number, ')' or '%', "×18%" is appended, so "200" becomes "200×18%", which is
            // 36.
            if (lastChar.isDigit() || lastChar == ')' || lastChar == '%') {
                updateInputText(beforeCursor + "×18%" + afterCursor, rawCursor + 4)
            } else if (lastChar == '×') {
                // After '×', only "18%" is needed.
                updateInputText(beforeCursor + "18%" + afterCursor, rawCursor + 3)
            } else if (lastChar == '+' || lastChar == '-' || lastChar == '/' || lastChar == '.') {
                // A trailing '+', '-', '/' or '.' is replaced, so "200+" becomes "200×18%"; one
                // character is dropped, so the cursor moves by three. After '(' nothing is
                // inserted.
                updateInputText(beforeCursor.dropLast(1) + "×18%" + afterCursor, rawCursor + 3)
            }
        }
    }

    /**
     * The shared path for keypad edits; requestedCursorPosition is a raw offset, and the default
     * of -1 puts the cursor at the end.
     */
    private fun updateInputText(newRawText: String, requestedCursorPosition: Int = -1) {
        val formatted = formatExpression(newRawText)
        binding.inputtext.setText(formatted)
        if (requestedCursorPosition != -1) {
            var rawCount = 0
            var visualPos = 0
            // Walks the formatted text counting non-comma characters until the raw position is
            // reached; raw "1234" with cursor 4 gives "1,234" and visual position 5.
            for (i in formatted.indices) {
                if (rawCount == requestedCursorPosition) break
                if (formatted[i] != ',') rawCount++
                visualPos++
            }
            binding.inputtext.setSelection(visualPos.coerceIn(0, formatted.length))
        } else {
            binding.inputtext.setSelection(formatted.length)
        }
        // Every edit refreshes the preview, which is skipped while a result is shown.
        calculateLivePreview()
    }

    private fun calculateLivePreview() {
        if (isResultDisplayed) return
        // Works on a copy in exp4j syntax, so closing brackets and trimming never change the
        // visible input.
        var rawExp = binding.inputtext.text.toString()
            .replace("×", "*")
            .replace(",", "")
            .replace("%", "/100")
        
        if (rawExp.isEmpty()) {
            binding.outputtext.text = ""
            return
        }

        try {
            val openCount = rawExp.count { it == '(' }
            val closeCount = rawExp.count { it == ')' }
            // Unclosed brackets are closed for evaluation only, so "(2+3" previews 5.
            if (openCount > closeCount) rawExp += ")".repeat(openCount - closeCount)
            
            // Trailing operators and dots are dropped, so "2+3+" previews 5 instead of failing.
            while (rawExp.isNotEmpty() && (rawExp.last() == '+' || rawExp.last() == '-' || rawExp.last() == '*' || rawExp.last() == '/' || rawExp.last() == '.')) {
                rawExp = rawExp.dropLast(1)
            }
            if (rawExp.isEmpty()) { binding.outputtext.text = ""; return }

            val openCheck = rawExp.count { it == '(' }
            val closeCheck = rawExp.count { it == ')' }
            // More closing than opening brackets blanks the preview without evaluating.
            if (openCheck < closeCheck) { binding.outputtext.text = ""; return }

            val expression = ExpressionBuilder(rawExp).build()
            val result = expression.evaluate()
            // Invalid, infinite or NaN results leave the preview blank instead of showing a
            // message.
            if (!result.isInfinite() && !result.isNaN()) {
                // Groups thousands and shows up to ten decimals, dropping trailing zeros.
                val df = DecimalFormat("#,###.##########")
                binding.outputtext.text = df.format(result)
                binding.outputtext.alpha = 0.5f
            } else { binding.outputtext.text = "" }
        } catch (e: Exception) { binding.outputtext.text = "" }
    }

    /**
     * Counts the non-comma characters before the visual offset; for "12,345" an offset of 4 gives
     * 3. Offsets past the end are clamped.
     */
    private fun getInternalOffset(visualText: String, visualOffset: Int): Int {
        var rawOffset = 0
        val limit = visualOffset.coerceAtMost(visualText.length)
        for (i in 0 until limit) {
            if (visualText[i] != ',') rawOffset++
        }
        return rawOffset
    }

    /**
     * Splits the expression at operator and bracket characters and formats each run of number
     * characters on its own, so "1234×56789" becomes "1,234×56,789".
     */
    private fun formatExpression(expression: String): String {
        if (expression.isEmpty()) return ""
        val operators = listOf('+', '-', '×', '/', '(', ')', '%')
        val formatted = StringBuilder()
        val currentNumber = StringBuilder()
        for (char in expression) {
            if (operators.contains(char)) {
                if (currentNumber.isNotEmpty()) {
                    formatted.append(formatNumberWithCommas(currentNumber.toString()))
                    currentNumber.setLength(0)
                }
                formatted.append(char)
            } else {
                currentNumber.append(char)
            }
        }
        if (currentNumber.isNotEmpty()) formatted.append(formatNumberWithCommas(currentNumber.toString()))
        return formatted.toString()
    }

    /**
     * Groups only the integer part and keeps the fraction exactly as typed, so "1.50" keeps its
     * zero and "1234." becomes "1,234.".
     */
    private fun formatNumberWithCommas(number: String): String {
        if (number.isEmpty()) return ""
        if (number == ".") return "."
        try {
            val parts = number.split(".")
            val integerPartStr = parts[0]
            // Parts with no integer digits, such as ".5", are returned unchanged.
            if (integerPartStr.isEmpty() || integerPartStr == "-") return number
            val isNegative = integerPartStr.startsWith("-")
            val cleanInt = if (isNegative) integerPartStr.substring(1) else integerPartStr
            // Text that cannot be parsed as a Long makes the catch return the number unchanged.
            val integerPart = cleanInt.toLong()
            val formattedInt = DecimalFormat("#,###").format(integerPart)
            val result = if (isNegative) "-$formattedInt" else formattedInt
            return if (parts.size > 1) "$result.${parts[1]}" else {
                if (number.contains(".")) "$result." else result
            }
        } catch (e: Exception) { return number }
    }

    private fun copyToClipboard(text: String) {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("Calculator Result", text)
        clipboard.setPrimaryClip(clip)
        Toast.makeText(this, "Copied to clipboard", Toast.LENGTH_SHORT).show()
    }

    /**
     * Final evaluation: full opacity marks a real result, unlike the 0.5 preview, and every
     * outcome except empty input sets isResultDisplayed.
     */
    private fun performCalculation() {
        try {
            binding.outputtext.alpha = 1.0f
            var rawExpression = binding.inputtext.text.toString()
                .replace("×", "*")
                .replace(",", "")
                .replace("%", "/100")
            while (rawExpression.isNotEmpty() && (rawExpression.last() == '+' || rawExpression.last() == '-' || rawExpression.last() == '*' || rawExpression.last() == '/' || rawExpression.last() == '.')) {
                rawExpression = rawExpression.dropLast(1)
            }
            if (rawExpression.isEmpty()) return

            // lastOperation is taken from the trimmed expression before any brackets are added.
            extractLastOperation(rawExpression)
            val open = rawExpression.count { it == '(' }
            val close = rawExpression.count { it == ')' }
            if (open > close) {
                val missing = ")".repeat(open - close)
                rawExpression += missing
                // Missing closing brackets are also appended to the visible input, so the history
                // shows the balanced expression.
                binding.inputtext.append(missing)
            }
            val expression = ExpressionBuilder(rawExpression).build()
            val result = expression.evaluate()
            // A non-finite result is shown as the divide-by-zero message and is not added to
            // history.
            if (result.isInfinite() || result.isNaN()) {
                binding.outputtext.text = "Cannot divide by zero"
                isResultDisplayed = true
                return
            }
            val df = DecimalFormat("#,###.##########") 
            val formattedResult = df.format(result)

            val currentInput = binding.inputtext.text.toString()
            // History gets the input as shown, including appended brackets; the error branches
            // below add nothing.
            addToHistory(currentInput, formattedResult)
            
            binding.outputtext.text = formattedResult
            isResultDisplayed = true
        } catch (e: ArithmeticException) {
            binding.outputtext.text = "Cannot divide by zero"
            isResultDisplayed = true
        } catch (e: IllegalArgumentException) {
            binding.outputtext.text = "Invalid Format"
            isResultDisplayed = true
        } catch (e: Exception) {
            binding.outputtext.text = "Error"
            isResultDisplayed = true
        }
    }

    private fun extractLastOperation(input: String) {
        val operators = listOf('+', '-', '*', '/')
        // A trailing percent keeps its whole operand: for "50+20/100" the scan starts before
        // "/100", moves back over "20" and stores "+20/100".
        if (input.endsWith("/100")) {
            var i = input.length - 5
            while (i >= 0 && (input[i].isDigit() || input[i] == '.')) i--
            if (i >= 0 && operators.contains(input[i])) { lastOperation = input.substring(i); return }
        }
        var lastOpIndex = -1
        for (i in input.length - 1 downTo 0) {
            if (operators.contains(input[i])) {
                // A minus at index 0 is a sign, not an operation; "-5" finds no operator and
                // leaves the previous lastOperation in place.
                if (i == 0 && input[i] == '-') continue
                lastOpIndex = i; break
            }
        }
        if (lastOpIndex != -1) lastOperation = input.substring(lastOpIndex)
    }

    private fun setupHistoryRecyclerView() {
        loadHistory()
        // Clicking an item sets isResultDisplayed to false first so updateInputText runs the
        // preview, then the stored result overwrites that preview at full opacity; the next key
        // edits the loaded expression.
        historyAdapter = HistoryAdapter(historyList) { historyItem ->
            isResultDisplayed = false
            val cleanExpression = historyItem.expression.replace(",", "")
            updateInputText(cleanExpression)
            
            // Removes a "= " prefix from the stored result if one is present.
            binding.outputtext.text = historyItem.result.replace("= ", "")
            binding.outputtext.alpha = 1.0f
            emptyEqualClickCount = 0
            binding.inputtext.requestFocus()
            
            // Auto close full history view when item is clicked
            showFullHistory(false)
        }
        updateEmptyState()
        
        // Setup inline history recycler
        binding.historyRecycler.apply {
            val lm = LinearLayoutManager(this@MainActivity)
            // Fills the inline list from the bottom, so the newest entries appear at its lower
            // edge.
            lm.stackFromEnd = true
            layoutManager = lm
            adapter = historyAdapter
        }
        
        // Setup Full Screen Recycler
        binding.fullHistoryRecycler.apply {
            layoutManager = LinearLayoutManager(this@MainActivity)
            // Both lists share one adapter, so a single notify call updates both.
            adapter = historyAdapter
        }
    }

    /**
     * Stores the expression in normalized formatting and skips an entry equal to the last one, so
     * only consecutive duplicates are dropped.
     */
    private fun addToHistory(expression: String, result: String) {
        val cleanExp = expression.replace(",", "")
        val formattedExp = formatExpression(cleanExp)
        if (historyList.isNotEmpty()) {
            val last = historyList.last()
            if (last.expression == formattedExp && last.result == result) return
        }
        historyList.add(HistoryItem(formattedExp, result))

        // Over 200 entries the oldest is removed; positions shift, so a full refresh is used
        // instead of an insert notice.
        if (historyList.size > 200) {
            historyList.removeAt(0)
            historyAdapter.notifyDataSetChanged()
        } else {
            historyAdapter.notifyItemInserted(historyList.size - 1)
        }
        
        binding.historyRecycler.scrollToPosition(historyList.size - 1)
        binding.fullHistoryRecycler.scrollToPosition(historyList.size - 1)
        
        updateEmptyState()
        saveHistory()
    }

    /**
     * Writes the whole list as JSON under "history" in "calculator_prefs", a separate file from
     * the "settings" file read in onCreate; apply writes in the background.
     */
    private fun saveHistory() {
        val sharedPreferences = getSharedPreferences("calculator_prefs", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        val gson = Gson()
        val json = gson.toJson(historyList)
        editor.putString("history", json)
        editor.apply()
    }

    /**
     * Keeps only the newest 200 entries; malformed JSON leaves history empty, and with no saved
     * key the list stays as it is.
     */
    private fun loadHistory() {
        val sharedPreferences = getSharedPreferences("calculator_prefs", Context.MODE_PRIVATE)
        val gson = Gson()
        val json = sharedPreferences.getString("history", null)
        val type = object : TypeToken<List<HistoryItem>>() {}.type
        if (json != null) {
            try {
                val savedList: List<HistoryItem> = gson.fromJson(json, type)
                historyList.clear()
                if (savedList.size > 200) {
                    historyList.addAll(savedList.takeLast(200))
                } else {
                    historyList.addAll(savedList)
                }
            } catch (e: Exception) {
                historyList.clear()
            }
        }
    }

    /**
     * Draws the root view into a bitmap and shares it as a PNG through a content URI.
     */
    private fun shareCalculatorScreenshot() {
        try {
            // 1. Temporarily hide the history header and list
            binding.historyHeader.visibility = View.INVISIBLE
            // INVISIBLE keeps the layout space, so the rest of the screen is drawn at its usual
            // position.
            binding.historyRecycler.visibility = View.INVISIBLE
            
            // 2. Capture the whole Main Layout 
            val bitmap = Bitmap.createBitmap(binding.main.width, binding.main.height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            binding.main.draw(canvas)
            
            // 3. Restore Header visibility
            binding.historyHeader.visibility = View.VISIBLE
            binding.historyRecycler.visibility = View.VISIBLE
            
            val path = File(externalCacheDir, "images")
            path.mkdirs()
            // The same file name is reused, so each share overwrites the previous image.
            val file = File(path, "calculator_screenshot.png")
            val fos = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
            fos.flush()
            fos.close()
            // The authority is built from the package name and has to match the FileProvider the
            // app declares.
            val fileUri: Uri = FileProvider.getUriForFile(this, "$packageName.fileprovider", file)
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                putExtra(Intent.EXTRA_STREAM, fileUri)
                type = "image/png"
                // Lets the app that receives the share read the URI without storage permission.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            startActivity(Intent.createChooser(shareIntent, "Share Calculator Screenshot"))
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "Failed to share screenshot", Toast.LENGTH_SHORT).show()
            // Any failure, such as a zero-sized root making createBitmap throw, restores the
            // hidden views.
            binding.historyHeader.visibility = View.VISIBLE
            binding.historyRecycler.visibility = View.VISIBLE
        }
    }
}
