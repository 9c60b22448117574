package com.lorveto.text.repeater10k.ui.language

/**
 * The languages offered: code is the language tag given to setLanguageApp, title the name in the
 * language itself and titleGlobal its name in English.
 */
enum class LanguageEnum(val code: String, val title: String, val titleGlobal: String) {
    ENGLISH("en", "English", "English"),
    VIETNAMESE("vi", "Tiếng Việt", "Vietnamese")
}
