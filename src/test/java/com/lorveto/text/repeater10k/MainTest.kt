/*
 * Drives MainActivity's home screen, drawer, rating dialogs, back handling and view model error
 * path. Each test gets a fresh activity from startMain. The helpers fill in inputs and tap through
 * the same click guard a user would. Results are read from the clipboard, recorded intents, the
 * latest dialog or the latest toast. started() pops the next intent Robolectric recorded, so each
 * call consumes one intent.
 */
package com.lorveto.text.repeater10k

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.core.view.GravityCompat
import androidx.lifecycle.ViewModelProvider
import com.lorveto.text.repeater10k.base.RepeatViewModel
import com.lorveto.text.repeater10k.ui.language.LanguageActivity
import com.lorveto.text.repeater10k.ui.main.MainActivity
import com.lorveto.text.repeater10k.util.RateAppDialog
import java.net.ConnectException
import kotlinx.coroutines.flow.flow
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

class MainTest : AppTest() {

    private lateinit var main: MainActivity
    private val home get() = main.binding.home

    @Before
    fun startMain() {
        main = start(MainActivity::class.java)
    }

    private fun repeat(text: String, count: String, breakLine: Boolean = false) {
        home.edtInput.setText(text)
        home.edtCountLoop.setText(count)
        home.checkBreakLine.isChecked = breakLine
        // tap idles 600 ms first, which gets past the 500 ms click guard between consecutive
        // calls.
        tap(home.viewResult)
    }

    private fun copied(): String {
        // The result can arrive after later looper work, so the looper is idled until the panel
        // shows before copying.
        waitUntil { home.layoutResult.visibility == View.VISIBLE }
        tap(home.btnCopy)
        return clipboard(main)
    }

    private fun started(): Intent = shadowOf(main).nextStartedActivity

    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    /**
     * Checks the shape that sendEmail builds: SENDTO, a bare mailto: URI, and a one-element
     * recipient array holding the developer address string.
     */
    private fun email(intent: Intent) {
        assertEquals(Intent.ACTION_SENDTO, intent.action)
        assertEquals("mailto:", intent.dataString)
        assertArrayEquals(arrayOf(main.getString(R.string.email_dev)), intent.getStringArrayExtra(Intent.EXTRA_EMAIL))
    }

    private fun chooserText(intent: Intent): String {
        assertEquals(Intent.ACTION_CHOOSER, intent.action)
        // The chooser wraps the actual SEND intent in EXTRA_INTENT, so the shared text is read
        // from that inner intent.
        val send = intent.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        return send.getStringExtra(Intent.EXTRA_TEXT)!!
    }

    @Test
    fun repeatsTheTextWithAndWithoutLineBreaks() {
        repeat("ab", "3")
        assertEquals("ababab", copied())
        assertEquals(main.getString(R.string.copy_to_clipboard), ShadowToast.getTextOfLatestToast())
        // The WebView also receives HTML that shows the loop with the count, so a count of 3
        // appears as "count < 3".
        assertTrue(shadowOf(home.txtResult1).lastLoadDataWithBaseURL.data.contains("while (count < 3)"))
        repeat("ab", "3", breakLine = true)
        // With line breaks on, every copy gets a trailing newline, including the last one: 3
        // copies give 3 newlines.
        assertEquals("ab\nab\nab\n", copied())
        repeat("50% #1", "2")
        // % and # must reach the loaded HTML unchanged.
        assertTrue(shadowOf(home.txtResult1).lastLoadDataWithBaseURL.data.contains("50% #1"))
    }

    @Test
    fun countAndLengthRulesShowSnackbars() {
        repeat("ab", "")
        assertEquals(main.getString(R.string.please_not_empty_count_loop), snackbar(main))
        // Zero is rejected with the range message, not the empty-count message.
        repeat("ab", "0")
        assertEquals(main.getString(R.string.loop_count_must_in_1_to_10000), snackbar(main))
        // 26 letters plus a newline, times 10000, gives 270000 characters. That is rejected as too
        // long, and no result panel appears.
        repeat("abcdefghijklmnopqrstuvwxyz", "10000", breakLine = true)
        assertEquals(main.getString(R.string.results_are_too_long), snackbar(main))
        assertFalse(home.layoutResult.visibility == View.VISIBLE)
    }

    @Test
    fun shareOffersTheResultAndClearEmptiesTheInput() {
        repeat("hi ", "2")
        waitUntil { home.layoutResult.visibility == View.VISIBLE }
        tap(home.btnShare)
        assertEquals("hi hi ", chooserText(started()))
        tap(home.imgClear)
        assertEquals("", home.edtInput.text.toString())
        // Clearing empties the input and makes the blinking view visible.
        assertEquals(View.VISIBLE, home.viewBlink.visibility)
    }

