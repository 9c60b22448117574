// Stand-in for the remote configuration service, which can't be had here: it serves the app's
// default values, which a fetch would otherwise replace.
package com.lorveto.text.repeater10k.util

object RemoteConfigUtil {

    val values = mutableMapOf<String, Any>(
        "show_inter" to true,
        "show_banner_ad" to true,
        "show_open_ad" to true,
        "time_loading_ads" to 6L,
        "time_show_inter" to 30L
    )

    fun isShowInter(): Boolean = values["show_inter"] as Boolean

    fun isShowBannerAd(): Boolean = values["show_banner_ad"] as Boolean

    fun isShowOpenAd(): Boolean = values["show_open_ad"] as Boolean

    /** Seconds that the splash waits for ads. */
    fun getTimeLoadingAds(): Long = values["time_loading_ads"] as Long

    /** Seconds between two interstitials. */
    fun getTimeShowInter(): Long = values["time_show_inter"] as Long
}
