/*
 * rateApp and moreApp only build a page path and leave the choice between app and web to
 * openStore; shareApp and feedback hand their text to shareText and sendEmail.
 */
package com.lorveto.text.repeater10k.util

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.lorveto.text.repeater10k.R
import unnamed.sendEmail

object CommonUtils {

    private const val STORE_WEB = "https://play.google.com/store/apps/"

    fun rateApp(activity: Activity) {
        // The path names this app by its package name, so it follows whatever package the app is
        // built with.
        openStore(activity, "details?id=${activity.packageName}")
    }

    fun feedback(context: Context) {
        context.sendEmail(context.getString(R.string.email_dev), Constant.EMPTY_STRING)
    }

    fun shareApp(context: Context) {
        // The shared text is the app name, then Constant.BREAK_LINE, then the web store address
        // rather than the market one.
        context.shareText(
            context.getString(R.string.app_name) + Constant.BREAK_LINE +
                    "${STORE_WEB}details?id=${context.packageName}"
        )
    }

    fun moreApp(context: Context) {
        openStore(context, "developer?id=${context.getString(R.string.developer_id)}")
    }

    /**
     * Opens the page in the store app, or its web address when no store app answers.
     */
    private fun openStore(context: Context, page: String) {
        try {
            context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://$page")))
        } catch (e: ActivityNotFoundException) {
            // Only ActivityNotFoundException is caught; if nothing handles the web address either,
            // this second call throws to the caller.
            context.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("$STORE_WEB$page"))
            )
        }
    }
}
