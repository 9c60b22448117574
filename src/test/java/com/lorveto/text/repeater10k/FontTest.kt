/*
 * Checks the text styling in applyFont and the font picker flow under Robolectric. styles() runs
 * every position from 0 to 109 through applyFont and collects the results. The other tests compare
 * on-screen or copied text against that map. The picker tests drive FontActivity directly, and
 * also drive MainActivity's request for it, returning position 7 as the chosen style.
 */
package com.lorveto.text.repeater10k

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorveto.text.repeater10k.ui.activity.FontActivity
import com.lorveto.text.repeater10k.ui.main.MainActivity
import com.lorveto.text.repeater10k.util.applyFont
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class FontTest : AppTest() {

    /**
     * applyFont does its work on IO and delivers on Main, so the map fills only while the main
     * looper is idled. waitUntil keeps idling until all 110 callbacks have written their entries.
     */
    private fun styles(text: String): Map<Int, String> {
        val styled = mutableMapOf<Int, String>()
        for (position in 0 until 110) applyFont(position, text) { styled[position] = it }
        waitUntil { styled.size == 110 }
        return styled
    }

    @Test
    fun everyStyleIsDistinctAndChangesTheText() {
        val styled = styles("Hello World 123").values
        // 110 distinct values means no two positions produce the same style. The next line checks
        // that none of them leaves the text unchanged.
        assertEquals(110, styled.toSet().size)
        assertFalse(styled.contains("Hello World 123"))
        // The expected string shows style 0 changing the Latin letters and digits while leaving
        // the space, é and ! unchanged.
        assertEquals("𝐀𝐳 𝟎𝟗 é!", styles("Az 09 é!")[0])
    }

    @Test
    fun tappingARowReturnsItsPosition() {
        val font = start(FontActivity::class.java, Intent().putExtra("data", "Hello"))
        val list = font.findViewById<RecyclerView>(R.id.rcyFont)
        // Only holders that setup() has already laid out are found. Their text arrives after the
        // asynchronous styling, hence the wait.
        val row = list.findViewHolderForAdapterPosition(3)!!.itemView as TextView
        waitUntil { row.text.isNotEmpty() }
        assertEquals(styles("Hello")[3], row.text.toString())
        tap(row)
        assertEquals(Activity.RESULT_OK, shadowOf(font).resultCode)
        // The picked position comes back under "data", the same key that carried the input text
        // in.
        assertEquals(3, shadowOf(font).resultIntent.getIntExtra("data", -1))
        assertTrue(font.isFinishing)
    }

    @Test
    fun chosenStyleIsRepeatedInMain() {
        val main = start(MainActivity::class.java)
        val home = main.binding.home
        home.edtInput.setText("Hi")
        home.edtCountLoop.setText("2")
        tap(home.btnSetFont)
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(FontActivity::class.java.name, request.intent.component!!.className)
        assertEquals("Hi", request.intent.getStringExtra("data"))
        // This hands position 7 back to MainActivity, as the picker would after a tap.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("data", 7))
        waitUntil { home.layoutResult.visibility == View.VISIBLE }
        tap(home.btnCopy)
        // The expected copy is style 7 applied to "Hi", repeated twice with nothing between the
        // copies.
        assertEquals(styles("Hi")[7]!!.repeat(2), clipboard(main))
    }

    @Test
    fun chosenStyleWithNoCountAsksForTheCount() {
        val main = start(MainActivity::class.java)
        main.binding.home.edtInput.setText("Hi")
        main.binding.home.edtCountLoop.setText("")
        tap(main.binding.home.btnSetFont)
        val request = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, Intent().putExtra("data", 7))
        waitUntil { snackbar(main) != null }
        // With an empty count, the returned style still goes through the count check and ends in
        // the snackbar instead of a result.
        assertEquals(main.getString(R.string.please_not_empty_count_loop), snackbar(main))
    }
}
