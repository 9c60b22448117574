// Stand-in for the ad network's banner helper, which can't be had here: no ad is loaded and the
// container stays empty.
package com.lorveto.text.repeater10k.ads

import android.app.Activity
import android.content.Context
import android.util.Log
import android.view.ViewGroup

class AdmobUtils private constructor() {

    fun showBanner(activity: Activity, container: ViewGroup, position: String) {
        Log.i("AdmobUtils", "showBanner($position): no banner in ${activity.localClassName}")
        container.removeAllViews()
    }

    companion object {
        private val instance = AdmobUtils()

        fun getInstance(context: Context): AdmobUtils = instance
    }
}
