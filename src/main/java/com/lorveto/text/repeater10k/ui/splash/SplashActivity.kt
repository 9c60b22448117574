package com.lorveto.text.repeater10k.ui.splash

import android.os.CountDownTimer
import android.util.Log
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.withResumed
import com.lorveto.text.repeater10k.MyApplication
import com.lorveto.text.repeater10k.ads.OnShowAdCompleteListener
import com.lorveto.text.repeater10k.base.BaseActivity
import com.lorveto.text.repeater10k.databinding.ActivitySplashBinding
import com.lorveto.text.repeater10k.ui.language.LanguageActivity
import com.lorveto.text.repeater10k.ui.main.MainActivity
import com.lorveto.text.repeater10k.util.RemoteConfigUtil
import com.lorveto.text.repeater10k.util.SharePreferenceUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.openActivity

class SplashActivity : BaseActivity<ActivitySplashBinding>() {

    companion object {
        const val ONE_SECOND: Long = 1000
        const val TAG = "doanvv"
    }

    //region OVERRIDE METHOD

    override fun inflateViewBinding(inflater: LayoutInflater): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(inflater)
    }

    override fun initView() {
    }

    override fun initData() {
        // Must be read before createTimer, because the timer's length is fixed when it is built.
        TIME_COUNT = RemoteConfigUtil.getTimeLoadingAds()
        createTimer {
            handlerFinishCountDown()
        }
    }

    override fun initListener() {
    }
    //endregion

    //region LOGIC

    private var TIME_COUNT = 6L

    /**
     * đếm ngược thời gian load màn splash
     * @param onFinishCountDown hàm xử lý khi đếm đủ thời gian
     */
    private fun createTimer(onFinishCountDown: () -> Unit) {
        // Runs TIME_COUNT seconds and ticks each second, e.g. 6 gives 6000 ms.
        object : CountDownTimer(TIME_COUNT * ONE_SECOND, ONE_SECOND) {
            override fun onTick(millisUntilFinished: Long) {
                // Logs the whole seconds left plus one, e.g. 5400 ms left logs 6.
                Log.w(TAG, "onTick: " + (millisUntilFinished / ONE_SECOND + 1))
            }

            override fun onFinish() {
                onFinishCountDown.invoke()
            }
        }.start()

    }

    /**
     * kiểm tra show open ads
     */
    private fun handlerFinishCountDown() {
        lifecycleScope.launch(Dispatchers.Main) {
            // The countdown may end while the app is in the background; the next screen or the
            // open ad waits until the splash is in front again.
            withResumed {}

            // The first launch never shows the open ad. The flag is cleared so later launches
            // reach the ad check.
            if (SharePreferenceUtils.isFirstLaunch) {
                // lần mở app đầu tiên -> setup và bỏ qua show open ads
                SharePreferenceUtils.isFirstLaunch = false
                Log.i(TAG, "onFinish: first launch app => next")
                startApp()
            } else { // các lần khởi động app sau
                // If the cast fails, the app still starts, just without the ad.
                val application = application as? MyApplication
                if (application == null) {
                    Log.e(TAG, "Failed to cast application to MyApplication.")
                    startApp()
                } else {
                    if (!RemoteConfigUtil.isShowOpenAd()) {
                        Log.i(TAG, "onFinish: Remote config not show open ads => next")
                        startApp()
                    } else {
                        Log.w(TAG, "onFinish: show Open ads")
                        // startApp runs only from the completion callback, so navigation waits for
                        // the ad flow to finish.
                        application.showAdIfAvailable(
                            this@SplashActivity,
                            object: OnShowAdCompleteListener {
                            override fun onShowAdComplete() {
                                startApp()
                            }
                        })
                    }
                }
            }
        }
    }

    /**
     * bắt đầu khởi chạy app
     * isFirstOpen == true -> Language Activity
     * isFirstOpen == false -> Main Activity
     */
    fun startApp() {
        if (SharePreferenceUtils.isFirstOpen) {
            openActivity(LanguageActivity::class.java, true)
            return
        }
        openActivity(MainActivity::class.java, true)
    }

    /**
     * Left empty without calling super, so Back does nothing while the splash runs.
     */
    override fun onBackPressed() {
    }
    //endregion

}
