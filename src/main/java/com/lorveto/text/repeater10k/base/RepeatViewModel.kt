/*
 * Repeats text on an IO coroutine and delivers the result to a callback on the main thread; the
 * returned Job allows cancellation.
 */
package com.lorveto.text.repeater10k.base

import android.app.Application
import android.util.Log
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RepeatViewModel(application: Application) : BaseActivityViewModel(application) {

    fun getTextRepeat(textInput: String, countLoop: Int, isBreakLine: Boolean, repeatDone: (rs: String) -> Unit): Job =
        viewModelScope.launch(Dispatchers.IO) {
            // With the flag, "ab" repeated 3 times gives "ab\nab\nab\n", ending in a newline.
            val textTemp: String = if(isBreakLine) "$textInput\n" else textInput
            val rs = multiple(countLoop, textTemp)
            Log.w("TextRepeater", "getTextRepeat: ${rs.length}", )
            withContext(Dispatchers.Main) {
                repeatDone(rs)
            }
        }

    private fun multiple(x: Int, input: String): String {
        val builder = StringBuilder()
        // A count of zero or less yields an empty string.
        for (i in 0 until x) {
            builder.append(input)
        }
        return builder.toString()
    }
}
