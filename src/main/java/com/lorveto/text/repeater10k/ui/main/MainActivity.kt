/*
 * The main screen repeats the user's text a chosen number of times and shows the result. The input
 * text and loop count go to clickRepeatText, which checks the count range and the estimated
 * length. showResult then asks RepeatViewModel for the repeated string, kept in result for copy
 * and share, and separately renders the repetition in a WebView through a generated HTML page.
 * Editing either field hides the old result and blanks the WebView, and isLoading blocks a new run
 * until the current one ends. FontActivity returns a font position that applyFont uses to convert
 * the text before clickRepeatText runs again; the drawer, rating prompt and ads are wired in the
 * setup hooks.
 */
package com.lorveto.text.repeater10k.ui.main

import android.annotation.SuppressLint
import android.app.ActionBar
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.GravityCompat
import androidx.lifecycle.ViewModelProvider
import com.lorveto.text.repeater10k.R
import com.lorveto.text.repeater10k.ads.AdmobUtils
import com.lorveto.text.repeater10k.ads.AdsSdk
import com.lorveto.text.repeater10k.base.BaseActivity
import com.lorveto.text.repeater10k.base.RepeatViewModel
import com.lorveto.text.repeater10k.databinding.ActivityMainBinding
import com.lorveto.text.repeater10k.ui.activity.FontActivity
import com.lorveto.text.repeater10k.ui.language.LanguageActivity
import com.lorveto.text.repeater10k.util.CommonUtils
import com.lorveto.text.repeater10k.util.RemoteConfigUtil
import com.lorveto.text.repeater10k.util.applyFont
import com.lorveto.text.repeater10k.util.copyToClipboard
import com.lorveto.text.repeater10k.util.shareText
import com.lorveto.text.repeater10k.util.showToast
import unnamed.clear
import unnamed.clickSafe
import unnamed.gone
import unnamed.hide
import unnamed.hideKeyboard
import unnamed.openActivity
import unnamed.sendEmail
import unnamed.show
import unnamed.showDialogGiveOpinion
import unnamed.showDialogRate
import unnamed.showInter
import unnamed.showSnackBar
import unnamed.showWithAnimation

/**
 * Setup lives in the BaseActivity hooks overridden here (initView, initData, initListener and
 * inflateViewBinding), not in onCreate.
 */
class MainActivity : BaseActivity<ActivityMainBinding>() {

    /**
     * Loaded once on first use and shared by initView and setAnimationBlink; the blink hint is
     * shown only while the input field is empty.
     */
    private val animationBlink: Animation by lazy {
        AnimationUtils.loadAnimation(this, R.anim.blink_anim)
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun initView() {
        // txtResult1 is a WebView, and JavaScript must be on because the result page builds its
        // content with a script; with it off the result area would stay blank.
        binding.home.txtResult1.run {
            clearCache(true)
            clearHistory()
            settings.javaScriptEnabled = true
            settings.javaScriptCanOpenWindowsAutomatically = true
        }
        // The input starts empty, so the blink hint starts visible; setAnimationBlink toggles it
        // afterwards as the text changes.
        binding.home.viewBlink.run {
            show()
            startAnimation(animationBlink)
        }
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        initAds()
        initDrawer()
        initRate()
        // Starting from the root means every non-EditText view in the whole layout gets the
        // keyboard-hiding touch listener.
        setupUI(binding.root)
    }

    private fun initAds() {
        // Each ad type depends on its own remote-config flag; when the banner flag is off the
        // banner container is hidden instead of loaded.
        if (RemoteConfigUtil.isShowInter()) {
            AdsSdk.initInterAds(this)
        }
        if (RemoteConfigUtil.isShowBannerAd()) {
            AdmobUtils.getInstance(this)
                .showBanner(this,binding.banner,"bottom")
        }else{
            binding.banner.gone()
        }
    }

    /**
     * The "no" button shows the feedback dialog. The "yes" button opens the rating dialog, whose
     * callback gets the chosen rating: a rating of 3 leads to the opinion dialog, whose text is
     * emailed to the developer address, while 4 or 5 leads to rateApp.
     */
    private fun initRate() {
        with(binding.home) {
            btnRateNo.clickSafe {
                viewRate.gone()
                showDialogRateNo()
            }
            btnRateYes.clickSafe {
                viewRate.gone()
                showDialogRate({
                    if (it < 4) {
                        showDialogGiveOpinion({
                            sendEmail(getString(R.string.email_dev), it)
                        }, {

                        })
                    } else {
                        CommonUtils.rateApp(this@MainActivity)
                    }
                }, {

                })
            }
        }
    }

    /**
     * The transparent window background lets the layout's own shape show, and the width is set to
     * match the screen; "go to" opens feedback before dismissing.
     */
    private fun showDialogRateNo() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        dialog.setContentView(R.layout.layout_dialog_rate_no)
        dialog.window?.setLayout(
            ActionBar.LayoutParams.MATCH_PARENT,
            ActionBar.LayoutParams.WRAP_CONTENT
        )
        val txtGoTo: TextView = dialog.findViewById(R.id.txtGoTo)
        val txtNotNow: TextView = dialog.findViewById(R.id.txtNotNow)
        txtGoTo.clickSafe {
            CommonUtils.feedback(this)
            dialog.dismiss()
        }
        txtNotNow.clickSafe {
            dialog.dismiss()
        }
        dialog.show()
    }

