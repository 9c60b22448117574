/*
 * Tests the interstitial gate in showInter. Shows are counted by the "showInterAfter" log line,
 * which coolDownShowInter writes each time it starts a cool-down.
 */
package com.lorveto.text.repeater10k

import com.lorveto.text.repeater10k.ui.language.LanguageActivity
import com.lorveto.text.repeater10k.util.Constant
import com.lorveto.text.repeater10k.util.RemoteConfigUtil
import com.lorveto.text.repeater10k.util.SharePreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import unnamed.showInter

class InterstitialTest : AppTest() {

    private val shown get() = logs("devuser", "showInterAfter")

    @Test
    fun nextInterstitialWaitsForTheCoolDown() {
        // A value of 2 becomes a 2000 ms cool-down.
        RemoteConfigUtil.values["time_show_inter"] = 2L
        val activity = start(LanguageActivity::class.java)
        var closed = 0
        activity.showInter { closed++ }
        activity.showInter { closed++ }
        // Both continuations ran, but only the first started a cool-down. The second found the
        // flag already cleared.
        assertEquals(2, closed)
        assertEquals(1, shown)
        // Real sleeps are needed because the timer runs on Dispatchers.IO, not on the main looper.
        // At 1 s the flag is still false, and at 2.5 s it is true again.
        Thread.sleep(1_000)
        assertFalse(Constant.isAvailableToShowInter)
        Thread.sleep(1_500)
        assertTrue(Constant.isAvailableToShowInter)
        activity.showInter { closed++ }
        assertEquals(2, shown)
    }

    @Test
    fun languageBackGoesThroughAnInterstitialOnEveryThirdClick() {
        SharePreferenceUtils.isFirstOpen = false
        val back = start(LanguageActivity::class.java).findViewById<android.view.View>(R.id.imgBack)
        // AppTest resets MaxUtils.countClickBack, so these are the first three back clicks, and
        // only the third shows an ad.
        tap(back)
        tap(back)
        assertEquals(0, shown)
        tap(back)
        assertEquals(1, shown)
    }
}
