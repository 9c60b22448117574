package unnamed

import android.os.SystemClock
import android.view.View
import android.view.animation.AlphaAnimation
import android.widget.EditText

private const val CLICK_INTERVAL = 500L

/**
 * A click listener that ignores a repeat tap within CLICK_INTERVAL ms of the last one it ran.
 */
infix fun View.clickSafe(action: () -> Unit) {
    var lastClick = -CLICK_INTERVAL
    setOnClickListener {
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= CLICK_INTERVAL) {
            lastClick = now
            action()
        }
    }
}

fun View.show() {
    visibility = View.VISIBLE
}

fun View.hide() {
    visibility = View.INVISIBLE
}

fun View.gone() {
    visibility = View.GONE
}

fun View.showWithAnimation() {
    show()
    startAnimation(AlphaAnimation(0f, 1f).apply { duration = 300 })
}

fun EditText.clear() {
    setText("")
}
