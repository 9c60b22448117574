/*
 * Application entry: onCreate sets up SharePreferenceUtils with this context before any activity
 * starts, and showAdIfAvailable passes its activity and listener straight to AdsSdk.showOpenAd.
 */
package com.lorveto.text.repeater10k

import android.app.Activity
import android.app.Application
import com.lorveto.text.repeater10k.ads.AdsSdk
import com.lorveto.text.repeater10k.ads.OnShowAdCompleteListener
import com.lorveto.text.repeater10k.util.SharePreferenceUtils

class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        SharePreferenceUtils.init(this)
    }

    fun showAdIfAvailable(activity: Activity, onShowAdCompleteListener: OnShowAdCompleteListener) {
        AdsSdk.showOpenAd(activity, onShowAdCompleteListener)
    }
}
