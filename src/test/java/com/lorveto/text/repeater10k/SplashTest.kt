/*
 * Robolectric tests of where SplashActivity leads. On a first launch it goes to LanguageActivity
 * without asking for the open ad, and it clears isFirstLaunch. On a later launch, with both
 * preference flags false, it asks for the open ad once and then goes to MainActivity. A splash
 * that is stopped during its countdown starts nothing until it is resumed. Each test reads the
 * shadow's nextStartedActivity and counts log lines under the tag "doanvv".
 */
package com.lorveto.text.repeater10k

import com.lorveto.text.repeater10k.ui.language.LanguageActivity
import com.lorveto.text.repeater10k.ui.main.MainActivity
import com.lorveto.text.repeater10k.ui.splash.SplashActivity
import com.lorveto.text.repeater10k.util.SharePreferenceUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

class SplashTest : AppTest() {

    @Test
    fun firstLaunchSkipsTheOpenAdAndGoesToLanguage() {
        val splash = start(SplashActivity::class.java)
        // The 5 000 ms and 1 500 ms waits put one check before and one after the six seconds that
        // RemoteConfigUtil serves as time_loading_ads.
        idle(5_000)
        assertNull(shadowOf(splash).nextStartedActivity)
        idle(1_500)
        assertEquals(0, logs("doanvv", "onFinish: show Open ads"))
        assertFalse(SharePreferenceUtils.isFirstLaunch)
        assertEquals(LanguageActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun laterLaunchAsksForTheOpenAdThenGoesToMain() {
        SharePreferenceUtils.isFirstLaunch = false
        SharePreferenceUtils.isFirstOpen = false
        val splash = start(SplashActivity::class.java)
        idle(6_500)
        assertEquals(1, logs("doanvv", "onFinish: show Open ads"))
        assertEquals(MainActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun leavingDuringTheCountdownHoldsTheNextScreenUntilTheUserReturns() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup()
        // The 6.5 s wait runs while the activity is stopped, so the countdown ends while it is in
        // the background.
        splash.pause().stop()
        idle(6_500)
        assertNull(shadowOf(splash.get()).nextStartedActivity)
        splash.restart().start().resume()
        idle()
        assertEquals(LanguageActivity::class.java.name, shadowOf(splash.get()).nextStartedActivity.component!!.className)
    }
}
