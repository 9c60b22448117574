/*
 * Extension helpers that turn common Activity, Context and RecyclerView chores into single calls.
 * showInter is the only one with shared state: it reads remote config and the process-wide
 * Constant.isAvailableToShowInter flag, and hands the cool-down to coolDownShowInter. The caller's
 * continuation therefore runs either from the ad callback or at once.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.view.inputmethod.InputMethodManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.snackbar.Snackbar
import com.lorveto.text.repeater10k.ads.AdsSdk
import com.lorveto.text.repeater10k.util.Constant
import com.lorveto.text.repeater10k.util.GiveOpinionDialog
import com.lorveto.text.repeater10k.util.RateAppDialog
import com.lorveto.text.repeater10k.util.RemoteConfigUtil
import com.lorveto.text.repeater10k.util.coolDownShowInter
import com.lorveto.text.repeater10k.util.openActivity

/**
 * finish() runs only after the openActivity overload returns, so with finish set to true this
 * screen closes behind the one just started.
 */
fun Activity.openActivity(pClass: Class<out Activity>, finish: Boolean = false) {
    openActivity(pClass, bundle = null)
    if (finish) {
        finish()
    }
}

fun Activity.hideKeyboard() {
    // currentFocus is null when no view has focus. The decor view's window token is used instead,
    // so the hide request still targets this window.
    val view = currentFocus ?: window.decorView
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
        .hideSoftInputFromWindow(view.windowToken, 0)
}

fun Activity.showSnackBar(text: String) {
    Snackbar.make(findViewById(android.R.id.content), text, Snackbar.LENGTH_SHORT).show()
}

/**
 * Goes through an interstitial when remote config allows them and the cool-down has passed, then
 * starts the cool-down; otherwise onAdsClose runs at once.
 */
fun Activity.showInter(onAdsClose: () -> Unit) {
    // Both checks must pass. coolDownShowInter clears the flag, so a second call made before the
    // cool-down ends takes the else branch and runs onAdsClose at once.
    if (RemoteConfigUtil.isShowInter() && Constant.isAvailableToShowInter) {
        AdsSdk.showInterAds(this) {
            // The cool-down starts before the caller's continuation, so the flag is already false
            // while onAdsClose runs.
            coolDownShowInter()
            onAdsClose()
        }
    } else {
        onAdsClose()
    }
}

fun RecyclerView.setLinearLayoutManager(context: Context, adapter: RecyclerView.Adapter<*>) {
    layoutManager = LinearLayoutManager(context)
    this.adapter = adapter
}

fun Context.sendEmail(to: String, text: String) {
    // ACTION_SENDTO with a bare mailto: URI limits the match to email apps. EXTRA_EMAIL must be a
    // String array, even for a single recipient.
    startActivity(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:")).apply {
        putExtra(Intent.EXTRA_EMAIL, arrayOf(to))
        putExtra(Intent.EXTRA_TEXT, text)
    })
}

fun Context.showDialogRate(onSubmit: (Int) -> Unit, onClose: () -> Unit) {
    RateAppDialog(this).show(false, onSubmit, onClose)
}

fun Context.showDialogGiveOpinion(onSubmit: (String) -> Unit, onClose: () -> Unit) {
    GiveOpinionDialog(this).show(false, onSubmit, onClose)
}
