/*
 * Pairs a LanguageEnum value with a selection flag that starts unselected.
 */
package com.lorveto.text.repeater10k.ui.language

/**
 * Equality and hashCode include isSelected, so toggling it changes how entities compare.
 */
data class LanguageEntity(
    val enum: LanguageEnum,
    var isSelected: Boolean = false
)