    @Test
    fun rateNoOffersFeedback() {
        tap(home.btnRateNo)
        // Answering "no" hides the rating row and opens a dialog whose txtGoTo sends an email and
        // then dismisses it.
        assertEquals(View.GONE, home.viewRate.visibility)
        val dialog = dialog()
        tap(dialog.findViewById(R.id.txtGoTo))
        email(started())
        assertFalse(dialog.isShowing)
    }

    @Test
    fun rateThreeStarsSendsTheOpinionByEmail() {
        tap(home.btnRateYes)
        tap(dialog().findViewById(R.id.star3))
        // The first submit after three stars leads to the opinion field. The second submit sends
        // the typed text as the email body.
        tap(dialog().findViewById(R.id.btnSubmit))
        dialog().findViewById<EditText>(R.id.edtOpinion).setText("More fonts please")
        tap(dialog().findViewById(R.id.btnSubmit))
        val intent = started()
        email(intent)
        assertEquals("More fonts please", intent.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun rateFiveStarsOpensTheStorePage() {
        tap(home.btnRateYes)
        tap(dialog().findViewById(R.id.star5))
        tap(dialog().findViewById(R.id.btnSubmit))
        // Five stars open the store page by a market: URI built from the package name.
        assertEquals("market://details?id=${main.packageName}", started().dataString)
    }

    @Test
    fun rateDialogCloseRunsTheCallersCallback() {
        var closed = false
        // onSubmit is null here. Close still runs onClose and dismisses the dialog.
        RateAppDialog(main).show(false, null) { closed = true }
        tap(dialog().findViewById(R.id.btnClose))
        assertTrue(closed)
        assertFalse(dialog().isShowing)
    }

    @Test
    fun aFailedFlowReportsToTheCallbackGivenWithIt() {
        val viewModel = ViewModelProvider(main)[RepeatViewModel::class.java]
        var error: String? = null
        // The flow fails at once, and execute must route the failure to the error lambda given in
        // the same call.
        with(viewModel) { flow<String> { throw ConnectException("refused") }.execute({ error = it }) {} }
        idle()
        // The reported text is the exception's toString: the class name, a colon, then the
        // message.
        assertEquals("java.net.ConnectException: refused", error)
    }

    /** Runs the drawer's slide frame by frame, as drawing would, and tells where it ends. */
    private fun drawerOpen(): Boolean {
        // 60 frames of 16 ms give about a second. computeScroll advances the drawer's settle
        // animation one step per frame.
        repeat(60) {
            idle(16)
            main.binding.drawerLayout.computeScroll()
        }
        return main.binding.drawerLayout.isDrawerOpen(GravityCompat.START)
    }

    @Test
    fun drawerItemsStartTheirScreens() {
        tap(home.imgDrawer)
        assertTrue(drawerOpen())
        tap(home.imgDrawer)
        assertFalse(drawerOpen())
        // Opening without animation makes the drawer open at once, so the home button's close can
        // be checked.
        main.binding.drawerLayout.openDrawer(GravityCompat.START, false)
        tap(main.binding.setting.btnHome)
        assertFalse(drawerOpen())
        val setting = main.binding.setting
        tap(setting.btnShareApp)
        assertTrue(chooserText(started()).contains("details?id=${main.packageName}"))
        tap(home.imgShareApp)
        assertTrue(chooserText(started()).contains("details?id=${main.packageName}"))
        tap(setting.btnFeedback)
        email(started())
        tap(setting.btnLanguage)
        assertEquals(LanguageActivity::class.java.name, started().component!!.className)
        tap(setting.btnMore)
        // The more-apps button opens the developer page with the developer_id string as its id.
        assertEquals("market://developer?id=${main.getString(R.string.developer_id)}", started().dataString)
    }

    @Test
    fun backClosesTheDrawerFirstThenAsks() {
        main.binding.drawerLayout.openDrawer(GravityCompat.START, false)
        main.onBackPressed()
        // With the drawer open, back only closes it and no exit dialog is created.
        assertNull(ShadowDialog.getLatestDialog())

        val other = start(MainActivity::class.java)
        other.onBackPressed()
        // txtNo keeps the activity running; on the next back, txtYes finishes it.
        tap(dialog().findViewById(R.id.txtNo))
        assertFalse(other.isFinishing)
        other.onBackPressed()
        tap(dialog().findViewById(R.id.txtYes))
        assertTrue(other.isFinishing)
    }
}
