// Stand-in for the ad library's callback for the end of an app-open ad.
package com.lorveto.text.repeater10k.ads

interface OnShowAdCompleteListener {
    fun onShowAdComplete()
}
