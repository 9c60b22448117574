/*
 * Value type pairing a text with an integer pathFont; equality compares both.
 */
package com.lorveto.text.repeater10k.data

data class FontEntity(
    val text: String,
    val pathFont: Int
)
