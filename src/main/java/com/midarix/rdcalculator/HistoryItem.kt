/*
 * Pairs an entered expression with its result text; equality is by value.
 */
package com.midarix.rdcalculator

data class HistoryItem(val expression: String, val result: String)
