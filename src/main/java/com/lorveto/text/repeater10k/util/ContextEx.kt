/*
 * Context extension helpers for the UI: a toast, copying text to the clipboard, sharing plain text
 * through the system chooser, and starting an activity with optional extras. Each one acts
 * directly on the receiving Context.
 */
package com.lorveto.text.repeater10k.util

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Context.CLIPBOARD_SERVICE
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.lorveto.text.repeater10k.R

fun Context.showToast(msg: String, isLong: Boolean = false) =
    Toast.makeText(this, msg, if (isLong) Toast.LENGTH_LONG else Toast.LENGTH_SHORT).show()

fun Context.copyToClipboard(text: String) {
    // Any failure, such as the clipboard service being unavailable or the string lookup failing,
    // is caught. The user then sees an "Error" toast instead of a crash.
    try {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("result_edit", text)
        clipboard.setPrimaryClip(clip)
        val messageTitle = getString(R.string.copy_to_clipboard)
        showToast(messageTitle)
    } catch (e: Exception) {
        e.printStackTrace()
        showToast("Error")
    }
}

fun Context.shareText(value: String) {
    val sendIntent: Intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, value)
        type = "text/plain"
    }
    // A null title makes the chooser use the system default heading.
    val shareIntent = Intent.createChooser(sendIntent, null)
    startActivity(shareIntent)
}

fun Context.openActivity(pClass: Class<out Activity>, bundle: Bundle? = null) {
    val intent = Intent(this, pClass)
    // With no bundle, the activity starts with no extras.
    if (bundle != null) {
        intent.putExtras(bundle)
    }
    startActivity(intent)
}
