/*
 * Shared app-wide values: fixed strings, a list of font file names and one mutable flag. The
 * object is a singleton, so every caller reads and writes the same instance.
 */
package com.lorveto.text.repeater10k.util

object Constant {

    const val EMPTY_STRING = ""
    const val DATA = "data"
    const val TAG = "doanvv"
    const val  BREAK_LINE = "\n"

    // >> font >>
    val listFont = listOf(
        "bangers.ttf",
        "concertone.ttf",
        "dancingscript.ttf",
        "fasterone.ttf",
        "greatvibes.ttf",
        "helvetica_bold_cit.ttf",
        "helvetica_lt33_thin_extended_cit.ttf",
        "helvetica_lt63_medium_extended_cit.ttf",
        "helvetica_neue_ltstd_lt.ttf",
        "imperial.ttf",
        "knewave.ttf",
        "lato_bold.ttf",
        "lato_regular.ttf",
        "monoton.ttf",
        "nautigal.ttf",
        "romanesco.ttf"
    )

    /**
     * Mutable process-wide state. A write from any caller is seen by every other, and the value
     * resets to true only when the process restarts.
     */
    var isAvailableToShowInter = true
}
