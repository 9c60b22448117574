// Stand-in for the ad network's interstitial and app-open ads, which can't be had here: there is
// never an ad, so each call reports its ad closed at once.
package com.lorveto.text.repeater10k.ads

import android.app.Activity
import android.util.Log

object AdsSdk {

    fun initInterAds(activity: Activity) {
        Log.i(TAG, "initInterAds: no ad network in ${activity.localClassName}")
    }

    fun showInterAds(activity: Activity, onAdClosed: () -> Unit) {
        Log.i(TAG, "showInterAds: no interstitial in ${activity.localClassName}")
        onAdClosed()
    }

    fun showOpenAd(activity: Activity, listener: OnShowAdCompleteListener) {
        Log.i(TAG, "showOpenAd: no open ad in ${activity.localClassName}")
        listener.onShowAdComplete()
    }

    private const val TAG = "AdsSdk"
}
