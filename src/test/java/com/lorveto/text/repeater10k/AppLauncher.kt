package com.lorveto.text.repeater10k

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.lorveto.text.repeater10k.util.RemoteConfigUtil
import com.lorveto.text.repeater10k.util.SharePreferenceUtils
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The app's start under Robolectric, its Android host here: starts the manifest's launcher as the
 * home screen would, lets the splash count down and prints the screen the user lands on.
 * `-DfirstOpen=false` starts it as a user who has already chosen a language.
 */
@RunWith(RobolectricTestRunner::class)
class AppLauncher {

    @Test
    fun start() {
        if (System.getProperty("firstOpen") == "false") SharePreferenceUtils.isFirstOpen = false
        val app = RuntimeEnvironment.getApplication()
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity = Robolectric.buildActivity(
            Class.forName(launch.component!!.className).asSubclass(Activity::class.java), launch
        ).setup().get()
        println("Started ${activity.javaClass.simpleName}: ${texts(activity.window.decorView)}")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(RemoteConfigUtil.getTimeLoadingAds() + 1))
        val next = shadowOf(activity).nextStartedActivity
        activity = Robolectric.buildActivity(
            Class.forName(next.component!!.className).asSubclass(Activity::class.java), next
        ).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("Landed on ${activity.javaClass.simpleName}: ${texts(activity.window.decorView)}")
    }

    private fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