    /**
     * Back first closes an open drawer; only with the drawer closed does it ask for exit
     * confirmation instead of finishing at once.
     */
    override fun onBackPressed() {
        if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        } else {
            showDialogBackApp()
        }
    }

    /**
     * Confirming finishes the activity; cancelling just dismisses the dialog.
     */
    private fun showDialogBackApp() {
        val dialog = Dialog(this)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.setBackgroundDrawable(
            ColorDrawable(Color.TRANSPARENT)
        )
        dialog.setContentView(R.layout.layout_dialog_back_app)
        dialog.window?.setLayout(
            ActionBar.LayoutParams.MATCH_PARENT,
            ActionBar.LayoutParams.WRAP_CONTENT)
        val txtYes: TextView = dialog.findViewById(R.id.txtYes)
        val txtNo: TextView = dialog.findViewById(R.id.txtNo)
        txtYes.clickSafe {
            finish()
            dialog.dismiss()
        }
        txtNo.clickSafe {
            dialog.dismiss()
        }
        dialog.show()
    }

    @SuppressLint("SetTextI18n", "Recycle")
    override fun initData() {
        // Any change to the input hides the previous result and blanks the WebView, so a visible
        // result always matches the current text; the blink hint is also updated here.
        binding.home.edtInput.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int,
                ) {
                    setAnimationBlink(s)
                    binding.home.layoutResult.hide()
                    clearViewWebView()
                }

                override fun afterTextChanged(s: Editable?) {
                }
            }
        )
        // Changing the loop count invalidates the shown result in the same way, without touching
        // the blink hint.
        binding.home.edtCountLoop.addTextChangedListener(
            object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?, start: Int, count: Int, after: Int,
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?, start: Int, before: Int, count: Int,
                ) {
                    binding.home.layoutResult.hide()
                    clearViewWebView()
                }

                override fun afterTextChanged(s: Editable?) {
                }
            }
        )

        // Clearing the field also fires the input TextWatcher above, which restores the blink
        // hint.
        binding.home.imgClear.clickSafe {
            binding.home.edtInput.clear()
            clearViewWebView()
        }
    }

    /**
     * Set true when clickRepeatText starts and reset by each failed check or by the view-model
     * callback, so a second tap cannot start an overlapping run.
     */
    private var isLoading = false

    // Shared guard against repeated taps on share/feedback/more buttons
    private var isClickButton = false

    override fun initListener() {
        // viewResult acts as the generate button: taps while a run is in progress are ignored.
        binding.home.viewResult.clickSafe {
            if (isLoading) return@clickSafe
            clearViewWebView()
            clickRepeatText()
        }
        binding.home.btnCopy.clickSafe {
            // Copy and share are capped at LIMIT_CHAR_INTENT (260000) characters, the same bound
            // that checkInput applies before generating. result is empty before the first run.
            if (result.length <= LIMIT_CHAR_INTENT) {
                copyToClipboard(result)
            } else {
                showToast(getString(R.string.text_is_too_long))
            }
        }
        binding.home.btnShare.clickSafe {
            if (result.length <= LIMIT_CHAR_INTENT) {
                // The first tap sets the flag and a main-looper post clears it 500 ms later, so
                // repeat taps within that window are ignored. The flag is shared with the drawer
                // buttons, so a share tap briefly blocks them too.
                if (!isClickButton) {
                    isClickButton = true
                    Handler(Looper.getMainLooper())
                        .postDelayed(
                            {
                                isClickButton = false
                            },
                            500
                        )
                    shareText(result)
                }
            } else {
                showToast(getString(R.string.text_is_too_long))
            }
        }
        // The WebView is blanked, then the interstitial is shown through showInter, and
        // FontActivity is launched with the current text under DATA; its answer arrives in
        // resultActivity.
        binding.home.btnSetFont.clickSafe {
            clearViewWebView()
            showInter {
                resultActivity.launch(
                    Intent(this, FontActivity::class.java).apply {
                        putExtra(DATA, binding.home.edtInput.text.toString())
                    }
                )
            }

        }
    }

    /**
     * The default reads the input field, while the font path passes the converted text. On every
     * failure path isLoading is reset; on success it stays true until the view-model callback.
     */
    private fun clickRepeatText(textInput: String = binding.home.edtInput.text.toString()) {
        isLoading = true
        hideKeyboard()
        binding.home.edtInput.clearFocus()
        binding.home.edtCountLoop.clearFocus()
        binding.home.layoutResult.hide()
        // toIntOrNull gives null for an empty field, non-digits, or a value beyond Int such as
        // "99999999999"; all of these get the empty-count message.
        val countLoop = binding.home.edtCountLoop.text.toString().toIntOrNull()
        val isBreakLine = binding.home.checkBreakLine.isChecked
        if (countLoop != null) {
            // The range is inclusive, so 1 and 10000 pass, while 0 or 10001 get the range message.
            if (IntRange(MIN_LOOP, MAX_LOOP).contains(countLoop)) {
                if (checkInput(textInput, countLoop, isBreakLine)) {
                    showResult(textInput, countLoop, isBreakLine)
                }
            } else {
                isLoading = false
                showSnackBar(getString(R.string.loop_count_must_in_1_to_10000))
            }
        } else {
            isLoading = false
            showSnackBar(getString(R.string.please_not_empty_count_loop))
        }
    }

    /**
     * The estimated length is the text length times the count, plus one character per repeat when
     * break line is on. For example, 26 chars × 10000 = 260000 passes, but with break line it
     * becomes 270000 and is rejected. 30 chars × 10000 = 300000 is rejected either way.
     */
    private fun checkInput(
        textInput: String, countLoop: Int, isBreakLine: Boolean,
    ): Boolean {
        if (
            textInput.length * countLoop +
            (if (isBreakLine) countLoop else 0) > LIMIT_CHAR_INTENT
        ) {
            showSnackBar(getString(R.string.results_are_too_long))
            isLoading = false
            return false
        }
        return true
    }

    @SuppressLint("SetTextI18n")
    private fun initDrawer() {
        binding.home.imgShareApp.clickSafe {
            if (!isClickButton) {
                isClickButton = true
                Handler(Looper.getMainLooper())
                    .postDelayed(
                        {
                            isClickButton = false
                        },
                        500
                    )
                CommonUtils.shareApp(this)
            }
        }
        // The keyboard is hidden before toggling so it does not stay over the drawer.
        binding.home.imgDrawer.clickSafe {
            hideKeyboard()
            if (binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
                binding.drawerLayout.closeDrawer(GravityCompat.START)
            } else {
                binding.drawerLayout.openDrawer(GravityCompat.START)
            }
        }
        binding.setting.btnHome.clickSafe {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
        }
        binding.setting.btnShareApp.clickSafe {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            CommonUtils.shareApp(this)
        }
        binding.setting.btnFeedback.clickSafe {
            if (!isClickButton) {
                isClickButton = true
                Handler(Looper.getMainLooper())
                    .postDelayed(
                        {
                            isClickButton = false
                        },
                        500
                    )
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                CommonUtils.feedback(this)
            }
        }
        binding.setting.btnLanguage.clickSafe {
            binding.drawerLayout.closeDrawer(GravityCompat.START)
            openActivity(LanguageActivity::class.java)
        }
        binding.setting.btnAbout.clickSafe {
        }

        binding.setting.btnMore.clickSafe {
            if (!isClickButton) {
                isClickButton = true
                Handler(Looper.getMainLooper())
                    .postDelayed(
                        {
                            isClickButton = false
                        },
                        300)
                binding.drawerLayout.closeDrawer(GravityCompat.START)
                CommonUtils.moreApp(this)
            }
        }
    }

    @SuppressLint("ResourceType")
    private fun setAnimationBlink(s: CharSequence?) {
        if (s.isNullOrEmpty()) {
            binding.home.viewBlink.show()
            binding.home.viewBlink.startAnimation(animationBlink)
        } else {
            binding.home.viewBlink.clearAnimation()
            binding.home.viewBlink.hide()
        }
    }

    /**
     * Holds the repeated string from the view model and is overwritten in each callback. Until a
     * new run's callback arrives, it still holds the previous result.
     */
    private var result = ""

    /**
     * Two paths run side by side: the view model builds the string, and its callback stores it,
     * clears isLoading and reveals the result layout after 100 ms. Meanwhile the WebView renders
     * its own copy from the HTML below.
     */
    fun showResult(
        textInput: String,
        countLoop: Int,
        isBreakLine: Boolean,
    ) {
        viewModel.getTextRepeat(textInput, countLoop, isBreakLine) {
            isLoading = false
            result = it
            Handler(Looper.getMainLooper())
                .postDelayed(
                    {
                        binding.home.layoutResult.showWithAnimation()
                    },
                    100
                )
        }
        // Escape the text so it stays inside the JavaScript string literal
        val escapedInput = textInput
            .replace("\\", "\\\\")
            .replace("\"", "\\\"")
            .replace("<", "\\u003c")
            .replace("\r", "\\r")
        // Each repeat unit is the escaped input followed by "\n" with break line on, or by a space
        // otherwise; real newlines become \n escapes so the literal stays on one line. The while
        // loop schedules one timeout per 10 repeats at delays of 1, 2, 3… ms, and each timeout
        // appends min(10, remaining) spans. For example, 25 repeats gives timeouts adding 10, 10
        // and 5 spans. The timeouts run only after the loop ends, so the inner reuse of i does not
        // change the delays. pre-wrap keeps the spaces and line breaks.
        val html =
            "<!DOCTYPE html>\n" +
                    "<html lang=\"en\">\n" +
                    "  <head>\n" +
                    "    <meta charset=\"UTF-8\" />\n" +
                    "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\" />\n" +
                    "  </head>\n" +
                    "\n" +
                    "  <body>\n" +
                    "    <div\n" +
                    "      style=\"\n" +
                    "        white-space: pre-wrap;\n" +
                    "        word-wrap: break-word;\n" +
                    "        white-space: -moz-pre-wrap;\n" +
                    "      \"\n" +
                    "      id=\"result\"\n" +
                    "    ></div>\n" +
                    "    <script>\n" +
                    "      var result = document.getElementById(\"result\");\n" +
                    "      let count = 0;\n" +
                    "      let countInLoop = 0;\n" +
                    "      let i = 1;\n" +
                    "      let input = \"${if (isBreakLine) "${ escapedInput.replace("\n", "\\n") }\\n" else "${ escapedInput.replace("\n", "\\n") } "}\";\n" +
                    "      while (count < $countLoop) {\n" +
                    "        setTimeout(() => {\n" +
                    "          const spans = [];\n" +
                    "          for (\n" +
                    "            i = 0;\n" +
                    "            i < ($countLoop - countInLoop > 10 ? 10 : $countLoop - countInLoop);\n" +
                    "            i++\n" +
                    "          ) {\n" +
                    "            let spanChild = document.createElement(\"span\");\n" +
                    "            spanChild.append(input);\n" +
                    "            spans.push(spanChild);\n" +
                    "          }\n" +
                    "          result.append(...spans);\n" +
                    "          countInLoop += 10;\n" +
                    "        }, i * 1);\n" +
                    "        count += 10;\n" +
                    "        i++;\n" +
                    "      }\n" +
                    "    </script>\n" +
                    "  </body>\n" +
                    "</html>"
        // The page is loaded as inline data with no base URL and UTF-8 encoding.
        binding.home.txtResult1.loadDataWithBaseURL(null, html, "text/html", "UTF-8", null)
    }

    /**
     * The ViewModel is scoped to this activity through ViewModelProvider, so it survives
     * configuration changes.
     */
    private val viewModel: RepeatViewModel by lazy {
        ViewModelProvider(this)[RepeatViewModel::class.java]
    }

    override fun inflateViewBinding(inflater: LayoutInflater): ActivityMainBinding {
        return ActivityMainBinding.inflate(inflater)
    }
    @SuppressLint("ClickableViewAccessibility")
    private fun setupUI(view: View) {
        if (view !is EditText) {
            view.setOnTouchListener { _, _ ->
                hideKeyboard()
                false
            }
        }
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val innerView = view.getChildAt(i)
                setupUI(innerView)
            }
        }
    }

    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the activity starts. Any return hides the result. On RESULT_OK the font position is read
     * under DATA, defaulting to 0, and position is null only when no data intent came back.
     */
    val resultActivity =
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) {
            binding.home.layoutResult.hide()
            if (it.resultCode == Activity.RESULT_OK) {
                val position = it.data?.getIntExtra(DATA, 0)
                if (position != null) {
                    val textInput = binding.home.edtInput.text.toString()
                    // The font-converted text is repeated as typed text is: with the current loop
                    // count and break-line setting, after the same count and length checks.
                    applyFont(position, textInput) { rs ->
                        clickRepeatText(rs)
                    }
                } else {
                    binding.home.layoutResult.hide()
                    clearViewWebView()
                }
            }
        }

    @SuppressLint("SetJavaScriptEnabled")
    private fun clearViewWebView() {
        binding.home.txtResult1.run {
            removeAllViews()
            clearCache(true)
            clearHistory()
            loadUrl("about:blank")
        }
    }

    /**
     * DATA is the extra key in both directions of the FontActivity exchange. The loop bounds are
     * inclusive, and LIMIT_CHAR_INTENT bounds both generation and copy or share.
     */
    companion object {
        private const val DATA = "data"
        private const val MIN_LOOP = 1
        private const val MAX_LOOP = 10000
        private const val LIMIT_CHAR_INTENT = 260000
    }
}
