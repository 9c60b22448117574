package com.lorveto.text.repeater10k

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.google.android.material.R as MaterialR
import com.lorveto.text.repeater10k.ads.MaxUtils
import com.lorveto.text.repeater10k.util.Constant
import com.lorveto.text.repeater10k.util.RemoteConfigUtil
import java.time.Duration
import org.junit.After
import org.junit.Before
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/**
 * Runs each test on a freshly started app, with the app's process-wide state put back. The
 * interstitial cool-down is off, so that no timer of one test ends inside another.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTest {

    @Before
    fun resetProcessState() {
        Constant.isAvailableToShowInter = true
        MaxUtils.countClickBack = 0
        RemoteConfigUtil.values["time_show_inter"] = 0L
    }

    @After
    fun resetLocales() {
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
    }

    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get()

    /** Runs the main looper's work due within [millis]. */
    fun idle(millis: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /** Taps [view] after the click guard's interval has passed. */
    fun tap(view: View) {
        idle(600)
        view.performClick()
        idle()
    }

    /** Lets work on background dispatchers finish and its results reach the main looper. */
    fun waitUntil(done: () -> Boolean) {
        repeat(200) {
            idle(150)
            if (done()) return
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }

    fun clipboard(context: Context): String {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        return clipboard.primaryClip!!.getItemAt(0).text.toString()
    }

    /** The text of the snackbar that [activity] shows, or null when none is shown. */
    fun snackbar(activity: Activity): String? =
        activity.findViewById<TextView>(MaterialR.id.snackbar_text)?.text?.toString()

    fun logs(tag: String, prefix: String) = ShadowLog.getLogsForTag(tag).count { it.msg.startsWith(prefix) }
}
